/*
 * Pairs an achievement with the UI text detail shown alongside it.
 */
package com.fenlerel.xbox_network_domain.model

import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.xbn_domain.model.achievement.XBNAchievement

data class XBNAchievementItem(
    val achievement: XBNAchievement,
    val detail: UIText,
)
