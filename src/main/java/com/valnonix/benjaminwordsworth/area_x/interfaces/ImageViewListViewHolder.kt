/*
 * View holder contract pairing a mutable image id with its image view.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces

import android.widget.ImageView

interface ImageViewListViewHolder {

    var imageId: String
    val imageView: ImageView
}
