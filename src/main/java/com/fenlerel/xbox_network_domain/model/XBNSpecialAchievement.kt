/*
 * Pairs an achievement with a plain name and two UIText fields for its title and detail.
 */
package com.fenlerel.xbox_network_domain.model

import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.xbn_domain.model.achievement.XBNAchievement

data class XBNSpecialAchievement(
    val title: UIText,
    val achievement: XBNAchievement,
    val name: String,
    val detail: UIText
)
