/*
 * Backs the most-wanted games section by fetching games, ordering them by wanted count and serving
 * them and their images by row index. reloadGames starts the community task, then on the main
 * thread stores the sorted list, caches it and reports success or failure through its completion.
 * gameAtIndex serves rows only after a load has finished. Cover and logo lookups return a bitmap
 * already held in images, and on a miss start a retrieval whose result is not reported back to the
 * caller.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.gamefeed

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.engine.images.BitmapUtility
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.GameSectionType
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.services.operations.game.CommunityMostWantedGamesTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.viewmodels.GameSectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MostWantedGamesViewModel : GameSectionViewModel(sectionType = GameSectionType.MOST_WANTED) {

    override var images: HashMap<ImageType, HashMap<String, Bitmap?>> = hashMapOf()
    override var updatedImageIds: HashMap<ImageType, ArrayList<String>> = hashMapOf()
    override val imageRetriever = GameImageCoordinator()
    override var gameImageRecyclerView: RecyclerView? = null
    /**
     * Set to false when a reload starts, so gameAtIndex returns null during a reload even though
     * sortedGames still holds the previous list.
     */
    var hasLoadedGames = false
    var sortedGames: List<Game> = ArrayList()

    override fun reloadGames(completion: (state: Boolean) -> Unit) {
        hasLoadedGames = false
        val task = CommunityMostWantedGamesTask()
        task.requestGames(networkCoordinator) { games ->
            GlobalScope.launch(Dispatchers.Main) {
                // Set even when games is null, so a failed reload makes gameAtIndex serve the
                // previous sortedGames again.
                hasLoadedGames = true
                if (games != null) {
                    // Ascending sort then reversal gives descending order: counters 3, 9, 5 become
                    // 9, 5, 3. Tied games end up in the reverse of their received order.
                    this@MostWantedGamesViewModel.sortedGames = ArrayList(games.sortedBy { it.data.wantedCounter }.reversed())
                    CachedValues.setMostWanted(sortedGames)
                    completion(true)
                }
                else completion(false)
            }
        }
    }

    override fun gameCover(game: Game, position: Int): Bitmap? {
        val bitmap = gameImageOfType(ImageType.COVER_ARTWORK, game)
        // Returns null on a miss and does not reload the row.
        if (bitmap == null) retrieveGameImage(ImageType.COVER_ARTWORK, game, position = position, gameCache = null, reloadRow = false) { /* Ignore informing of updates. */ }
        return bitmap
    }

    fun gameLogo(game: Game, position: Int): Bitmap? {
        val bitmap = gameImageOfType(ImageType.LOGO, game)
        if (bitmap == null) retrieveGameImage(ImageType.LOGO, game, position = position, gameCache = null, reloadRow = false) { /* Ignore informing of updates. */ }
        return bitmap
    }

    override fun gameAtIndex(position: Int): Game? {
        // Out-of-range positions and calls made before a load has finished both yield null.
        return if (hasLoadedGames && sortedGames.size > position) sortedGames[position] else null
    }

    override fun fetchGameCover(position: Int) {
        gameAtIndex(position)?.let {
            val bitmap = gameImageOfType(ImageType.COVER_ARTWORK, it)
            if (bitmap == null) retrieveGameImage(ImageType.COVER_ARTWORK, it, position = position, gameCache = null, reloadRow = false) { /* Ignore informing of updates. */ }
        }
    }

    override fun transformGameImageBitmap(bitmap: Bitmap, type: ImageType): Bitmap {
        // Falls back to the untransformed bitmap when the circular conversion returns null.
        if (type == ImageType.COVER_ARTWORK) return BitmapUtility.getCircularBitmapWithWhiteBorder(bitmap, 2) ?: bitmap
        return bitmap
    }
}
