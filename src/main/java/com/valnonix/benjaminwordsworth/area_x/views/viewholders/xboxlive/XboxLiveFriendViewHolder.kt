/*
 * Binds one friend row from an XBLUser. The holder finds its avatar, gamerscore, name and rank
 * views once and sets their fonts in init, and setFriend then fills them in. The rank is optional:
 * rows without one hide the rank badge but keep its space.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.xboxlive

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser

import java.text.NumberFormat
import java.util.Locale

class XboxLiveFriendViewHolder (view: View): RecyclerView.ViewHolder(view),
    ImageViewListViewHolder {
    /**
     * Holds the friend's xuid, or an empty string when the user has none.
     */
    override var imageId = ""

    val cardView: CardView = view.findViewById(R.id.avatar_card_view)
    override val imageView: ImageView = view.findViewById(R.id.avatar_image_view)
    val gamerscoreTextView: TextView = view.findViewById(R.id.gamer_score_text_view)
    val nameTextView: TextView = view.findViewById(R.id.name_text_view)
    val rankTextView: TextView = view.findViewById(R.id.rank_text_view)
    val rankLayout: RelativeLayout = view.findViewById(R.id.rank_layout)

    init {
        gamerscoreTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        nameTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        rankTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
    }

    fun setFriend(friend: XBLUser, rank: Int?) {
        imageId = friend.xuid ?: ""
        // Grouped with US separators whatever the device locale, so 12345 shows as 12,345.
        gamerscoreTextView.text = NumberFormat.getNumberInstance(Locale.US).format(friend.gamerScore)
        nameTextView.text = friend.gamerTag

        if(rank != null) {
            rankLayout.visibility = View.VISIBLE
            rankTextView.text = rank.toString()
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout when there is no
            // rank.
            rankLayout.visibility = View.INVISIBLE
        }
    }
}
