package com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval

import android.graphics.Bitmap

interface GameImageCache: ImageCache {
    /**
     * This handler takes a non-null Bitmap, unlike ImageCache.imageOfType's handler.
     */
    fun gameCover(gameId: String, handler: (Bitmap) -> Unit)
}
