/*
 * Fills a rating stats card with a count plus average, highest and lowest values. Each of the
 * three values is shown as text and as a circular progress bar. init sets fonts once, and setTotal
 * writes all seven views on each call.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.stats

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.mikhaellopez.circularprogressbar.CircularProgressBar

import kotlin.math.roundToInt

class RatingStatsTotalsViewHolder(view: View): RecyclerView.ViewHolder(view) {

    private val totalTextView: TextView = view.findViewById(R.id.total)

    private val averageTextView: TextView = view.findViewById(R.id.av_percentage_text_view)
    private val highestTextView: TextView = view.findViewById(R.id.highest_percentage_text_view)
    private val lowestTextView: TextView = view.findViewById(R.id.lowest_percentage_text_view)

    private val averageProgressView: CircularProgressBar = view.findViewById(R.id.av_progressBar)
    private val highestProgressView: CircularProgressBar = view.findViewById(R.id.highest_progressBar)
    private val lowestProgressView: CircularProgressBar = view.findViewById(R.id.lowest_progressBar)

    init {
        totalTextView.typeface = Typeface.createFromAsset(view.context.assets, "Montserrat-Bold.ttf")

        averageTextView.typeface = Typeface.createFromAsset(view.context.assets, "Montserrat-Bold.ttf")
        highestTextView.typeface = Typeface.createFromAsset(view.context.assets, "Montserrat-Bold.ttf")
        lowestTextView.typeface = Typeface.createFromAsset(view.context.assets, "Montserrat-Bold.ttf")

        // The label views are looked up here instead of being kept as fields, and the safe call
        // skips any label the inflated layout lacks. The views held in non-null fields must exist,
        // or construction fails.
        view.findViewById<TextView>(R.id.total_title)?.typeface = Typeface.createFromAsset(view.context.assets, "Montserrat-Regular.ttf")

        view.findViewById<TextView>(R.id.average_text_view)?.typeface = Typeface.createFromAsset(view.context.assets, "Montserrat-Regular.ttf")
        view.findViewById<TextView>(R.id.highest_text_view)?.typeface = Typeface.createFromAsset(view.context.assets, "Montserrat-Regular.ttf")
        view.findViewById<TextView>(R.id.lowest_text_view)?.typeface = Typeface.createFromAsset(view.context.assets, "Montserrat-Regular.ttf")
    }

    /**
     * Only average is a Float. highest and lowest are whole numbers shown as they are and widened
     * with toFloat for their bars. For example, average 72.4, highest 95 and lowest 40 print 72,
     * 95 and 40 and fill the bars to 72.4, 95 and 40.
     */
    fun setTotal(total: Int, average: Float, highest: Int, lowest: Int) {
        totalTextView.text = total.toString()

        // roundToInt throws on NaN, so average must be a real number even when total is zero.
        averageTextView.text = average.roundToInt().toString()
        highestTextView.text = highest.toString()
        lowestTextView.text = lowest.toString()

        averageProgressView.progress = average
        highestProgressView.progress = highest.toFloat()
        lowestProgressView.progress = lowest.toFloat()

    }

}
