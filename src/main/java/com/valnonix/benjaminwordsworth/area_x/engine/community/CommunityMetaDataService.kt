/*
 * Sends community updates without waiting for an answer. Each call builds a task and runs it on
 * the dispatcher with an empty callback, so replies and errors are dropped.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.community

import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.operations.community.GameRatedTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.community.GameWantedTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

/**
 * Tells the community counts that games were wanted, unwanted or rated. Replies are not used.
 */
class CommunityMetaDataService(private val dispatcher: NetworkDispatcher = NetworkCoordinator()) {

    /**
     * This sends one separate request per id, each marking the game as wanted; an empty list sends
     * nothing.
     */
    fun gamesWanted(gameIds: List<String>) {
        for (gameId in gameIds) {
            GameWantedTask(gameId, true).executeRequest(dispatcher) { }
        }
    }

    fun gameWanted(game: Game, isWanted: Boolean) {
        GameWantedTask(game.id, isWanted).executeRequest(dispatcher) { }
    }

    /**
     * Both the new and the previous rating go to the task unchanged, so the server side can adjust
     * counts for a changed rating.
     */
    fun gameRated(gameId: String, newRating: Int, oldRating: Int?) {
        GameRatedTask(gameId, newRating, oldRating).executeRequest(dispatcher) { }
    }
}
