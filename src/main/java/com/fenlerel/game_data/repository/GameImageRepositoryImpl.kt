/*
 * Loads game images as bitmaps, first reading a file cache under the app's files directory and
 * otherwise downloading through the image API, with an option to write the download back. The
 * image type chooses both the cache file name and the remote image key, so one game can have a
 * separate cached file for each type.
 */
package com.fenlerel.game_data.repository

import android.content.Context
import android.graphics.Bitmap
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.core_storage.file.FileStorage
import com.fenlerel.game_domain.model.game.GameImageType
import com.fenlerel.game_domain.repository.GameImageRepository

class GameImageRepositoryImpl(
    private val fileStorage: FileStorage,
    private val context: Context,
    private val api: GameImageApi
) : GameImageRepository {
    /**
     * The two flags act independently. With checkCache false, the image is downloaded even if a
     * file exists. With cacheImage false, the download is returned but not saved. The result is
     * null when the cache misses and the download returns null.
     */
    override suspend fun gameImage(id: String, type: GameImageType, checkCache: Boolean, cacheImage: Boolean): Bitmap? {
        if (checkCache) {
            val imageId = imageIdForGame(id, type)
            val filename = filenameForImageId(imageId)

            val image = fileStorage.readBitmap(filename)
            if (image != null) {
                return image
            }
        }

        val response = api.downloadGameImage(gameId = id, imageType = type.key())
        if (response != null && cacheImage) {
            val imageId = imageIdForGame(id, type)
            val filename = filenameForImageId(imageId)
            fileStorage.writeBitmap(response, filename)
        }
        return response
    }

    /**
     * For example, the cover of game "42" resolves to <filesDir>/GameImages/cover:42.jpg.
     */
    private fun filenameForImageId(imageId: String) = "${imageDirectory()}/$imageId.jpg"

    private fun imageIdForGame(gameId: String, type: GameImageType) = when (type) {
        GameImageType.COVER -> "cover:$gameId"
        GameImageType.COVER_ARTWORK -> "cover_art:$gameId"
        GameImageType.LOGO -> "logo:$gameId"
        GameImageType.MAIN_ARTWORK -> "artwork:$gameId"
    }

    private fun imageDirectory() = "${context.filesDir.absolutePath}/GameImages"

    /**
     * These keys are sent as imageType to the download call and are separate from the cache
     * prefixes above.
     */
    private fun GameImageType.key() = when(this) {
        GameImageType.COVER -> "gameCover"
        GameImageType.COVER_ARTWORK -> "cover_art_med"
        GameImageType.LOGO -> "title_logo_med"
        GameImageType.MAIN_ARTWORK -> "artwork_huge"
    }
}
