/*
 * Deletes Game of the Year entries one at a time through a queue, so repeated calls feed a single
 * running chain. A call queues the games whose gameId is not already pending and starts the chain
 * only when none is running. If a chain is already running, the later call's completion is never
 * invoked. The running chain's userId and completion then serve every queued game.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.goty

import com.valnonix.benjaminwordsworth.area_x.storage.models.user.GameOfTheYear
import java.util.concurrent.atomic.AtomicBoolean

class UserGotyDeleter {
    
    private val gotyService = UserGotyService()
    
    private var isDeleting = AtomicBoolean(false)
    private val gamesToDelete = mutableListOf<GameOfTheYear>()
    
    fun deleteGames(
        games: List<GameOfTheYear>,
        userId: String,
        completion: (Boolean) -> Unit
    ) {
        
        val deletedGameIds = gamesToDelete.map { it.gameId }
        val filteredGamesToDelete = games.filterNot { deletedGameIds.contains(it.gameId) }
        
        gamesToDelete.addAll(filteredGamesToDelete)
        
        if (!isDeleting.get()) {
            
            isDeleting.set(true)
            
            deleteNextGame(userId, completion)
        }
    }
    
    private fun deleteNextGame(userId: String, completion: (Boolean) -> Unit) {
        
        if (gamesToDelete.isNotEmpty()) {
            
            val gameToDelete = gamesToDelete.removeFirst()
            
            gotyService.removeGame(
                goty = gameToDelete,
                userId = userId
            ) { success ->
                if (success) {
                    
                    deleteNextGame(userId, completion)
                    
                } else {
                    
                    isDeleting.set(false)
                    
                    // A failure stops the chain but leaves the rest of the queue in place for the
                    // next call to resume.
                    completion(false)
                }
            }
            
        } else {
            
            isDeleting.set(false)
            
            completion(true)
        }
    }
}
