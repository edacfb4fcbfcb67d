/*
 * Shows a progress summary row: an icon, three title and value pairs (top, center and bottom), and
 * a circular progress bar with a numeric percentage label. The constructor looks up every view and
 * assigns fonts loaded from assets, with regular weight for titles and semi-bold for values. After
 * that, callers write the public views directly and go through setProgress for the bar and label.
 * The holder keeps no other state.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.xboxlive

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.mikhaellopez.circularprogressbar.CircularProgressBar

class XBLProgressViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val icon: ImageView = view.findViewById(R.id.icon)
    val progressBar: CircularProgressBar = view.findViewById(R.id.progressBar)
    val topTitle: TextView = view.findViewById(R.id.top_title)
    val topValue: TextView = view.findViewById(R.id.top_value)
    val centerTitle: TextView = view.findViewById(R.id.center_title)
    val centerValue: TextView = view.findViewById(R.id.center_value)
    val bottomTitle: TextView = view.findViewById(R.id.bottom_title)
    val bottomValue: TextView = view.findViewById(R.id.bottom_value)
    /**
     * The percentage views are private, so setProgress is the only way to update the label, which
     * keeps it in step with the bar.
     */
    private val percentageTextView: TextView = view.findViewById(R.id.percentage_text_view)
    private val percentageIconTextView: TextView = view.findViewById(R.id.percentage_icon_text_view)

    /**
     * Each createFromAsset call builds a new Typeface, so a holder loads eight fonts when it is
     * created.
     */
    init {
        topTitle.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        topValue.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        centerTitle.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        centerValue.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        bottomTitle.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        bottomValue.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        percentageTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
        percentageIconTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
    }

    /**
     * The integer is passed to the bar unchanged and printed as-is, so 42 gives a bar value of 42
     * and the text "42"; nothing clamps it to a range.
     */
    fun setProgress(progress: Int) {
        progressBar.progress = progress.toFloat()
        percentageTextView.text = progress.toString()
    }

}
