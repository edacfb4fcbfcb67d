/*
 * Styles a user rating row once at construction: the rating label gets the bold face and the
 * username the semi-bold one.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.game

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemUserRatingBinding

class GameUserRatingViewHolder(val binding: RecyclerItemUserRatingBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.rating.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Bold.ttf")
        binding.username.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-SemiBold.ttf")
    }
}
