/*
 * Holds the full-size wishlist header row. When the holder is created, it gives the binding's
 * title text view a bold font, the same setup as the small header.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.wishlist

import android.graphics.Typeface
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemWishlistHeaderBinding

class WishlistHeaderViewHolder(val binding: RecyclerItemWishlistHeaderBinding)
    : RecyclerView.ViewHolder(binding.root) {

    val titleTextView: TextView = binding.title

    init {
        this.titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-Bold.ttf")
    }
}
