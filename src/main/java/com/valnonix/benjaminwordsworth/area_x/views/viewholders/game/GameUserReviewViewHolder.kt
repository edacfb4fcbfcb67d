/*
 * Sets fonts for four labels of a review row once per holder: the review body is regular, the
 * username and tagline are semi-bold, and the rating is bold, all loaded from the row's context
 * assets.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.game

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGameUserReviewBinding

/** View holder used to display a user's review of a game */
class GameUserReviewViewHolder(val binding: RecyclerItemGameUserReviewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.review.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Regular.ttf")
        binding.username.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-SemiBold.ttf")
        binding.tagline.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-SemiBold.ttf")
        // A missing asset name makes creation throw, failing construction of the whole holder.
        binding.rating.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Bold.ttf")
    }
}
