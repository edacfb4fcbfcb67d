/*
 * Styles the header row of the profile layout settings list through its view binding at
 * construction.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemProfileLayoutSettingsHeaderBinding

class ProfileLayoutSettingsHeaderViewHolder (val binding: RecyclerItemProfileLayoutSettingsHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The title is bold; the layout and columns captions use the regular face, each loaded
        // separately from the assets.
        binding.title.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Bold.ttf")
        binding.layout.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Regular.ttf")
        binding.columns.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Regular.ttf")
    }

}
