/*
 * Draws a row of up to four horizontal progress bars, inflated once into a data-binding layout.
 * Setting data, or calling setData, walks the four bar bindings in order: each bar with a matching
 * value gets that value as its presenter and has its filled and empty parts sized by layout
 * weights, and any bar past the end of the list is hidden.
 */
package com.valnonix.benjaminwordsworth.area_x.charts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.databinding.ProgressBarChartPsnBinding

/**
 * Holds up to four bars, one to four in order. Values beyond the bar count are ignored and bars
 * without a value are hidden.
 */
class ProgressBarChartView : ConstraintLayout {
    lateinit var binding: ProgressBarChartPsnBinding

    var data: List<ProgressBarDataValue> = emptyList()
        /**
         * This is named assignData for Java because the default setter name would clash with the
         * setData function below.
         */
        @JvmName("assignData") set(value) {
            field = value
            setData(value)
        }

    constructor(context: Context) : super(context) { setLayout() }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { setLayout() }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { setLayout() }

    private fun setLayout() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.progress_bar_chart_psn, this, true)
    }

    fun setData(values: List<ProgressBarDataValue>) {
        val barsList = listOf(binding.one, binding.two, binding.three, binding.four)

        for (i in barsList.indices) {
            val bar = barsList[i]
            if (i < values.size) {
                bar.visibility = View.VISIBLE
                bar.binding.presenter = values[i]
                // The filled part gets weight current and the empty part max - current, never
                // below zero. For current 3 of max 10 that fills 3/10 of the bar; when current is
                // above max the empty weight is 0 and the bar is full.
                bar.binding.bar.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, values[i].progress)
                bar.binding.empty.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, values[i].regress)
                // This forces every binding expression to be marked dirty and applied now, so the
                // new presenter shows before the next frame.
                bar.binding.invalidateAll()
                bar.binding.executePendingBindings()
            } else {
                bar.visibility = View.GONE
            }
        }
    }
}
