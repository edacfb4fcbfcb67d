/*
 * Holder for a game-of-the-year icon cell; when it is created it loads the bold display font from
 * the item's assets and applies it to the year label.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.game

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGotyIconBinding

class GotyIconViewHolder(val binding: RecyclerItemGotyIconBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.yearTextView.typeface = Typeface.createFromAsset(binding.root.context.assets, "stange-bold.otf")
    }

}
