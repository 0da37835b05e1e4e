/*
 * The cart lines of the basket: image, title, variant, unit price with VAT, count with - / + and a
 * tap on the count to type it, remove, the personalization summary with its edit and image upload
 * buttons, and the gift / order note fields (showing the line's saved ones) with their save
 * button. Each action goes to the listener the basket set; a tap on the line opens the product. The
 * count steps by the product's stock_increment (1 when missing) and never goes below it.
 */
package com.velvania.shopper.app_modules.basket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvania.model.PersonalizationItem
import com.velvania.model.response.GetCartResponseItem
import com.velvania.shopper.R
import com.velvania.shopper.util.addVat
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.productDecimalFormat
import com.velvania.shopper.util.setPriceText

/**
 * The adapter reads items by position, and the list is not copied here. Each listener is read from
 * listeners at tap time, so a listener set after binding still gets the tap, and a null one drops
 * it.
 */
class CartProductItemAdapter(
    private val items: List<GetCartResponseItem.DataBean.ProductsBean>,
    private val listeners: BasketAdapter
) : RecyclerView.Adapter<CartProductItemAdapter.LineHolder>() {

    /**
     * newCount is the count after the step has already been applied; this adapter sends no request
     * itself.
     */
    interface ChangeCountListener {
        fun onClick(item: GetCartResponseItem.DataBean.ProductsBean, newCount: Double)
    }

    /**
     * Called when the count text is tapped, so the listener can let the user type a count.
     */
    interface InputProductCount {
        fun onClick(item: GetCartResponseItem.DataBean.ProductsBean)
    }

    interface CartItemClickListener {
        fun onClick(item: GetCartResponseItem.DataBean.ProductsBean)
    }

    /**
     * The three values are the checkbox state and the two fields' text at the moment save is
     * tapped, not the saved values of the line.
     */
    interface GiftAndOrderNoteListener {
        fun onClick(item: GetCartResponseItem.DataBean.ProductsBean, isGiftSelected: Boolean, giftNote: String, orderNote: String)
    }

    interface PersonalizationListener {
        fun onClick(item: GetCartResponseItem.DataBean.ProductsBean)
    }

    /**
     * position is the index, within the line's personalization list, of its first image_upload
     * field.
     */
    interface PersonalizationImageUploadListener {
        fun onClick(item: PersonalizationItem, productId: String, position: Int)
    }

    /**
     * requireViewById throws if item_cart_product lacks any of these ids, so the layout must keep
     * all of them.
     */
    class LineHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.requireViewById(R.id.cart_item_image)
        val title: TextView = view.requireViewById(R.id.cart_item_title)
        val variant: TextView = view.requireViewById(R.id.cart_item_variant)
        val price: TextView = view.requireViewById(R.id.cart_item_price)
        val count: TextView = view.requireViewById(R.id.cart_item_count)
        val minus: View = view.requireViewById(R.id.cart_item_minus)
        val plus: View = view.requireViewById(R.id.cart_item_plus)
        val remove: View = view.requireViewById(R.id.cart_item_remove)
        val personalization: TextView = view.requireViewById(R.id.cart_item_personalization)
        val personalizationEdit: View = view.requireViewById(R.id.cart_item_personalization_edit)
        val imageUpload: View = view.requireViewById(R.id.cart_item_image_upload)
        val gift: CheckBox = view.requireViewById(R.id.cart_item_gift)
        val giftNote: EditText = view.requireViewById(R.id.cart_item_gift_note)
        val orderNote: EditText = view.requireViewById(R.id.cart_item_order_note)
        val saveNote: View = view.requireViewById(R.id.cart_item_save_note)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LineHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cart_product, parent, false))

    override fun getItemCount() = items.size

    /**
     * Every bind sets all text and click listeners again, so a recycled holder keeps none of the
     * previous line's actions.
     */
    override fun onBindViewHolder(holder: LineHolder, position: Int) {
        val item = items[position]
        item.image?.getImageBySize(listOf("small"))?.takeIf { it.isNotEmpty() }?.let { holder.image.loadUrl(it) }
        holder.title.text = item.title.orEmpty()
        holder.variant.text = item.variant_name.orEmpty()
        holder.variant.visibility = if (item.variant_name.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A missing price shows 0, and a missing VAT rate adds no VAT.
        setPriceText(holder.price, (item.price_sell ?: 0.0).addVat(item.vat ?: 0), item.target_currency.orEmpty(), false)
        // trim drops the trailing space when the line has no stock unit.
        holder.count.text = "${productDecimalFormat(item.count)} ${item.stock_unit.orEmpty()}".trim()
        // A missing step, or one of zero or less, becomes 1.0. For example, a stock_increment of
        // 0.5 steps the count by 0.5.
        val step = item.stock_increment?.takeIf { it > 0 } ?: 1.0
        holder.minus.setOnClickListener {
            // Minus acts only while the count is at least twice the step. With step 0.5, a count
            // of 1.0 goes to 0.5, but a count of 0.5 stays. With step 1, a count of 1 stays, and
            // only the remove button takes the line away.
            if (item.count - step >= step) listeners.changeCountListener?.onClick(item, item.count - step)
        }
        // Plus has no upper bound here.
        holder.plus.setOnClickListener { listeners.changeCountListener?.onClick(item, item.count + step) }
        holder.count.setOnClickListener { listeners.inputProductCount?.onClick(item) }
        holder.remove.setOnClickListener { listeners.cartItemRemoveClickListener?.onClick(item) }
        holder.itemView.setOnClickListener { listeners.cartItemClickListener?.onClick(item) }

        val personalization = item.personalization.orEmpty()
        val filled = personalization.filter { !it.value.isNullOrEmpty() }
        // The summary is shown when the line has any personalization fields, but its text lists
        // only the fields with a value, one per line.
        holder.personalization.visibility = if (personalization.isEmpty()) View.GONE else View.VISIBLE
        holder.personalization.text = filled.joinToString("\n") { it.value.orEmpty() }
        holder.personalizationEdit.visibility = holder.personalization.visibility
        holder.personalizationEdit.setOnClickListener { listeners.personalizationListener?.onClick(item) }
        // Only the first image_upload field is offered for upload.
        val upload = personalization.indexOfFirst { it.type == "image_upload" }
        holder.imageUpload.visibility = if (upload < 0) View.GONE else View.VISIBLE
        // The button is GONE when upload is -1 and cannot be tapped, so the index is only read
        // when it is 0 or more.
        holder.imageUpload.setOnClickListener {
            listeners.personalizationImageUploadListener?.onClick(personalization[upload], item.id.orEmpty(), upload)
        }

        // A null is_gift leaves the box unchecked.
        holder.gift.isChecked = item.is_gift == true
        // Binding the line again replaces any text the user typed but did not save.
        holder.giftNote.setText(item.gift_message.orEmpty())
        holder.orderNote.setText(item.order_note.orEmpty())
        // Sends the gift field's text, which shows the saved gift_message, as giftNote, together
        // with the order note field's text.
        holder.saveNote.setOnClickListener {
            listeners.giftAndOrderNoteListener?.onClick(
                item, holder.gift.isChecked, holder.giftNote.text.toString(), holder.orderNote.text.toString()
            )
        }
    }
}
