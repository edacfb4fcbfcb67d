/*
 * Holds the views of a vertical rating list item that also shows an order number. The constructor
 * looks up the cover image and the two text views once, so binding code can reuse them on every
 * recycle. Both text views get the semibold font loaded from the app's assets.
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

class GameRatingVerticalOrderViewHolder(val view: View): RecyclerView.ViewHolder(view), ImageViewListViewHolder {
    override val imageView: ImageView
    val ratingTextView: TextView
    val orderTextView: TextView
    /**
     * Starts empty; the code shown here never changes it, so setting it is left to whoever loads
     * the image into imageView.
     */
    override var imageId: String = ""

    init {
        imageView = view.findViewById(R.id.recycler_item_game_rating_vertical_imageview)

        // Uses the same image and rating ids as GameRatingVerticalViewHolder, so both holders can
        // be bound by the same rating logic. Only orderTextView is extra here.
        ratingTextView = view.findViewById(R.id.recycler_item_game_rating_vertical_rating_text_view)
        ratingTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")

        orderTextView = view.findViewById(R.id.recycler_item_game_rating_vertical_order_text_view)
        orderTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
    }
}
