/*
 * Events sent from the custom achievements list: choosing an achievement, choosing a list action,
 * or dismissing an alert. Only the first two carry data.
 */
package com.fenlerel.xbox_network_presentation.custom.achievement

import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.xbn_domain.model.achievement.XBNAchievement

sealed class XBNCustomAchievementsListEvent {
    data class OnAchievementSelected(val achievement: XBNAchievement) : XBNCustomAchievementsListEvent()

    data class OnActionSelected(val action: ListActionType): XBNCustomAchievementsListEvent()

    data object OnDismissAlert : XBNCustomAchievementsListEvent()
}
