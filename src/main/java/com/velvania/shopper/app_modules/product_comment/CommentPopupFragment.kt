/*
 * The comment popup of a product: stars, title, comment and the show-my-name switch. Send checks
 * that a customer is logged in and that title and comment are filled, then sends the comment
 * through CommentPopupViewModel; the server's answer is shown as a toast (and closes the popup on
 * success), a failed call as an error toast.
 */
package com.velvania.shopper.app_modules.product_comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvania.model.response.ClassicResponseItem
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.databinding.FragmentCommentPopupBinding
import com.velvania.shopper.refactoring.core.ResResult
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty

/**
 * Hilt generates Hilt_CommentPopupFragment as a BottomSheetDialogFragment subclass that performs
 * the injection, so this class extends the generated base and is shown as a bottom sheet.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class CommentPopupFragment : Hilt_CommentPopupFragment() {

    companion object {
        /**
         * The product id is stored in the fragment arguments under "product_id", the key send
         * reads back; the framework restores arguments when the fragment is recreated.
         */
        fun newInstance(productId: String) = CommentPopupFragment().apply {
            arguments = Bundle().apply { putString("product_id", productId) }
        }
    }

    /**
     * Scoped to this popup, so an answer still in flight is delivered to the same view model after
     * a configuration change.
     */
    private val viewModel: CommentPopupViewModel by viewModels()
    private lateinit var binding: FragmentCommentPopupBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommentPopupBinding.inflate(inflater, container, false)
        binding.popupSend.setOnClickListener { send() }
        // Bound to viewLifecycleOwner, so answers stop arriving once the popup's view is
        // destroyed. A non-Success result leaves response null, which selects the fallback text
        // and the error branch.
        viewModel.getResponseLiveData().observe(viewLifecycleOwner) { result ->
            val response: ClassicResponseItem? = (result as? ResResult.Success)?.result
            val text = response?.message?.firstOrNull()?.text?.firstOrNull()?.toString()
                ?: getString(R.string.something_went_wrong_try_again)
            // Only an explicit success flag of true closes the popup; false or a missing answer
            // keeps it open so the customer can try again.
            if (response?.success == true) {
                Toasty.success(requireContext(), text).show()
                dismiss()
            } else {
                Toasty.error(requireContext(), text).show()
            }
        }
        // Any value this emits shows the same connection toast, whatever it carries.
        viewModel.requestErrorManager.observe(viewLifecycleOwner) {
            Toasty.error(requireContext(), getString(R.string.check_connection_try_again)).show()
        }
        return binding.root
    }

    /**
     * With an empty argument bundle the product id is sent as an empty string.
     */
    private fun send() {
        val title = binding.popupTitle.text.toString()
        val comment = binding.popupComment.text.toString()
        // The login check comes first, so a guest is told to log in even when the fields are
        // empty.
        when {
            !CustomerValues.isLogin -> Toasty.warning(requireContext(), getString(R.string.must_login_to_this_feature)).show()
            // isBlank treats whitespace-only text as empty, so "   " is refused like "".
            title.isBlank() || comment.isBlank() -> Toasty.warning(requireContext(), getString(R.string.fill_all_fields)).show()
            else -> viewModel.sendCommentsWrapper(
                arguments?.getString("product_id").orEmpty(), comment, title,
                binding.popupRatingBar.rating, binding.popupShowName.isChecked
            )
        }
    }
}
