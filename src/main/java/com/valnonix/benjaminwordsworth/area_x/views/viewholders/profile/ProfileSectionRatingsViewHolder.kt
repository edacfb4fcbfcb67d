/*
 * Holds a ratings row of the profile section through its binding and offers that row's image to
 * ImageTransitional callers.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.profile

import android.graphics.Typeface
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.interfaces.recyclerview.ImageTransitional
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemProfileSectionRatingsBinding

class ProfileSectionRatingsViewHolder(val binding: RecyclerItemProfileSectionRatingsBinding) : RecyclerView.ViewHolder(binding.root), ImageTransitional {

    /**
     * The font is read from the row's own context assets and set once at creation, so rebinding a
     * recycled row keeps the bold face.
     */
    init {
        binding.ratingsSectionItemTextView.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Bold.ttf")
    }

    override fun imageForTransitions(): ImageView {
        return binding.ratingsSectionItemImageView
    }

}
