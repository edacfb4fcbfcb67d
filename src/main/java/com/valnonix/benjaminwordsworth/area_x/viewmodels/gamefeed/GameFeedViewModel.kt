/*
 * Game feed view model that adds image retrieval state to the base search model. It holds images
 * keyed by image type and id, the ids updated per type and an optional recycler view. isSearching
 * reports a search as active whenever the current term is non-empty.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.gamefeed

import android.graphics.Bitmap

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding.BaseSearchViewModel

class GameFeedViewModel(
    user: UserCoordinator
) : BaseSearchViewModel(user), GameImageRetrieval {

    // Interface to retrieve images
    override val imageRetriever = GameImageCoordinator()
    override var images: HashMap<ImageType, HashMap<String, Bitmap?>> = hashMapOf()
    override var updatedImageIds: HashMap<ImageType, ArrayList<String>> = hashMapOf()

    override var gameImageRecyclerView: RecyclerView? = null

    fun isSearching(): Boolean {
        return currentSearchTerm.isNotEmpty()
    }

}
