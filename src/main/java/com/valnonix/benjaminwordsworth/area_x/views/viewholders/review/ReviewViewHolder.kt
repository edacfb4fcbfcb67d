/*
 * Holds a review list row through its view binding, styles its text at construction, and exposes
 * its cover image and an image id through ImageViewListViewHolder.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.review

import android.graphics.Typeface
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemReviewBinding

class ReviewViewHolder(val binding: RecyclerItemReviewBinding) : RecyclerView.ViewHolder(binding.root),
    ImageViewListViewHolder {

    init {
        // The title and review text use the regular face, while the tagline and rating value use
        // semi-bold.
        binding.title.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Regular.ttf")
        binding.tagline.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-SemiBold.ttf")
        binding.review.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Regular.ttf")
        binding.ratingValue.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-SemiBold.ttf")
    }

    /**
     * It starts empty and can be reassigned; imageView stays bound to the cover view.
     */
    override var imageId: String = ""
    override val imageView: ImageView = binding.coverImageView

}
