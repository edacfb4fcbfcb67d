/*
 * Holds a franchise list row and sets the name label's font once, when the holder is created.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.franchise

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemFranchiseBinding

class FranchiseViewHolder(val binding : RecyclerItemFranchiseBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Null until the adapter assigns the franchise this row shows.
     */
    var franchiseId : String? = null

    init {
        binding.name.setTypeface(Typeface.createFromAsset(binding.root.context.assets, "Montserrat-SemiBold.ttf"))
    }
}
