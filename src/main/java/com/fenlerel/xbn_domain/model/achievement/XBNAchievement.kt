/*
 * Models one achievement of a game: its unlock and revoke state, descriptions, gamerscore, image,
 * user progress, requirements and rarity. It takes part in tagging as a child of its game, matched
 * by a combined game-and-achievement key. The companion builds a custom id string and turns a
 * requirement list into an overall progress percentage.
 */
package com.fenlerel.xbn_domain.model.achievement

import com.fenlerel.tags_domain.model.ParentTaggable

data class XBNAchievement(
    val gameId: String,
    val id: Int,
    val customId: String,
    val name: String,
    var unlocked: Boolean,
    val isRevoked: Boolean,
    val unlockedDescription: String,
    val lockedDescription: String,
    val gamerScore: Int,
    var progressStateString: String,
    val imageUnlockedUrl: String,
    val imageId: Int,
    var userProgress: XBNAchievementUserProgress?,
    val requirements: List<XBNAchievementRequirement>,
    val rarity: XBNAchievementRarity?,
    val requirementsProgress: Float,
    val gameName: String,
) : ParentTaggable {
    /**
     * Key of the form gameId:id, so game "g1" with id 5 gives "g1:5"; tag matching uses it too.
     */
    public val uniqueAchievementId: String
        get() = "$gameId:$id"

    companion object {
        fun customId(
            gameId: String,
            achievementId: Int,
        ): String = "gi:$gameId,ai:$achievementId"

        /**
         * A complete requirement counts as 1 and a partial one as currentProgress/targetValue. The
         * mean is then scaled to a percentage, so one complete requirement and one at 3 of 4 give
         * (1 + 0.75) / 2 * 100 = 87.5.
         */
        fun requirementsProgress(
            requirements: List<XBNAchievementRequirement>,
            unlocked: Boolean,
        ): Float {
            val totalRequirementsCount = requirements.count()
            var totalRequirementsProgress = 0f
            val requirementIterator = requirements.listIterator()
            while (requirementIterator.hasNext()) {
                val requirement = requirementIterator.next()
                if (requirement.isRequirementComplete()) {
                    totalRequirementsProgress++
                } else if ((requirement.currentProgress != null) && (requirement.targetValue > 0)) {
                    totalRequirementsProgress += requirement.currentProgress.toFloat() / requirement.targetValue.toFloat()
                }
            }
            // With no requirements, the unlocked flag alone decides between 100 and 0.
            val achievementProgress = if (totalRequirementsCount == 0) {
                if (unlocked) 100f else 0f
            } else {
                totalRequirementsProgress / totalRequirementsCount * 100f
            }
            return achievementProgress
        }
    }

    /**
     * parentId is ignored, and the match id is the combined key.
     */
    override fun idToMatchTag(parentId: String?): String {
        return uniqueAchievementId
    }

    override fun parentIdToMatchTag(): String {
        return gameId
    }
}
