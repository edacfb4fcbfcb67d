/*
 * Holds a review's main rating row through its view binding and sets the rating text to a bold
 * font once, at construction.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.review

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemReviewRatingMainBinding

class ReviewRatingViewHolder (val binding: RecyclerItemReviewRatingMainBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.rating.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Bold.ttf")
    }

}
