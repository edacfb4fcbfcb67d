/*
 * Models the actions the achievement detail screen reports; its one event carries the chosen guide
 * type.
 */
package com.fenlerel.xbox_network_presentation.achievement.detail

import com.fenlerel.xbox_network_presentation.model.XBNGuideType

sealed class XBNAchievementDetailEvent {
    data class OnGuideSelected(val guide: XBNGuideType) : XBNAchievementDetailEvent()
}
