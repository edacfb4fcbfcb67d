/*
 * Models an achievement requirement and checks whether its progress has reached its target.
 */
package com.fenlerel.xbn_domain.model.achievement

data class XBNAchievementRequirement(
    val id: String,
    val gameId: String,
    val achievementId: Int,
    val customId: String,
    val currentProgress: Double?,
    val targetValue: Double,
    val ruleParticipationType: String,
    val operationType: String,
    val valueType: String
) {

    fun isRequirementComplete(): Boolean {
        // Targets of zero or below never complete, and null progress reads as -1.0 and fails; for
        // example, progress 5.0 against target 5.0 passes.
        if (targetValue > 0) {
            if ((currentProgress ?: -1.0) >= targetValue) return true
        }
        return false
    }
}
