/*
 * Defines the two user actions on the reviews screen: selecting one review, and dismissing the
 * alert.
 */
package com.fenlerel.profile_presentation.review.reviews

import com.fenlerel.areax_user_domain.model.ratings.UserGameReview

sealed class UserReviewsEvent {
    data class OnReviewSelected(val review: UserGameReview): UserReviewsEvent()
    data object OnDismissAlert: UserReviewsEvent()
}
