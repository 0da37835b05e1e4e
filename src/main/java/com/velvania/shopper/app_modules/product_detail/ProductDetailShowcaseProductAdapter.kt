/*
 * Renders the product cards inside one showcase row. onCreateViewHolder sizes each card from the
 * screen width and sizes the photo from the first item's image ratio. bind works out the selling
 * and undiscounted prices, the discount badge, the credit-card price variant and the rules for
 * hiding prices, then loads the image and wires the click. The fields displayVat, priceSellD and
 * priceNotDiscountedD are shared scratch values that each bind overwrites before use. maxHeight is
 * shared by every holder and keeps all price blocks at one common height.
 */
package com.velvania.shopper.app_modules.product_detail

import android.graphics.Paint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.velvania.model.ProductItem
import com.velvania.model.isReallyInStock
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.databinding.ItemProductDetailShowcaseProductBinding
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.getCatalogImageUrl
import com.velvania.shopper.util.getDp
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.preparePriceText
import com.velvania.shopper.util.setPriceText
import com.velvania.shopper.util.showNumeric1Price
import java.util.ArrayList

/**
 * column and isHorizontal are read only in onCreateViewHolder to set the card width; items is
 * indexed directly in onBindViewHolder.
 */
class ProductDetailShowcaseProductAdapter(val items: ArrayList<ProductItem>,
                                           val openProduct: (ProductItem) -> Unit,
                                           var column: Int = 2,
                                           var isHorizontal: Boolean = true
) :
    RecyclerView.Adapter<ProductDetailShowcaseProductAdapter.ViewHolder>() {

    /**
     * These three values are rewritten at the start of every bind and read only within that same
     * bind, so no value carries over between items.
     */
    private var displayVat = false
    private var priceSellD = 0.0
    private var priceNotDiscountedD = 0.0
    /**
     * maxHeight is the tallest price-container height measured by any holder; it only ever grows.
     */
    private var maxHeight:Int =0

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        Logger.d("onDetachedFromRecyclerView:")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding: ItemProductDetailShowcaseProductBinding =
            ItemProductDetailShowcaseProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        // Example: with screenWidth 1080 and column 2, five items give 1080 / 2.6 = 415 px per
        // card, so part of a third card peeks in; exactly two items give 540 px each.
        if (isHorizontal) {
            val width: Int
            if (items.size != column) {
                width = (Tool.screenWidth / (column +0.6)).toInt()
            } else {
                width = (Tool.screenWidth / column.toDouble()).toInt()
            }

            val layoutParams = itemBinding.productContainer.layoutParams
            layoutParams?.width = width
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            itemBinding.productContainer.layoutParams = layoutParams
        }
        itemBinding.discountPercent.setBackground(ColorsAndBackgrounds.commonDiscountBackground)

        itemBinding.priceSell.setTextColor(ColorsAndBackgrounds.appMainColor)
        // The ratio of the first item is used for every card, and a missing or zero ratio becomes
        // 1.0. It is then raised to minImageRatio if it falls below it, and a null minimum means
        // 0, so any ratio passes. The value is inverted for the height-based dimension ratio: an
        // image_ratio of 1.5 gives "H,0.666…", which makes the photo 1.5 times as tall as it is
        // wide.
        val firstRatio = (items.firstOrNull()?.image_ratio ?: 1.0f).takeIf { i-> i!=0.0f} ?: 1.0f
        val imagesRatio = if(firstRatio<InitConstants.minImageRatio ?: 0f) InitConstants.minImageRatio ?: 0f else firstRatio
        (itemBinding.photo.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "H,${1/imagesRatio}"


        return ViewHolder(itemBinding)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        Logger.d("onViewDetachedFromWindow")
    }

    inner class ViewHolder(val binding: ItemProductDetailShowcaseProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProductItem?) {

            // VAT is shown when the item's display_vat flag is "1", or for one specific configured
            // app name regardless of the flag.
            displayVat =
                item?.display_vat == "1" || ApplicationsManager.appConfig().appName == "VipBrands"

            // A null vat defaults to 1 and a null price defaults to 0.0 before Tool.addVat is
            // applied.
            priceSellD = if (displayVat) Tool.addVat(item?.price_sell
                    ?: 0.0, item?.vat ?: 1) else item?.price_sell ?: 0.0

            // The undiscounted price always goes through Tool.addVat, whatever displayVat is.
            priceNotDiscountedD = Tool.addVat(item?.price_not_discounted ?: 0.0, item?.vat ?: 1)

            binding.specialDiscountInTheCartt.setInitialScale(150)
            item?.let {
                it.showNumeric1Price(
                    binding.root.context,
                    binding.specialDiscountInTheCartt,
                    binding.specialDiscountInTheCartContainerr
                )
            }



            // The discount is hidden when the discount is inactive ("0"), when its flag is blank
            // or null, or when the display flag is "0". isInvisible keeps the old-price slot's
            // space, so card layouts stay aligned.
            if (item?.is_discount_active == "0" || item?.is_discount_active.isNullOrBlank() || item?.is_display_discounted_active == "0") {
                binding.discountPercent.isVisible = false
                binding.priceNotDiscounted.isInvisible = true
            } else {
                // This setting hides only the percent badge; the struck-through old price is still
                // shown below.
                if (InitConstants.hideDiscountPercentView == true) {
                    binding.discountPercent.isVisible = false
                } else {
                    binding.discountPercent.isVisible = true
                    binding.discountPercent.text = "%" + item?.discount_percent
                }
                binding.priceNotDiscounted.isVisible = true
                setPriceText(
                    binding.priceNotDiscounted,
                    priceNotDiscountedD,
                    item?.target_currency ?: "",
                    false
                )
                // OR-ing the flag keeps any paint flags already set on the view.
                binding.priceNotDiscounted.paintFlags =
                    binding.priceNotDiscounted.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            binding.title.text = item?.title
            binding.priceSell.textDirection = View.TEXT_DIRECTION_LTR

            val priceText = preparePriceText(priceSellD, item?.target_currency ?: "", !displayVat, binding.root.context)
            // A positive credit-card discount switches to a two-line price and hides the old
            // price, overriding the discount branch above. The card price is priceSellD minus that
            // percentage, for example 200 with 10 gives 200 − 2000/100 = 180. That line passes
            // false instead of !displayVat.
            if((InitConstants.creditCardSpecialDiscount ?: 0.0) > 0.0) {
                binding.priceSell.maxLines = 2
                binding.priceNotDiscounted.isVisible = false

                binding.priceSell.setText(
                    Html.fromHtml(
                        "<p>COD: $priceText<br>" +
                                "<font color='#e56b4e'><b>CC\u00a0\u00a0 : ${preparePriceText(priceSellD-(priceSellD* (InitConstants.creditCardSpecialDiscount ?: 0.0))/100, item?.target_currency ?: "",false,binding.root.context )}<b>" +
                                "</font></p>", Html.FROM_HTML_MODE_COMPACT
                    )
                )
                binding.priceSell.textDirection = View.TEXT_DIRECTION_LTR
            } else {
                setPriceText(
                    binding.priceSell,
                    priceSellD,
                    item?.target_currency ?: "",
                    !displayVat
                )
            }

            // Prices are hidden when is_display_product is "1", when dealer or login-only pricing
            // is on and no customer is logged in, or when stock-based hiding is on and the item is
            // not in stock by the stockBelowZero rule. isInvisible keeps the block's space in the
            // card.
            if (item?.is_display_product == "1" || ((InitConstants.forceDealer == true || InitConstants.hidePricesIfNoLogin == true) && !CustomerValues.isLogin) || (InitConstants.hidePricesIfNoStock == true && item != null && !isReallyInStock(
                    item, InitConstants.stockBelowZero
                ))
            ) {
                binding.priceContainer.isInvisible = true
            } else {
                binding.priceContainer.isVisible = true
            }

            // One specific app gets a fixed 200 dp photo height, which replaces the ratio-based
            // sizing done in onCreateViewHolder.
            if(ApplicationsManager.isCurrentApp("EAlkan")){
                binding.photo.layoutParams?.height = 200.getDp()
            }


            binding.photo.loadUrl(item?.getCatalogImageUrl() ?: "")

            // The listener captures this bind's item; a null item makes the tap do nothing.
            itemView.setOnClickListener {
                if (item != null) {
                    openProduct(item)
                }
            }
            // Keeps every price block as tall as the tallest one seen so far. Each bind adds one
            // listener, which removes itself on the first layout after the bind.
            binding.priceContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.priceContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // A new tallest block records its height and rebinds every item, so shorter
                    // blocks can stretch to it. The return skips resizing in the same pass.
                    // Example: measured heights of 120 then 150 set maxHeight to 150, and on
                    // rebind the 120 block is stretched to 150.
                    if (binding.priceContainer.height > maxHeight) {
                        maxHeight = binding.priceContainer.height
                        notifyItemRangeChanged(0, itemCount)
                        return
                    }

                    if (binding.priceContainer.height < maxHeight) {

                        val layoutParams = binding.priceContainer.layoutParams
                        val constraintLayoutParams = layoutParams as ConstraintLayout.LayoutParams
                        constraintLayoutParams.height = maxHeight
                        // The block is re-anchored under the title so the added height grows
                        // downward from it.
                        constraintLayoutParams.topToBottom = binding.title.id

                        binding.priceContainer.layoutParams = constraintLayoutParams
                        // The layout request goes to the whole card, so the new price-block height
                        // is applied to the card's layout.
                        binding.productContainer.requestLayout()
                    }
                }
            })
        }
    }
}
