/*
 * Keeps user images both as files in the app's files directory and as blobs in the "userrichdata"
 * storage account, authorising remote calls with shared access signature tokens. A read-only token
 * is cached in memory with its expiry day, guarded by a mutex, and falls back to the token held in
 * user preferences. Writable tokens are requested fresh for every upload, delete or listing. Most
 * public methods return at once and report through handler callbacks run on GlobalScope
 * coroutines, so callers must not expect results in any order relative to the return.
 */
package com.fenlerel.areax_user_data.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.fenlerel.areax_user_domain.model.user.UserImageType
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.dto.request.areax.user.image.ReqUserSharedAccessSignature
import com.fenlerel.core_networking.endpoints.areax.UserApi
import com.fenlerel.core_networking.util.AreaXImageLister
import com.fenlerel.core_networking.util.AreaXImageUploader
import com.fenlerel.core_networking.util.ImageDownloader
import com.fenlerel.core_storage.extensions.writeBitmap
import com.fenlerel.core_storage.file.FileStorage

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class UserImageRepositoryImpl(
    private val fileStorage: FileStorage,
    private val context: Context,
    private val userApi: UserApi,
    private val preferences: UserPreferences,
    private val imageUploader: AreaXImageUploader
): UserImageRepository {
    /**
     * Read-only token from the last successful refresh; imageUrl reads it without taking sasMutex
     * and appends nothing while it is null.
     */
    private var cachedToken: String? = null
    /**
     * Expiry day parsed from the token's "se=" parameter; null counts as expired.
     */
    private var cachedDate: Date? = null
    /**
     * Serialises sharedAccessSignature so that concurrent callers reuse one refreshed token
     * instead of each requesting another.
     */
    private val sasMutex = Mutex()

    /**
     * Fire-and-forget: the token is discarded, and only the cache update matters.
     */
    override fun refreshSharedAccessSignature() {
        GlobalScope.launch(Dispatchers.IO) {
            sharedAccessSignature()
        }
    }
    override suspend fun refreshSharedAccessSignatureSync() {
        sharedAccessSignature()
    }

    /**
     * Returns null for types without a local file, or when decoding yields nothing or throws.
     */
    override suspend fun cachedUserImage(type: UserImageType): Bitmap? {
        val file = fileForImage(type) ?: return null
        return try { BitmapFactory.decodeFile(file.path) } catch (_: Exception) { null }
    }

    override fun cachedUserImageSync(type: UserImageType): Bitmap? {
        val file = fileForImage(type) ?: return null
        return try { BitmapFactory.decodeFile(file.path) } catch (_: Exception) { null }
    }

    override suspend fun fetchAndCacheAvatar(
        userId: String,
        handler: (Bitmap?) -> Unit
    ) {
        // The handler gets the bitmap before the disk write starts, so the caller never waits on
        // storage; the cached copy is JPEG at quality 50.
        fetchAvatar(userId) { bitmap ->
            if (bitmap != null) {
                handler(bitmap)
                GlobalScope.launch(Dispatchers.Default) {
                    val file = fileForImage(UserImageType.AVATAR) ?: return@launch
                    file.writeBitmap(bitmap, Bitmap.CompressFormat.JPEG, 50)
                }
            } else {
                handler(null)
            }
        }
    }

    override suspend fun fetchAvatar(
        userId: String,
        handler: (Bitmap?) -> Unit
    ) {
        // userImageUrl is evaluated first and may suspend for a token refresh; a failed download
        // reaches the handler as null through getOrNull.
        ImageDownloader.downloadFile(
            "${userId}_avatar",
            userImageUrl(UserImageType.AVATAR, userId = userId)
        ) { handler(it.getOrNull()) }
    }

    override fun imageUrl(type: UserImageType, userId: String): String {
        return imageUrl(type.key, userId = userId)
    }

    override fun imageUrl(imageId: String, userId: String): String {
        // Non-suspending, so it uses whatever token is cached; with userId "u1" and imageId
        // "avatar" the path part is "u1/avatar", followed by the token and the api-version query.
        return NetworkHosts.blobAccountUrl.format("userrichdata") + "$userId/$imageId${cachedToken ?: ""}&&api-version=2017-04-17"
    }

    override suspend fun userImageUrl(type: UserImageType, userId: String): String {
        // Unlike imageUrl, this waits for a valid or refreshed token before building the same URL.
        val sas = sharedAccessSignature()
        return NetworkHosts.blobAccountUrl.format("userrichdata") + "$userId/${type.key}${sas}&&api-version=2017-04-17"
    }

    override fun saveImage(
        bitmap: Bitmap,
        imageType: UserImageType,
        userId: String,
        format: Bitmap.CompressFormat,
        handler: (Result<Any>) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.Default) {
            try {
                // Cache the image locally
                val file = fileForImage(imageType)
                file?.let {
                    // PNG is written at quality 100 and other formats at 50.
                    val quality = if (format == Bitmap.CompressFormat.PNG) 100 else 50
                    it.writeBitmap(bitmap, format, quality)
                }

                // Save the image remotely
                val sas = writableSharedAccessSignature(userId)
                // Types with no local file (fileForImage null) fail with a bare Exception, and the
                // bitmap is never uploaded.
                if (file != null && sas != null) {
                    imageUploader.uploadImage(
                        storageAccount = "userrichdata",
                        containerName = userId.lowercase(),
                        blobName = imageType.key,
                        token = sas,
                        file = file,
                        handler = handler
                    )
                } else {
                    handler(Result.failure(Exception()))
                }
            } catch (e: Exception) {
                handler(Result.failure(e))
            }
        }
    }

    override fun saveImage(
        bitmap: Bitmap,
        imageId: String,
        userId: String,
        format: Bitmap.CompressFormat,
        handler: (Result<Any>) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.Default) {
            try {
                // Cache the image locally
                val file = fileForImageId(imageId).also {
                    it.writeBitmap(bitmap, format, 50)
                }

                // Save the image remotely
                val sas = writableSharedAccessSignature(userId)
                if (file != null && sas != null) {
                    imageUploader.uploadImage(
                        storageAccount = "userrichdata",
                        containerName = userId.lowercase(),
                        blobName = imageId,
                        token = sas,
                        file = file,
                    ) {
                        // The staging file is removed whether the upload succeeded or failed,
                        // before the caller hears the result.
                        file.delete()
                        handler(it)
                    }
                } else {
                    handler(Result.failure(Exception()))
                }
            } catch (e: Exception) {
                handler(Result.failure(e))
            }
        }
    }

    override fun deleteImage(imageType: UserImageType, userId: String, handler: (Result<Any>) -> Unit) {
        GlobalScope.launch(Dispatchers.Default) {
            // The local delete is launched and not awaited, so the remote delete below runs
            // regardless of it.
            fileForImage(imageType)?.let { it.delete() }
        }
        // Remote deletion uses the type's key as the blob name.
        return deleteImage(imageType.key, userId = userId, handler = handler)
    }

    override fun deleteImage(imageId: String, userId: String, handler: (Result<Any>) -> Unit) {
        GlobalScope.launch(Dispatchers.Default) {
            try {
                val sas = writableSharedAccessSignature(userId)
                if (sas != null) {
                    // The container is the lowercased userId, so "AbC" and "abc" address the same
                    // container.
                    imageUploader.deleteImage(
                        storageAccount = "userrichdata",
                        containerName = userId.lowercase(),
                        blobName = imageId,
                        token = sas,
                        handler = handler
                    )
                } else {
                    handler(Result.failure(Exception()))
                }
            } catch (e: Exception) {
                handler(Result.failure(e))
            }
        }
    }

    override suspend fun fetchAndCacheHeaderBackground(
        userId: String,
        handler: (Bitmap?) -> Unit
    ) {
        // Header backgrounds are always fetched and cached as the portrait variant.
        fetchHeaderBackground(userId) { bitmap ->
            if (bitmap != null) {
                handler(bitmap)
                GlobalScope.launch(Dispatchers.Default) {
                    val file = fileForImage(UserImageType.PROFILE_HEADER_BACKGROUND_PORTRAIT) ?: return@launch
                    file.writeBitmap(bitmap, Bitmap.CompressFormat.JPEG, 50)
                }
            } else {
                handler(null)
            }
        }
    }

    override suspend fun fetchHeaderBackground(
        userId: String,
        handler: (Bitmap?) -> Unit
    ) {
        ImageDownloader.downloadFile(
            "${userId}_header_background",
            userImageUrl(UserImageType.PROFILE_HEADER_BACKGROUND_PORTRAIT, userId = userId)
        ) { handler(it.getOrNull()) }
    }

    override suspend fun listCustomGameImages(userId: String, handler: (Result<List<String>>) -> Unit) {
        // With no writable signature the handler gets a failure.
        val sas = writableSharedAccessSignature(userId) ?: return handler(Result.failure(Exception()))
        AreaXImageLister.listImages(
            storageAccount = "userrichdata",
            containerName = userId.lowercase(),
            token = sas,
            handler = handler
        )
    }

    private suspend fun writableSharedAccessSignature(userId: String): String? {
        return try {
            val userSasDto = ReqUserSharedAccessSignature(userId = userId, writePermission = true)
            // Any thrown exception turns into null, and so does an empty body, so callers see one
            // failure path.
            val res = userApi.generateWritableUserSharedAccessSignature(userSasDto)
            res.body()
        } catch (_: Exception) {
            null
        }
    }

    private suspend fun sharedAccessSignature(): String? {
        return sasMutex.withLock {
            // The in-memory token wins; the preferences token is only consulted when nothing is
            // cached.
            val token = cachedToken ?: preferences.getUserSAS()

            // Try to use the cached SAS
            if (token != null) {
                // The expiry is parsed once per token; cachedDate is only replaced when a new
                // token is generated.
                if (cachedDate == null) {
                    cachedDate = dateForToken(token)
                }

                if (!hasTokenExpired(cachedDate)) {
                    return token
                }
            }

            // Generate a new SAS token
            try {
                // The new token is kept in memory only and is not written back to preferences
                // here.
                val res = userApi.generateUserSharedAccessSignature()
                val resToken = res.body()

                // Cache the SAS for later
                cachedToken = resToken
                // A null body clears both the token and the date, so the next call tries to
                // generate again.
                cachedDate = dateForToken(resToken)

                return resToken
            } catch (_: Exception) {
                return null
            }
        }
    }

    private fun hasTokenExpired(date: Date?): Boolean {
        if (date == null) return true
        // The parsed date is local midnight at the start of the expiry day, so a token counts as
        // expired from that midnight, hours before its stated time.
        return date < Date()
    }

    private fun dateForToken(token: String?): Date? {
        if (token == null || token.isEmpty()) return null
        // A token without "se=" has no known expiry and is treated as expired, which forces a
        // refresh on every call.
        if (!token.contains("se=")) return null

        // Takes everything after the first "se="; the "T" check below looks at the whole token, so
        // with no "T" after "se=" the full remainder is parsed.
        val expiration = token.substring(token.indexOf("se=") + 3)
        if (!token.contains("T")) return null
        val dateString = expiration.substringBefore("T")
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        // SimpleDateFormat reads only a leading date and ignores trailing text, using the default
        // time zone; a malformed date throws ParseException, and nothing here catches it.
        return sdf.parse(dateString)
    }

    /**
     * Only AVATAR and the portrait header background have fixed local files; every other type maps
     * to null, so it cannot be cached or saved by type.
     */
    internal fun fileForImage(imageType: UserImageType): File? {
        return when (imageType) {
            UserImageType.AVATAR -> File(context.filesDir, "avatar")
            UserImageType.PROFILE_HEADER_BACKGROUND_PORTRAIT -> File(context.filesDir, "header_background")
            else -> null
        }
    }

    private fun fileForImageId(imageId: String): File {
        // imageId is used unchanged as the file name inside filesDir.
        return File(context.filesDir, imageId)
    }
}
