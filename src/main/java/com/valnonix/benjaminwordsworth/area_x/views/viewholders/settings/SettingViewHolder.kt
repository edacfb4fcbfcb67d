/*
 * Caches a settings row's icon and title, and gives the title a regular font.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class SettingViewHolder (v: View) : RecyclerView.ViewHolder(v) {

    val iconImageView: ImageView = v.findViewById(R.id.icon_image_view)
    /**
     * It shares the text_view id with other settings rows; the init block below reads it, so it
     * must stay declared above that block.
     */
    val titleTextView: TextView = v.findViewById(R.id.text_view)

    init {
        titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
    }

}
