/*
 * Wraps the header binding and gives its title the semibold font, loaded through the root view's
 * own context.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemHeaderCollapseBinding

class HeaderCollapsibleViewHolder(val binding: RecyclerItemHeaderCollapseBinding)
    : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.title.typeface =
            Typeface.createFromAsset(binding.root.context.assets, "Montserrat-SemiBold.ttf")
    }
}
