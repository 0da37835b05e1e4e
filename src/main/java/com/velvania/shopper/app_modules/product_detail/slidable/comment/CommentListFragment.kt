/*
 * Shows a product's comments and lets the customer write one, all driven by a view model shared
 * with the hosting activity. onCreateView binds the views, then collects the state, which fills
 * the list, rating summary and star distribution, and collects one-off effects, which show a retry
 * dialog or start a mail intent. Only then does it fire LoadComments, so the first result already
 * has collectors. Sending a comment bypasses the view model: the form values go into a parameter
 * map, a Retrofit call posts it, and the callback shows a toast, hides loading and, on success,
 * sends analytics.
 */
package com.velvania.shopper.app_modules.product_detail.slidable.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.velvania.anlytics.model.RatingAnalyticData
import com.velvania.model.response.ClassicResponseItem
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.login_logout.LoginBottomSheet
import com.velvania.shopper.app_modules.product_detail.slidable.SlidableFeaturesContract
import com.velvania.shopper.app_modules.product_detail.slidable.SlidableFeaturesViewModel
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentCommentListBinding
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.collectIn
import com.velvania.shopper.util.toDigitAfterComma
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.setBackgroundTint
import com.velvania.shopper.util.extensions.show
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint(BaseFragment::class)
class CommentListFragment : Hilt_CommentListFragment() {

    private lateinit var binding: FragmentCommentListBinding

    /**
     * Scoped to the activity, so the product item, comment list and rating distribution are shared
     * with whatever else uses the same activity's view model.
     */
    private val viewModel: SlidableFeaturesViewModel by activityViewModels()

    /**
     * Built once with an empty list; a report tapped on any row is forwarded to
     * mailToReportComment.
     */
    private var adapter = CommentListAdapter(mutableListOf()) { reportComment -> mailToReportComment(reportComment) }

    @Inject
    lateinit var serviceRefactor: Service

    companion object {
        /**
         * Takes no arguments because everything it shows comes from the shared view model.
         */
        fun newInstance(): CommentListFragment {
            return CommentListFragment()
        }
    }

    /**
     * Wraps a single comment object in a one-element JSONArray under the "data" key of
     * Config.defaultParams. The rating is sent as text, so 4.5f becomes "4.5". If a put throws,
     * the exception is printed and the object keeps only the keys added before it.
     */
    private fun buildSendCommentParams(customerId: String, productId: String, commentBody: String, commentTitle: String, commentRating: Float, isNameDisplayed: Boolean): HashMap<String, Any> {
        val parameters = Config.defaultParams

        val commentObj = JSONObject()
        try {
            commentObj.put("CustomerId", customerId)
            commentObj.put("ProductId", productId)
            commentObj.put("Comment", commentBody)
            commentObj.put("Title", commentTitle)
            commentObj.put("Rate", commentRating.toString())
            commentObj.put("IsNameDisplayed", isNameDisplayed)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val jsonArray = JSONArray().put(commentObj)
        parameters["data"] = jsonArray
        return parameters
    }


    /**
     * Looks the app bar up by id and does nothing if the layout lacks it. It expands the bar
     * without animation and zeroes each child's scroll flags, so nothing stays collapsed above the
     * "no comments" text.
     */
    private fun disableAppBarScroll() { //When the comment is empty, remove the hidden view under.
        val appBarLayout: AppBarLayout? = binding.root.findViewById(R.id.appBarLayout)
        appBarLayout?.let {
            it.setExpanded(true, false)
            val childCount: Int = it.childCount
            for (i in 0 until childCount) {
                val child: View = it.getChildAt(i)
                val layoutParams = child.layoutParams
                if (layoutParams is AppBarLayout.LayoutParams) {
                    layoutParams.scrollFlags = 0 //Turn off scrolling
                    child.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Returns false for an empty string or one of only spaces, tabs or newlines, and true as soon
     * as one visible character appears: "  " gives false, " a" gives true.
     */
    private fun hasNonWhitespace(text: String): Boolean {
        for (char in text) {
            if (!char.isWhitespace()) {
                return true
            }
        }
        return false
    }

    /**
     * Reports leave through a view-model event; the mail itself starts when a NavigateToMail
     * effect reaches the collector in onCreateView.
     */
    internal fun mailToReportComment(reportComment: String) {
        viewModel.onEvent(SlidableFeaturesContract.CommentEvent.CommentReport(reportComment))
    }

    private fun sendCommentService() {
        showLoading()

        val state = viewModel.state.value

        val productItem = state.productItem

        val commentBody = binding.edtComment.text.toString()
        val commentTitle = binding.edtTitle.text.toString()
        val commentRating = binding.ratingBar.rating
        // A checked show-name switch sends IsNameDisplayed as true.
        val isNameDisplayed = binding.switchShowName.isChecked

        // A missing product item sends an empty ProductId instead of failing here.
        val params = buildSendCommentParams(CustomerValues.customerId, productItem?.id.orEmpty(), commentBody, commentTitle, commentRating, isNameDisplayed)
        serviceRefactor.sendComment(params).enqueue(object: Callback<ClassicResponseItem> {
            override fun onResponse(call: Call<ClassicResponseItem>, response: Response<ClassicResponseItem>) {
                val sendCommentResponse = response.body()
                // Uses the first text of the first server message for both the success and the
                // error toast, and falls back to the connection string when the body, list or text
                // is missing.
                val message = sendCommentResponse?.message?.getOrNull(0)?.text?.getOrNull(0)?.toString() ?: getString(R.string.check_connection_try_again)

                // A null body counts as failure, just like success false.
                if (sendCommentResponse?.success == true) {
                    trackCommentAnalytics(commentRating, isNameDisplayed)
                    Toasty.success(mContext, message).show()
                } else {
                    Logger.c("Yorum gönderme servisi false : $message")
                    Toasty.error(mContext, message).show()
                }

                hideLoading()
            }

            override fun onFailure(call: Call<ClassicResponseItem>, t: Throwable) {
                hideLoading()
                Logger.c("Yorum gönderme servisi failure : " + t.message)
                Toasty.error(mContext, getString(R.string.check_connection_try_again)).show()
            }
        })
    }

    private fun trackCommentAnalytics(commentRating: Float, isNameDisplayed: Boolean) {
        val state = viewModel.state.value

        val productItem = state.productItem

        InsiderAnalyticFunctions.commentOnProduct(productItem?.title.orEmpty(), productItem?.id.orEmpty(), commentRating, true)

        // The float rating is truncated for this event, so 4.5 is reported as 4, while the Insider
        // call above gets the float unchanged.
        val ratingData = RatingAnalyticData(
            rating = commentRating.toInt(),
            productId = productItem?.id.orEmpty(),
            productName = productItem?.title.orEmpty(),
            categoryName = productItem?.category_name.orEmpty(),
            isNameDisplayed = isNameDisplayed
        )
        AnalyticsFunctions.rating(ratingData)
    }

    /**
     * The dialog cannot be dismissed by tapping outside. Retry fires LoadComments again, and any
     * new failure comes back as another ShowError effect.
     */
    private fun tryAgainDialog() {
        val tryAgainDialog = CustomDialog(context)
        tryAgainDialog.apply {
            setPositiveButtonText(getString(R.string.try_again))
            setNegativeButtonText(getString(R.string.cancel))
            setPositiveButtonClick {
                dismiss()
                viewModel.onEvent(SlidableFeaturesContract.CommentEvent.LoadComments)
            }
            setNegativeButtonClick {
                dismiss()
            }
            setMyTitle(getString(R.string.unsuccessful))
            setContent(getString(R.string.check_connection_try_again))
            setCancelable(false)
            show()
        }
    }

    private fun views() {
        binding.commentRecyclerView.layoutManager = LinearLayoutManager(context)
        // Fixed size is declared, so the list's own dimensions are not recalculated when items
        // change.
        binding.commentRecyclerView.setHasFixedSize(true)
        binding.commentRecyclerView.adapter = adapter

        binding.send.setBackgroundTint(ColorsAndBackgrounds.appMainColor)
        binding.switchShowName.trackTintList = ColorsAndBackgrounds.switchTrackColorStateList

        // Clearing removes the star filter from the adapter and hides the button until a
        // distribution bar is tapped again.
        binding.clearFilterButton.setOnClickListener {
            adapter.clearFilter()
            it.gone()
        }

        // An anonymous customer is shown the login bottom sheet and nothing is sent. A comment is
        // sent only when both title and body contain a non-whitespace character.
        binding.send.setOnClickListener {
            if(!CustomerValues.isLogin){
                val bottomSheet = LoginBottomSheet(0)
                bottomSheet.show(childFragmentManager, "LoginPage")
                return@setOnClickListener
            }
            val title = binding.edtTitle.text.toString()
            val comment = binding.edtComment.text.toString()

            if (!hasNonWhitespace(title) || !hasNonWhitespace(comment)) {
                Toasty.warning(mContext, getString(R.string.fill_all_fields)).show()
            } else {
                sendCommentService()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        AnalyticsFunctions.screen("yorumlar")

        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_comment_list, container, false)

        binding.lifecycleOwner = this

        views()

        // Collected on the view lifecycle, so updates stop when the view is destroyed. A null
        // comment list leaves the list views untouched; an empty one swaps the list for the "no
        // comments" text and pins the app bar.
        viewModel.state.collectIn(
            lifecycleOwner = viewLifecycleOwner,
            collect = { state ->
                state.commentList?.let { commentList ->
                    if (commentList.isEmpty()) {
                        binding.commentRecyclerView.visibility = View.GONE
                        binding.ratingStatus.gone()
                        binding.noCommentText.visibility = View.VISIBLE
                        disableAppBarScroll()
                    } else {
                        binding.commentRecyclerView.visibility = View.VISIBLE
                        binding.ratingStatus.show()
                        binding.noCommentText.visibility = View.GONE
                        adapter.submitList(commentList)
                    }
                }

                state.productItem?.let { productItem ->
                    // comment_rank is a percentage, shown on a five-star scale
                    binding.commentRatingBar.rating = productItem.comment_rank.toFloat() / 100 * 5
                    binding.tvReviewCount.text = "${productItem.comment_count} ${context?.resources?.getString(R.string.comment)}"
                    // The text is used as is only when the string has three characters. For
                    // example, 80 gives "4.0", 100 gives "5.0" and 0 gives "0.0". A value like 73
                    // gives 3.65, so it goes through toDigitAfterComma(1) instead. Any comma is
                    // then replaced with a dot.
                    binding.tvAverageRating.text = if ((productItem.comment_rank.toDouble() / 100 * 5).toString().length == 3) {
                        (productItem.comment_rank.toDouble() / 100 * 5).toString().replace(",", ".")
                    } else {
                        (productItem.comment_rank.toDouble() / 100 * 5).toDigitAfterComma(1).toString().replace(",", ".")
                    }
                }

                binding.clearFilterButton.setTextColor(ColorsAndBackgrounds.appMainColor)
                state.ratingDistribution?.let { ratingDistribution ->
                    binding.ratingDistribution.setData(ratingDistribution) {
                        // Tapping a distribution bar filters the adapter to that star value and
                        // reveals the clear button.
                        val rating = it.toInt()
                        adapter.setFilter(rating)
                        binding.clearFilterButton.show()
                    }
                }
            }
        )

        // Effects are one-off events. ShowError opens the retry dialog, and NavigateToMail starts
        // the intent the view model built.
        viewModel.effect.collectIn(viewLifecycleOwner) { effect ->
            when (effect) {
                is SlidableFeaturesContract.CommentEffect.ShowError -> {
                    Logger.d(tag)
                    tryAgainDialog()
                }
                is SlidableFeaturesContract.CommentEffect.NavigateToMail -> {
                    startActivity(effect.intent)
                }
            }
        }

        // Fired after both collectors are attached, so the loaded state and any error effect have
        // a receiver.
        viewModel.onEvent(SlidableFeaturesContract.CommentEvent.LoadComments)

        return binding.root
    }

}
