/*
 * Holds the wide variant of the main rating row through its view binding and gives its rating text
 * a bold font once, at construction.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.review

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemReviewRatingMainWideBinding

class ReviewRatingWideViewHolder (val binding: RecyclerItemReviewRatingMainWideBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.rating.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Bold.ttf")
    }

}
