/*
 * Holder for a row that pairs a platform image with a date label, both found by id when the holder
 * is created. Only the date label gets the regular font, because the image shows no text.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.modal

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R

class PlatformDateViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val platformImageView = view.findViewById<ImageView>(R.id.platform)
    val dateTextView = view.findViewById<TextView>(R.id.date)

    init {
        dateTextView.typeface = Typeface.createFromAsset(view.context.assets, "Montserrat-Regular.ttf")
    }

}
