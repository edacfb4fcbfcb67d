/*
 * Styles a setting row that shows a title and its value, both in the regular font, at
 * construction.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemSettingValueBinding

class SettingValueViewHolder (val binding: RecyclerItemSettingValueBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The two views get separate Typeface objects loaded from the same asset file.
        binding.title.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Regular.ttf")
        binding.value.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Regular.ttf")
    }

}
