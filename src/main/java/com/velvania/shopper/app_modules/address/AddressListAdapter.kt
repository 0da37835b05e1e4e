/*
 * Rows of the address list: each address's title, contact and full address with a menu button
 * (edit / delete, handled by onMenuClick). Opened from the cart, each row also offers "invoice"
 * and "delivery" checkboxes; picking one reports the chosen invoice and delivery ids (each the
 * first address until another is picked) and whether the two differ.
 */
package com.velvania.shopper.app_modules.address

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.anlytics.PreviousPage
import com.velvania.model.data.AddressModel
import com.velvania.shopper.R

class AddressListAdapter(
    private val previousPage: String,
    list: ArrayList<AddressModel?>?,
    private val onMenuClick: (View, AddressModel?, Int) -> Unit
) : BaseQuickAdapter<AddressModel?, BaseViewHolder>(R.layout.item_address_list, list) {

    private var invoiceId: String? = null
    private var deliveryId: String? = null
    private var onSelected: ((String?, String?, Boolean) -> Unit)? = null

    fun setSelectedAddressID(listener: (invoice: String?, delivery: String?, change: Boolean) -> Unit) {
        onSelected = listener
    }

    override fun convert(helper: BaseViewHolder?, item: AddressModel?) {
        val holder = helper ?: return
        holder.getView<TextView>(R.id.address_title).text = item?.title.orEmpty()
        holder.getView<TextView>(R.id.address_name).text =
            listOfNotNull(item?.name, item?.surname, item?.phone).joinToString(" ")
        holder.getView<TextView>(R.id.address_text).text =
            listOfNotNull(item?.address, item?.district, item?.town, item?.city).filter { it.isNotEmpty() }.joinToString(", ")
        holder.getView<View>(R.id.address_menu).setOnClickListener {
            onMenuClick(it, item, holder.bindingAdapterPosition)
        }
        val invoice = holder.getView<CheckBox>(R.id.invoice_check)
        val delivery = holder.getView<CheckBox>(R.id.delivery_check)
        val forCart = previousPage == PreviousPage.cart
        invoice.visibility = if (forCart) View.VISIBLE else View.GONE
        delivery.visibility = if (forCart) View.VISIBLE else View.GONE
        if (!forCart) return
        val first = data.firstOrNull()?.id
        invoice.isChecked = item?.id == (invoiceId ?: first)
        delivery.isChecked = item?.id == (deliveryId ?: first)
        invoice.setOnClickListener {
            invoiceId = item?.id
            report(first)
        }
        delivery.setOnClickListener {
            deliveryId = item?.id
            report(first)
        }
    }

    private fun report(first: String?) {
        val chosenInvoice = invoiceId ?: first
        val chosenDelivery = deliveryId ?: first
        onSelected?.invoke(chosenInvoice, chosenDelivery, chosenInvoice != chosenDelivery)
        notifyDataSetChanged()
    }
}
