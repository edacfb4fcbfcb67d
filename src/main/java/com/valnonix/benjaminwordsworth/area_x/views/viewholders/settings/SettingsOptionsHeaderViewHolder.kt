/*
 * Caches the title, show/hide label and reorder handle of a settings options header row, and sets
 * fonts on its two text views.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class SettingsOptionsHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val titleTextView: TextView = view.findViewById(R.id.text_view)
    val hideShowTextView: TextView = view.findViewById(R.id.show_hide_text_view)
    val reorderImageView: ImageView = view.findViewById(R.id.reorder_image_view)

    init {
        // The title is bold and the show/hide label regular; both fields are already assigned
        // here, because initializers run in declaration order.
        titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
        hideShowTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
    }

}
