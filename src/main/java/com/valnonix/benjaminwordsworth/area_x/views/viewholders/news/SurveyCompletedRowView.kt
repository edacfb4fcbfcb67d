/*
 * Shows one survey result as a title, a whole-number percentage and a bar whose width is
 * proportional to that percentage. setProgress is called after the row is added to its parent and
 * replaces the bar's layout params with a new width and a fixed height taken from a dimension
 * resource.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.news

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class SurveyCompletedRowView(context: Context): ConstraintLayout(context) {
    private val titleTextView: TextView
    private val percentageBarView: View
    private val percentageTextView: TextView

    init {
        inflate(context, R.layout.recycler_item_survey_completed, this)
        titleTextView = findViewById(R.id.title)
        percentageBarView = findViewById(R.id.percentage_bar)
        percentageTextView = findViewById(R.id.percentage)
    }

    /**
     * percentage is expected on a 0 to 100 scale, and maxbarWidth in pixels.
     */
    fun setProgress(percentage: Float, maxbarWidth: Int, title: String) {
        titleTextView.text = title
        // The percentage is truncated for display, so 33.9 shows as 33; the percent sign is passed
        // as a separate format argument.
        percentageTextView.text = String.format(AppContext.instance.getString(R.string.percentage), percentage.toInt(), "%")
        // Bar width is scaled to the share of the maximum width
        val newLayoutParams = RelativeLayout.LayoutParams((maxbarWidth * (percentage / 100)).toInt(), AppContext.instance.resources.getDimensionPixelOffset(R.dimen.psn_game_percentage_line_height))
        // With maxbarWidth 600 and percentage 25, the bar is 600 * 0.25 = 150 px wide.
        percentageBarView.layoutParams = newLayoutParams
    }
}
