/*
 * Applies fonts to a stats list row's three text views once, when the adapter creates the holder,
 * so binding only has to fill in values. The fonts are loaded from the row's own context assets.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.company

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemCompanyStatBinding

class CompanyStatViewHolder(val binding : RecyclerItemCompanyStatBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.percentageTextView.setTypeface(Typeface.createFromAsset(binding.root.context.assets, "Montserrat-SemiBold.ttf"))
        binding.titleTextView.setTypeface(Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Regular.ttf"))
        binding.sideTextView.setTypeface(Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Regular.ttf"))
    }
}
