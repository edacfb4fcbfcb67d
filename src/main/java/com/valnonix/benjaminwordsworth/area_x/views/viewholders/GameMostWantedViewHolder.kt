/*
 * Holds the cover and logo image views of a most-wanted item, looked up once when the holder is
 * built, plus an imageId that starts empty; these satisfy both implemented holder interfaces.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.area_x.interfaces.LogoViewListViewHolder

class GameMostWantedViewHolder(val view: View) : RecyclerView.ViewHolder(view), ImageViewListViewHolder, LogoViewListViewHolder {
    override var imageId = ""
    override val imageView: ImageView = view.findViewById(R.id.cover_image_view)
    override val logoImageView: ImageView = view.findViewById(R.id.logo_image_view)
}
