/*
 * Holds one PSN friend row: the avatar, the view held as psPlusImageView, the name, a subtitle
 * line and a PresenceView, all looked up by ID at creation. The name and subtitle fonts are set
 * once in init through AppContext.instance, so that instance must be usable when a holder is
 * created.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNFriend
import com.valnonix.benjaminwordsworth.area_x.views.PresenceView

class PSNFriendViewHolder(view: View, context: Context) : RecyclerView.ViewHolder(view), ImageViewListViewHolder {

    val psPlusImageView: ImageView = view.findViewById(R.id.plus_image_view) as ImageView
    override var imageId: String = ""
    override val imageView: ImageView = view.findViewById(R.id.avatar_image_view) as ImageView
    val nameTextView = view.findViewById(R.id.name_text_view) as TextView
    val subtitleTextView: TextView = view.findViewById(R.id.date_text_view) as TextView
    val presenceView: PresenceView = view.findViewById(R.id.presenceView) as PresenceView

    init {
        nameTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        subtitleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
    }

    /**
     * Writes only the friend's onlineId as the row name. The plus icon, subtitle, presence and
     * avatar are not touched here, so whoever binds the row must set them.
     */
    fun setUser(psnUser: PSNFriend) {
        nameTextView.text = psnUser.onlineId
    }
}
