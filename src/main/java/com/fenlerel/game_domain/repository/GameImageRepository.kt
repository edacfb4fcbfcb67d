/*
 * Declares a suspending fetch of a game image as a nullable Bitmap, with flags for cache reads and
 * writes.
 */
package com.fenlerel.game_domain.repository

import android.graphics.Bitmap
import com.fenlerel.game_domain.model.game.GameImageType

interface GameImageRepository {
    suspend fun gameImage(
        id: String,
        type: GameImageType,
        checkCache: Boolean,
        cacheImage: Boolean,
    ): Bitmap?
}
