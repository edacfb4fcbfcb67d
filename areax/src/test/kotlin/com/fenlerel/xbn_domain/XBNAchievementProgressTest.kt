/*
 * Checks how XBNAchievement.requirementsProgress turns requirement values into a percentage, and
 * what it returns when there are no requirements or a requirement has no current value.
 */
package com.fenlerel.xbn_domain

import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.model.achievement.XBNAchievementRequirement
import org.junit.Assert.assertEquals
import org.junit.Test

class XBNAchievementProgressTest {

    /**
     * Only current and target vary; the other fields are fixed.
     */
    private fun requirement(current: Double?, target: Double) =
        XBNAchievementRequirement("r", "g", 1, "c", current, target, "", "", "")

    @Test
    fun requirementProgressAveragesCompleteAndPartialRequirements() {
        val progress = XBNAchievement.requirementsProgress(
            listOf(requirement(10.0, 10.0), requirement(5.0, 10.0)),
            unlocked = false
        )
        // 10 of 10 is 100 and 5 of 10 is 50, and their mean is 75.
        assertEquals(75f, progress, 0.001f)
    }

    @Test
    fun withoutRequirementsProgressFollowsTheUnlockedFlag() {
        assertEquals(100f, XBNAchievement.requirementsProgress(emptyList(), unlocked = true), 0.001f)
        assertEquals(0f, XBNAchievement.requirementsProgress(emptyList(), unlocked = false), 0.001f)
        // A requirement whose current value is null gives 0 when the achievement is locked.
        assertEquals(0f, XBNAchievement.requirementsProgress(listOf(requirement(null, 10.0)), unlocked = false), 0.001f)
    }
}
