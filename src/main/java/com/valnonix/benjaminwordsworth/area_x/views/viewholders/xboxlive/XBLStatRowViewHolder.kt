/*
 * Shows a two-column statistics row, where each side has an icon, a title and a value. All six
 * views are looked up once and filled by the caller. The constructor gives titles the regular font
 * and values the bold font, both loaded from assets, with the left and right sides styled the same
 * way.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.xboxlive

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class XBLStatRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The left and right fields map to separate view ids, so each column is filled independently.
     */
    val leftImageView: ImageView = view.findViewById(R.id.left_icon)
    val leftTitleTextView: TextView = view.findViewById(R.id.left_center_text_view)
    /**
     * The value text sits in the bottom text view and the title in the center one, matching the
     * layout ids.
     */
    val leftValueTextView: TextView = view.findViewById(R.id.left_bottom_text_view) as TextView

    val rightImageView: ImageView = view.findViewById(R.id.right_icon)
    val rightTitleTextView: TextView = view.findViewById(R.id.right_center_text_view)
    val rightValueTextView: TextView = view.findViewById(R.id.right_bottom_text_view) as TextView

    /**
     * Fonts are loaded once per holder, and nothing resets them when the holder is rebound.
     */
    init {
        leftTitleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        leftValueTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")

        rightTitleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        rightValueTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
    }
}
