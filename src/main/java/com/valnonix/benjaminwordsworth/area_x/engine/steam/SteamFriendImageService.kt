/*
 * Supplies avatar bitmaps for Steam friend rows through the shared GameImageRetrieval store.
 * avatar picks a URL, looks up a bitmap stored under COVER keyed by steamId, and on a miss may
 * start a retrieval tied to the row position.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.steam

import android.graphics.Bitmap

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.steam.SteamUserAvatarSize
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.ImageCache
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser

class SteamFriendImageService(private val cache: ImageCache): GameImageRetrieval {

    override var gameImageRecyclerView: RecyclerView? = null
    override val imageRetriever: GameImageCoordinator = GameImageCoordinator()
    override var images = hashMapOf<ImageType, HashMap<String, Bitmap?>>()
    override var updatedImageIds = hashMapOf<ImageType, ArrayList<String>>()

    /**
     * Get a Steam friend avatar image
     *
     * @param position Position of friend in a recycler view
     * @param fetchIfNull Fetch the image if unavailable
     */
    fun avatar(user: SteamUser, position: Int, fetchIfNull: Boolean): Bitmap? {
        val id = user.steamId
        // MEDIUM is tried first, then the other sizes; if no size has a URL, the result becomes an
        // empty string, which the check below rejects.
        val url = SteamUserHelper.profilePictureURLOrBestFit(user, SteamUserAvatarSize.MEDIUM) ?: ""

        // A blank steamId or a missing URL returns null with no lookup or fetch.
        if(id.isNotEmpty() && url.isNotEmpty()) {
            // access Steam friend image cache under cover image type
            val img = gameImageOfType(ImageType.COVER, id)
            if(img == null && fetchIfNull) {
                retrieveGameImage(
                    imageType = ImageType.COVER,
                    imageId = id,
                    url = url,
                    position = position,
                    imageCache = cache,
                    {})
            }
            // A miss returns null even after starting a fetch, so the avatar appears only on a
            // later call.
            return img
        } else {
            return null
        }
    }
}
