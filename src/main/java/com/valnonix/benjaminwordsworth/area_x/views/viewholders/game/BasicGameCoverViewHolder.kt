/*
 * Exposes the cover ImageView of a horizontal game-cover item binding through
 * ImageViewListViewHolder and, unlike the other cover holders, sets no fonts.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.game

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGameCoverHorizontalBinding

/** View holder used to display a BasicGameCover instance */
class BasicGameCoverViewHolder(val binding: RecyclerItemGameCoverHorizontalBinding) :
    RecyclerView.ViewHolder(binding.root), ImageViewListViewHolder {
    override val imageView: ImageView = binding.gameCoverImageView

    /**
     * Starts empty; the holder never sets it itself.
     */
    override var imageId: String = ""
}
