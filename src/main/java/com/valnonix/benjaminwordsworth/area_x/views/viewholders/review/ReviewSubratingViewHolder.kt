/*
 * Holds a sub-rating row through its view binding and styles it at construction.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.review

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemReviewRatingSubBinding

class ReviewSubratingViewHolder (val binding: RecyclerItemReviewRatingSubBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The rating uses the bold face and the title the regular one; each createFromAsset call
        // reads its font file from the assets again.
        binding.rating.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Bold.ttf")
        binding.title.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Regular.ttf")
    }

}
