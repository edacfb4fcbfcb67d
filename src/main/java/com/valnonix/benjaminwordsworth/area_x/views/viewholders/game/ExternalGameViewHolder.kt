/*
 * Looks up the icon, title and background views of an external-game row by id and sets the title's
 * bold font once, reading assets from AppContext.instance rather than from the row view's context.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.game

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class ExternalGameViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Each field is typed non-null, so a layout lacking any of these ids makes construction throw.
     */
    val iconImageView: ImageView = v.findViewById(R.id.icon_image_view)
    val titleTextView: TextView = v.findViewById(R.id.title_text_view)
    val backgroundImageView: ImageView = v.findViewById(R.id.background_view)

    init {
        titleTextView.typeface = Typeface.createFromAsset(
            AppContext.instance.assets,
            "Montserrat-Bold.ttf"
        )
    }
}
