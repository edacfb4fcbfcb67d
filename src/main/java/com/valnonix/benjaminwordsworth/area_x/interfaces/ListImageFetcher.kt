package com.valnonix.benjaminwordsworth.area_x.interfaces

import android.graphics.Bitmap

/**
 * a class that knows how to act as a helper for list image retrieval. This model is suitable for situations where
 * the activity or fragment has a pre-existing list component with pre-loaded images and ids.
 */
interface ListImageFetcher {
    /**
     * Returns a non-null Bitmap, so an image must already exist for this id and position.
     */
    fun listImage(id: String, position: Int): Bitmap?
}
