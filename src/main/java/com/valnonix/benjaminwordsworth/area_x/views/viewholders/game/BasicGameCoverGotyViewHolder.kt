/*
 * Wraps a game-cover-with-year item binding and exposes its cover ImageView and image id through
 * ImageViewListViewHolder, so code written against that interface can reach the cover; the year
 * label's font is set once at construction.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.game

import android.graphics.Typeface
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGameCoverGotyBinding

/** View holder used to display a BasicGameCover instance along with the year */
class BasicGameCoverGotyViewHolder(val binding: RecyclerItemGameCoverGotyBinding) :
    RecyclerView.ViewHolder(binding.root), ImageViewListViewHolder {
    override val imageView: ImageView = binding.gameCoverImageView

    /**
     * Empty until a caller assigns an id; nothing in this holder reads it.
     */
    override var imageId: String = ""

    init {
        binding.year.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-SemiBold.ttf")
    }
}
