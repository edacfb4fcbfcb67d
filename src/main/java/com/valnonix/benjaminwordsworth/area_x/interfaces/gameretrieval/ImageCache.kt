/*
 * Declares bitmap storage keyed by image id and ImageType, where lookups answer through a handler
 * that may receive null.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval

import android.graphics.Bitmap
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType

interface ImageCache {
    fun saveImage(image: Bitmap, imageId: String, type: ImageType)
    fun imageOfType(type: ImageType, imageId: String, handler: (Bitmap?) -> Unit)
}
