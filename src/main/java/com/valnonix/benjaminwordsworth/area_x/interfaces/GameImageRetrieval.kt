/*
 * Supplies shared logic for screens that show game artwork in a RecyclerView. It looks for a
 * bitmap in an optional persistent cache, downloads it when the cache has none, keeps the result
 * in the in-memory images map and refreshes the row that shows it. updatedImageIds records, per
 * image type, which ids have already been collected, and every public retrieval method returns
 * early for those ids. Game images come through GameImageCoordinator, and URL-based images come
 * through ImageDownloader, with optional resizing by width.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.images.ImageDownloader
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.extensions.resizeByWidth
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.GameImageCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.ImageCache
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

interface GameImageRetrieval : ImageRetrieval {
    /**
     * Row refreshes go through this view's adapter; when the view or its adapter is null,
     * refreshes do nothing.
     */
    var gameImageRecyclerView: RecyclerView?
    var updatedImageIds: HashMap<ImageType, ArrayList<String>>
    /**
     * Keyed first by image type, then by game or image id; an inner map is created lazily the
     * first time its type is stored.
     */
    var images: HashMap<ImageType, HashMap<String, Bitmap?>>
    val imageRetriever: GameImageCoordinator

    fun retrieveGameImage(
        imageType: ImageType,
        game: Game,
        position: Int,
        gameCache: GameImageCache?,
        reloadRow: Boolean,
        completion: (bitmap: Bitmap?) -> Unit,
    ) {
        // If the id was already collected, the method returns without invoking completion.
        if (updatedImageIds[imageType]?.contains(game.id) == true) return
        // The elvis branch runs only when gameCache is null, because also returns the cache itself
        // when it is non-null.
        gameCache?.also {
            it.imageOfType(imageType, game.id) { bitmap ->
                if (bitmap != null) {
                    // On a cache hit, the cached bitmap is shown first and a fresh copy is still
                    // fetched. That fetch passes reloadRow false and a no-op completion, so the
                    // newer bitmap replaces the map entry and the persisted copy without redrawing
                    // the row.
                    cacheImage(bitmap, imageType, game.id, reloadRow, position)
                    fetchImage(
                        imageType,
                        game.id,
                        it,
                        false,
                        position
                    )
                    // Runs before the Main-posted work in cacheImage, so gameImageOfType may still
                    // return null inside this callback.
                    completion(bitmap)
                    return@imageOfType
                }

                fetchImage(
                    imageType,
                    game.id,
                    it,
                    reloadRow,
                    position,
                    completion
                )
            }
        } ?: fetchImage(
            imageType,
            game.id,
            gameCache,
            reloadRow,
            position,
            completion
        )
    }

    fun fetchImage(
        imageType: ImageType,
        gameId: String,
        gameCache: GameImageCache?,
        reloadRow: Boolean,
        position: Int,
        completion: (bitmap: Bitmap?) -> Unit = {}
    ) {
        // Completion is called even when the download yields null. It receives the untransformed
        // bitmap, while the map and cache get the transformed one.
        imageRetriever.retrieveGameImage(imageType, gameId) { bitmap ->
            bitmap?.also {
                // By default this returns the same bitmap; an implementer can override it to
                // change stored images.
                val transformedBitmap = transformGameImageBitmap(bitmap, imageType)
                cacheImage(
                    transformedBitmap,
                    imageType,
                    gameId,
                    reloadRow,
                    position
                )
                gameCache?.also {
                    gameCache.saveImage(
                        transformedBitmap,
                        gameId,
                        imageType
                    )
                }
            }
            completion(bitmap)
        }
    }

    /**
     * A cache hit is stored as it is, without resizing. In that case completion runs on Main after
     * the map is updated, and the row is always reloaded.
     */
    fun retrieveGameImage(
        imageType: ImageType,
        imageId: String,
        url: String,
        position: Int,
        imageCache: ImageCache?,
        newWidth: Int,
        completion: (bitmap: Bitmap?) -> Unit
    ) {
        if (updatedImageIds[imageType]?.contains(imageId) == true) return
        imageCache?.also {
            it.imageOfType(imageType, imageId) { bitmap ->
                if (bitmap != null) {
                    cacheImage(
                        bitmap,
                        imageType,
                        imageId,
                        true,
                        position,
                        completion
                    )
                    return@imageOfType
                }

                fetchGameImage(
                    imageType,
                    imageId,
                    url,
                    position,
                    it,
                    newWidth,
                    completion
                )
            }
        } ?: fetchGameImage(
            imageType,
            imageId,
            url,
            position,
            imageCache,
            newWidth,
            completion
        )
    }

    /**
     * Same flow as the overload above, but downloaded bitmaps are stored at their original size.
     */
    fun retrieveGameImage(
        imageType: ImageType,
        imageId: String,
        url: String,
        position: Int,
        imageCache: ImageCache?,
        completion: (bitmap: Bitmap?) -> Unit
    ) {
        if (updatedImageIds[imageType]?.contains(imageId) == true) return
        imageCache?.also {
            it.imageOfType(imageType, imageId) { bitmap ->
                if (bitmap != null) {
                    cacheImage(
                        bitmap,
                        imageType,
                        imageId,
                        true,
                        position,
                        completion
                    )
                    return@imageOfType
                }

                fetchGameImage(
                    imageType,
                    imageId,
                    url,
                    position,
                    it,
                    completion
                )
            }
        } ?: fetchGameImage(
            imageType,
            imageId,
            url,
            position,
            imageCache,
            completion
        )
    }

    /**
     * This path marks the id and writes the map directly in the download callback instead of
     * posting through cacheImage. Completion receives the original bitmap, not the resized one.
     */
    private fun fetchGameImage(
        imageType: ImageType,
        imageId: String,
        url: String,
        position: Int,
        imageCache: ImageCache?,
        newWidth: Int,
        completion: (bitmap: Bitmap?) -> Unit
    ) {
        ImageDownloader.fetchImage(imageId, url) { bitmap ->
            bitmap?.also {
                imageCollected(imageType, imageId)
                // For example, with newWidth 300 the stored and persisted bitmap is the resized
                // copy returned by resizeByWidth.
                val newBitmap = it.resizeByWidth(newWidth)
                if (images[imageType] == null) images[imageType] = hashMapOf()
                images[imageType]?.set(imageId, newBitmap)
                reloadItemAtPosition(position)
                imageCache?.also {
                    it.saveImage(
                        newBitmap,
                        imageId,
                        imageType
                    )
                }
            }
            completion(bitmap)
        }
    }

    private fun fetchGameImage(
        imageType: ImageType,
        imageId: String,
        url: String,
        position: Int,
        imageCache: ImageCache?,
        completion: (bitmap: Bitmap?) -> Unit
    ) {
        // When the URL is empty or the id was collected meanwhile, nothing is downloaded and
        // completion is never invoked.
        if (url.isNotEmpty() && updatedImageIds[imageType]?.contains(imageId) != true) {
            ImageDownloader.fetchImage(imageId, url) { bitmap ->
                bitmap?.also {
                    cacheImage(
                        it,
                        imageType,
                        imageId,
                        true,
                        position
                    )
                    imageCache?.also { cache ->
                        cache.saveImage(
                            it,
                            imageId,
                            imageType
                        )
                    }
                }
                // Receives the downloaded bitmap, or null when the download produced none.
                completion(bitmap)
            }
        }
    }

    private fun loadImageIntoRecyclerView(
        imageType: ImageType,
        gameId: String,
        bitmap: Bitmap,
        position: Int
    ) = reloadItemAtPosition(position)

    private fun reloadItemAtPosition(position: Int) {
        // The bounds check runs when the coroutine executes on Main, not at call time, so it sees
        // the adapter's item count at that later moment.
        GlobalScope.launch(Dispatchers.Main) {
            // With 5 items, position 4 is notified and position 5 is skipped. A missing view or
            // adapter counts as 0 items, so no row is notified.
            if ((gameImageRecyclerView?.adapter?.itemCount ?: 0) > position) {
                gameImageRecyclerView?.adapter?.notifyItemChanged(position)
            }
        }
    }

    private fun cacheImage(
        image: Bitmap,
        imageType: ImageType,
        gameId: String,
        reloadRow: Boolean,
        position: Int,
        completion: ((Bitmap?) -> Unit)? = null,
    ) {
        // Marking, storing, reloading and completion all run in this order on the main dispatcher.
        // Callers therefore get completion only after images holds the bitmap.
        GlobalScope.launch(Dispatchers.Main) {
            imageCollected(imageType, gameId)
            if (images[imageType] == null) {
                images[imageType] = hashMapOf()
            }
            images[imageType]?.set(gameId, image)
            if (reloadRow) {
                reloadItemAtPosition(position)
            }
            completion?.invoke(image)
        }
    }

    /**
     * Ids are appended without a duplicate check; a second fetch of the same id adds it again, and
     * the contains checks only need one entry.
     */
    private fun imageCollected(imageType: ImageType, imageId: String) {
        if (updatedImageIds[imageType] == null) {
            updatedImageIds[imageType] = arrayListOf(imageId)
        } else {
            updatedImageIds[imageType]?.add(imageId)
        }
    }

    /**
     * Hook applied only on the GameImageCoordinator path; URL-based images never pass through it.
     */
    fun transformGameImageBitmap(bitmap: Bitmap, type: ImageType): Bitmap = bitmap

    /**
     * Returns null until a bitmap for that type and id has been stored in images.
     */
    fun gameImageOfType(type: ImageType, game: Game): Bitmap? = images[type]?.get(game.id)
    fun gameImageOfType(type: ImageType, gameId: String): Bitmap? = images[type]?.get(gameId)
}
