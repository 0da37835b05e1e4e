/*
 * Rows of the profile screen's account list: each ProfileItem's icon, title and number, the number
 * drawn inside a badge circle when the item asks for one. The list is kept by reference, so the
 * screen refills it in place and calls notifyDataSetChanged.
 */
package com.velvania.shopper.app_modules.profile

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.model.ProfileItem
import com.velvania.shopper.R

class ProfileAdapter(list: ArrayList<ProfileItem>) :
    BaseQuickAdapter<ProfileItem, BaseViewHolder>(R.layout.item_profile, list) {

    override fun convert(helper: BaseViewHolder?, item: ProfileItem?) {
        if (helper == null || item == null) return
        helper.getView<ImageView>(R.id.profileItemIcon).setImageResource(item.icon)
        helper.getView<TextView>(R.id.profileItemTitle).text = item.title
        val number = helper.getView<TextView>(R.id.profileItemNumber)
        number.text = item.number
        number.visibility = if (item.number.isNullOrEmpty()) View.GONE else View.VISIBLE
        number.setBackgroundResource(if (item.hasBadgeCircle) R.drawable.bg_badge_circle else 0)
    }
}
