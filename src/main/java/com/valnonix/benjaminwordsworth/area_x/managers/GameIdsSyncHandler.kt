/*
 * After games download, deletes cached games whose ids are not in the captured list, fetches
 * companies for the games, then adds dates to the collection and completed games.
 */
package com.valnonix.benjaminwordsworth.area_x.managers

import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

/**
 * (List<Game>?) -> Unit callback used by LoggedInUser.downloadGamesAndCompanies()
 * that deletes stale games and refreshes collection/completed dates.
 */
internal class GameIdsSyncHandler(
    private val gameIds: ArrayList<String>
) : (List<Game>?) -> Unit {
    override fun invoke(games: List<Game>?)  {
        // Deletion runs even when games is null.
        LoggedInUser.gameService.cache.deleteGamesNotInIds(gameIds, GamesDeletedCallback)
        // A null list skips only the company fetch; both date steps still run.
        games?.let { LoggedInUser.companyService.fetchAndCacheCompanies(it, true) }
        LoggedInUser.collectionDateProvider.addCollectedAtDates(LoggedInUser.user.collection, CollectionDatesCallback)
        LoggedInUser.completedGamesDateProvider.addCompletedAtDates(LoggedInUser.user.completedGames, CompletedDatesCallback)
    }
}
