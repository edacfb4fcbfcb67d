/*
 * Holder for the game-of-the-year promo card.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.news

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGotyAdBinding

import java.util.Calendar

class ProfileAdvertGotyViewHolder(val binding: RecyclerItemGotyAdBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.titleTextView?.typeface = Typeface.createFromAsset(AppContext.instance.assets, "stange-bold.otf")

        // The title is filled once, when the holder is created, with the current year minus one. A
        // holder reused after the calendar year changes keeps the year it was built with. If the
        // layout variant has no title view, this step is skipped.
        binding.titleTextView?.text = String.format(AppContext.instance.getString(R.string.profile_ad_goty_title),
                Calendar.getInstance().get(Calendar.YEAR) - 1)
    }

}
