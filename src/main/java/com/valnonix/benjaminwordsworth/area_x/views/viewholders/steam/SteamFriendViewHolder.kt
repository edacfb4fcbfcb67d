/*
 * Binds one friend row in a RecyclerView. The constructor finds the avatar image, name text and
 * card views and sets the name font. setUser stores the user's Steam id as the image key and shows
 * the persona name. The image view and key are exposed through ImageViewListViewHolder.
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
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser

class SteamFriendViewHolder(view: View, context: Context) : RecyclerView.ViewHolder(view), ImageViewListViewHolder {

    override val imageView: ImageView = view.findViewById(R.id.cover_image_view)
    /**
     * Holds the Steam id of the bound user, or empty before setUser.
     */
    override var imageId: String = ""

    val nameTextView: TextView = view.findViewById(R.id.name_text_view)
    val imageCardView: CardView = view.findViewById(R.id.avatar_card_view)

    init {
        this.nameTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-SemiBold.ttf")
    }

    fun setUser(user: SteamUser) {

        // The key is the Steam id rather than the display name, so two users with the same persona
        // name still get different keys.
        this.imageId = user.steamId
        this.nameTextView.text = user.personaName
    }
}
