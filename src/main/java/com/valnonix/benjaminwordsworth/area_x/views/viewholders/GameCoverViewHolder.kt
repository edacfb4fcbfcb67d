/*
 * Caches the views of one game cover item when the holder is built, so binding code can reach them
 * without repeated lookups; imageView and imageId satisfy ImageViewListViewHolder.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder

class GameCoverViewHolder(v: View) : RecyclerView.ViewHolder(v), ImageViewListViewHolder {
    override val imageView: ImageView = v.findViewById(R.id.game_cover_image_view)
    val cardView: CardView = v.findViewById(R.id.card_view)
    val editView: RelativeLayout = v.findViewById(R.id.edit_layout)
    val completedIcon: ImageView = v.findViewById(R.id.completed_icon)
    /**
     * Starts empty and is not changed here; binding code assigns it.
     */
    override var imageId: String = ""
}
