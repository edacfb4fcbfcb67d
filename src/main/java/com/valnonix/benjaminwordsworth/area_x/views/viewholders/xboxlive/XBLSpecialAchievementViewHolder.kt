/*
 * Displays a special achievement row with title, detail and name texts and an icon image. The
 * constructor sets fonts loaded from assets. setImage then places the bitmap and sizes the icon's
 * width from the bitmap's aspect ratio, capped at a maximum width. When the view has not been
 * measured yet, the icon height comes from the special-row dimensions, and after each width change
 * a relayout is requested.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.xboxlive

import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import kotlin.math.min

class XBLSpecialAchievementViewHolder(view: View) : RecyclerView.ViewHolder(view), ImageViewListViewHolder {

    /**
     * Starts empty and is paired with imageView to satisfy ImageViewListViewHolder.
     */
    override var imageId = ""
    val titleTextView: TextView = view.findViewById(R.id.title)
    val detailTextView: TextView = view.findViewById(R.id.detail)
    val nameTextView: TextView = view.findViewById(R.id.name)
    override val imageView: ImageView = view.findViewById(R.id.icon_image_view)

    init {
        titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        detailTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        nameTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
    }

    /**
     * The bitmap is shown first. A null bitmap clears the icon and resets it to the maximum cover
     * width, so a recycled row does not keep an old size.
     */
    fun setImage(bitmap: Bitmap?) {

        imageView.setImageBitmap(bitmap)

        if (bitmap != null) {
            val w = bitmap.width
            val h = bitmap.height
            var ivHeight = imageView.height
            // An unmeasured view reports a height of 0, so the height falls back to the special
            // row height minus the bottom and top cover paddings.
            if (ivHeight < 10) {
                //Item height default
                ivHeight = AppContext.instance.resources.getDimensionPixelOffset(R.dimen.xbl_ach_special_row_height) -
                        (
                                AppContext.instance.resources.getDimensionPixelOffset(R.dimen.xbl_ach_special_row_cover_padding_bottom) + //space between cover and max bottom edge
                                AppContext.instance.resources.getDimensionPixelOffset(R.dimen.psn_game_row_cover_padding_top) //space between cover and row top edge
                                        )
            }
            // Aspect-ratio width: a 64x64 bitmap with ivHeight 80 gives 80, and a 300x100 bitmap
            // gives 240 before the cap on the next line.
            var ivWidth = ((w / h.toFloat()) * ivHeight).toInt()
            ivWidth = min(ivWidth, AppContext.instance.resources.getDimensionPixelOffset(R.dimen.psn_cover_max_width))
            // If truncation leaves under 10 px, the icon becomes square, ivHeight wide.
            if (ivWidth < 10) { //some bitmap lack large enough size info, so the result is 0 for ivWidth, so we set item width by defalut
                ivWidth = ivHeight
            }

            // Only the width is overridden, and requestLayout makes the row remeasure with it.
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
