/*
 * For each unsaved-values config, keeps or drops a game's selection bundle depending on whether
 * that config's kind of list still contains the game, and keeps the matching deleted-games record
 * in step. An entry left empty has its file deleted instead of being stored.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge

import com.valnonix.benjaminwordsworth.area_x.models.user.UserGameSelectionBundle
import com.valnonix.benjaminwordsworth.area_x.models.user.cache.UnsavedUserListsGames

internal fun UserDataMergeCoordinator.cacheUserGameSelectionBundleJob(
    bundle: UserGameSelectionBundle
) {
    val doValuesContainGame = MergeDataHelper.doValuesContainGame(bundle)
    for (config in configs) {
        val unsavedEntry = loadUnsavedValues(config.filename) ?: UnsavedUserListsGames()
        // The config's type picks the user, lists or backlog flag. True stores the game as
        // unsaved, and false marks it as deleted.
        if (config.didMergeUpdateValues(doValuesContainGame)) {
            unsavedEntry.games[bundle.game.id] = bundle.unsavedGame()
            this.removeGameFromGamesDeletedFromLists(
                bundle.game.id,
                config
            )
        } else {
            unsavedEntry.games.remove(bundle.game.id)
            this.addGameToGamesDeletedFromLists(
                bundle.game.id,
                config
            )
        }

        if (unsavedEntry.isEmpty()) {
            this.deleteFilename(config.filename)
        } else {
            this.storeUnsavedValues(unsavedEntry, config.filename)
        }
    }
}
