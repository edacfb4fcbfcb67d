/*
 * Moves a game from a user's wishlist into their collection. The game is first added with the
 * chosen platform and the current time. Only after that succeeds is it removed from the wishlist
 * and an analytics event tracked.
 */
package com.fenlerel.profile_domain.use_case.wishlist

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.CollectionRepository
import com.fenlerel.areax_user_domain.repository.WantedGameRepository
import com.fenlerel.areax_user_domain.util.collection.UserCollectedGameData
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform
import java.util.Date

class MoveGameToCollectionUseCase(
    private val wantedGameRepository: WantedGameRepository,
    private val collectionRepository: CollectionRepository,
    private val eventTracker: EventTracker
) {

    suspend operator fun invoke(game: Game, platform: Platform, userId: String): Result<Any> {
        val collectedGameData = UserCollectedGameData(platform = platform, collectedAt = Date())
        // This is one game paired with a single collected-data entry, in the list-of-pairs form
        // the repository takes.
        val games = listOf(Pair(game, listOf(collectedGameData)))
        val result = collectionRepository.addGamesToCollection(userId, games)
        result.onSuccess {
            // The result of removeGame is not checked, so the move still returns success if the
            // wishlist removal fails.
            wantedGameRepository.removeGame(game.id, userId)
            eventTracker.track(AnalyticEvent.GAME_MOVED_TO_COLLECTION_FROM_WISHLIST.key)
        }.onFailure {
            // The underlying error is passed on to callers.
            return Result.failure(it)
        }

        return Result.success("")
    }

}
