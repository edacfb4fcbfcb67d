/*
 * Defines a callback-based source and store for user images, keyed by image type and id.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.images

import android.graphics.Bitmap

import com.valnonix.benjaminwordsworth.area_x.enums.user.UserImageType

interface UserImageCache {
    fun userImage(type: UserImageType, id: String, handler: (Bitmap?) -> Unit)

    fun saveImage(image: Bitmap, ofType: UserImageType, id: String)
}
