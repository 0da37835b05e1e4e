/*
 * Round balloons of a "catalog_balloons" showcase row. A story balloon opens the story screen
 * through storyViewClicked with the row's stories and the tapped story's index among them; any
 * other balloon hands its link to typeArrParser.
 */
package com.velvania.shopper.app_modules.showcase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvania.model.TypeItem
import com.velvania.shopper.databinding.ItemShowcaseBalloonBinding
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.util.loadUrl

class ShowcaseCatalogBalloonsAdapter(
    private val list: ArrayList<IndexItem.OptionsBean>,
    private val typeArrParser: (products: List<TypeItem>?, type: String, input: String) -> Unit,
    private val storyViewClicked: (arrayList: ArrayList<IndexItem.OptionsBean>, position: Int) -> Unit
) : RecyclerView.Adapter<ShowcaseCatalogBalloonsAdapter.BalloonViewHolder>() {

    class BalloonViewHolder(val binding: ItemShowcaseBalloonBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BalloonViewHolder(ItemShowcaseBalloonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: BalloonViewHolder, position: Int) {
        val option = list[position]
        holder.binding.balloonName.text = option.name ?: option.title
        holder.binding.balloonImage.loadUrl(option.image.orEmpty())
        holder.binding.root.setOnClickListener {
            if (option.type == "story") {
                val stories = list.filter { it.type == "story" }.toCollection(ArrayList())
                storyViewClicked(stories, stories.indexOf(option))
            } else option.openLink(typeArrParser)
        }
    }
}
