/*
 * Checks the trophy-total arithmetic on PSN domain models, built with small helpers for games,
 * trophies and per-trophy progress. One test sums earned counts across games through
 * toEarnedTotals. The other two read totals off a PSNTrophies value: full totals match the trophy
 * list, earned totals match the earned progress entries, and main-game figures match group
 * progress.
 */
package com.fenlerel.psn_domain

import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.psn_domain.extensions.toEarnedTotals
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.model.game.PSNGameUserProgress
import com.fenlerel.psn_domain.model.game.PSNTrophyTotals
import com.fenlerel.psn_domain.model.trophy.PSNTrophies
import com.fenlerel.psn_domain.model.trophy.PSNTrophy
import com.fenlerel.psn_domain.model.trophy.PSNTrophyGroup
import com.fenlerel.psn_domain.model.trophy.PSNTrophyGroupProgress
import com.fenlerel.psn_domain.model.trophy.PSNTrophyProgress
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType
import org.junit.Assert.assertEquals
import org.junit.Test

class PSNTrophyTotalsTest {

    /**
     * Only the earned counts in PSNGameUserProgress vary, and the game's own PSNTrophyTotals is
     * empty, so the sums can only come from the progress.
     */
    private fun game(id: String, bronze: Int, silver: Int, gold: Int, platinum: Int) =
        PSNGame(id, false, null, id, Platform.PS5, null, null, PSNTrophyTotals(),
            PSNGameUserProgress(id, "u", 50, bronze, silver, gold, platinum))

    private fun trophy(id: Int, type: PSNTrophyType) =
        PSNTrophy("g:$id", id, "g", false, type, "t$id", "", null, "default")

    private fun progress(id: Int, type: PSNTrophyType, earned: Boolean) =
        PSNTrophyProgress("g:$id", id, "g", false, 10.0, type, earned, null, null, null, null, false)

    @Test
    fun earnedTotalsSumEveryGame() {
        // Adding game a and game b tier by tier: bronze 3+4 = 7, silver 2+0 = 2, gold 1+2 = 3,
        // platinum 1+0 = 1, for a total of 13.
        val totals = listOf(game("a", 3, 2, 1, 1), game("b", 4, 0, 2, 0)).toEarnedTotals()
        assertEquals(PSNTrophyTotals(bronze = 7, silver = 2, gold = 3, platinum = 1), totals)
        assertEquals(13, totals.total)
    }

    @Test
    fun trophiesCountByTierAndOnlyEarnedProgress() {
        // There are three trophies, two bronze and one gold, and bronze trophy 2 is unearned. The
        // default group's progress reports 40 with one bronze and one gold earned.
        val trophies = PSNTrophies(
            trophies = listOf(trophy(1, PSNTrophyType.BRONZE), trophy(2, PSNTrophyType.BRONZE), trophy(3, PSNTrophyType.GOLD)),
            trophyProgress = listOf(
                progress(1, PSNTrophyType.BRONZE, earned = true),
                progress(2, PSNTrophyType.BRONZE, earned = false),
                progress(3, PSNTrophyType.GOLD, earned = true)
            ),
            groups = emptyList(),
            groupProgress = listOf(PSNTrophyGroupProgress("g", "default", 40, PSNTrophyTotals(bronze = 1, gold = 1)))
        )
        assertEquals(PSNTrophyTotals(bronze = 2, gold = 1), trophies.getTotals())
        // Trophy 2 drops out because its progress has earned = false.
        assertEquals(PSNTrophyTotals(bronze = 1, gold = 1), trophies.getEarnedTotals())
        assertEquals(PSNTrophyTotals(bronze = 1, gold = 1), trophies.getMainGameEarnedTotals())
        assertEquals(40, trophies.getMainGameProgress())
    }

    @Test
    fun mainGameEarnedTotalsWithoutADefaultGroupAreTheEarnedOnes() {
        val trophies = PSNTrophies(
            trophies = emptyList(),
            trophyProgress = emptyList(),
            groups = listOf(PSNTrophyGroup("001", "g", "DLC", "", "", PSNTrophyTotals(bronze = 10, gold = 2))),
            groupProgress = listOf(PSNTrophyGroupProgress("g", "001", 20, PSNTrophyTotals(bronze = 3)))
        )
        // Only group 001 is present. The expected value is that group's earned progress of 3
        // bronze, not its full totals of 10 bronze and 2 gold, and not the empty per-trophy
        // progress.
        assertEquals(PSNTrophyTotals(bronze = 3), trophies.getMainGameEarnedTotals())
    }
}
