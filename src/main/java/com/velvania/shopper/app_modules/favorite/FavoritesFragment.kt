/*
 * The favourites tab: the customer's favourite products from the backend, each with its image,
 * title and price, a remove button and an add-to-cart button (one piece, published as the new cart
 * count). A tap opens the product. Guests see the sign-in text; an empty list shows the empty
 * text. The list loads whenever the tab is shown and after a sign-in.
 */
package com.velvania.shopper.app_modules.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvania.model.ProductItem
import com.velvania.model.data.CartCountChangeData
import com.velvania.model.data.FavoriteData
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.addVat
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.setPriceText
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Acts as both the screen and the presenter's callback: the presenter reports outcomes, and each
 * report rewrites the shared products list and refreshes the adapter that reads it.
 */
@AndroidEntryPoint(BaseFragment::class)
class FavoritesFragment : Hilt_FavoritesFragment(), GetFavoritesCallback {

    @Inject
    lateinit var service: Service

    /**
     * Created in onCreateView; load and the row buttons need it, so none of them may run before
     * the view exists.
     */
    private lateinit var presenter: FavoritesPresenter
    /**
     * The one backing list of the adapter; it is changed only on the main thread, followed by
     * notifyDataSetChanged.
     */
    private val products = ArrayList<ProductItem>()
    /**
     * The list and the empty text are null until onCreateView, so every use goes through a safe
     * call.
     */
    private var list: RecyclerView? = null
    private var emptyText: TextView? = null

    companion object {
        fun newInstance() = FavoritesFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_favorites, container, false)
        setTitle(getString(R.string.my_favorites))
        presenter = FavoritesPresenter(this, baseRepository, service)
        emptyText = view.requireViewById(R.id.favorites_empty)
        list = view.requireViewById<RecyclerView>(R.id.favorites_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = FavoriteAdapter()
        }
        // Sign-in changes arrive in loginStatusChanged below, which reloads the list.
        subscribeToLoginStatusChange()
        load()
        return setChildFragmentView(view)
    }

    /**
     * Hidden and shown as a tab, the fragment reloads on every show, so favourites changed on
     * other screens appear.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) load()
    }

    /**
     * The flag and request code are not used; load reads the current sign-in state from
     * CustomerValues itself.
     */
    override fun loginStatusChanged(isLogin: Boolean, requestCode: Int) {
        load()
    }

    /**
     * Guests never reach the backend: the list is emptied and the sign-in text replaces it.
     */
    private fun load() {
        if (CustomerValues.isLogin) {
            presenter.getFavoriteListService()
        } else {
            products.clear()
            list?.adapter?.notifyDataSetChanged()
            emptyText?.setText(R.string.must_login_to_this_feature)
            emptyText?.visibility = View.VISIBLE
        }
    }

    /**
     * Adds exactly one piece; a product without a variant is sent with variant "0".
     */
    private fun addToCart(product: ProductItem) {
        showLoadingWithVisibleContent()
        lifecycleScope.launch {
            val result = baseRepository.apiResponse {
                service.addToCart(hashMapOf("productId" to product.id, "variantId" to (product.variant_id ?: "0"), "count" to 1.0))
            }.first()
            hideLoading()
            // Any result that is not a Success leaves answer null, which leads to the error toast
            // with the generic text.
            val answer = (result as? ResResult.Success)?.result
            if (answer?.success == true) {
                // The new cart count is the item's totalRecordCount, 0.0 when the item or the
                // count is missing.
                RxBus.publish(Events.CartCountChanged(CartCountChangeData(answer.item?.totalRecordCount ?: 0.0, true)))
                Toasty.success(requireContext(), answer.message.getApiMessage()).show()
            } else {
                Toasty.error(requireContext(), answer?.message.getApiMessage().ifEmpty { getString(R.string.unsuccessful) }).show()
            }
        }
    }

    override fun showProgress() = showLoading()

    override fun showProgressWithContent() = showLoadingWithVisibleContent()

    override fun hideProgress() = hideLoading()

    /**
     * Empties the list and shows the empty-favourites text in the place of rows.
     */
    override fun emptyFavoriteList() {
        products.clear()
        list?.adapter?.notifyDataSetChanged()
        emptyText?.setText(R.string.empty_favorites)
        emptyText?.visibility = View.VISIBLE
    }

    /**
     * context is null once the fragment is detached; a late answer then shows no toast, and an
     * empty message falls back to the generic text.
     */
    override fun favoriteListLoadFailed(message: String) {
        context?.let { Toasty.error(it, message.ifEmpty { getString(R.string.unsuccessful) }).show() }
    }

    /**
     * Replaces the whole list with the new items and hides the empty text before the adapter
     * refreshes.
     */
    override fun favoriteListReady(items: List<ProductItem>) {
        products.clear()
        products.addAll(items)
        emptyText?.visibility = View.GONE
        list?.adapter?.notifyDataSetChanged()
    }

    /**
     * Other screens learn from the published event that the product is no longer a favourite; the
     * list is then reloaded from the backend rather than the row being removed locally, and the
     * backend's message is not shown.
     */
    override fun removeFavoriteSuccess(data: FavoriteData, message: String, item: ProductItem) {
        RxBus.publish(Events.FavoriteState(data.productId, false))
        load()
    }

    override fun removeFavoriteFailed(data: FavoriteData, message: String) {
        context?.let { Toasty.error(it, message.ifEmpty { getString(R.string.unsuccessful) }).show() }
    }

    private inner class FavoriteAdapter : RecyclerView.Adapter<FavoriteAdapter.Holder>() {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view)

        override fun getItemCount() = products.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_favorite, parent, false))

        /**
         * Rows are bound straight from the shared products list at the given position.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val product = products[position]
            val view = holder.itemView
            // The image is loaded only when getImageBySize finds a non-empty small image.
            product.image?.getImageBySize(listOf("small"))?.takeIf { it.isNotEmpty() }?.let {
                view.requireViewById<ImageView>(R.id.favorite_image).loadUrl(it)
            }
            view.requireViewById<TextView>(R.id.favorite_title).text = product.title
            // The price is always shown with VAT added to price_sell.
            setPriceText(view.requireViewById(R.id.favorite_price), product.price_sell.addVat(product.vat), product.target_currency, false)
            // Removal sends only the product id, so the request carries a null variant.
            view.requireViewById<View>(R.id.favorite_remove).setOnClickListener { presenter.removeFavoriteService(FavoriteData(product.id)) }
            view.requireViewById<View>(R.id.favorite_add_to_cart).setOnClickListener { addToCart(product) }
            // Opens the product page with the medium image passed along.
            view.setOnClickListener { ProductDetailActivity.open(requireContext(), product.id, product.image?.medium) }
        }
    }
}
