/*
 * Turns a page index into the XBNAchievementsPageType at that position and sends it as an event.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

class PageSelectedAction(
    private val viewModel: XBNAchievementsViewModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.onEvent(XBNAchievementsEvent.OnPageSelected(XBNAchievementsPageType.entries[index]))
    }
}
