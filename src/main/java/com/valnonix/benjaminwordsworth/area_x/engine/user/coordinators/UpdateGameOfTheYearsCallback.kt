/*
 * When a game-of-the-year update fails, this caches each entry the result marked for deletion as a
 * deleted value. An empty list caches nothing, and a success returns at once.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

import com.valnonix.benjaminwordsworth.area_x.engine.user.goty.UserGameOfTheYearResult

internal class UpdateGameOfTheYearsCallback(
    private val gotyResult: UserGameOfTheYearResult,
    private val coordinator: LoggedInUserCoordinator
) : (Boolean) -> Unit {

    override operator fun invoke(successful: Boolean) {

        if (successful) { return }

        gotyResult.gamesToDelete.forEach { coordinator.userDataCache.cacheDeletedGotyValue(it) }
    }
}
