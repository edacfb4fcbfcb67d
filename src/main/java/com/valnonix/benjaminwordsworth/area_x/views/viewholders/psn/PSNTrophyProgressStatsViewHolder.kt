/*
 * Holds a stats row of four label and value pairs (total, earned, missed and percentage) and only
 * sets their fonts: SemiBold for the values and Regular for the labels. The value views are kept
 * as properties so that whoever binds the row can set their text. Nothing in this class writes any
 * text.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class PSNTrophyProgressStatsViewHolder(view: View): RecyclerView.ViewHolder(view) {

    /**
     * The inflated layout must contain these four IDs as well as the four label IDs looked up in
     * init.
     */
    val totalValueTextView: TextView = view.findViewById(R.id.total_value)
    val earnedValueTextView: TextView = view.findViewById(R.id.earned_value)
    val missedValueTextView: TextView = view.findViewById(R.id.missed_value)
    val percentValueTextView: TextView = view.findViewById(R.id.percentage_value)

    init {
        // Label views only need their typeface set once, so they are not kept as properties
        val totalTextView = view.findViewById<TextView>(R.id.total)
        val earnedTextView = view.findViewById<TextView>(R.id.earned)
        val missedTextView = view.findViewById<TextView>(R.id.missed)
        val percentageTextView = view.findViewById<TextView>(R.id.percentage)

        // Each call loads a separate Typeface from assets, so building one holder reads the font
        // files eight times. A missing asset makes the constructor throw.
        totalValueTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-SemiBold.ttf")
        earnedValueTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-SemiBold.ttf")
        missedValueTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-SemiBold.ttf")
        percentValueTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-SemiBold.ttf")

        totalTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-Regular.ttf")
        earnedTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-Regular.ttf")
        missedTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-Regular.ttf")
        percentageTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-Regular.ttf")
    }

}
