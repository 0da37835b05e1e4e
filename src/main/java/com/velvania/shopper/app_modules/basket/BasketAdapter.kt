/*
 * The basket list: one row per page block in baseItems, drawn by its type. "cart_items" holds the
 * cart lines (CartProductItemAdapter), "campaign_list" the cart's campaigns (BasketCampaignDetailAdapter,
 * a tap goes to the basket's campaignClick), "coupon_favor" the favour coupon button,
 * "discount_coupon" the coupon code button, "kupon_yagmuru" the coupon won by shaking,
 * "last_viewed_products" and "segmentify_widget" product rows (a tap opens the product, the heart
 * adds it to the favourites). Blocks of other types take no row. setItem hands over the cart the
 * rows read; the listeners are set by the basket on every load.
 */
package com.velvania.shopper.app_modules.basket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvania.model.CommonPageItem
import com.velvania.model.ProductItem
import com.velvania.model.data.ProductDetailShowcaseModel
import com.velvania.model.response.GetCartResponseItem
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.util.addVat
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.setPriceText

/**
 * favoriteItem is read each time a product is bound, so changes to it show in the heart icons only
 * after the rows are rebound.
 */
class BasketAdapter(
    val favoriteItem: ArrayList<ProductItem>,
    items: ArrayList<CommonPageItem>,
    private val basket: BasketFragment,
    private val basketClickListener: BasketClickListener,
    private val recyclerViewListener: BasketRecyclerViewListener,
    private val recommendedClickListener: (RecommendedProduct) -> Unit,
    private val favClickListener: (FavoriteState, RecommendedProduct) -> Unit
) : RecyclerView.Adapter<BasketAdapter.RowHolder>() {

    /**
     * Every method has an empty default, so an implementer overrides only the calls it needs;
     * AddBasketDialogFragment uses onClick(view).
     */
    interface BasketClickListener {
        fun onTextLink(deliveryMessage: String) {}
        fun onClick(item: GetCartResponseItem.DataBean.CampaignListBean, itemList: ArrayList<GetCartResponseItem.DataBean.ProductsBean>) {}
        fun onClick(view: View) {}
        fun openWebview(url: String) {}
    }

    /**
     * Receives the cart held at tap time, which is null until setItem has run.
     */
    interface FavorCouponClickListener {
        fun onClick(item: GetCartResponseItem.DataBean?)
    }

    /** The blocks shown, in order; the basket adds and removes coupon rows in place. */
    val baseItems: ArrayList<CommonPageItem> = ArrayList(items)
    /**
     * While this is null, the cart line list is empty, the campaign title is hidden and the favour
     * coupon button offers to use a coupon.
     */
    private var cart: GetCartResponseItem.DataBean? = null
    /**
     * While this is null, the last viewed row gets an empty product list.
     */
    private var typeArrParser: ((CommonPageItem) -> List<ProductItem>)? = null

    /**
     * These stay null until their setters run; each CartProductItemAdapter is built with this
     * adapter as its second argument.
     */
    internal var changeCountListener: CartProductItemAdapter.ChangeCountListener? = null
    internal var inputProductCount: CartProductItemAdapter.InputProductCount? = null
    internal var cartItemRemoveClickListener: CartProductItemAdapter.CartItemClickListener? = null
    internal var cartItemClickListener: CartProductItemAdapter.CartItemClickListener? = null
    internal var giftAndOrderNoteListener: CartProductItemAdapter.GiftAndOrderNoteListener? = null
    internal var personalizationListener: CartProductItemAdapter.PersonalizationListener? = null
    internal var personalizationImageUploadListener: CartProductItemAdapter.PersonalizationImageUploadListener? = null
    private var favorCouponClickListener: FavorCouponClickListener? = null
    private var discountCouponClickListener: ((String) -> Unit)? = null
    private var kuponYagmuruClickListener: (() -> Unit)? = null

    /**
     * Notifying the whole data set rebinds every row, and each list row builds a fresh inner
     * adapter from the new cart.
     */
    fun setItem(item: GetCartResponseItem.DataBean?) {
        cart = item
        notifyDataSetChanged()
    }

    /**
     * This does not notify, so the new parser is used only from the next bind.
     */
    fun setTypeArrParser(parser: (CommonPageItem) -> List<ProductItem>) {
        typeArrParser = parser
    }

    fun setChangeCountListener(listener: CartProductItemAdapter.ChangeCountListener) { changeCountListener = listener }
    fun setInputProductCount(listener: CartProductItemAdapter.InputProductCount) { inputProductCount = listener }
    fun setCartItemRemoveClickListener(listener: CartProductItemAdapter.CartItemClickListener) { cartItemRemoveClickListener = listener }
    fun setCartItemClickListener(listener: CartProductItemAdapter.CartItemClickListener) { cartItemClickListener = listener }
    fun setGiftAndOrderNoteListener(listener: CartProductItemAdapter.GiftAndOrderNoteListener) { giftAndOrderNoteListener = listener }
    fun setPersonalizationListener(listener: CartProductItemAdapter.PersonalizationListener) { personalizationListener = listener }
    fun setPersonalizationImageUploadListener(listener: CartProductItemAdapter.PersonalizationImageUploadListener) {
        personalizationImageUploadListener = listener
    }
    fun setFavorCouponClickListener(listener: FavorCouponClickListener) { favorCouponClickListener = listener }
    fun setDiscountCouponClickListener(listener: (String) -> Unit) { discountCouponClickListener = listener }
    fun setKuponYagmuruClickListener(listener: () -> Unit) { kuponYagmuruClickListener = listener }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * A type's index in this list is its view type: getItemViewType produces the index and
     * onCreateViewHolder maps it back. A new block type needs an entry here and a branch in both
     * when blocks.
     */
    private val rowTypes = listOf(
        "cart_items", "campaign_list", "coupon_favor", "discount_coupon", "kupon_yagmuru", "last_viewed_products", "segmentify_widget"
    )

    /**
     * Recomputed on every access, so in-place edits to baseItems are seen at once, but only after
     * a notify call. Example: baseItems [cart_items, banner, coupon_favor] gives [cart_items,
     * coupon_favor]; position 1 is then coupon_favor, with view type 2.
     */
    private val shown get() = baseItems.filter { it.type in rowTypes }

    override fun getItemCount() = shown.size

    /**
     * This is never -1, because shown holds only blocks whose type is in rowTypes.
     */
    override fun getItemViewType(position: Int) = rowTypes.indexOf(shown[position].type)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The top check comes first: a scroll that reaches the top, such as dy = -30, reports only
        // onScrollToTop. If dy is 0 and the list is not at the top, nothing is reported.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                when {
                    !recyclerView.canScrollVertically(-1) -> recyclerViewListener.onScrollToTop()
                    dy > 0 -> recyclerViewListener.onScrollDown(dy)
                    dy < 0 -> recyclerViewListener.onScrollUp()
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The four list types share the list layout and the three button types share the button
        // layout.
        val layout = when (rowTypes[viewType]) {
            "cart_items", "campaign_list", "last_viewed_products", "segmentify_widget" -> R.layout.item_basket_list_row
            else -> R.layout.item_basket_button_row
        }
        return RowHolder(inflater.inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val block = shown[position]
        val view = holder.itemView
        val context = view.context
        when (block.type) {
            "cart_items", "campaign_list", "last_viewed_products", "segmentify_widget" -> {
                val title = view.requireViewById<TextView>(R.id.row_title)
                val list = view.requireViewById<RecyclerView>(R.id.row_list)
                val horizontal = block.type == "last_viewed_products" || block.type == "segmentify_widget"
                // The layout manager is replaced on every bind; last viewed and segmentify rows
                // scroll sideways, while cart and campaign rows stack.
                list.layoutManager = LinearLayoutManager(context, if (horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, false)
                // With nested scrolling off, the inner list does not take part in the outer list's
                // vertical scroll.
                list.isNestedScrollingEnabled = false
                // Hidden by default; the cart_items row keeps it hidden, and the other list
                // branches decide for themselves.
                title.visibility = View.GONE
                when (block.type) {
                    "cart_items" -> list.adapter = CartProductItemAdapter(cart?.products.orEmpty(), this)
                    "campaign_list" -> {
                        title.visibility = if (cart?.campaign_list.isNullOrEmpty()) View.GONE else View.VISIBLE
                        title.setText(R.string.cart_campaigns)
                        // A campaign tap first gives basketClickListener a copy of the current
                        // cart lines, then calls the basket's campaignClick.
                        list.adapter = BasketCampaignDetailAdapter(cart?.campaign_list) { campaign ->
                            basketClickListener.onClick(campaign, ArrayList(cart?.products.orEmpty()))
                            basket.campaignClick(campaign)
                        }
                    }
                    "last_viewed_products" -> {
                        // The title appears only when the block asks for a header and has at least
                        // one option.
                        title.visibility = if (block.is_header_visible && block.options.isNotEmpty()) View.VISIBLE else View.GONE
                        title.setText(R.string.last_viewed_products)
                        list.adapter = ProductRowAdapter(typeArrParser?.invoke(block).orEmpty())
                    }
                    else -> {
                        // Options that are not showcase models are dropped. Example: two models
                        // holding 3 and 2 products give one row of 5 products under the first
                        // model's title.
                        val rows = block.options.filterIsInstance<ProductDetailShowcaseModel>()
                        title.visibility = if (rows.firstOrNull()?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
                        title.text = rows.firstOrNull()?.title.orEmpty()
                        list.adapter = ProductRowAdapter(rows.flatMap { it.list })
                    }
                }
            }
            else -> {
                val text = view.requireViewById<TextView>(R.id.row_button)
                when (block.type) {
                    "coupon_favor" -> {
                        // A positive price_coupon means a coupon is applied, so the button offers
                        // removal; a null value counts as 0.0.
                        text.text = if ((cart?.price_coupon ?: 0.0) > 0.0) context.getString(R.string.remove_coupon)
                        else context.getString(R.string.use_favor_coupon)
                        // The listener and cart are read when tapped, so a listener set after
                        // binding still receives the tap.
                        text.setOnClickListener { favorCouponClickListener?.onClick(cart) }
                    }
                    "discount_coupon" -> {
                        text.setText(R.string.enter_discount_coupon)
                        // Always opens the coupon entry with an empty code.
                        text.setOnClickListener { discountCouponClickListener?.invoke("") }
                    }
                    else -> {
                        // The code is read at bind time, so a coupon won later shows only after
                        // this row is rebound; until then a tap does nothing.
                        val code = InitConstants.kuponYagmuru.couponCode
                        text.text = if (code.isNullOrEmpty()) context.getString(R.string.coupon_rain_shake)
                        else context.getString(R.string.coupon_rain_won, code)
                        text.setOnClickListener { if (!code.isNullOrEmpty()) kuponYagmuruClickListener?.invoke() }
                    }
                }
            }
        }
    }

    /** A horizontal product row: image, title and price; a tap opens the product, the heart favourites it. */
    private inner class ProductRowAdapter(private val products: List<ProductItem>) : RecyclerView.Adapter<RowHolder>() {
        override fun getItemCount() = products.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_basket_product, parent, false))

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val product = products[position]
            val view = holder.itemView
            // A product id that is not numeric becomes generalID 0. packID is always 0, and images
            // is empty when there is no medium image.
            val recommended = RecommendedProduct(
                generalID = product.id.toIntOrNull() ?: 0,
                packID = 0,
                title = product.title,
                images = listOfNotNull(product.image?.getImageBySize(listOf("medium")))
            )
            // No load is started when the recommended product has no image.
            recommended.getImage().takeIf { it.isNotEmpty() }?.let { view.requireViewById<ImageView>(R.id.product_image).loadUrl(it) }
            view.requireViewById<TextView>(R.id.product_title).text = product.title
            // The shown price is price_sell with the product's VAT added.
            setPriceText(view.requireViewById(R.id.product_price), product.price_sell.addVat(product.vat), product.target_currency, false)
            // Favourite state is matched by id at bind time. A tap sends the opposite action, and
            // the icon changes only when the row is rebound.
            val favorite = favoriteItem.any { it.id == product.id }
            view.requireViewById<ImageView>(R.id.product_favorite).apply {
                setImageResource(if (favorite) R.drawable.ic_favorite else R.drawable.ic_favorite_border)
                setOnClickListener {
                    favClickListener(if (favorite) FavoriteState.REMOVE_FAVORITE else FavoriteState.ADD_FAVORITE, recommended)
                }
            }
            // A tap anywhere else on the row opens the product as a RecommendedProduct.
            view.setOnClickListener { recommendedClickListener(recommended) }
        }
    }
}
