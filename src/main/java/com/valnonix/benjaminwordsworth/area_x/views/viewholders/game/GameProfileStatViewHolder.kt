/*
 * Applies the regular face to a game profile stat's title and value labels once per holder, in the
 * initializer, rather than on each bind.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.game

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGameProfileStatBinding

/** View holder used to display a game profile stat */
class GameProfileStatViewHolder(val binding: RecyclerItemGameProfileStatBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        // Both labels use the same asset, but it is loaded separately for each.
        binding.title.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Regular.ttf")
        binding.value.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Regular.ttf")
    }
}
