/*
 * Holds the fixed data an achievement detail screen shows, with progress and rarity held as UIText
 * and a default list of guide sources.
 */
package com.fenlerel.xbox_network_presentation.achievement.detail

import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.xbox_network_presentation.model.XBNGuideType

/**
 * Only guides has a default, four guide types in a set order; every other property must be given
 * when the state is built.
 */
data class XBNAchievementDetailState(
    val achievementIconUrl: String,
    val gameImageUrl: String,
    val gameName: String,
    val achievementName: String,
    val gamerscore: Int,
    val detail: String,
    val progress: UIText,
    val progressPercentage: Int,
    val rarity: UIText,
    val guides: List<XBNGuideType> = listOf(
        XBNGuideType.YOUTUBE,
        XBNGuideType.GOOGLE,
        XBNGuideType.XBOX_ACHIEVEMENTS,
        XBNGuideType.TRUE_ACHIEVEMENTS,
    ),
    val isImageFullWidth: Boolean,
    val canAddToList: Boolean,
    val canTag: Boolean,
    val taggableId: String,
    val taggableParentId: String,
)
