/*
 * Caches the views of one friend row for a RecyclerView and, in its initializer, loads typefaces
 * from the app's assets onto the name and three service-name labels, so fonts are set once per
 * holder instead of on every bind.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.friends

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemAreaxFriendBinding

class AreaXFriendViewHolder(val binding: RecyclerItemAreaxFriendBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // The name gets the semi-bold face, and the three service names below share the regular
        // one.
        binding.name.typeface = Typeface.createFromAsset(
            binding.root.context.assets,
            "Montserrat-SemiBold.ttf"
        )
        binding.serviceName1.typeface = Typeface.createFromAsset(
            binding.root.context.assets,
            "Montserrat-Regular.ttf"
        )
        binding.serviceName2.typeface = Typeface.createFromAsset(
            binding.root.context.assets,
            "Montserrat-Regular.ttf"
        )
        binding.serviceName3.typeface = Typeface.createFromAsset(
            binding.root.context.assets,
            "Montserrat-Regular.ttf"
        )
    }
}
