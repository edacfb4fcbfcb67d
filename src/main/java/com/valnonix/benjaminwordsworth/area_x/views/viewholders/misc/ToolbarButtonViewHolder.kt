/*
 * Holder for the standard toolbar button cell; when it is created it applies the regular
 * Montserrat font from assets to the button's value label.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.misc

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemToolbarButtonBinding

class ToolbarButtonViewHolder(val binding: RecyclerItemToolbarButtonBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.value.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Regular.ttf")
    }

}
