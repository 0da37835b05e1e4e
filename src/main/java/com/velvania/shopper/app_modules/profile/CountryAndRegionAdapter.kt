/*
 * Rows of the delivery country picker: each country's flag and title. A tap reports the country's
 * code and the row's position to the CountryClickListener. The list is kept by reference, so the
 * owner refills it in place and the adapter shows the new rows.
 */
package com.velvania.shopper.app_modules.profile

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvania.model.data.CountryModel
import com.velvania.shopper.R
import com.velvania.shopper.util.countryCode

class CountryAndRegionAdapter(
    private val countries: ArrayList<CountryModel>,
    private val listener: CountryClickListener
) : RecyclerView.Adapter<CountryAndRegionAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: TextView = view.requireViewById(R.id.countryFlag)
        val title: TextView = view.requireViewById(R.id.countryTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false))

    override fun getItemCount(): Int = countries.size

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = countries[position]
        holder.flag.countryCode(country.code)
        holder.title.text = country.title
        holder.itemView.setOnClickListener { listener.onCountryClicked(country.code ?: "", position) }
    }
}
