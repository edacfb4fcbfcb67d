/*
 * Finds the date label and platform icon of a release-date row by id and bolds the date once,
 * reading the font from AppContext.instance assets instead of the row's context.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.game

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class GameReleaseDateViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val dateTextView: TextView = v.findViewById(R.id.date)
    val platformImageView: ImageView = v.findViewById(R.id.platform_image_view)

    init {
        dateTextView.typeface = Typeface.createFromAsset(
            AppContext.instance.assets,
            "Montserrat-Bold.ttf"
        )
    }
}
