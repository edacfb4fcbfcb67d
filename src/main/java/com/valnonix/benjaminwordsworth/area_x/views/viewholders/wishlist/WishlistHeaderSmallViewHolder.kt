/*
 * Holds the small wishlist header row. Its only work is giving the title text view, taken from the
 * binding, a bold font when the holder is created.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.wishlist

import android.graphics.Typeface
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemWishlistHeaderSmallBinding

class WishlistHeaderSmallViewHolder(val binding: RecyclerItemWishlistHeaderSmallBinding)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * Shortcut to the binding's title view, so callers can set the header text.
     */
    val titleTextView: TextView = binding.title

    init {
        this.titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-Bold.ttf")
    }
}
