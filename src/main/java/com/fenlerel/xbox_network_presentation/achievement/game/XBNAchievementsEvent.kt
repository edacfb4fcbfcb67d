/*
 * Lists the actions that can be sent from the achievements screen as one sealed type, so a `when`
 * over it must handle every case.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbox_network_presentation.model.XBNGuideType

sealed class XBNAchievementsEvent {
    data object OnRefresh : XBNAchievementsEvent()
    /**
     * Carries the page that was chosen, using the same enum as the page titles.
     */
    data class OnPageSelected(val pageType: XBNAchievementsPageType) : XBNAchievementsEvent()
    data class OnAchievementSelected(val achievement: XBNAchievement) : XBNAchievementsEvent()
    data class OnLinkSelected(val type: XBNGuideType) : XBNAchievementsEvent()

    /**
     * Like `OnRefresh`, it has no payload, so a single shared object is enough.
     */
    data object OnDismissAlert : XBNAchievementsEvent()
}
