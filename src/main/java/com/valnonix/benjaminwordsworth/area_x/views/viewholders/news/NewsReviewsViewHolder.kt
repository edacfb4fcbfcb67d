/*
 * Holder for a review summary row; when it is created it gives the rating the bold font and the
 * count the semibold font.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.news

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemNewsReviewsBinding

class NewsReviewsViewHolder(val binding: RecyclerItemNewsReviewsBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Empty until the caller assigns it; nothing in this class reads it.
     */
    var gameId = ""

    init {
        binding.rating.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Bold.ttf")
        binding.count.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-SemiBold.ttf")
    }

}
