/*
 * Holder for a profile promo card. The card's appearance is driven entirely by a
 * FeedProfileAdvertItem passed to setItem, and the title font is set once at construction.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.news

import android.graphics.Typeface

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.enums.news.FeedProfileAdvertItem
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemProfileAdvertBinding

class ProfileAdvertViewHolder(val binding: RecyclerItemProfileAdvertBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until setItem runs; afterwards it holds the item currently shown, so callers can tell
     * which advert a recycled card displays.
     */
    var advertType: FeedProfileAdvertItem? = null

    init {
        binding.titleTextView?.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
    }

    /**
     * Each optional part of the item either applies its resource or clears the view. A recycled
     * holder therefore never keeps the icon, background or tint left over from its previous item.
     */
    fun setItem(item: FeedProfileAdvertItem) {
        advertType = item

        binding.titleTextView?.text = item.title

        item.iconResource?.let {
            binding.centerImageView.setImageResource(it)
        } ?: run {
            binding.centerImageView.setImageBitmap(null)
        }

        item.backgroundResource?.let {
            binding.backgroundImageView.setImageResource(it)
        } ?: run {
            binding.backgroundImageView.setImageBitmap(null)
        }

        // The tint is a colour resource id, resolved through ContextCompat against the app
        // context; with no tint, the filter is removed.
        item.iconTintColor?.let {
            binding.centerImageView.setColorFilter(ContextCompat.getColor(AppContext.instance, it))
        } ?: run {
            binding.centerImageView.colorFilter = null
        }

        // Title and background colours are required resource ids and are always applied, so every
        // item must supply both.
        binding.titleTextView.setTextColor(ContextCompat.getColor(AppContext.instance, item.titleColor))
        binding.backgroundImageView.setBackgroundColor(ContextCompat.getColor(AppContext.instance, item.backgroundColor))
    }

}
