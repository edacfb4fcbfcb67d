/*
 * Defines, as a sealed hierarchy, the events the collection statistics screen can emit: four
 * show-all requests that take no arguments and one action selection.
 */
package com.fenlerel.profile_presentation.statistics.collection

import com.fenlerel.core_ui.model.ListActionType

sealed class CollectionStatsEvent {
    data object OnShowAllCompletedGamesByPublisher : CollectionStatsEvent()
    data object OnShowAllCompletedGamesByDeveloper : CollectionStatsEvent()
    data object OnShowAllCollectedGamesByPublisher : CollectionStatsEvent()
    data object OnShowAllCollectedGamesByDeveloper : CollectionStatsEvent()
    /**
     * The only event that carries data: the chosen ListActionType.
     */
    data class OnActionSelected(val action: ListActionType) : CollectionStatsEvent()
}
