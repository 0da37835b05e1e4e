/*
 * Lists a cart's campaigns as rows with an HTML title, an optional description and a checkbox, and
 * reports the chosen campaign through onCampaignClick. Whether the title or description contains
 * "href" decides how a row takes input: plain rows respond to a tap on the whole row, while linked
 * rows respond to the checkbox so that link taps reach the text. Listeners are set again on every
 * bind and cleared on recycle, so a reused view does not keep a previous item's callback.
 */
package com.velvania.shopper.app_modules.basket

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvania.model.response.GetCartResponseItem
import com.velvania.shopper.databinding.ItemSelectCampaignBinding
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show

class BasketCampaignDetailAdapter(private val items: List<GetCartResponseItem.DataBean.CampaignListBean>?,
                                  private val onCampaignClick: (GetCartResponseItem.DataBean.CampaignListBean) -> Unit)
    : RecyclerView.Adapter<BasketCampaignDetailAdapter.CampaignViewHolder>() {

    /**
     * A null list shows no rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        // getOrNull skips a position outside the list instead of throwing.
        items?.getOrNull(position)?.let {
            holder.bind(it)
            // Rows with links in their text are selected through the checkbox only
            val contains =
                (it.description?.contains("href") == true) || (it.title?.contains("href") == true)

            if (!contains) {
                holder.itemView.setOnClickListener { _ ->
                    onCampaignClick(it)
                }
            } else {
                // Holders are reused, so without this a linked row could keep the row listener and
                // item of a plain row bound earlier.
                holder.itemView.setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {
        return CampaignViewHolder(ItemSelectCampaignBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class CampaignViewHolder(private val binding: ItemSelectCampaignBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GetCartResponseItem.DataBean.CampaignListBean) {

            item.description?.let {
                // A null description hides the view, and so does one that is empty or contains
                // "img", so a reused row shows no earlier campaign's description.
                if (!it.isEmpty() && !it.contains("img")) {
                    binding.description.show()
                    binding.description.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else binding.description.gone()
            } ?: binding.description.gone()

            // A null title shows as empty text.
            binding.title.text = HtmlCompat.fromHtml(item.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

            // The listener of an earlier bind goes first, so setting the state below reports nothing.
            binding.checkbox.setOnCheckedChangeListener(null)
            binding.checkbox.isChecked = item.selected ?: false

            binding.checkbox.buttonTintList = ColorsAndBackgrounds.getCartCampaignCheckboxBackground()

            val contains = (item.description?.contains("href") == true) || (item.title?.contains("href") == true)

            if (contains) {
                // LinkMovementMethod makes the href spans in the HTML text tappable.
                binding.title.movementMethod = LinkMovementMethod.getInstance()
                binding.description.movementMethod = LinkMovementMethod.getInstance()

                binding.checkbox.isClickable = true
                binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION)
                        onCampaignClick(item)
                }
            } else {
                // An unclickable checkbox does not take the tap, so it reaches the row listener
                // set in onBindViewHolder.
                binding.checkbox.isClickable = false
                binding.checkbox.setOnCheckedChangeListener(null)
            }
        }

        fun clear() {
            binding.checkbox.setOnCheckedChangeListener(null)
            itemView.setOnClickListener(null)
        }
    }

    override fun onViewRecycled(holder: CampaignViewHolder) {
        super.onViewRecycled(holder)
        holder.clear()
    }
}
