/*
 * Holds the gamer score text view for a row and gives it the bold Montserrat font from assets when
 * the holder is built.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.xboxlive

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class XBLGamerScoreViewHolder(view: View): RecyclerView.ViewHolder(view) {
    /**
     * Callers set the score text directly; this holder adds no formatting of its own.
     */
    val gamerScoreTextView: TextView = view.findViewById(R.id.gamer_score_text_view)

    init {
        gamerScoreTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
    }
}
