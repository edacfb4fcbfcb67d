/*
 * Shows one Link as a row with an icon, a semibold title and regular info text. setLink copies the
 * link's fields into the views.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.Link

class LinkViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val icon: ImageView
    val title: TextView
    val info: TextView

    init {
        icon = view.findViewById(R.id.icon)
        title = view.findViewById(R.id.title)
        info = view.findViewById(R.id.info)

        title.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        info.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
    }

    fun setLink(link: Link) {
        title.text = link.title
        info.text = link.info
        // link.icon is used as a drawable resource id, so it must name a drawable in R.
        icon.setImageResource(link.icon)
    }
}
