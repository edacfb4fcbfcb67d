/*
 * Inflates the thumbnail layout into itself when built and exposes its image view, so callers set
 * the thumbnail picture directly.
 */
package com.valnonix.benjaminwordsworth.area_x.views

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import com.valnonix.benjaminwordsworth.area_x.R

class YouTubeThumbnailView(context: Context): RelativeLayout(context) {

    val thumbnailImageView: ImageView

    init {
        inflate(context, R.layout.youtube_thumbnail, this)

        thumbnailImageView = findViewById(R.id.thumbnail)
    }
}
