/*
 * Click handler for a special achievement. Invoking it sends the same OnAchievementSelected event
 * as regular items, carrying the wrapped inner achievement to the view model.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import com.fenlerel.xbox_network_domain.model.XBNSpecialAchievement

internal class XBNSpecialAchievementSelectedAction(
    private val viewModel: XBNAchievementsViewModel,
    private val achievement: XBNSpecialAchievement
) : () -> Unit {

    override fun invoke() {
        viewModel.onEvent(XBNAchievementsEvent.OnAchievementSelected(achievement.achievement))
    }

}
