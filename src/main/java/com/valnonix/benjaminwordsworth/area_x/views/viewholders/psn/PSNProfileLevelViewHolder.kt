/*
 * Shows the profile level row: the current level, the level after it, the percentage toward it,
 * and a horizontal bar made of two views that split a LinearLayout by weight. Fonts are set once
 * in init, and setProgress updates all values on each bind.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class PSNProfileLevelViewHolder(val view: View): RecyclerView.ViewHolder(view) {

    val currentLevel: TextView = view.findViewById<TextView>(R.id.current_level)
    val nextLevel: TextView = view.findViewById<TextView>(R.id.next_level)
    val percentage: TextView = view.findViewById<TextView>(R.id.percentage_value)
    val barView: View = view.findViewById<View>(R.id.bar)
    val emptyView: View = view.findViewById<View>(R.id.empty)

    init {
        currentLevel.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        nextLevel.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        percentage.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        view.findViewById<TextView>(R.id.current_level_title).typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        view.findViewById<TextView>(R.id.next_level_title).typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        view.findViewById<TextView>(R.id.percentage).typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
    }

    /**
     * The next level is always current + 1. progress is meant to lie in 0..100, because the
     * remaining weight is computed as 100 - progress.
     */
    fun setProgress(current: Int, progress: Int) {
        currentLevel.text = current.toString()
        nextLevel.text = (current + 1).toString()
        percentage.text = progress.toString()
        // Bar and remainder share the row by weight, out of 100
        val bar = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, progress.toFloat())
        // For progress 30 the bar gets weight 30 and the empty view weight 70, so the bar fills
        // 30% of the row. The width of 0 lets the weight alone decide each size.
        val empty = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (100 - progress).toFloat())
        barView.layoutParams = bar
        emptyView.layoutParams = empty
    }

}
