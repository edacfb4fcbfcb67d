/*
 * Holds a profile platform row's image and card, looked up by ID; unlike the other profile section
 * holders here, it sets no font and is not ImageTransitional.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.profile

import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R

class ProfileSectionPlatformViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.profile_section_item_image_view) as ImageView
    val cardView = view.findViewById(R.id.list_card_view) as CardView
}
