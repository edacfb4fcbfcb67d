/*
 * Callback that shows a loaded thumbnail in the given thumbnail view's image; a null result leaves
 * the view unchanged.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.graphics.Bitmap

import com.valnonix.benjaminwordsworth.area_x.views.YouTubeThumbnailView

class VideoThumbnailLoaded(private val videoView: YouTubeThumbnailView) : (Bitmap?) -> Unit
{
    override fun invoke(thumbnail: Bitmap?) {
        if (thumbnail != null) videoView.thumbnailImageView.setImageBitmap(thumbnail)
    }
}
