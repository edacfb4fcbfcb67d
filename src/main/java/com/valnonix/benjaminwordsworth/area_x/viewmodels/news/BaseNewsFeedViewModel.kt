/*
 * Supplies preview bitmaps to the news feed adapter. A news item or a game is looked up as a cover
 * image. When no image is found and fetchIfNull is set, a retrieval is started and null is
 * returned for now. The image maps, retriever and recycler view field are held per view model
 * instance to satisfy GameImageRetrieval.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.news

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.NewsFeedAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

open class BaseNewsFeedViewModel(user: UserCoordinator) : BaseViewModel(user), NewsFeedAdapter.NewsFeedPreviewProvider,
    GameImageRetrieval {
    override var images: HashMap<ImageType, HashMap<String, Bitmap?>> = hashMapOf()
    override var updatedImageIds: HashMap<ImageType, ArrayList<String>> = hashMapOf()
    override val imageRetriever = GameImageCoordinator()
    override var gameImageRecyclerView: RecyclerView? = null

    override fun newsItemPreview(newsItem: NewsFeedItem, position: Int, fetchIfNull: Boolean): Bitmap? {
        // A null URL becomes "" so one check covers both null and empty. Such items return null
        // with no lookup or fetch.
        val imageUrl = newsItem.item.imageUrl ?: ""

        if (imageUrl.isEmpty())
            return null

        val image = gameImageOfType(ImageType.COVER, newsItem.item.id)

        // Passing fetchIfNull = false lets a caller read an image without starting a request.
        if (image == null && fetchIfNull) {
            // The fetched image is picked up through the image cache, so the callback does nothing
            retrieveGameImage(ImageType.COVER, newsItem.item.id, imageUrl, position, null) { }
        }

        return image
    }

    /**
     * Unlike newsItemPreview, this does not check for a URL before looking up or fetching.
     */
    override fun gameCoverImage(game: Game, position: Int, fetchIfNull: Boolean): Bitmap? {
        val image = gameImageOfType(ImageType.COVER, game)

        if (image == null && fetchIfNull) {
            retrieveGameImage(ImageType.COVER, game, position, null, true) { }
        }

        return image
    }
}
