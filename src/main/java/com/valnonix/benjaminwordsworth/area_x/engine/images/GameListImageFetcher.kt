/*
 * Serves game images from an in-memory map, falling back to the injected ImageCache and then to
 * retrieveGameImage. A memory hit is returned at once. Otherwise the method returns null, and the
 * bitmap arrives later through the handler once cacheImage has stored it. Retrieved images are
 * also saved to the persistent cache.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.images

import android.graphics.Bitmap

import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.ImageCache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GameListImageFetcher(private val cache: ImageCache) : ImageRetrieval {

    /**
     * Two-level map: the outer key is the ImageType and the inner key is the image id. It is
     * written only inside cacheImage's main-dispatcher coroutine.
     */
    private val cachedImages: MutableMap<ImageType, MutableMap<String, Bitmap>> = mutableMapOf()

    fun image(
        type: ImageType,
        imageId: String,
        url: String,
        handler: (bitmap: Bitmap) -> Unit
    ): Bitmap? {
        var existingImage = this.cachedImages[type]?.get(imageId)
        if (existingImage != null) {
            return existingImage
        }

        // Try the persistent cache first, then download and store the image there
        this.cache.imageOfType(type, imageId, {
            if (it != null) {
                this.cacheImage(it, type, imageId, handler)
            } else {
                this.retrieveGameImage(imageId, url, 4, {
                    this.cacheImage(it, type, imageId, handler)

                    if (it != null) {
                        this.cache.saveImage(it, imageId, type)
                    }
                })
            }
        })

        // Null means a lookup is under way. The handler receives the bitmap later, or is never
        // called if neither the cache nor retrieval yields one.
        return null
    }

    private fun cacheImage(
        bitmapImage: Bitmap?,
        type: ImageType,
        imageId: String,
        completion: (bitmap: Bitmap) -> Unit
    ) {
        // A null bitmap is dropped silently, so the completion never runs for it.
        if (bitmapImage != null) {
            GlobalScope.launch(Dispatchers.Main) {
                val existingObject = this@GameListImageFetcher.cachedImages[type]
                val newObject: MutableMap<String, Bitmap> = existingObject ?: mutableMapOf()

                newObject[imageId] = bitmapImage
                this@GameListImageFetcher.cachedImages[type] = newObject

                completion(bitmapImage)
            }
        }
    }

}
