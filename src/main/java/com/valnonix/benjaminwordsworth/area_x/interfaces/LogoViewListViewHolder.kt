/*
 * View holder contract pairing a mutable image id with its logo image view.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces

import android.widget.ImageView

interface LogoViewListViewHolder {

    var imageId: String
    val logoImageView: ImageView
}
