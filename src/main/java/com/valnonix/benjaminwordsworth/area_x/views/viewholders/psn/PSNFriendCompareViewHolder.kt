/*
 * Holds one friend row in the PSN compare list: an avatar image view, an image id and a name set
 * to semibold Montserrat from assets through AppContext.instance.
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

class PSNFriendCompareViewHolder(view: View, context: Context) : RecyclerView.ViewHolder(view), ImageViewListViewHolder {

    /**
     * imageView and imageId are the two members required by ImageViewListViewHolder.
     */
    override val imageView: ImageView = view.findViewById(R.id.avatar_image_view) as ImageView
    /**
     * Declared var so callers can reassign it after the holder is built.
     */
    override var imageId: String = ""
    val nameTextView: TextView = view.findViewById(R.id.name_text_view) as TextView

    init {
        nameTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
    }
}
