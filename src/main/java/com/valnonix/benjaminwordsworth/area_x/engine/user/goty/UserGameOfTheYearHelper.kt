/*
 * Computes Game of the Year selections as plain list transformations, with no I/O. One routine
 * drops every entry for a game and reports what it dropped. The other merges the requested
 * selections for one game into the user's current list. It reports the merged list, the entries
 * newly built for saving, and the entries of that game that must be deleted. A new winner for a
 * year replaces another game's winner entry for that year, while runner-up entries are added
 * beside it.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.goty

import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.GameOfTheYear

object UserGameOfTheYearHelper {
    
    /**
     * Returns the list without entries for the game's id, paired with the removed entry, or null
     * when none matched; if several match, the pair holds the last one.
     */
    fun removeGameOfTheYear(
        game: Game,
        currentGotys: List<GameOfTheYear>
    ): Pair<List<GameOfTheYear>, GameOfTheYear?> {
        
        var deletedGameOfTheYear: GameOfTheYear? = null
        
        val updatedGotys = currentGotys.filter { goty ->
            
            if (goty.gameId == game.id) {
                deletedGameOfTheYear = goty
                false
            } else {
                true
            }
        }
        
        return updatedGotys to deletedGameOfTheYear
    }
    
    fun updateGameOfTheYearSelections(
        gameId: String,
        newGotys: List<GameOfTheYear>,
        currentGotys: List<GameOfTheYear>,
        userId: String
    ): UserGameOfTheYearResult {
        
        // This list accumulates the merged selections and is returned as updatedGames;
        // updatedUnsavedGotys gathers only entries built here, which become gamesToSave.
        val deletedGotys = mutableListOf<GameOfTheYear>()
        val updatedUnsavedGotys = mutableListOf<GameOfTheYear>()
        
        //  Find the years that have been replaced and update them in the list
        currentGotys.forEach { currentGoty ->
            
            var isReplaced = false
            
            // A current winner is replaced when a new winner for the same year names another game;
            // current runner-up entries never match and are always carried over.
            newGotys.forEach { newGoty ->
                
                if (newGoty.year == currentGoty.year && !currentGoty.runnerUp &&
                    !newGoty.runnerUp && newGoty.gameId != currentGoty.gameId)
                {
                    // Example: current [A 2020 winner] and new [B 2020 winner] put B 2020 in both
                    // lists, and A 2020 is dropped because isReplaced stops it being carried over.
                    val newReplacedGoty = GameOfTheYear(
                        gameId = newGoty.gameId,
                        userId = userId,
                        year = newGoty.year,
                        runnerUp = false
                    )
                    
                    deletedGotys.add(newReplacedGoty)
                    updatedUnsavedGotys.add(newReplacedGoty)
                    
                    isReplaced = true
                }
            }
            
            if (!isReplaced) {
                
                deletedGotys.add(currentGoty)
            }
        }
        
        //  Add the newGotys that are not already stored in the list
        newGotys.forEach { newGoty ->
            
            if (newGoty.runnerUp)
            {
                // A runner-up is added only if the same game is not already a runner-up for that
                // year.
                val existingRunnerUp = deletedGotys.find {
                    it.year == newGoty.year && it.gameId == newGoty.gameId && it.runnerUp
                }
                
                if (existingRunnerUp == null) {
                    
                    val newRunnerUpGoty = GameOfTheYear(
                        gameId = newGoty.gameId,
                        userId = userId,
                        year = newGoty.year,
                        runnerUp = true
                    )
                    
                    deletedGotys.add(newRunnerUpGoty)
                    updatedUnsavedGotys.add(newRunnerUpGoty)
                }
            }
            else
            {
                // A new winner is skipped when the year already has a winner entry, which covers
                // both a kept current winner and a replacement from the first pass.
                val existingGoty = deletedGotys.find {
                    it.year == newGoty.year && !it.runnerUp
                }
                
                if (existingGoty == null) {
                    
                    val newSingularGoty = GameOfTheYear(
                        gameId = newGoty.gameId,
                        userId = userId,
                        year = newGoty.year,
                        runnerUp = false
                    )
                    
                    deletedGotys.add(newSingularGoty)
                    updatedUnsavedGotys.add(newSingularGoty)
                }
            }
        }
        
        //  Remove GOTYs that are for the gameId that were not added to the newGotys list.
        val deletionOverflow = mutableListOf<GameOfTheYear>()
        // filter returns a new list, so removing from deletedGotys inside the loop below does not
        // disturb the iteration.
        val filteredNewGotys = deletedGotys.filter { it.gameId == gameId }
        
        filteredNewGotys.forEach { filteredNewGoty ->
            
            val gotyToBeFound = newGotys.find {
                it.year == filteredNewGoty.year && it.runnerUp == filteredNewGoty.runnerUp
            }
            
            // Example: with gameId A, current [A 2019 winner] and no new entries, the first pass
            // keeps A 2019 and nothing is added. Here it has no match in newGotys, so it moves to
            // gamesToDelete and updatedGames ends empty.
            if (gotyToBeFound == null) {
                
                deletionOverflow.add(filteredNewGoty)
                deletedGotys.remove(filteredNewGoty)
            }
        }
        
        return UserGameOfTheYearResult(
            updatedGames = deletedGotys,
            gamesToSave = updatedUnsavedGotys,
            gamesToDelete = deletionOverflow
        )
    }
}
