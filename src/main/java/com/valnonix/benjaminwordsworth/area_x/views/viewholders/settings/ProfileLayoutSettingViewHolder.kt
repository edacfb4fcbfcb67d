/*
 * Styles a profile layout setting row through its view binding, choosing each font by the view's
 * role at construction.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemProfileLayoutSettingBinding

class ProfileLayoutSettingViewHolder (val binding: RecyclerItemProfileLayoutSettingBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.name.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Regular.ttf")
        // Minus and plus get the bold face, columns semi-bold and name regular; each assignment
        // loads its font file from the assets again.
        binding.minus.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Bold.ttf")
        binding.plus.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Bold.ttf")
        binding.columns.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-SemiBold.ttf")
    }

}
