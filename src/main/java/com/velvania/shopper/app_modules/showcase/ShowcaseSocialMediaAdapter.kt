/*
 * The shop's social media accounts in the "socialmedia" showcase row, one button each named by the
 * option; a tap opens the account's address in the browser. A null option list shows nothing.
 */
package com.velvania.shopper.app_modules.showcase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvania.shopper.databinding.ItemShowcaseSocialMediaBinding
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.util.intentBrowser

class ShowcaseSocialMediaAdapter(
    private val list: List<IndexItem.OptionsBean>?
) : RecyclerView.Adapter<ShowcaseSocialMediaAdapter.SocialViewHolder>() {

    class SocialViewHolder(val binding: ItemShowcaseSocialMediaBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SocialViewHolder(ItemShowcaseSocialMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list?.size ?: 0

    override fun onBindViewHolder(holder: SocialViewHolder, position: Int) {
        val option = list?.get(position) ?: return
        holder.binding.socialName.text = option.name ?: option.title
        holder.binding.root.setOnClickListener { v -> option.url?.intentBrowser(v.context) }
    }
}
