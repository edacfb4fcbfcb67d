/*
 * Click handler bound to one achievement item. Invoking it sends an OnAchievementSelected event
 * carrying that item's achievement to the view model.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import com.fenlerel.xbox_network_domain.model.XBNAchievementItem

internal class XBNAchievementSelectedAction(
    private val viewModel: XBNAchievementsViewModel,
    private val item: XBNAchievementItem
) : () -> Unit {

    override fun invoke() {
        viewModel.onEvent(XBNAchievementsEvent.OnAchievementSelected(item.achievement))
    }

}
