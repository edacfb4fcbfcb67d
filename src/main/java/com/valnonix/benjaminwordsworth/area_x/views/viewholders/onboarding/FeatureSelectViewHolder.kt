/*
 * Holds the views of one feature-select row for a RecyclerView through the generated binding, and
 * sets the title to semibold Montserrat once when the holder is created.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.onboarding

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemFeatureSelectBinding

class FeatureSelectViewHolder(val binding: RecyclerItemFeatureSelectBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.title.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-SemiBold.ttf")
    }

}
