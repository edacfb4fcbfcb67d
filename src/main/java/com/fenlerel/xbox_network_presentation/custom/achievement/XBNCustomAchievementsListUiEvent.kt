/*
 * One-shot requests the view model sends to the screen: go back, open a route, or create a list
 * from sort/filter JSON.
 */
package com.fenlerel.xbox_network_presentation.custom.achievement

sealed class XBNCustomAchievementsListUiEvent {
    data object NavigateUp: XBNCustomAchievementsListUiEvent()
    data class Navigate(val route: Any): XBNCustomAchievementsListUiEvent()
    data class CreateCustomList(val filter: String): XBNCustomAchievementsListUiEvent()
}
