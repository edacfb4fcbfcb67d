/*
 * Shows one bar row. Each constructor inflates the progress_bar_view layout into the view and
 * keeps its binding, so the binding exists before any caller uses it. The percentage, bar and
 * empty views then get a semibold font loaded from the app's assets.
 */
package com.valnonix.benjaminwordsworth.area_x.charts

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.databinding.ProgressBarViewBinding

class ProgressBarChartBarView : ConstraintLayout {
    /**
     * Every constructor sets this through setLayout, and ProgressBarChartDoubleView later writes
     * its presenter and the layout params of its bar and empty views.
     */
    lateinit var binding: ProgressBarViewBinding

    constructor(context: Context) : super(context) { setLayout() }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { setLayout() }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { setLayout() }

    private fun setLayout() {
        // Passing this as the parent with attachToRoot true adds the inflated views as children of
        // the view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.progress_bar_view, this, true)

        binding.percentage.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        binding.bar.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        binding.empty.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
    }
}
