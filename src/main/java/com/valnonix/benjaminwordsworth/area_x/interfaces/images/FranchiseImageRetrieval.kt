/*
 * Keeps decoded franchise images in per-type maps and loads missing ones, first from an optional
 * FranchiseImageCache and then from imageRetriever. retrieveFranchiseImage decides the source, and
 * fetchImage asks the retriever and saves what it returns back to the cache. cacheImage stores
 * each image on the main thread, marks its id as collected and can refresh a RecyclerView row.
 * Implementers supply both mutable maps, which are shared by every method here.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.images

import android.graphics.Bitmap

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.franchise.FranchiseImageType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

interface FranchiseImageRetrieval {
    val imageRetriever: GameImageCoordinator
    var franchiseImageRecyclerView: RecyclerView?

    var franchiseImages: MutableMap<FranchiseImageType, MutableMap<String, Bitmap>>
    var updatedFranchiseImageIds: MutableMap<FranchiseImageType, MutableList<String>>//Used to keep track of franchise image ids already collected

    /**
     * Completion gets the retriever's result even when it is null, but only a non-null bitmap is
     * stored in memory and written to the optional cache.
     */
    fun fetchImage(imageType: FranchiseImageType, franchiseId: String, franchiseCache: FranchiseImageCache?, reloadRow: Boolean, position: Int, completion: (Bitmap?) -> Unit = {}) {
        imageRetriever.retrieveFranchiseImage(imageType, franchiseId) {
            it?.let { image ->
                this.cacheImage(image, imageType, franchiseId, reloadRow, position)
                franchiseCache?.saveFranchiseImage(image, franchiseId, imageType)
            }
            completion(it)
        }
    }

    fun franchiseImageOfType(type: FranchiseImageType, franchiseId: String): Bitmap? {
        // Gives null when nothing of that type has been stored yet or the id is absent.
        return franchiseImages[type]?.get(franchiseId)
    }

    fun retrieveFranchiseImage(imageType: FranchiseImageType, franchiseId: String, position: Int, franchiseCache: FranchiseImageCache?, reloadRow: Boolean, completion: (Bitmap?) -> Unit) {
        // After imageCollected has recorded an id, later calls return here at once and never
        // invoke completion.
        if (updatedFranchiseImageIds[imageType]?.contains(franchiseId) == true) {
            return
        } else if (franchiseCache != null) {
            // With a cache present, its result decides whether the retriever call keeps the
            // caller's completion.
            franchiseCache.franchiseImage(franchiseId, imageType) {
                if (it != null) {
                    // Use the cached image now, then refresh it from the retriever without reloading the row
                    cacheImage(it, imageType, franchiseId, reloadRow, position)
                    fetchImage(imageType, franchiseId, franchiseCache, false, position)
                    completion(it)
                } else {
                    fetchImage(imageType, franchiseId, franchiseCache, reloadRow, position, completion)
                }
            }
        } else {
            fetchImage(imageType, franchiseId, franchiseCache, reloadRow, position, completion)
        }
    }

    private fun cacheImage(
        image: Bitmap,
        imageType: FranchiseImageType,
        franchiseId: String,
        reloadRow: Boolean,
        position: Int,
        completion: ((Bitmap?) -> Unit)? = null
    ) {
        // The map writes and the row reload are posted to the main dispatcher, so they run after
        // this call has returned.
        GlobalScope.launch(Dispatchers.Main) {
            this@FranchiseImageRetrieval.imageCollected(imageType, franchiseId)
            // Creates the inner map the first time a type is stored, so the put below always has a
            // map.
            if (franchiseImages[imageType] == null) {
                franchiseImages[imageType] = mutableMapOf()
            }
            franchiseImages[imageType]?.put(franchiseId, image)
            if (reloadRow) {
                this@FranchiseImageRetrieval.reloadItemAtPosition(position)
            }
            completion?.invoke(image)
        }
    }

    private fun reloadItemAtPosition(position: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            // A missing view or adapter counts as zero items. For example, with 5 items, position
            // 5 is skipped and positions 0 to 4 are refreshed.
            if ((this@FranchiseImageRetrieval.franchiseImageRecyclerView?.adapter?.itemCount
                    ?: 0) > position
            ) {
                this@FranchiseImageRetrieval.franchiseImageRecyclerView?.adapter?.notifyItemChanged(
                    position
                )
            }
        }
    }

    private fun imageCollected(imageType: FranchiseImageType, imageId: String) {
        if (updatedFranchiseImageIds[imageType] == null) {
            updatedFranchiseImageIds[imageType] = mutableListOf(imageId)
        } else {
            updatedFranchiseImageIds[imageType]?.add(imageId)
        }
    }
}
