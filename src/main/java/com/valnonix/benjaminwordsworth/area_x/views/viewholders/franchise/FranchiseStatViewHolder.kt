/*
 * Holds a franchise stats list row and sets its fonts once at creation from the row context's
 * assets. It lets the adapter swap the cover image and remember which franchise the row currently
 * shows.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.franchise

import android.graphics.Bitmap
import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemFranchiseStatBinding

class FranchiseStatViewHolder(val binding : RecyclerItemFranchiseStatBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set by the adapter when binding; nothing in this holder reads it.
     */
    var franchiseId : String = ""

    init {

        binding.percentageTextView.setTypeface(Typeface.createFromAsset(binding.root.context.assets, "Montserrat-SemiBold.ttf"))
        binding.titleTextView.setTypeface(Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Regular.ttf"))
        binding.sideTextView.setTypeface(Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Regular.ttf"))
    }

    /**
     * A null bitmap clears the cover image.
     */
    fun setFranchiseImage(bitmap: Bitmap?) {
        binding.coverImage.setImageBitmap(bitmap)
    }
}
