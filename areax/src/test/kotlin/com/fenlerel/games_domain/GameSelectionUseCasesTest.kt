/*
 * Tests the pure use cases behind the game-of-the-year and collection pickers. Each takes the
 * current list, together with the original list where it needs one, and returns a new list in
 * which only the item for the chosen year or platform has changed. The original list lets a
 * deselect restore what was there before instead of losing it.
 */
package com.fenlerel.games_domain

import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.games_domain.model.CollectionSelectionItem
import com.fenlerel.games_domain.model.GotySelectionItem
import com.fenlerel.games_domain.use_case.CollectionPlatformDateSelectedUseCase
import com.fenlerel.games_domain.use_case.CollectionPlatformSelectedUseCase
import com.fenlerel.games_domain.use_case.GotySelectionMadeUseCase
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

class GameSelectionUseCasesTest {

    @Test
    fun gotySelectionReplacesOnlyTheYearAndRevertsToTheOriginalGame() {
        val game = Game("g1", "Halo")
        // The year 2001 starts with g2 as its winner, and 2002 starts empty.
        val original = listOf(
            GotySelectionItem(2001, "Zelda", true, false, "g2"),
            GotySelectionItem(2002, "", false, false, "")
        )
        val select = GotySelectionMadeUseCase()

        // The item for 2001 takes the game's name and id and the chosen flags.
        val winner = select(2001, goty = true, runnerUp = false, game = game, current = original, original = original)
        assertEquals(GotySelectionItem(2001, "Halo", true, false, "g1"), winner[0])
        // The other year is left untouched.
        assertEquals(original[1], winner[1])

        // Unticking both goes back to the game chosen before.
        val reverted = select(2001, goty = false, runnerUp = false, game = game, current = winner, original = original)
        // The name and id come back from the original list, and the flags come from this call.
        assertEquals(GotySelectionItem(2001, "Zelda", false, false, "g2"), reverted[0])
    }

    @Test
    fun collectionPlatformTogglesKeepTheOriginalDate() {
        val collected = Date(1_000_000_000L)
        val original = listOf(
            CollectionSelectionItem(Platform.PS4, "x", collected, true),
            CollectionSelectionItem(Platform.PS5, null, null, false)
        )
        val toggle = CollectionPlatformSelectedUseCase()

        // Deselecting clears the id to "" and the date to null.
        val deselected = toggle(Platform.PS4, original, original)
        assertEquals(CollectionSelectionItem(Platform.PS4, "", null, false), deselected[0])
        val reselected = toggle(Platform.PS4, deselected, original)
        // Selecting again restores the date from the original list.
        assertEquals(collected, reselected[0].date)
        assertEquals(original[1], reselected[1])

        // Picking a date for the unselected platform also selects it.
        val dated = CollectionPlatformDateSelectedUseCase()(Platform.PS5, collected, reselected)
        assertEquals(listOf(true, true), dated.map { it.isSelected })
        assertEquals(collected, dated[1].date)
    }
}
