/*
 * Holds the single image view of one screenshot item in a RecyclerView, exposed so it can be
 * filled from outside.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R

class ScreenshotViewHolder(v: View): RecyclerView.ViewHolder(v) {

    val imageView: ImageView = v.findViewById(R.id.image_view)

}
