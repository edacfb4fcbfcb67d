/*
 * Shows a profile's trophy totals: one number per trophy type, plus an overall total taken from
 * PSNTrophyTotals.totalTrophies(). Fonts are set once in init, and setTotals writes the numbers on
 * each bind.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNTrophyTotals

class PSNProfileTrophiesViewHolder(val view: View): RecyclerView.ViewHolder(view) {

    val platinumTextView: TextView = view.findViewById<TextView>(R.id.platinum_value)
    val goldTextView: TextView = view.findViewById<TextView>(R.id.gold_value)
    val silverTextView: TextView = view.findViewById<TextView>(R.id.silver_value)
    val bronzeTextView: TextView = view.findViewById<TextView>(R.id.bronze_value)
    val totalTextView: TextView = view.findViewById<TextView>(R.id.total_value)

    init {
        platinumTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        goldTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        silverTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        bronzeTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        totalTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        // The "total" label uses the regular weight, while all the values use semibold.
        view.findViewById<TextView>(R.id.total).typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
    }

    /**
     * totals may be null. Each ?. call then yields null, and Kotlin's toString on a null receiver
     * gives the text "null", so every field shows "null".
     */
    fun setTotals(totals: PSNTrophyTotals?) {
        platinumTextView.text = totals?.platinum.toString()
        goldTextView.text = totals?.gold.toString()
        silverTextView.text = totals?.silver.toString()
        bronzeTextView.text = totals?.bronze.toString()
        // The total comes from totalTrophies(), not from adding up the four values shown above.
        totalTextView.text = totals?.totalTrophies().toString()
    }

}
