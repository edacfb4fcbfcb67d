/*
 * Holds the cover image and rating text of a vertical rating list item, found once in the
 * constructor. The rating text uses the semibold asset font.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class GameRatingVerticalViewHolder(val view: View): RecyclerView.ViewHolder(view), ImageViewListViewHolder {
    override val imageView: ImageView
    val ratingTextView: TextView
    /**
     * Empty until set from outside this class. It exists because ImageViewListViewHolder requires
     * it.
     */
    override var imageId: String = ""

    init {
        imageView = view.findViewById(R.id.recycler_item_game_rating_vertical_imageview)

        ratingTextView = view.findViewById(R.id.recycler_item_game_rating_vertical_rating_text_view)
        ratingTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
    }
}
