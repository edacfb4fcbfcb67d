/*
 * After a backlog update, this deletes the game ids the backlog result marked for deletion, for
 * the current user. It ignores the Result it receives.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

import com.valnonix.benjaminwordsworth.area_x.engine.user.backlog.UserBacklogResult

internal class UpdateBacklogResultCallback(
    private val backlogResult: UserBacklogResult,
    private val coordinator: LoggedInUserCoordinator
) : (Result<Any?>) -> Unit {

    override operator fun invoke(result: Result<Any?>) {

        // When no ids are marked for deletion, no delete call is made.
        if (backlogResult.gameIdsToDelete.isNotEmpty()) {

            coordinator.backlogDeleter.deleteGames(
                games = backlogResult.gameIdsToDelete,
                userId = coordinator.user.id,
                completion = UpdateBacklogResultDeleteCallback
            )
        }
    }
}
