/*
 * Gives the title and detail labels of a game profile list item the regular face once, when the
 * holder is built, so rebinding does not reload fonts.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.game

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGameProfileListItemBinding

/** View holder used to display a game profile list item */
class GameProfileListItemViewHolder(val binding: RecyclerItemGameProfileListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.title.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Regular.ttf")
        binding.detail.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Regular.ttf")
    }
}
