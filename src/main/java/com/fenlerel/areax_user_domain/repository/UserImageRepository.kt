/*
 * Declares user image handling keyed by image id or UserImageType. It covers building URLs, saving
 * Bitmaps, deleting, listing custom game images, and fetching and caching avatar and header
 * images. Many of these calls report through callback handlers rather than return values.
 */
package com.fenlerel.areax_user_domain.repository

import android.graphics.Bitmap
import com.fenlerel.areax_user_domain.model.user.UserImageType

interface UserImageRepository {
    /**
     * imageUrl does not suspend and never returns null, while userImageUrl below suspends and may
     * return null.
     */
    fun imageUrl(imageId: String, userId: String): String
    fun imageUrl(type: UserImageType, userId: String): String
    /**
     * format defaults to JPEG, and because the handler comes last, callers can pass it as a
     * trailing lambda.
     */
    fun saveImage(
        bitmap: Bitmap,
        imageId: String,
        userId: String,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        handler: (Result<Any>) -> Unit,
    )
    fun saveImage(
        bitmap: Bitmap,
        imageType: UserImageType,
        userId: String,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        handler: (Result<Any>) -> Unit
    )
    fun deleteImage(imageId: String, userId: String, handler: (Result<Any>) -> Unit)
    fun deleteImage(imageType: UserImageType, userId: String, handler: (Result<Any>) -> Unit)
    suspend fun listCustomGameImages(userId: String, handler: (Result<List<String>>) -> Unit)
    suspend fun fetchAvatar(userId: String, handler: (Bitmap?) -> Unit)
    suspend fun fetchHeaderBackground(userId: String, handler: (Bitmap?) -> Unit)
    suspend fun cachedUserImage(type: UserImageType): Bitmap?
    fun cachedUserImageSync(type: UserImageType): Bitmap?
    suspend fun fetchAndCacheAvatar(userId: String, handler: (Bitmap?) -> Unit)
    suspend fun fetchAndCacheHeaderBackground(userId: String, handler: (Bitmap?) -> Unit)
    suspend fun userImageUrl(type: UserImageType, userId: String): String?
    fun refreshSharedAccessSignature()
    suspend fun refreshSharedAccessSignatureSync()
}
