/*
 * Sealed set of three events: alert dismissal, user selection, and a chosen ListActionType action
 * carried as data.
 */
package com.fenlerel.profile_presentation.review.review

import com.fenlerel.core_ui.model.ListActionType

sealed class UserReviewEvent {
    data object OnDismissAlert : UserReviewEvent()
    data object OnUserSelected : UserReviewEvent()
    data class OnActionSelected(val action: ListActionType) : UserReviewEvent()
}
