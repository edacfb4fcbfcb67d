/*
 * Loads the cached achievements a custom list refers to by turning each list item into a game id
 * and achievement id pair for the achievement repository.
 */
package com.fenlerel.xbox_network_domain.use_case.custom

import com.fenlerel.areax_user_domain.model.xbn_list.XBNList
import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository

class XBNCustomAchievementsListAchievementsUseCase(
    private val achievementsRepository: XBNAchievementRepository
) {
    suspend operator fun invoke(list: XBNList): List<XBNAchievement> {
        // The pairs keep the items' order and any duplicates, and an empty list gives an empty key
        // list.
        val keys = list.items.map { it.gameId to it.achievementId }
        return achievementsRepository.cachedAchievements(keys)
    }
}
