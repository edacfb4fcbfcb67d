/*
 * Shows a titled row of trophy counts per type, each drawn as an icon plus a number. init pairs
 * each PSNTrophyType's icon and count view in a map. setTotals walks that map and shows or hides
 * each type from the given totals.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class PSNProfileTrophiesToViewHolder(val view: View): RecyclerView.ViewHolder(view) {

    val title: TextView = view.findViewById<TextView>(R.id.title)
    val platinumIcon: ImageView = view.findViewById<ImageView>(R.id.platinum_icon)
    val goldIcon: ImageView = view.findViewById<ImageView>(R.id.gold_icon)
    val silverIcon: ImageView = view.findViewById<ImageView>(R.id.silver_icon)
    val bronzeIcon: ImageView = view.findViewById<ImageView>(R.id.bronze_icon)
    val platinum: TextView = view.findViewById<TextView>(R.id.platinum)
    val gold: TextView = view.findViewById<TextView>(R.id.gold)
    val silver: TextView = view.findViewById<TextView>(R.id.silver)
    val bronze: TextView = view.findViewById<TextView>(R.id.bronze)
    /**
     * Maps each of the four trophy types to its (icon, count) pair. It is filled in init after the
     * fonts are set and is not changed afterward.
     */
    private val components: Map<PSNTrophyType, Pair<ImageView, TextView>>

    init {
        title.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        platinum.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        gold.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        silver.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        bronze.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        components = mapOf(
                PSNTrophyType.PLATINUM to Pair(platinumIcon, platinum),
                PSNTrophyType.GOLD to Pair(goldIcon, gold),
                PSNTrophyType.SILVER to Pair(silverIcon, silver),
                PSNTrophyType.BRONZE to Pair(bronzeIcon, bronze))
    }

    /**
     * Types missing from totals count as 0. A count of 0 or less hides both the icon and the
     * number with GONE, so the remaining entries close up; for example, {GOLD: 3} shows only the
     * gold icon and "3".
     */
    fun setTotals(totals: Map<PSNTrophyType, Int>) {
        components.forEach { (type, c) ->
            val value = totals[type] ?: 0
            if (value > 0) {
                // Text is updated only for shown counts; hidden views keep whatever text they had.
                c.second.text = value.toString()
                c.first.visibility = View.VISIBLE
                c.second.visibility = View.VISIBLE
            } else {
                c.first.visibility = View.GONE
                c.second.visibility = View.GONE
            }
        }
    }

}
