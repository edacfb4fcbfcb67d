/*
 * Binds one wishlist game row through view binding. The constructor sets fonts on the name,
 * release and duration texts. setWishlistItem copies the game id, the name, the release text and
 * the countdown text from a WishlistItem, and shows the logo for the item's platform.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.wishlist

import android.graphics.Typeface

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.wishlist.WishlistItem
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemWishlistGameBinding

class WishlistGameViewHolder(val binding: RecyclerItemWishlistGameBinding)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until setWishlistItem runs, and null again whenever the bound item has no game.
     */
    var gameId: String? = null

    init {
        binding.name.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-Regular.ttf")

        binding.release.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-Regular.ttf")

        binding.duration.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-Bold.ttf")
    }

    fun setWishlistItem(item: WishlistItem) {

        // If the item's game is null, gameId becomes null and the name text is cleared rather than
        // keeping the previous row's values.
        gameId = item?.game?.id

        binding.name.text = item?.game?.name
        binding.release.text = item.release
        binding.duration.text = item.countdown

        // The drawable resource comes from the platform type and is resolved with the application
        // context.
        binding.platform.setImageDrawable(
                ContextCompat.getDrawable(AppContext.instance,
                        item.platformType.logoDrawable()
                )
        )
    }
}
