/*
 * The personalization form of a product: one row per field. Text fields (text, textarea, select)
 * take typed text, a checkbox field stores "1" or "0", and an image field shows the uploaded image's
 * address and hands its item to onImageUploadClicked to pick one. The values are written into the
 * items themselves. isAllOptionsOk tells whether every field of the form shown last has a value
 * (a checkbox always has one); personalizationJSONArray is the form as the cart wants it.
 */
package com.velvania.shopper.app_modules.product_detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.velvania.model.PersonalizationItem
import com.velvania.shopper.R
import org.json.JSONArray
import org.json.JSONObject

class PersonalizationAdapter(
    private val items: List<PersonalizationItem>,
    private val onImageUploadClicked: (PersonalizationItem) -> Unit
) : RecyclerView.Adapter<PersonalizationAdapter.ViewHolder>() {

    companion object {
        const val CHECKBOX = "input type=\"checkbox\""
        const val IMAGE_UPLOAD = "image_upload"
        private var shownItems: List<PersonalizationItem> = emptyList()

        fun isAllOptionsOk(): Boolean = shownItems.all { it.type == CHECKBOX || !it.value.isNullOrBlank() }
    }

    init {
        shownItems = items
    }

    val personalizationJSONArray: JSONArray
        get() = JSONArray().apply {
            items.forEach { put(JSONObject().put("index", it.index).put("type", it.type).put("value", it.value.orEmpty())) }
        }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_personalization, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title ?: item.type
        holder.input.visibility = if (item.type == CHECKBOX || item.type == IMAGE_UPLOAD) View.GONE else View.VISIBLE
        holder.checkBox.visibility = if (item.type == CHECKBOX) View.VISIBLE else View.GONE
        holder.upload.visibility = if (item.type == IMAGE_UPLOAD) View.VISIBLE else View.GONE
        holder.image.visibility = holder.upload.visibility
        holder.input.tag = null
        holder.input.setText(item.value.orEmpty())
        holder.input.tag = item
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = item.value == "1"
        holder.checkBox.setOnCheckedChangeListener { _, checked -> item.value = if (checked) "1" else "0" }
        holder.image.text = item.value.orEmpty()
        holder.upload.setOnClickListener { onImageUploadClicked(item) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.personalization_item_title)
        val input: EditText = view.findViewById(R.id.personalization_item_input)
        val checkBox: CheckBox = view.findViewById(R.id.personalization_item_checkbox)
        val upload: Button = view.findViewById(R.id.personalization_item_upload)
        val image: TextView = view.findViewById(R.id.personalization_item_image)

        init {
            input.doAfterTextChanged { text -> (input.tag as? PersonalizationItem)?.value = text?.toString() }
        }
    }
}
