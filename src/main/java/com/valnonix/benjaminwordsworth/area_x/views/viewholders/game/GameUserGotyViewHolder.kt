package com.valnonix.benjaminwordsworth.area_x.views.viewholders.game

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemUserGotyBinding

/** View holder used to display a user's game of the year entry */
class GameUserGotyViewHolder(val binding: RecyclerItemUserGotyBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        // Only the username gets a custom face. Other views keep the layout's font.
        binding.username.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-SemiBold.ttf")
    }
}
