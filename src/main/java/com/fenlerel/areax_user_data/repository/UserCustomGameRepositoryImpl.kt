/*
 * Keeps a user's stored flags for which custom images each game has in step with the remote image
 * listing and with edits made in the app. A full refresh asks the image repository for the user's
 * custom game image URLs and reads an image type and a game id from each file name. It then folds
 * these into one row per game and passes the whole list to the DAO in a single call. Single edits
 * read the stored row, change its cover and artwork flags, and write it back. A LiveData view maps
 * stored rows to domain games.
 */
package com.fenlerel.areax_user_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenlerel.areax_user_data.mapper.toCustomGame
import com.fenlerel.areax_user_domain.model.game.UserCustomGame
import com.fenlerel.areax_user_domain.model.user.UserGameImageType
import com.fenlerel.areax_user_domain.repository.UserCustomGameRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_storage.dao.user.UserGameCustomDataDao
import com.fenlerel.core_storage.entity.user.game.UserGameCustomDataEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserCustomGameRepositoryImpl(
    private val gameCustomDataDao: UserGameCustomDataDao,
    private val userImageRepository: UserImageRepository
): UserCustomGameRepository {

    /**
     * Returns at once because the listing and the database write run in GlobalScope coroutines.
     * Callers get no signal when the refresh finishes, and a listing that fails leaves the table
     * untouched.
     */
    override fun updateCustomGames(userId: String) {
        GlobalScope.launch(Dispatchers.Default) {
            userImageRepository.listCustomGameImages(userId) { result ->
                if(result.exceptionOrNull() == null) {
                    val urls = result.getOrNull() ?: listOf()
                    // The suspend overload is called from a new coroutine here rather than from
                    // the listing callback.
                    GlobalScope.launch(Dispatchers.Default) {
                        updateCustomGames(urls, userId)
                    }
                }
            }
        }
    }

    private suspend fun updateCustomGames(
        urls: List<String>,
        userId: String
    ) {
        // Each map is keyed by game id. A game id missing from a map is read as false later
        // through orFalse.
        val updateCoverMap = mutableMapOf<String, Boolean>()
        val updateArtworkMap = mutableMapOf<String, Boolean>()
        val updateArtworkLandscapeMap = mutableMapOf<String, Boolean>()
        val updateReviewMap = mutableMapOf<String, Boolean>()
        val updateLogoMap = mutableMapOf<String, Boolean>()
        val updateGameIds = mutableSetOf<String>()

        urls.forEach { url ->
            val segments = url.split("/")
            segments.lastOrNull()?.let { filePath ->
                if (filePath.isNotBlank()) {
                    // Every type whose prefix starts the name is applied. If one prefix begins
                    // another, a single file marks both types, each under its own stripped id.
                    UserGameImageType.values().forEach { value ->
                        if (filePath.startsWith(value.prefix)) {
                            val gameId = filePath.removePrefix(value.prefix)
                            setImageType(
                                updateCoverMap,
                                updateArtworkMap,
                                updateArtworkLandscapeMap,
                                updateReviewMap,
                                updateLogoMap,
                                updateGameIds,
                                value,
                                gameId
                            )
                        }
                    }
                }
            }
        }

        val entityList = mutableListOf<UserGameCustomDataEntity>()
        // Each game id gets one entity, with every flag true only if a matching file was seen.
        updateGameIds.forEach { gameId ->
            val cover = updateCoverMap[gameId].orFalse()
            val artwork = updateArtworkMap[gameId].orFalse()
            val artworkPortrait = updateArtworkLandscapeMap[gameId].orFalse()
            val logo = updateLogoMap[gameId].orFalse()
            val review = updateReviewMap[gameId].orFalse()

            entityList.add(
                UserGameCustomDataEntity(
                    gameId,
                    userId,
                    cover,
                    artwork,
                    artworkPortrait,
                    logo,
                    review,
                    ""
                )
            )
        }

        // The full list for this user goes to the DAO in one call.
        gameCustomDataDao.insertAndDeleteMissing(entityList, userId)
    }

    private fun setImageType(
        updateCoverMap: MutableMap<String, Boolean>,
        updateArtworkMap: MutableMap<String, Boolean>,
        updateArtworkLandscapeMap: MutableMap<String, Boolean>,
        updateReviewMap: MutableMap<String, Boolean>,
        updateLogoMap: MutableMap<String, Boolean>,
        updateGameIds: MutableSet<String>,
        value: UserGameImageType,
        gameId: String
    ) {
        // A type not handled here still adds the game id, which produces a row with all five flags
        // false.
        when (value) {
            UserGameImageType.COVER -> updateCoverMap[gameId] = true
            UserGameImageType.ARTWORK -> updateArtworkMap[gameId] = true
            UserGameImageType.ARTWORK_LANDSCAPE -> updateArtworkLandscapeMap[gameId] = true
            UserGameImageType.REVIEW -> updateReviewMap[gameId] = true
            UserGameImageType.LOGO -> updateLogoMap[gameId] = true
            else -> {}
        }
        updateGameIds.add(gameId)
    }

    /**
     * A new row is created only when a flag is being set. If a row is absent and cover is false
     * but artwork is true, the stored row has artwork true and every other flag false. When both
     * cover and deletedCover are true, cover wins, and the same holds for artwork and
     * deletedArtwork.
     */
    override suspend fun updateCustomGame(gameId: String, userId: String,  cover: Boolean, deletedCover: Boolean, artwork: Boolean, deletedArtwork: Boolean) {
        var gameData = gameCustomDataDao.userCustomGame(userId, gameId)

        if(gameData == null && !cover && !artwork) {
            return
        } else if (gameData == null) {
            gameData = UserGameCustomDataEntity(gameId, userId, false, false, false, false, false, "")
        }

        if(cover) {
            gameData.cover = true
        } else if(deletedCover) {
            gameData.cover = false
        }

        if(artwork) {
            gameData.artwork = true
        } else if(deletedArtwork) {
            gameData.artwork = false
        }

        gameCustomDataDao.insert(gameData)
    }

    /**
     * Can only clear flags. It does nothing if no deletion is requested or if no row is stored.
     */
    override suspend fun updateCustomGame(gameId: String, userId: String, deletedCover: Boolean, deletedArtwork: Boolean) {
        if(!deletedCover && !deletedArtwork) {
            return
        }

        val gameData = gameCustomDataDao.userCustomGame(userId, gameId) ?: return

        if(deletedCover) {
            gameData.cover = false
        }

        if(deletedArtwork) {
            gameData.artwork = false
        }

        gameCustomDataDao.insert(gameData)
    }

    /**
     * The mapping runs on each emission, and a missing row comes through as null.
     */
    override fun customGameLive(gameId: String, userId: String): LiveData<UserCustomGame?> {
        return gameCustomDataDao.userCustomGameLive(userId, gameId).map { gameData ->
            gameData?.toCustomGame()
        }
    }
}
