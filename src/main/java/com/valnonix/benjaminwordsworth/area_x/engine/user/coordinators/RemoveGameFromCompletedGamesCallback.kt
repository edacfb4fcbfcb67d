/*
 * After a failed removal from completed games, this builds one placeholder completion row per
 * platform and passes the list to the user data cache as unsaved deletions. A success returns at
 * once. For ALL, it reads the completedGames list fixed at construction, not the user object as
 * the collection variant does.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CompletedGame

internal class RemoveGameFromCompletedGamesCallback(
    private val platform: PlatformType,
    private val coordinator: LoggedInUserCoordinator,
    private val game: Game,
    private val completedGames: List<CompletedGame>
) : (Boolean) -> Unit {

    override operator fun invoke(successful: Boolean) {

        if (successful) { return }

        val platforms: List<PlatformType> =

            if (platform != PlatformType.ALL) {

                // A specific platform always yields exactly one row.
                mutableListOf(platform)
            }
            else {

                // With ALL, platforms come from the user's completed games for this game as they
                // were before the removal. If there are none, the cache gets an empty list.
                completedGames
                        .filter { it.gameId == game.id }
                        .map { it.platform }
            }

        platforms
                .map {

                    // Placeholder rows carry only game, user and platform, with a blank id, no
                    // completion time and a duration of 0L.
                    CompletedGame(

                            gameId = game.id,
                            userId = coordinator.user.id,
                            platform = it,
                            id = "",
                            completedAt = null,
                            duration = 0L
                    )
                }
                .apply { coordinator.userDataCache.cacheUnsavedDeletedCompletedValues(this) }
    }
}
