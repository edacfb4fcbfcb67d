/*
 * Binds a platinum card: an artwork image, top and bottom text, and a framed cover whose width and
 * border shape follow the cover bitmap's aspect ratio. init sets the fonts and outline clipping
 * once. setCoverImage is the only binding method here, and it hides the cover when there is no
 * bitmap.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn

import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class PSNPlatinumViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    val artworkImageView = view.findViewById<ImageView>(R.id.background_image_view)
    private val coverImageView = view.findViewById<ImageView>(R.id.cover_image_view)
    private val borderImageView = view.findViewById<ImageView>(R.id.border_image_view)
    private val coverLayout = view.findViewById<ConstraintLayout>(R.id.cover_layout)
    /**
     * Starts empty; nothing in this class reads or writes it.
     */
    var holderId: String = ""
    val topTextView = view.findViewById<TextView>(R.id.top_text_view)
    val bottomTextView = view.findViewById<TextView>(R.id.bottom_text_view)

    init {
        topTextView.typeface = Typeface.createFromAsset(view.context.assets, "Montserrat-Bold.ttf")
        bottomTextView.typeface = Typeface.createFromAsset(view.context.assets, "Montserrat-Bold.ttf")
        // Clips the cover layout's children to its outline, so the cover follows the layout's
        // shape.
        coverLayout.clipToOutline = true
    }

    fun setCoverImage(bitmap: Bitmap?) {
        coverImageView.setImageBitmap(bitmap)

        if (bitmap != null) {
            coverLayout.visibility = View.VISIBLE

            val ratio = bitmap.width.toFloat() / bitmap.height
            // Ratios below 1.3 count as square. A 400 by 400 cover (ratio 1.0) gets a width equal
            // to its height and the square border, while a 640 by 360 cover (about 1.78) gets the
            // fixed rectangular width and border.
            if (ratio < 1.3) {
                if (coverImageView.height > 0) {
                    coverImageView.layoutParams.width = coverImageView.height
                } else {
                    // Not laid out yet: the height is known once the first layout pass has run.
                    coverImageView.post {
                        // The identity check skips the resize if the holder was rebound to a
                        // different bitmap before the posted block ran.
                        if ((coverImageView.drawable as? BitmapDrawable)?.bitmap === bitmap) {
                            coverImageView.layoutParams.width = coverImageView.height
                            coverImageView.requestLayout()
                        }
                    }
                }
                borderImageView.setImageResource(R.drawable.platinum_border_square)
            } else {
                coverImageView.layoutParams.width = AppContext.instance.resources.getDimensionPixelOffset(R.dimen.psn_platinums_cover_width_rect)
                borderImageView.setImageResource(R.drawable.platinum_border_rect)
            }

            itemView.requestLayout()
        } else {
            // INVISIBLE rather than GONE keeps the layout's space, so the card's size does not
            // change when the cover is missing.
            coverLayout.visibility = View.INVISIBLE
        }
    }
}
