/*
 * Inputs the review screen passes to the view model's onEvent.
 */
package com.fenlerel.profile_presentation.review.write

sealed class WriteReviewEvent {
    data class OnSaveReviewPressed(val tagline: String, val review: String) : WriteReviewEvent()
    data object OnDismissAlert: WriteReviewEvent()
}
