package com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval

import android.graphics.Bitmap

interface GameImageCache: ImageCache {
    /**
     * As with ImageCache.imageOfType, the handler receives null when there is no stored cover.
     */
    fun gameCover(gameId: String, handler: (Bitmap?) -> Unit)
}
