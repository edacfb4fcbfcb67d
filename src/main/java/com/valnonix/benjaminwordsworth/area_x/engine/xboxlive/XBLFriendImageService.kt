/*
 * Supplies friend avatar bitmaps for a RecyclerView through the GameImageRetrieval machinery. Each
 * avatar is stored under the COVER image type, keyed by the user's XUID. When nothing is held yet,
 * it can start a fetch from the profile avatar URL.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.xboxlive

import android.graphics.Bitmap

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.ImageCache
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser

class XBLFriendImageService(private val cache: ImageCache) : GameImageRetrieval {

    // Required from GameImageRetrieval
    override var gameImageRecyclerView: RecyclerView? = null
    override val imageRetriever: GameImageCoordinator = GameImageCoordinator()
    override var images: HashMap<ImageType, HashMap<String, Bitmap?>> = hashMapOf()
    override var updatedImageIds: HashMap<ImageType, ArrayList<String>> = hashMapOf()

    fun avatar(user: XBLUser, position: Int, fetchIfNull: Boolean): Bitmap? {
        val id = user.xuid
        val url = user.mainProfileAvatarUrl ?: ""
        // A blank XUID or a missing or blank avatar URL returns null with no lookup or fetch,
        // because both are needed as key and source.
        if (id.isNotEmpty() && url.isNotEmpty()) {
            // Using the XUID as the ID for image lookup
            val bitmap = gameImageOfType(ImageType.COVER, id)
            if (bitmap == null && fetchIfNull) {
                // The completion block is empty and this method does not wait on the fetch, so it
                // still returns the null it read above.
                retrieveGameImage(ImageType.COVER, id, url, position, cache) {
                }
            }
            return bitmap
        }
        return null
    }
}
