/*
 * Holds one profile section row through its goty binding, and returns that row's image view
 * through ImageTransitional, so callers can get the image without knowing this layout.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.profile

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.interfaces.recyclerview.ImageTransitional
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemProfileSectionGotyBinding

class ProfileSectionGotyViewHolder(val binding: RecyclerItemProfileSectionGotyBinding) : RecyclerView.ViewHolder(binding.root), ImageTransitional {
    override fun imageForTransitions(): ImageView {
        return binding.gotySectionItemImageView
    }
}
