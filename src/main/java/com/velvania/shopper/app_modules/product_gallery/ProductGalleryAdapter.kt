/*
 * Renders one product card per row of a product gallery list: an image carousel, title, rating,
 * position-configurable tags, prices and an optional add-to-cart or quantity stepper.
 * BaseQuickAdapter calls convert for each row. convert first points the shared viewPager and
 * dotIndicator fields at that row's views, then builds the carousel from the image list with the
 * same index in photoList. It then lays out tags through setPositionOfTag and computes prices with or
 * without VAT. Every text size comes from the shared size object, so setColumn must run before
 * rows are bound. Plus and minus taps go through countCalculate, which also writes the new
 * quantity back into the product.
 */
package com.velvania.shopper.app_modules.product_gallery

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.rd.PageIndicatorView
import com.velvania.model.ProductImageItem
import com.velvania.model.ProductItem
import com.velvania.model.enum_.TagPosition
import com.velvania.model.isReallyInStock
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.DataBindingAdapters
import com.velvania.shopper.util.Helper
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.changeProductPriceTextSize
import com.velvania.shopper.util.getDoubleFromString
import com.velvania.shopper.util.getLocaleValue
import com.velvania.shopper.util.getMinOrderCountWithSettings
import com.velvania.shopper.util.getValueByKey
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.preparePriceText
import com.velvania.shopper.util.productDecimalFormat
import com.velvania.shopper.util.setPriceText
import com.velvania.shopper.util.showNumeric1Price
import com.velvania.shopper.util.spannableCustomization
import com.velvania.shopper.util.specialDiscountInTheCart
import com.velvania.shopper.util.toFixed
import com.velvania.shopper.util.toHtmlSpanned
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show

import es.dmoral.toasty.Toasty

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * productList and photoList are read by the same index: photoList[i] holds the carousel images for
 * productList[i]. showRelatedProducts receives a product's related-product id string and its
 * related count when the related-products tag is tapped.
 */
class ProductGalleryAdapter (
    private val productList: ArrayList<ProductItem>,
    private val photoList: ArrayList<List<ProductImageItem>>,
    private val showRelatedProducts: (relatedProductIds : String , relatedProductCount : String) -> Unit,
) : BaseQuickAdapter<ProductItem, BaseViewHolder>(
    R.layout.item_product_gallery_vertical,
    productList
) {

    /**
     * viewPager and dotIndicator always point at the views of the row bound most recently;
     * setupViewPager reads them, so convert assigns them before calling it.
     */
    private var viewPager: ViewPager2? = null
    private var dotIndicator : PageIndicatorView? = null
    /**
     * One size object is shared by every row. It holds the column count, the text sizes chosen by
     * sizeSettings and the image ratio set in convert.
     */
    private var size = ProductListViewSizes()
    private var pagerAdapter: ImagePagerAdapter? = null
    private val TAG: String? = ProductGalleryAdapter::class.java.simpleName
    private var indicatorPiece = 3
     /**
      * Called when the quantity text is tapped, with the product and a callback. Calling that
      * callback with a string shows it, followed by the stock unit, in the row's quantity text.
      */
     var inputProductCount: ((item: ProductItem , onChange: ((text: String) -> Unit)) -> Unit)? = null
    var removeFavorite: ((item: ProductItem) -> Unit)? = null
    var addFavorite: ((item: ProductItem) -> Unit)? = null
    /**
     * priceSellD and priceNotDiscountedD hold the prices of the row bound most recently; the
     * discounted-price branch of convert reads priceNotDiscountedD after it is set.
     */
    private var priceSellD = 0.0
    private var priceNotDiscountedD = 0.0
    private var displayVat: Boolean = false

    /**
     * Steps the product's quantity up or down by stock_increment and returns it formatted for
     * display. It also stores the result in item.productCount, so a rebind of the row shows the
     * same count.
     */
    private fun countCalculate(
        isPlus: Boolean,
        item: ProductItem,
        stringProductCount: String
    ): String {

        // The displayed text is parsed first, so the step starts from what the user sees. If the
        // text does not parse, the count restarts at min_order_count.
        item.productCount = stringProductCount.toDoubleOrNull() ?: item.min_order_count

        val currentProductCount = item.productCount
        val minOrderCount = getMinOrderCountWithSettings(item)
        val stock_increment = item.stock_increment

        Logger.d("currentProductCount : $currentProductCount , minOrderCount : $minOrderCount , stockIncrement : $stock_increment")

        if (isPlus) {
            this.run {
                // The upper bound is the smaller of max_order_count and stock. Example: max 10 and
                // stock 5 give a cap of 5. A count of 2 with increment 1 becomes 3.0, and a count
                // of 4 with increment 2 stays at 4, since 6 would pass the cap.
                val maxCount = item.run {
                    if (max_order_count < item.stock) {
                        max_order_count
                    } else {
                        item.stock
                    }
                }

                // The sum goes through toFixed with 2, so repeated fractional increments such as
                // 0.1 do not pile up floating-point noise in the shown value.
                val nextCount = toFixed((item.productCount ?: 0.0) + item.stock_increment , 2)
                if (nextCount <= maxCount) {
                    item.productCount = nextCount
                }
            }
        } else {
            // Decrement only happens while the count is positive and above the configured minimum.
            // Example: with minimum 1 and increment 1, a count of 2 becomes 1.0, and a count of 1
            // stays at 1.
            if ((item.productCount ?: 0.0) > 0) {
                if ((item.productCount ?: 0.0) > getMinOrderCountWithSettings(item)) {
                    item.productCount = toFixed((item.productCount ?: 0.0) - item.stock_increment , 2)
                }

            }
        }

        // If productCount is null, the method returns an empty string, so the caller's text
        // becomes just the stock unit.
        return item.productCount?.let { productDecimalFormat(it) } ?: ""
    }

    /**
     * Maps a configured relation tag name "s1" to "s10" onto the product's flag with the same
     * name. The tag counts as active only when that flag is exactly "1"; an unknown or empty name
     * gives false.
     */
    private fun mobileSTagVisibility(product: ProductItem , relationTag: String) : Boolean{

        return when(relationTag){
            "s1" -> product.s1 == "1"
            "s2" -> product.s2 == "1"
            "s3" -> product.s3 == "1"
            "s4" -> product.s4 == "1"
            "s5" -> product.s5 == "1"
            "s6" -> product.s6 == "1"
            "s7" -> product.s7 == "1"
            "s8" -> product.s8 == "1"
            "s9" -> product.s9 == "1"
            "s10" -> product.s10 == "1"

            else -> false
        }

    }

    /**
     * Makes childView visible and re-anchors it inside constraintLayout for the given position.
     * The layout's current constraints are cloned first, so earlier tags keep their anchors.
     * Positions not handled here, including hide, turn the view GONE instead.
     */
    private fun setPositionOfTag(
        position: TagPosition,
        childView: View,
        constraintLayout: ConstraintLayout
    ) {
        childView.visibility = View.VISIBLE
        val constraintSet = ConstraintSet()
        // clone copies the constraints the layout currently has; without it, applyTo would replace
        // every child's constraints with just the ones connected below.
        constraintSet.clone(constraintLayout)
        when (position) {
            TagPosition.right_top -> {
                constraintSet.connect(childView.id, ConstraintSet.RIGHT, R.id.view_pager, ConstraintSet.RIGHT)
                constraintSet.connect(childView.id, ConstraintSet.TOP, R.id.view_pager, ConstraintSet.TOP)
            }

            TagPosition.right_bottom -> {
                constraintSet.connect(childView.id, ConstraintSet.BOTTOM, R.id.view_pager, ConstraintSet.BOTTOM)
                constraintSet.connect(childView.id, ConstraintSet.RIGHT, R.id.view_pager, ConstraintSet.RIGHT)
            }

            // right_bottom_up gets the same anchors as right_bottom, and left_bottom_up the same
            // as left_bottom.
            TagPosition.right_bottom_up -> {
                constraintSet.connect(childView.id, ConstraintSet.BOTTOM, R.id.view_pager, ConstraintSet.BOTTOM)
                constraintSet.connect(childView.id, ConstraintSet.RIGHT, R.id.view_pager, ConstraintSet.RIGHT)
            }

            TagPosition.left_top -> {
                constraintSet.connect(childView.id, ConstraintSet.TOP, R.id.view_pager, ConstraintSet.TOP)
                constraintSet.connect(childView.id, ConstraintSet.LEFT, R.id.view_pager, ConstraintSet.LEFT)
            }

            TagPosition.left_bottom -> {
                constraintSet.connect(childView.id, ConstraintSet.BOTTOM, R.id.view_pager, ConstraintSet.BOTTOM)
                constraintSet.connect(childView.id, ConstraintSet.LEFT, R.id.view_pager, ConstraintSet.LEFT)
            }

            TagPosition.left_bottom_up -> {
                constraintSet.connect(childView.id, ConstraintSet.BOTTOM, R.id.view_pager, ConstraintSet.BOTTOM)
                constraintSet.connect(childView.id, ConstraintSet.LEFT, R.id.view_pager, ConstraintSet.LEFT)
            }
            // bottom_top and bottom_bottom centre the view horizontally between the start and end
            // of the first or second tag container, instead of pinning it to a carousel corner.
            TagPosition.bottom_top -> {
                constraintSet.connect(childView.id, ConstraintSet.START, R.id.first_tag_container, ConstraintSet.START)
                constraintSet.connect(childView.id, ConstraintSet.END, R.id.first_tag_container, ConstraintSet.END)
            }
            TagPosition.bottom_bottom -> {
                constraintSet.connect(childView.id, ConstraintSet.START, R.id.second_tag_container, ConstraintSet.START)
                constraintSet.connect(childView.id, ConstraintSet.END, R.id.second_tag_container, ConstraintSet.END)
            }
            else -> childView.visibility = View.GONE
        }
        // applyTo must come last; connect calls only change the ConstraintSet copy, not the views.
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * Gives the current row's carousel a new ImagePagerAdapter over photoList[itemPosition] and sizes
     * the dot indicator. Out-of-range positions, such as a footer row, leave the carousel
     * untouched.
     */
    private fun setupViewPager(itemPosition: Int) {
        if (itemPosition in photoList.indices) {
            if (productList.isNotEmpty()) {
                val list = photoList[itemPosition]

                pagerAdapter = ImagePagerAdapter(list)

                viewPager?.adapter = pagerAdapter

                // The indicator shows at most 3 dots. With 5 images it shows 3, and onPageSelected
                // wraps the selection over those 3. With one image it shows 1, and an empty image
                // list leaves the count as it was.
                if (photoList[itemPosition].size >= 3) {
                    indicatorPiece = 3
                    dotIndicator?.count = indicatorPiece
                } else {
                    if (photoList[itemPosition].size == 2) {
                        indicatorPiece = 2
                        dotIndicator?.count = indicatorPiece
                    } else {
                        if (photoList[itemPosition].size == 1) {
                            dotIndicator?.count = photoList[itemPosition].size
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the text sizes for 1, 2 or 3 columns; any other column value keeps the previous sizes.
     * Fewer columns mean wider cards and larger text.
     */
    private fun sizeSettings() {
        when (size.column) {
            1 -> {
                this.size.tag_text_size = 14f

                this.size.price_text_size = 14f
                this.size.price_not_discounted_text_size = 12f

                this.size.add_cart_text_size = 14f

                this.size.title_text_size = 14f
            }
            2 -> {
                this.size.tag_text_size = 12f

                this.size.price_text_size = 13f
                this.size.price_not_discounted_text_size = 10f

                this.size.add_cart_text_size = 12f

                this.size.title_text_size = 13f
            }
            3 -> {
                this.size.tag_text_size = 10f

                this.size.price_text_size = 10f
                this.size.price_not_discounted_text_size = 8f

                this.size.add_cart_text_size = 10f

                this.size.title_text_size = 12f
            }
        }

        // With a credit-card special discount, the sell price is drawn on two lines (cash and
        // card), so 2- and 3-column prices shrink by two more points. A 1-column layout keeps its
        // sizes.
        if ((InitConstants.creditCardSpecialDiscount ?: 0.0) > 0) {
            when (size.column) {
                2 -> {
                    this.size.price_text_size = 11F
                    this.size.price_not_discounted_text_size = 9F
                }

                3 -> {
                    this.size.price_text_size = 9F
                    this.size.price_not_discounted_text_size = 7F
                }
            }
        }
    }

    /**
     * Must run before rows are bound, because convert only reads the sizes computed here.
     */
    fun setColumn(column: Int) {
        this.size.column = column
        sizeSettings()
    }

    /**
     * inner, so onBindViewHolder reads the outer size.ratio at bind time and every carousel image
     * follows the current shared ratio.
     */
    private inner class ImagePagerAdapter(val imageList: List<ProductImageItem>) :
        RecyclerView.Adapter<ImagePagerAdapter.ViewPagerViewHolder>() {

        /**
         * Set by convert to forward image taps to the row's view pager.
         */
        private var onPhotoClick: () -> Unit = {}

        fun setOnPhotoClick(listener: () -> Unit) {
            onPhotoClick = listener
        }
        /**
         * With more than one image, the count is Integer.MAX_VALUE so the user can keep swiping in
         * either direction. Positions are folded back onto the list with a modulo in
         * onBindViewHolder. Zero or one image gives a finite, non-swipeable pager.
         */
        override fun getItemCount(): Int {
            return if (imageList.size > 1) {
                Integer.MAX_VALUE
            } else {
                imageList.size
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewPagerViewHolder {
            return ViewPagerViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.adapter_view_pager_gallery_photo_item,
                        parent,
                        false
                    )
            )
        }

        override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
            if (imageList.isNotEmpty()) {
                // Example: with 3 images, adapter position 7 shows image 7 % 3 = 1.
                val newPosition = position % imageList.size

                val productImageItem = imageList[newPosition]

                holder.imageView.loadUrl(
                    productImageItem.getImageBySize(InitConstants.imageSizeList)
                )

                val constraintLayoutParams: ViewGroup.LayoutParams =
                    holder.imageView.layoutParams
                val layoutParams =
                    constraintLayoutParams as ConstraintLayout.LayoutParams
                // ConstraintLayout reads "H,x" as width/height = x with the height computed from
                // the width. A ratio of 0.5 gives "H,2.0", so a 300-pixel-wide image is 150 pixels
                // high.
                layoutParams.dimensionRatio = "H," + 1 / (size.ratio)

                holder.imageView.setOnClickListener {
                    onPhotoClick()
                }
            }
        }

        private inner class ViewPagerViewHolder(itemView: View) :
            BaseViewHolder(itemView) {
            val imageView: ImageView = itemView.findViewById(R.id.photo)
        }
    }

    /**
     * true adds the strike-through flag to the existing flags; false sets paintFlags to 0, which
     * clears every paint flag on the text view, not only strike-through.
     */
    private fun strikeThroughIfActive(disabledStrikeThrough: Boolean , textView: TextView) {
        if (disabledStrikeThrough) {
            textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            textView.paintFlags = 0
        }
    }

    /**
     * Binds one product row. helper must be non-null: the cast at the container lookup throws on
     * null, and after it helper is smart-cast for every later getView call. The steps run in
     * order: carousel, then tag positions, then prices, then the cart controls, then click
     * routing.
     */
    override fun convert(helper: BaseViewHolder?, product: ProductItem?) {
        // Both views belong to the row being bound; setupViewPager depends on them being assigned
        // first.
        viewPager = helper?.getView(R.id.view_pager)
        dotIndicator = helper?.getView(R.id.pagerIndicatorGallery)
        dotIndicator?.setSelectedColor(ColorsAndBackgrounds.imageIndicatorColor)

        if (helper != null) {
            // adapterPosition counts header rows, but photoList has none. With one header, adapter
            // position 3 maps to photoList index 2.
            setupViewPager(
                if(headerLayoutCount > 0) helper.adapterPosition - headerLayoutCount else helper.adapterPosition
            )
        }

        // A photo tap calls callOnClick on the view pager, so it reaches the child-click handling
        // that addOnClickListener registers for view_pager at the end of convert.
        pagerAdapter?.setOnPhotoClick {
            helper?.getView<ViewPager2>(R.id.view_pager)?.callOnClick()
        }

        // Captured in a local so the callback keeps updating this row's indicator after the
        // dotIndicator field moves on to another row. The callback of the row's earlier bind,
        // kept in the pager's tag, is unregistered first, so each row holds one.
        val currentDotIndicator = dotIndicator
        (viewPager?.getTag(R.id.view_pager) as? ViewPager2.OnPageChangeCallback)?.let {
            viewPager?.unregisterOnPageChangeCallback(it)
        }
        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentDotIndicator?.let {
                    if (it.count > 0) {
                        // The modulo wraps the endless page position onto the visible dots.
                        // Example: 3 dots and page 7 selects dot 1.
                        it.selection = position % it.count
                    }
                }
            }
        }
        viewPager?.registerOnPageChangeCallback(pageChangeCallback)
        viewPager?.setTag(R.id.view_pager, pageChangeCallback)

        // Both flags are local to this bind and captured by the favorite click listener. Once
        // toastKontrol is set, the login toast appears only once until the row is bound again.
        var isButtonClickable = true
        var toastKontrol = false

        // image ratio
        val firstImageRatio = productList
            .firstOrNull()?.image_ratio
            ?: 1.0f
        // The ratio comes from the first product in the list, not this row's product, so all rows
        // share one image shape. It is raised to minImageRatio when smaller: first 0.6 with a
        // minimum of 0.75 gives 0.75.
        val ratio = if (firstImageRatio < (InitConstants.minImageRatio ?: 0f))
            InitConstants.minImageRatio else firstImageRatio

        Logger.d("firstImageRatio: $firstImageRatio,ratio: $ratio ")
        // For one named app, size.ratio is not overwritten here and keeps whatever value it
        // already had.
        if (!ApplicationsManager.isCurrentApp("EAlkan")) {
            this.size.ratio = ratio ?: 0f
        }

        // VAT is shown when the product asks for it or for one named app. The value is also kept
        // in the field for the discounted-price branch further down.
        val displayVat = product?.display_vat == "1" || ApplicationsManager.appConfig().appName == "VipBrands"
        this.displayVat = displayVat

        // The cast throws if helper is null; after this line, helper is treated as non-null.
        val container = helper?.getView<ConstraintLayout>(R.id.product_container) as ConstraintLayout
        val layoutCustomization : LinearLayout = helper.getView(R.id.quantity_customization_linear_layout)
        val priceContainer = helper.getView<LinearLayout>(R.id.price_container)

        val firstTagContainer = helper.getView<ConstraintLayout>(R.id.first_tag_container)
        val secondTagContainer = helper.getView<ConstraintLayout>(R.id.second_tag_container)

        //title
        val titleText: CharSequence = if (InitConstants.showBrandInProductList == true) {
            // With showBrandInProductList, the uppercased brand goes first, and
            // spannableCustomization joins it with the title. A null brand falls back to the title
            // alone, and a null product gives an empty title.
            product?.brand?.uppercase(Locale.ROOT)
                ?.spannableCustomization(1, secondText = product?.title)
                ?: product?.title ?: ""
        } else {
            product?.title ?: ""
        }
        val title = helper.getView<TextView>(R.id.title)
        title?.apply {
            text = titleText
            textSize = this@ProductGalleryAdapter.size.title_text_size
        }

        //comments
        val commentsRatingBar = helper.getView<RatingBar>(R.id.comments_rating_bar)
        // comment_rank is divided by 20, so a rank of 80 becomes 4.0 stars. Exactly "0" hides the
        // bar, and a null rank shows 0 stars.
        val commentRank = product?.comment_rank
        if (commentRank == "0") {
            commentsRatingBar.visibility = View.GONE
        } else {
            commentsRatingBar.rating = commentRank?.toFloat()?.div(20f) ?: 0f
            commentsRatingBar.visibility = View.VISIBLE
            commentsRatingBar.progressTintList = ColorStateList.valueOf(ColorsAndBackgrounds.commentStarColor)
            commentsRatingBar.secondaryProgressTintList = ColorStateList.valueOf(ColorsAndBackgrounds.commentStarColor)
        }

        val commentsTitle = helper.getView<TextView>(R.id.comments_title)
        // A count of "0" hides the label. Any other count is shown in parentheses, for example
        // "(12)". A null count leaves the view as it is.
        product?.comment_count?.let { commentCount ->
            if (commentCount == "0") {
                commentsTitle.visibility = View.GONE
            } else {
                commentsTitle.text = "(" + product.comment_count + ")"
                commentsTitle.visibility = View.VISIBLE
            }
        }

        val layoutParams = viewPager?.layoutParams
        // The view pager uses the same "H," dimension ratio as the images inside it, so each page
        // fills the pager.
        val pagerLayoutParams = layoutParams as ConstraintLayout.LayoutParams
        Logger.d("H," + (1 / size.ratio))
        pagerLayoutParams.dimensionRatio = "H," + (1 / size.ratio)


        //newTag
        val newProduct = helper.getView<TextView>(R.id.new_product)
        // The DataBindingAdapters calls style each tag for the column count. The textSize lines
        // after them set the size chosen in sizeSettings.
        DataBindingAdapters.setNewTag(newProduct, size.column)
        newProduct.textSize = size.tag_text_size

        //s1tag
        val s1TagTextView = helper.getView<TextView>(R.id.s1)
        DataBindingAdapters.setS1Tag(s1TagTextView, size.column)
        s1TagTextView.textSize = size.tag_text_size

        //s2tag
        val s2TagTextView = helper.getView<TextView>(R.id.s2)
        DataBindingAdapters.setS2Tag(s2TagTextView, size.column)
        s2TagTextView.textSize = size.tag_text_size

        //s3tag
        val s3TagTextView = helper.getView<TextView>(R.id.s3)
        DataBindingAdapters.setS3Tag(s3TagTextView, size.column)
        s3TagTextView.textSize = size.tag_text_size

        //s4tag
        val s4TagTextView = helper.getView<TextView>(R.id.s4)
        DataBindingAdapters.setS4Tag(s4TagTextView, size.column)
        s4TagTextView.textSize = size.tag_text_size

        //first tag
        val firstTagTextView = helper.getView<TextView>(R.id.first_tag_text_view)
        val firstTagImageView = helper.getView<ImageView>(R.id.first_tag_image_view)
        DataBindingAdapters.setOpportunityTag(firstTagTextView, firstTagImageView, size.column)
        firstTagTextView.textSize = size.tag_text_size

        //second tag
        val secondTagTextView = helper.getView<TextView>(R.id.second_tag_text_view)
        val secondTagImageView = helper.getView<ImageView>(R.id.second_tag_image_view)
        DataBindingAdapters.setFreeShippingTag(secondTagTextView, secondTagImageView, size.column)
        secondTagTextView.textSize = size.tag_text_size

        //stockTag
        val stockTagTextView = helper.getView<TextView>(R.id.stock)
        stockTagTextView.textSize = size.tag_text_size

        //Related Products Counts
        val frmRelatedProducts = helper.getView<FrameLayout>(R.id.frm_related_products)
        // The related-products badge needs a non-null count other than "0" and a configured
        // position other than hide; otherwise it is GONE.
        if (product?.related_products_ids1_count != null && product.related_products_ids1_count != "0") {
            if(Config.relatedProductsTagListPosition() != TagPosition.hide) {
                val tvRelatedProducts = helper.getView<TextView>(R.id.tv_related_products)
                tvRelatedProducts.textSize = size.tag_text_size
                tvRelatedProducts.text = product.related_products_ids1_count

                frmRelatedProducts.background = ContextCompat.getDrawable(
                    frmRelatedProducts.context ,
                    R.drawable.bg_related_products
                )

                // The tap passes the related product ids and the count to the constructor
                // callback.
                frmRelatedProducts.setOnClickListener {
                    showRelatedProducts(
                        product.related_products_ids1 ,
                        product.related_products_ids1_count
                    )
                }

                setPositionOfTag(
                    position = Config.relatedProductsTagListPosition(),
                    childView = frmRelatedProducts,
                    constraintLayout = container
                )
            } else {
                frmRelatedProducts.gone()
                Logger.d("Related Products Tag will not be shown.")
            }
        } else {
            frmRelatedProducts.gone()
            Logger.d("Related Products Tag will not be shown.")
        }

        //favoriteTagImageView
        val favTagIv = helper.getView<ImageView>(R.id.favorite)
        // The icon reflects favoriteActive; a null product shows it as inactive.
        DataBindingAdapters.setFavoriteTag(favTagIv, size.column , product?.favoriteActive ?: false)

        // When logged in, a tap toggles the favorite. Removing calls removeFavorite, starts
        // favoriteDbUpdate in a coroutine and clears the flag. Adding calls addFavorite, saves the
        // product to the local database and sets the flag. The icon is refreshed straight away,
        // without waiting for either call.
        favTagIv?.setOnClickListener {
            Logger.d("Favorite Button clicked.")
            if (CustomerValues.isLogin) {
                if (isButtonClickable) {
                    isButtonClickable = false
                    if (product?.favoriteActive == true) {

                        product.let { removeFavorite?.invoke(it) }
                        isButtonClickable = true

                        GlobalScope.launch {
                            favoriteDbUpdate(mContext , product)
                        }
                        product?.favoriteActive = false
                        DataBindingAdapters.setFavoriteTag(favTagIv, size.column, product?.favoriteActive ?: false)
                    } else {
                        product?.let { addFavorite?.invoke(it) }
                        isButtonClickable = true
                        product?.let { Helper.saveFavoriteToLocalDb(it) }
                        product?.favoriteActive = true
                        DataBindingAdapters.setFavoriteTag(favTagIv, size.column,product?.favoriteActive ?: true)
                    }
                } else {
                    Logger.d("favorite button clickable : $isButtonClickable")
                }
            } else {
                if (!toastKontrol) {
                    toastKontrol = true
                    Toasty.info(mContext ,mContext.getString(R.string.must_login_to_this_feature) ).show()
                }
            }
        }

        //discount percent
        val discountPercentTv = helper.getView<TextView>(R.id.discount_percent)
        // The discount badge uses the price text size, so it lines up with the sell price.
        discountPercentTv.background = ColorsAndBackgrounds.commonDiscountBackground
        discountPercentTv.textSize = size.price_text_size

        //price not discounted
        val priceNotDiscountedTv = helper.getView<TextView>(R.id.price_not_discounted)

        //hide price ;
        val llHidePrice = helper.getView<LinearLayout>(R.id.hidePriceLL)
        val tvHidePriceDescription = helper.getView<TextView>(R.id.hide_price_description)

        priceNotDiscountedTv.textSize = size.price_not_discounted_text_size

        //B2B
        // The notice shows only for the product that asks for it, not on a reused row.
        llHidePrice.gone()
        if (product?.show_vendor == "1" && product.is_display_product == "1") {
            // A display product with a visible vendor, under a B2B setting of "1", hides its
            // prices. The translated notice is shown instead, converted from HTML to plain text
            // with toString.
            if (InitConstants.b2bProductDetails?.productList == "1") {
                priceContainer.gone()
                llHidePrice.isVisible = true
                tvHidePriceDescription.text = InitConstants.b2bProductDetails?.translation
                    ?.getLocaleValue()?.text?.toHtmlSpanned().toString()
            }
        }

        //sell price
        val priceSell: TextView = helper.getView(R.id.price_sell)
        priceSell.setTextColor(ColorsAndBackgrounds.appMainColor)
        priceSell.textSize = size.price_text_size
        // The price stays left-to-right even in right-to-left locales, so the amount and currency
        // do not swap places.
        priceSell.textDirection = View.TEXT_DIRECTION_LTR

        //special discount
        val specialDiscountInTheCart = helper.getView<WebView>(R.id.special_discount_in_the_cart)
        val specialDiscountInTheCartContainer =
            helper.getView<LinearLayout>(R.id.special_discount_in_the_cart_container)
        // The special-discount WebView starts zoomed to 180 percent.
        specialDiscountInTheCart.setInitialScale(180)

        val addCartCountText = helper.getView<TextView>(R.id.product_quantity_text_view)
        val addCartText = helper.getView<TextView>(R.id.add_to_cart_text_view)
        val addCartContainer = helper.getView<CardView>(R.id.add_to_cart_container)
        addCartText.textSize = size.add_cart_text_size

        // Favorite and new tags are placed here. The new tag's visibility is decided again further
        // down from is_new_product.
        if (Config.favoriteTagListPosition() != TagPosition.hide) {
            setPositionOfTag(
                Config.favoriteTagListPosition(),
                favTagIv,
                container
            )
        } else {
            favTagIv.visibility = View.GONE
        }

        if (Config.newTagListPosition() != TagPosition.hide) {
            setPositionOfTag(
                Config.newTagListPosition(),
                newProduct,
                container
            )
        } else {
            newProduct.visibility = View.GONE
        }

        // The sell price has VAT added only when VAT is displayed, but the undiscounted price
        // always has VAT added. Both are stored in the fields for later steps.
        val priceSellD = if (this.displayVat) {
            Tool.addVat(product?.price_sell ?: 0.0 , product?.vat ?: 0)
        } else {
            product?.price_sell ?: 0.0
        }

        this.priceSellD = priceSellD

        val priceNotDiscountedD = Tool.addVat(product?.price_not_discounted ?: 0.0 , product?.vat ?: 0)
        this.priceNotDiscountedD = priceNotDiscountedD

        //stock tag
        if (product != null && isReallyInStock(product, InitConstants.stockBelowZero)) {
            // In stock, the badge uses the in-stock position and text. Out of stock, it uses the
            // stock-out position and a configured translation, falling back to the string resource
            // when the translation is empty.
            if (Config.stockTagListPosition() != TagPosition.hide) {
                setPositionOfTag(
                    Config.stockTagListPosition(),
                    stockTagTextView,
                    container
                )
            } else {
                stockTagTextView.visibility = View.GONE
            }
            stockTagTextView.background = ColorsAndBackgrounds.commonInStockBackground
            stockTagTextView.text = mContext.getString(R.string.in_stock)
        } else {
            if (Config.stockOutTagListPosition() != TagPosition.hide) {
                setPositionOfTag(
                    Config.stockOutTagListPosition(),
                    stockTagTextView,
                    container
                )
            } else {
                stockTagTextView.visibility = View.GONE
            }
            stockTagTextView.background = ColorsAndBackgrounds.commonStockOutBackground

            val stockoutTagTranslation = Config.stockOutTagTranslation()

            if (stockoutTagTranslation.isNullOrEmpty()) {
                stockTagTextView.text = mContext.getString(R.string.out_stock)
            } else {
                stockTagTextView.text = Config.stockOutTagTranslation()
            }
        }

        //s1 tag
        if (Config.s1TagListPosition() != TagPosition.hide) {
            // An s-tag shows only when its list position is not hide and the product's flag named
            // by the tag's relationTag is "1". A null product is checked as a default ProductItem.
            if (mobileSTagVisibility(product ?: ProductItem(),InitConstants.s1TagData?.relationTag ?: ""))  {
                setPositionOfTag(Config.s1TagListPosition(), s1TagTextView, container)
            } else {
                s1TagTextView.visibility = View.GONE
            }
        } else {
            s1TagTextView.visibility = View.GONE
        }

        //s2 tag
        if (Config.s2TagListPosition() != TagPosition.hide) {
            if (mobileSTagVisibility(product ?: ProductItem(),InitConstants.s2TagData?.relationTag ?: ""))  {
                    setPositionOfTag(Config.s2TagListPosition(), s2TagTextView, container)
            } else {
                s2TagTextView.visibility = View.GONE
            }
        } else {
            s2TagTextView.visibility = View.GONE
        }

        //s3 tag
        if (Config.s3TagListPosition() != TagPosition.hide) {
            if (mobileSTagVisibility(product ?: ProductItem(),InitConstants.s3TagData?.relationTag ?: ""))  {
                    setPositionOfTag(Config.s3TagListPosition(), s3TagTextView, container)
            } else {
                s3TagTextView.visibility = View.GONE
            }
        } else {
            s3TagTextView.visibility = View.GONE
        }

        //s4 tag
        if (Config.s4TagListPosition() != TagPosition.hide) {
            if (mobileSTagVisibility(product ?: ProductItem(),InitConstants.s4TagData?.relationTag ?: ""))  {
                    setPositionOfTag(Config.s4TagListPosition(), s4TagTextView, container)
            } else {
                s4TagTextView.visibility = View.GONE
            }
        } else {
            s4TagTextView.visibility = View.GONE
        }

        //first tag
        //opportunity tag
        val convertedDeadlineDate: Date
        val dealEndDate = product?.deal_end_date
        if (product != null && dealEndDate != null) {
            // deal_end_date is parsed as day.month.year hours:minutes:seconds in the device
            // locale. For example, "31.12.2030 23:59:00" parses to that moment. An empty or
            // otherwise written date counts as passed, so the tag stays hidden.
            convertedDeadlineDate = try {
                SimpleDateFormat("dd.MM.yyyy HH:mm:ss",
                    Locale.getDefault()
                ).parse(dealEndDate)
            } catch (e: ParseException) {
                Date(0)
            }
            // The opportunity tag needs a visible position, deal equal to 1, and an end date still
            // in the future. Its text and image are both anchored in the first tag container.
            if (Config.opportunityTagListPosition() != TagPosition.hide && product.deal == 1 && Date().before(
                    convertedDeadlineDate
                )
            ) {
                setPositionOfTag(
                    Config.opportunityTagListPosition(),
                    firstTagTextView,
                    firstTagContainer
                )
                setPositionOfTag(
                    Config.opportunityTagListPosition(),
                    firstTagImageView,
                    firstTagContainer
                )
            } else {
                firstTagTextView.visibility = View.GONE
                firstTagImageView.visibility = View.GONE
            }
        } else {
            firstTagTextView.visibility = View.GONE
            firstTagImageView.visibility = View.GONE
        }

        //new product tag
        if (product?.is_new_product == "1") {
            // This overrides the visibility set earlier by setPositionOfTag: the new tag only
            // stays when the product is new and its position is not hide.
            newProduct.visibility =
                if (Config.newTagListPosition() != TagPosition.hide) View.VISIBLE else View.GONE
        } else {
            newProduct.visibility = View.GONE
        }

        // preparePriceText gets the inverse of displayVat together with the price computed above.
        val prepareSellText = preparePriceText(
            priceSellD ,
            product?.target_currency ?: "" ,
            displayVat.not(),
            priceSell.context
        )

        var priceNotDiscountedVisibility = false

        priceSell.textDirection = View.TEXT_DIRECTION_LTR

        // A credit-card special discount turns the price into two HTML lines: the cash price, then
        // a card price reduced by that percentage. The strike-through old price is hidden in this
        // mode.
        if ((InitConstants.creditCardSpecialDiscount ?: 0.0) > 0) {
            priceSell.maxLines = 2
            priceSell.typeface = Typeface.DEFAULT
            priceNotDiscountedTv.visibility = View.GONE

            val creditCardSpecialDiscount = InitConstants.creditCardSpecialDiscount ?: 0.0
            // The format pattern takes its decimal count from virguleChar and uses Turkish
            // grouping. Example with virguleChar "2": 200.0 minus 10% is 200 - 2000/100 = 180,
            // shown as "180,00" and then the currency.
            val priceSellCC = String.format(Locale("tr","TR") ,"%,." + CustomerValues.virguleChar + "f" ,
                priceSellD - (creditCardSpecialDiscount * priceSellD) / 100) + " " + product?.target_currency
            priceSell.text = Html.fromHtml(
                "<p>COD: $prepareSellText<br><font color='#e56b4e'><b>CC\u00a0\u00a0 : $priceSellCC<b></font></p>",
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            priceSell.text = prepareSellText
        }

        //second tag
        //free shipping tag
        val freeShippingLimit = InitConstants.freeShippingLimit
        // The free-shipping tag compares the limit with the product's numeric1Price value. When
        // that value carries the error marker, the sell price is used instead.
        if (!freeShippingLimit.isNullOrEmpty()) {
            var productPriceCustom = 0.0
            if (!product.getValueByKey(
                    "\$numeric1Price\$"
                ).contains("\$Hata\$")
            ) {
                try {
                    productPriceCustom = getDoubleFromString(
                        product.getValueByKey("\$numeric1Price\$")
                    )
                } catch (e: ParseException) {
                    // A parse failure leaves productPriceCustom at 0.0, so the tag is then shown
                    // only when the limit is 0 or below.
                    Logger.e("ParseException: $e")
                }
            } else {
                productPriceCustom = priceSellD
            }
            // The limit is inclusive: a limit of "500" with a price of 500.0 shows the tag, and
            // 499.9 does not.
            if (Config.freeShippingTagListPosition() != TagPosition.hide
                && freeShippingLimit.toDouble() <= productPriceCustom) {
                setPositionOfTag(
                    Config.freeShippingTagListPosition(),
                    secondTagTextView,
                    secondTagContainer
                )
                setPositionOfTag(
                    Config.freeShippingTagListPosition(),
                    secondTagImageView,
                    secondTagContainer
                )
            } else {
                secondTagTextView.visibility = View.GONE
                secondTagImageView.visibility = View.GONE
            }
        } else {
            secondTagTextView.visibility = View.GONE
            secondTagImageView.visibility = View.GONE
        }

        // && binds tighter than ||, so this reads: a display product, OR prices hidden for guests
        // (force dealer or hide-if-no-login) while logged out, OR prices hidden when out of stock
        // for an out-of-stock product. Any of these hides prices and every cart control.
        if (product?.is_display_product == "1" || (InitConstants.forceDealer == true
                        || InitConstants.hidePricesIfNoLogin == true) && !CustomerValues.isLogin
            || (InitConstants.hidePricesIfNoStock == true)
            && product != null && !isReallyInStock(product, InitConstants.stockBelowZero)
        ) {
            addCartContainer.gone()
            priceContainer.gone()
            addCartText.gone()
            layoutCustomization.gone()
            specialDiscountInTheCartContainer.gone()
        } else {

            // Display products, the only ones the B2B block above hides, never come here, so the
            // price shows (again, on a row reused from a hidden one).
            priceContainer.isVisible = true

            // Full cart controls need the global flag and the product's can_add_cart_in_list. The
            // quantity starts at the stored productCount, or at min_order_count when none is
            // stored.
            if (InitConstants.showAddCartInList == true && product != null && product.can_add_cart_in_list) {
                addCartText.isVisible = true
                addCartText.setBackgroundColor(ColorsAndBackgrounds.listAddToCartColor)
                addCartText.setTextColor(ColorsAndBackgrounds.listAddToCartTextColor)
                addCartText.text = mContext.getString(R.string.add_to_cart)

                val productCount = if (product.productCount != null) {
                    product.productCount?.let { productDecimalFormat(it) }
                } else {
                    productDecimalFormat(product.min_order_count)
                }.toString()

                addCartCountText.text = productCount


                // The quantity stepper is recoloured with the app's main colour on each bind. The
                // shown count gets the stock unit added, for example "2 kg".
                if (InitConstants.showQuantityCustomizationInProductList == true) {
                    helper.getView<MaterialButton>(R.id.plus_button).iconTint = ColorStateList.valueOf(ColorsAndBackgrounds.listAddToCartTextColor)
                    helper.getView<MaterialButton>(R.id.minus_button).iconTint = ColorStateList.valueOf(ColorsAndBackgrounds.listAddToCartTextColor)

                    layoutCustomization.isVisible = true

                    layoutCustomization.background.setColorFilter(ColorsAndBackgrounds.appMainColor , PorterDuff.Mode.SRC_ATOP)

                    helper.getView<MaterialButton>(R.id.plus_button).setBackgroundColor(ColorsAndBackgrounds.appMainColor)
                    helper.getView<MaterialButton>(R.id.minus_button).setBackgroundColor(ColorsAndBackgrounds.appMainColor)

                    if (product.productCount?.let { productDecimalFormat(it) } != null) {
                        addCartCountText.text = product.productCount?.let { productDecimalFormat(it) }.toString() + " " + product.stock_unit
                    } else {
                        addCartCountText.text = productDecimalFormat(product.min_order_count).toString() + " " + product.stock_unit
                    }


                    // The first space-separated part of the shown text is the current count.
                    // countCalculate steps from it, and the unit is added again afterwards.
                    helper.getView<MaterialButton>(R.id.plus_button).setOnClickListener {
                        addCartCountText.text = "${countCalculate(true , product,"" + addCartCountText.text.toString().split(" ")[0])} ${product.stock_unit}"
                    }

                    helper.getView<MaterialButton>(R.id.minus_button).setOnClickListener {
                        addCartCountText.text = "${countCalculate(false , product,"" + addCartCountText.text.toString().split(" ")[0])} ${product.stock_unit}"
                    }

                    // Nothing happens on tap unless inputProductCount is set; its onChange
                    // callback writes the chosen text plus the unit into the view.
                    addCartCountText.setOnClickListener {

                        inputProductCount?.let { inputProductCount ->
                            inputProductCount(product){ text ->
                                addCartCountText.text = "$text ${product.stock_unit}"
                            }
                        }

                    }
                    layoutCustomization.isVisible = true
                } else {
                    layoutCustomization.isVisible = false
                }
                addCartContainer.show()
            } else if (InitConstants.showAddCartInList == true) {
                // The product cannot be added from the list here. Out of stock with
                // hidePricesIfNoStock hides the cart; otherwise a plain add-to-cart button is
                // shown without a stepper.
                if (InitConstants.hidePricesIfNoStock == true && product != null &&
                    !isReallyInStock(product, InitConstants.stockBelowZero)
                ) {
                    addCartContainer.gone()
                    addCartText.gone()
                    layoutCustomization.gone()
                } else if (InitConstants.showAddCartInList != true && product?.has_variant != "1"
                    && (product?.is_personalization_active != true)
                ) {
                    addCartContainer.gone()
                    addCartText.gone()
                    layoutCustomization.gone()
                } else {
                    addCartText.setBackgroundColor(ColorsAndBackgrounds.listAddToCartColor)
                    addCartText.setTextColor(ColorsAndBackgrounds.listAddToCartTextColor)
                    addCartText.text = mContext.getString(R.string.add_to_cart)
                    addCartText.isVisible = true
                    layoutCustomization.isVisible = false
                    addCartContainer.show()
                }
            } else {
                addCartContainer.gone()
                addCartText.gone()
                layoutCustomization.gone()
            }

            // showNumeric1Price fills the special-discount views, and its result decides whether
            // an old price is shown. A null result counts as false.
            priceNotDiscountedVisibility = product?.let {
                it.showNumeric1Price(
                    context = this.mContext,
                    specialDiscountInTheCartView = specialDiscountInTheCart,
                    specialDiscountInTheCartContainer = specialDiscountInTheCartContainer
                )
            } == true

            // The special-discount part counts as absent when its text is null, empty or carries
            // the error marker. In that case the discount percent is hidden for the size
            // calculation.
            val specialDiscountGone =  product?.specialDiscountInTheCart()
                ?.contains("\$Hata\$") == true ||
                product?.specialDiscountInTheCart().isNullOrEmpty()
            changeProductPriceTextSize(
                size = this.size ,
                discountPercentTv = discountPercentTv,
                priceNotDiscountedTv = priceNotDiscountedTv,
                priceSellTv = priceSell,
                hidePrice = if (specialDiscountGone) true else InitConstants.hideDiscountPercentView
            )
        }

        // For one named app, the sell price is struck through when showNumeric1Price reported an
        // old price, and its flags are cleared otherwise.
        if (ApplicationsManager.isCurrentApp("Zulays")) {
            strikeThroughIfActive(priceNotDiscountedVisibility , priceSell)
        }

        //is_discount_active: 0
        //is_display_discounted_active: 0
        if (product?.is_discount_active == "0" || product?.is_discount_active.isNullOrBlank()
            || product?.is_display_discounted_active == "0"
        ) {
            // Without an active or displayed discount, the percent badge is GONE. The old price
            // becomes INVISIBLE, so it keeps its space and card heights stay equal.
            discountPercentTv.visibility = View.GONE
            priceNotDiscountedTv.visibility = View.INVISIBLE

            if (ApplicationsManager.isCurrentApp("ModaSelvim")) {
                strikeThroughIfActive(priceNotDiscountedVisibility , priceSell)
            }

            // Every branch registers the same three child clicks, so taps on the cart text, card
            // and carousel always reach the adapter's child-click listener.
            helper
                .addOnClickListener(R.id.add_to_cart_text_view)
                .addOnClickListener(R.id.product_container)
                .addOnClickListener(R.id.view_pager)
        } else {
            if (ApplicationsManager.isCurrentApp("ModaSelvim")) {
                priceSell.paintFlags = 0
            }

            // With a discount, the percent badge shows "%" followed by discount_percent unless
            // hideDiscountPercentView is true.
            if (InitConstants.hideDiscountPercentView == true) {
                discountPercentTv.visibility = View.GONE
            } else {
                discountPercentTv.visibility = View.VISIBLE
                discountPercentTv.text = "%" + product?.discount_percent
            }

            // The credit-card special discount mode keeps the old price hidden, as set above.
            priceNotDiscountedTv.visibility =
                if ((InitConstants.creditCardSpecialDiscount ?: 0.0) > 0) View.GONE else View.VISIBLE

            // For one named app, the old price is shown only when it is higher than the sell price
            // and is built from the raw price_not_discounted. Other apps show the VAT-added value
            // stored in the field earlier.
            if (ApplicationsManager.isCurrentApp("Pelagos")) {
                if ((product?.price_not_discounted ?: 0.0) > (product?.price_sell ?: 0.0)) {
                    priceNotDiscountedTv.text = product?.let {
                        preparePriceText(it.price_not_discounted, it.target_currency, this.displayVat.not(), mContext)
                    }
                } else {
                    priceNotDiscountedTv.visibility = View.GONE
                }
            } else {
                setPriceText(priceNotDiscountedTv, this.priceNotDiscountedD, product?.target_currency ?: "", false)
            }

            // The strike-through flag is added to the old price's existing flags, so its other
            // paint flags stay set.
            priceNotDiscountedTv.paintFlags =
                priceNotDiscountedTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG //Draw the line that goes through the text

            // For two named apps, the sell price is struck through only while an old price is
            // reported by showNumeric1Price; otherwise its flags are reset to 0.
            if (ApplicationsManager.isCurrentApp("ModaSelvim") || ApplicationsManager.isCurrentApp(
                    "EyeConnection"
                )
            ) {
                priceSell.paintFlags = priceSell.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                if (priceNotDiscountedVisibility) {
                    priceSell.paintFlags = priceSell.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    helper
                        .addOnClickListener(R.id.add_to_cart_text_view)
                        .addOnClickListener(R.id.product_container)
                        .addOnClickListener(R.id.view_pager)
                } else {
                    priceSell.paintFlags = 0
                    helper
                        .addOnClickListener(R.id.add_to_cart_text_view)
                        .addOnClickListener(R.id.product_container)
                        .addOnClickListener(R.id.view_pager)
                }
            } else {
                helper
                    .addOnClickListener(R.id.add_to_cart_text_view)
                    .addOnClickListener(R.id.product_container)
                    .addOnClickListener(R.id.view_pager)
            }

        }


    }
}
