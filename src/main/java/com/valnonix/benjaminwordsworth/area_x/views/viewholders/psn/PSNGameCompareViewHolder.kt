/*
 * Binds one comparison row: a cover image, a title, and for each side a percentage label and a
 * horizontal bar whose width is proportional to that percentage. init sets the three typefaces
 * once. setTitle does all per-row binding, so it must run on every bind to replace the previous
 * row's text and bar widths.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

import kotlin.math.min

class PSNGameCompareViewHolder (view: View) : RecyclerView.ViewHolder(view), ImageViewListViewHolder {

    /**
     * Required by ImageViewListViewHolder; it starts empty and nothing in this class assigns it.
     */
    override var imageId: String = ""
    override val imageView = view.findViewById<ImageView>(R.id.cover_image_view)
    val titleTextView = view.findViewById<TextView>(R.id.title_text_view)
    val percentageTextViewLeft = view.findViewById<TextView>(R.id.percentage_left)
    val percentageLineViewLeft = view.findViewById<View>(R.id.left_percentage_bar)
    val percentageTextViewRight = view.findViewById<TextView>(R.id.percentage_right)
    val percentageLineViewRight = view.findViewById<View>(R.id.right_percentage_bar)
    val leftPercentageLayout = view.findViewById<LinearLayout>(R.id.left_percentage_layout)
    val rightPercentageLayout = view.findViewById<LinearLayout>(R.id.right_percentage_layout)

    init {
        titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        percentageTextViewLeft.typeface  = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        percentageTextViewRight.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
    }

    fun setTitle(title: String, leftPercentage: Int, rightPercentage: Int, barWidth: Int) {
        titleTextView.text = title
        // The number and the percent sign are passed to the format resource as two string
        // arguments, not written into it.
        percentageTextViewLeft.text  = String.format(AppContext.instance.getString(R.string.percentage), leftPercentage.toString(), "%")
        percentageTextViewRight.text = String.format(AppContext.instance.getString(R.string.percentage), rightPercentage.toString(), "%")

        val maxWidth = barWidth.toFloat()
        // Each percentage becomes a fraction of barWidth; with barWidth 200, a value of 45 gives
        // 0.45 and a 90 px bar.
        val fractionLeft = leftPercentage.toFloat() / 100
        val fractionRight = rightPercentage.toFloat() / 100

        // Values above 100 are clamped so a bar is never wider than barWidth: 130 would give 260
        // and is cut to 200.
        val lineWidthLeft = min(maxWidth * fractionLeft, maxWidth)
        val lineWidthRight = min(maxWidth * fractionRight, maxWidth)

        // Each bind builds a new params object with the computed width and a fixed height from the
        // line-height dimension.
        var params = RelativeLayout.LayoutParams(lineWidthLeft.toInt(), AppContext.instance.resources.getDimensionPixelOffset(R.dimen.psn_game_percentage_line_height))
        percentageLineViewLeft.layoutParams = params

        params = RelativeLayout.LayoutParams(lineWidthRight.toInt(), AppContext.instance.resources.getDimensionPixelOffset(R.dimen.psn_game_percentage_line_height))
        percentageLineViewRight.layoutParams = params
    }

}
