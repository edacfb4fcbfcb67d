/*
 * Binds one game row in a RecyclerView. The constructor finds the cover image, name text and card
 * views and sets the name font. setGame stores the game's app id as text for the image key and
 * shows the game name. The image view and key are exposed through ImageViewListViewHolder.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.steam

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamGame

class SteamGameViewHolder(view: View, context: Context) : RecyclerView.ViewHolder(view), ImageViewListViewHolder {

    override val imageView: ImageView = view.findViewById(R.id.cover_image_view)
    /**
     * Holds the app id of the bound game as a string, or empty before setGame.
     */
    override var imageId: String = ""

    val nameTextView: TextView = view.findViewById(R.id.name_text_view)
    val contentCardView: CardView = view.findViewById(R.id.content_card_view)

    init {
        this.nameTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-SemiBold.ttf")
    }

    fun setGame(game: SteamGame) {

        // The numeric app id is converted to text because imageId is a String; for example, app id
        // 440 is stored as "440".
        this.imageId = game.appId.toString()
        this.nameTextView.text = game.name
    }
}
