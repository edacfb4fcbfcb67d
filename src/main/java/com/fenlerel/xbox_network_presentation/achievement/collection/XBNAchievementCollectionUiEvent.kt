/*
 * One-off UI events for the collection screen: create a custom list from a filter string, or
 * navigate to an untyped route.
 */
package com.fenlerel.xbox_network_presentation.achievement.collection

sealed class XBNAchievementCollectionUiEvent {
    data class CreateCustomList(val filter: String) : XBNAchievementCollectionUiEvent()
    data class Navigate(val route: Any) : XBNAchievementCollectionUiEvent()
}
