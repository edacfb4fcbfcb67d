/*
 * Pairs the review saver with the tracker that logs each save.
 */
package com.fenlerel.profile_domain.use_case.review

data class WriteReviewUseCases(
    val save: SaveReviewUseCase,
    val trackReviewSaved: TrackReviewSavedUseCase
)
