/*
 * Keeps references to a RecyclerView row's platform icon, its card and a background view, looked
 * up once when the holder is built; nothing is styled here.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R

class CircularPlatformViewHolder(view: View) :  RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.platform_icon_image_view)
    val cardView: CardView = view.findViewById(R.id.card_view)
    val backgroundView: View = view.findViewById(R.id.background_view)

}
