/*
 * Rebuilds the GOTY selection list after one game's choice changes for a year, replacing that
 * year's entries and copying others unchanged.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.games_domain.model.GotySelectionItem

class GotySelectionMadeUseCase {
    operator fun invoke(
        updatedYear: Int,
        goty: Boolean,
        runnerUp: Boolean,
        game: Game,
        current: List<GotySelectionItem>,
        original: List<GotySelectionItem>
    ): List<GotySelectionItem> {
        // The result keeps the order and size of current, since each entry maps to exactly one
        // output entry.
        val updatedSelections = mutableListOf<GotySelectionItem>()

        current.forEach { selection ->
            if (selection.year == updatedYear) {
                // When both goty and runnerUp are true, goty wins; the entry becomes this game's,
                // flagged goty and not runner-up.
                if (goty) {
                    updatedSelections.add(
                        GotySelectionItem(
                            updatedYear,
                            game.name,
                            true,
                            false,
                            game.id
                        )
                    )
                } else if (runnerUp) {
                    // Keeps the name already shown for the year unless blank, e.g. current "A"
                    // stays "A" while the id becomes this game's.
                    val currentGame = selection.currentGame.ifBlank { game.name }
                    updatedSelections.add(
                        GotySelectionItem(
                            updatedYear,
                            currentGame,
                            false,
                            true,
                            game.id
                        )
                    )
                } else {
                    // We reverted this selection, so find the other member of
                    // original with the same year
                    val originalSelection =
                        original.firstOrNull { it.year == updatedYear && it.gameId != game.id }
                    // With no other game for that year in original, the entry gets an empty name
                    // and id and both flags false.
                    updatedSelections.add(
                        GotySelectionItem(
                            updatedYear,
                            originalSelection?.currentGame ?: "",
                            false,
                            false,
                            originalSelection?.gameId ?: ""
                        )
                    )
                }
            } else {
                // Entries for other years pass through as the same objects.
                updatedSelections.add(selection)
            }
        }

        return updatedSelections
    }
}
