/*
 * Supplies default logic for loading user images into a RecyclerView. userImage first reads the
 * optional cache, shows any cached bitmap, and then always fetches from imageRetriever. Each
 * bitmap it obtains is recorded in images and updatedImageIds on the main thread, and the row at
 * the given position is refreshed. The two maps and the view are state held by the implementing
 * class.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.images

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.engine.images.AreaXUserImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserImageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

interface AreaXUserImageRetrieval {
    var images: HashMap<UserImageType, HashMap<String, Bitmap>>
    var updatedImageIds: HashMap<UserImageType, ArrayList<String>>
    val imageRetriever: AreaXUserImageCoordinator
    var userImageRecyclerView: RecyclerView?

    fun userImage(
        type: UserImageType,
        userId: String,
        cache: UserImageCache?,
        position: Int,
        completion: (Bitmap?) -> Unit = {}
    ) {
        // With a cache hit, completion runs twice: once with the cached bitmap and again with the
        // fetched result, which may be null.
        cache?.let {
            it.userImage(type, userId) { cachedImage ->
                // A cached image is shown right away; the image is then fetched again either way
                cachedImage?.let { image ->
                    cacheImage(image, type, userId, true, position, null)
                    completion.invoke(image)
                }
                fetchImage(type, userId, position, cache, completion)
            }
        } ?: fetchImage(type, userId, position, cache, completion)
    }

    private fun fetchImage(type: UserImageType, userId: String, position: Int, cache: UserImageCache?, completion: (Bitmap?) -> Unit) {
        imageRetriever.image(type, userId) { image ->
            image?.let { cacheImage(it, type, userId, true, position, cache) }
            completion.invoke(image)
        }
    }

    private fun cacheImage(
        image: Bitmap,
        imageType: UserImageType,
        userId: String,
        reloadRow: Boolean,
        position: Int,
        cache: UserImageCache?,
        completion: ((Bitmap?) -> Unit)? = null
    ) {
        cache?.saveImage(image, imageType, userId)
        GlobalScope.launch(Dispatchers.Main) {
            imageCollected(imageType, userId)
            // The first image of a type creates that type's inner map; a later image for the same
            // userId replaces the earlier one.
            images[imageType] = images[imageType] ?: HashMap()
            images[imageType]?.put(userId, image)
            if (reloadRow) {
                reloadItemAtPosition(position)
            }
            completion?.invoke(image)
        }
    }

    private fun imageCollected(imageType: UserImageType, imageId: String) {
        // The id is appended without a duplicate check, so a cache hit followed by a successful
        // fetch lists the same userId twice.
        updatedImageIds[imageType] = updatedImageIds[imageType]?.let { it.add(imageId); it } ?: ArrayList(listOf(imageId))
    }

    private fun reloadItemAtPosition(position: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            userImageRecyclerView?.adapter?.itemCount?.let {
                // Out-of-range rows are skipped; for example, position 5 with 5 items does
                // nothing.
                if (it > position) {
                    userImageRecyclerView?.adapter?.notifyItemChanged(position)
                }
            }
        }
    }
}
