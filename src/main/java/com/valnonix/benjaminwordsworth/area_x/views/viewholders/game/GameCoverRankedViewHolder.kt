/*
 * Finds the rank label and cover image of a ranked cover row by id, exposes the cover and a
 * writable image id through ImageViewListViewHolder, and sets the rank label's bold font in the
 * initializer.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.game

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder

/** View holder used to display a GameCover instance along with the game's rank */
class GameCoverRankedViewHolder(view: View) :
    RecyclerView.ViewHolder(view), ImageViewListViewHolder {
    val rankTextView = view.findViewById<TextView>(R.id.rank)
    /**
     * Declared non-null, so a layout without cover_image throws here at construction.
     */
    override val imageView: ImageView = view.findViewById(R.id.cover_image)

    override var imageId: String = ""

    init {
        rankTextView.typeface = Typeface.createFromAsset(view.context.assets, "Montserrat-Bold.ttf")
    }
}
