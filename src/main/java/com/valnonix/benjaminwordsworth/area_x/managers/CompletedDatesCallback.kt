/*
 * Receives the completed games after completedGamesDateProvider adds completed-at dates and hands
 * them directly to LoggedInUser.updateCompletedGames, with false as the second argument.
 */
package com.valnonix.benjaminwordsworth.area_x.managers

import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CompletedGame

/** (List<CompletedGame>) -> Unit callback used by LoggedInUser.downloadGamesAndCompanies(). */
internal object CompletedDatesCallback : (List<CompletedGame>) -> Unit {
    override fun invoke(updatedCompletedGames: List<CompletedGame>) {
        LoggedInUser.updateCompletedGames(updatedCompletedGames, false)
    }
}
