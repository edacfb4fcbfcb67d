/*
 * Draws a chart of up to two progress bars. The constructors inflate progress_bar_chart_xbl, and
 * setData then fills the child bar views, found by id, from a list of values. Each bar that is
 * shown gets its value as presenter and splits its row by weight between the filled part and the
 * empty part. Bars with no matching value are hidden, and values beyond the bars found are
 * ignored. setBarBackground gives every bar found the same background drawable.
 */
package com.valnonix.benjaminwordsworth.area_x.charts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.databinding.ProgressBarChartXblBinding

class ProgressBarChartDoubleView : ConstraintLayout {
    lateinit var binding: ProgressBarChartXblBinding

    constructor(context: Context) : super(context) { setLayout() }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { setLayout() }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { setLayout() }

    private fun setLayout() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.progress_bar_chart_xbl, this, true)
    }

    /**
     * A bar's widths come from LinearLayout weights: both parts have width 0, so with progress 30
     * and regress 70 the filled part takes 30 of the 100 weight units and the empty part takes 70.
     */
    fun setData(values: List<ProgressBarDataValue>) {
        val barsList = bars()

        for (i in values.indices) {
            if (barsList.size > i) {
                barsList[i].visibility = View.VISIBLE
                barsList[i].binding.presenter = values[i]
                barsList[i].binding.bar.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, values[i].progress)
                barsList[i].binding.empty.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, values[i].regress)

                // Rebinds the bar at once, so the new presenter is shown before the method returns
                // rather than on a later frame.
                barsList[i].binding.invalidateAll()
                barsList[i].binding.executePendingBindings()
            }
        }

        // Hide the bars that have no value
        if (barsList.size > values.size) {
            // Hides bars from the end backwards: with two bars and one value, i runs over 1..1 and
            // hides barsList[1], and with no values both bars are hidden.
            for (i in 1..barsList.size - values.size) {
                barsList[barsList.size - i].visibility = View.GONE
            }

            binding.invalidateAll()
            binding.executePendingBindings()
        }
    }

    fun setBarBackground(drawable: Int) {
        for (bar in bars()) {
            bar.binding.bar.background = ContextCompat.getDrawable(AppContext.instance, drawable)
        }
    }

    /**
     * Collects the child bars with ids one and two, in that order. A missing id is skipped, so the
     * list can hold fewer than two bars.
     */
    private fun bars(): List<ProgressBarChartBarView> {
        val list = arrayListOf<ProgressBarChartBarView>()

        findViewById<ProgressBarChartBarView>(R.id.one)?.let(list::add)
        findViewById<ProgressBarChartBarView>(R.id.two)?.let(list::add)

        return list
    }
}
