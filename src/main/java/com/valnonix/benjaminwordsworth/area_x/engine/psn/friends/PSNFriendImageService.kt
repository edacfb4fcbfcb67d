/*
 * Supplies friend avatar bitmaps for list rows through the GameImageRetrieval members. Images are
 * stored under ImageType.COVER and keyed by the friend's account id.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.psn.friends

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNUserHelper
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.ImageCache
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser

class PSNFriendImageService(private val cache: ImageCache) : GameImageRetrieval {
    override var gameImageRecyclerView: RecyclerView? = null
    override val imageRetriever: GameImageCoordinator = GameImageCoordinator()
    override var images: HashMap<ImageType, HashMap<String, Bitmap?>> = HashMap()
    override var updatedImageIds: HashMap<ImageType, ArrayList<String>> = HashMap()

    /**
     * Returns the stored bitmap if there is one. Otherwise it returns null and, when fetchIfNull
     * is set and the user has a non-empty smallest avatar URL, starts a retrieval for that URL
     * with the row position and cache. For an image not yet stored, the caller therefore gets null
     * on this call.
     */
    fun image(user: PSNUser, position: Int, fetchIfNull: Boolean): Bitmap? {
        val image = gameImageOfType(ImageType.COVER, user.accountId)
        if (image != null) {
            return image
        }else{
            val smallest = PSNUserHelper.smallestAvatarUrl(user)
            if (fetchIfNull) {
                if (!smallest.isNullOrEmpty()) {
                    // The completion is empty, so nothing here reacts when the retrieval finishes.
                    retrieveGameImage(ImageType.COVER, user.accountId, smallest, position, cache) {
                    }
                }
            }
        }

        return null
    }
}
