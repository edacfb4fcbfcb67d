/*
 * Holds a RecyclerView game row's image and title, and exposes imageView and a settable imageId
 * through ImageViewListViewHolder.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class GameBasicViewHolder(v: View) : RecyclerView.ViewHolder(v), ImageViewListViewHolder {
    /**
     * The as ImageView cast throws if the id is missing or names another view type, so a layout
     * mismatch fails when the holder is built.
     */
    override val imageView = v.findViewById(R.id.recycler_item_game_basic_imageview) as ImageView
    override var imageId: String = ""
    val textView = v.findViewById(R.id.recycler_item_game_basic_textview) as TextView
    val view = v
    init {
        textView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
    }

}
