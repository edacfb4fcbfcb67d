/*
 * Events the rating statistics screen sends: requests to show all developer or publisher averages,
 * or a chosen list action.
 */
package com.fenlerel.profile_presentation.statistics.ratings

import com.fenlerel.core_ui.model.ListActionType

sealed class RatingStatsEvent {
    data object OnShowAllDeveloperAverages : RatingStatsEvent()
    data object OnShowAllPublisherAverages : RatingStatsEvent()
    data class OnActionSelected(val action: ListActionType): RatingStatsEvent()
}
