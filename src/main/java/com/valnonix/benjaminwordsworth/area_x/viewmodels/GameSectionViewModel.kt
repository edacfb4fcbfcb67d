/*
 * Base view model for one home-screen game section. It stores the section's platform filter and
 * saves it in the user's local settings under a key chosen by sectionType. Subclasses supply the
 * games by overriding reloadGames and gameAtIndex. gameCover and fetchGameCover read covers from
 * the image cache provided through GameImageRetrieval, and start a retrieval when no cover is
 * cached.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels

import android.graphics.Bitmap

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.GameSectionType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

open class GameSectionViewModel(val sectionType: GameSectionType) : BaseViewModel(LoggedInUserCoordinator()),
    GameImageRetrieval {
    override var gameImageRecyclerView: RecyclerView? = null

    override val imageRetriever: GameImageCoordinator = GameImageCoordinator()
    override var images: HashMap<ImageType, HashMap<String, Bitmap?>> = hashMapOf()
    override var updatedImageIds: HashMap<ImageType, ArrayList<String>> = hashMapOf()

    var availablePlatforms: ArrayList<PlatformType> = arrayListOf()
    var filteredPlatforms: ArrayList<PlatformType> = arrayListOf()

    fun title(): String {
        return sectionType.title(context)
    }

    /**
     * filteredPlatforms is updated for every section type, even those that skip the save. Each
     * platform is stored by its int value.
     */
    fun setPlatforms(platforms: ArrayList<PlatformType>) {
        filteredPlatforms = platforms
        val values = platforms.map { it.value }.toIntArray()

        val settings = userCoordinator.localSettings

        // Sections without a stored platform filter leave the settings untouched.
        when (sectionType) {
            GameSectionType.RECENT_RELEASES -> settings.recentReleasesPlatformInts = ArrayList(values.toList())
            GameSectionType.RECENTLY_RATED -> settings.recentRatingsPlatformInts = ArrayList(values.toList())
            GameSectionType.MOST_WANTED -> return
            GameSectionType.FUTURE_RELEASES -> settings.futureReleasesPlatformInts = ArrayList(values.toList())
            GameSectionType.TOP_RATED -> settings.metaRatingsPlatformInts = ArrayList(values.toList())
            GameSectionType.COMMUNITY_RATED -> return
            else -> {}
        }

        // Reached for every section type except MOST_WANTED and COMMUNITY_RATED. Any other type
        // falls through and saves the settings without changes.
        userCoordinator.saveLocalSettings(settings)
    }

    /**
     * The default does nothing and never calls completion, so subclasses must override it.
     */
    open fun reloadGames(completion: (Boolean) -> Unit) { }

    /**
     * The default returns null, which makes fetchGameCover a no-op until a subclass overrides
     * this.
     */
    open fun gameAtIndex(position: Int): Game? {
        return null
    }

    /**
     * Returns the cached cover or null. On a cache miss it starts a retrieval for that position,
     * so the first call returns null.
     */
    open fun gameCover(game: Game, position: Int): Bitmap? {
        val image = gameImageOfType(ImageType.COVER, game)

        if (image == null) {
            retrieveGameImage(ImageType.COVER, game, position, null, true) { }
        }

        return image
    }

    /**
     * Works like gameCover but only starts the retrieval and looks the game up by position, which
     * suits prefetching.
     */
    open fun fetchGameCover(position: Int) {
        val game = gameAtIndex(position)

        if (game != null) {
            val image = gameImageOfType(ImageType.COVER, game)

            if (image == null) {
                retrieveGameImage(ImageType.COVER, game, position, null, true) { }
            }
        }
    }
}
