/*
 * Displays one row for a game's achievement progress: a cover image, the game title, a circular
 * progress bar with a numeric percentage label, and a value text. The constructor looks up the
 * views and sets fonts and the title color once. Callers then fill the row through setProgress and
 * setImage, or directly through the public text views. setImage sets the image view's width from
 * the bitmap's aspect ratio against the cover height and then asks the row to lay out again.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.xboxlive

import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import kotlin.math.min

class XBLAchievementProgressViewHolder(view: View) : RecyclerView.ViewHolder(view),
    ImageViewListViewHolder {

    /**
     * Starts empty and is part of the ImageViewListViewHolder contract together with imageView.
     */
    override var imageId = ""
    override val imageView: ImageView = view.findViewById(R.id.game_cover_image_view)
    val titleTextView: TextView = view.findViewById(R.id.game_name_text_view)
    private val progressBar: CircularProgressBar = view.findViewById(R.id.progressBar)
    private val percentageTextView: TextView = view.findViewById(R.id.percentage_text_view)
    private val percentageIconTextView: TextView = view.findViewById(R.id.percentage_icon_text_view)
    val valueTextView: TextView = view.findViewById(R.id.value_text_view)
    val backgroundView: View = view.findViewById(R.id.background_view)

    init {
        // Each holder loads its fonts from the app's assets when it is built, so every row view
        // gets its own Typeface instances.
        titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        percentageTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
        percentageIconTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        valueTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        // ThemeHelper maps the mainTextColor theme attribute to a color resource id, falling back
        // to black_default, and ContextCompat turns that id into the actual color.
        titleTextView.setTextColor(
            ContextCompat.getColor(
                AppContext.instance,
                ThemeHelper.themeAttributeToColor(
                    R.attr.mainTextColor,
                    AppContext.instance,
                    R.color.black_default
                )
            )
        )
    }

    /**
     * The same integer drives both the bar and the label, with no clamping, so for example 75
     * fills the bar to 75 and shows "75".
     */
    fun setProgress(progress: Int) {
        progressBar.progress = progress.toFloat()
        percentageTextView.text = progress.toString()
    }

    /**
     * A null bitmap clears the image and resets the width to the maximum cover width, so a
     * recycled row never keeps the previous game's width.
     */
    fun setImage(bitmap: Bitmap?) {

        imageView.setImageBitmap(bitmap)

        if (bitmap != null) {
            val w = bitmap.width
            val h = bitmap.height
            var ivHeight = imageView.height
            // Before the first layout the view height is 0, so the cover height is derived from
            // the row height minus the bottom and top cover paddings.
            if (ivHeight < 10) {
                //Item height default
                ivHeight = AppContext.instance.resources.getDimensionPixelOffset(R.dimen.xbl_ach_progress_row_height) -
                        (
                                AppContext.instance.resources.getDimensionPixelOffset(R.dimen.xbl_ach_progress_row_cover_padding_bottom) + //space between cover and max bottom edge
                                AppContext.instance.resources.getDimensionPixelOffset(R.dimen.psn_game_row_cover_padding_top) //space between cover and row top edge
                                )
            }
            // The width keeps the bitmap's aspect ratio: a 200x100 bitmap with ivHeight 120 gives
            // (200/100)*120 = 240, and the next line caps this at psn_cover_max_width.
            var ivWidth = ((w / h.toFloat()) * ivHeight).toInt()
            ivWidth = min(ivWidth, AppContext.instance.resources.getDimensionPixelOffset(R.dimen.psn_cover_max_width))
            // A very wide-short ratio or a tiny height can truncate to almost 0, so the cover
            // falls back to a square ivHeight wide.
            if (ivWidth < 10) { //some bitmap lack large enough size info, so the result is 0 for ivWidth, so we set item width by defalut
                ivWidth = ivHeight
            }

            // Only the width changes and the height stays as the layout defines it; requestLayout
            // is needed because editing layoutParams alone does not trigger a new measure.
            imageView.layoutParams.width = ivWidth
            itemView.requestLayout()
        }
        else {

            //set defalut size
            val ivWidth = AppContext.instance.resources.getDimensionPixelOffset(R.dimen.psn_cover_max_width)

            imageView.layoutParams.width = ivWidth
            itemView.requestLayout()
        }
    }
}
