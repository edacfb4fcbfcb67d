/*
 * Events sent from the achievement collection screen; the only one is selecting an achievement.
 */
package com.fenlerel.xbox_network_presentation.achievement.collection

import com.fenlerel.xbn_domain.model.achievement.XBNAchievement

sealed class XBNAchievementCollectionEvent {
    data class OnAchievementSelected(val achievement: XBNAchievement) :
        XBNAchievementCollectionEvent()
}
