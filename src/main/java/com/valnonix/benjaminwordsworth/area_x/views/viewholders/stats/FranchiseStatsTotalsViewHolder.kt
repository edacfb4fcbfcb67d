/*
 * Applies fonts to three total and title pairs held in a generated view binding. The binding is
 * public, so the adapter writes the numbers through it directly. Each view named with Total gets
 * the Regular face, and each view named with Title gets the Bold face.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.stats

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemStatsTotalsBinding

class FranchiseStatsTotalsViewHolder(val binding: RecyclerItemStatsTotalsBinding): RecyclerView.ViewHolder(binding.root) {

    init {
        binding.apply {
            franchisesTotal.typeface = Typeface.createFromAsset(root.context.assets, "Montserrat-Regular.ttf")
            franchisesTitle.typeface = Typeface.createFromAsset(root.context.assets, "Montserrat-Bold.ttf")
            gamesTotal.typeface = Typeface.createFromAsset(root.context.assets, "Montserrat-Regular.ttf")
            gamesTitle.typeface = Typeface.createFromAsset(root.context.assets, "Montserrat-Bold.ttf")
            gamesNotTotal.typeface = Typeface.createFromAsset(root.context.assets, "Montserrat-Regular.ttf")
            gamesNotTitle.typeface = Typeface.createFromAsset(root.context.assets, "Montserrat-Bold.ttf")
        }
    }

}
