/*
 * Bundles the ratings to persist, the ratings to remove, and the resulting full rating list.
 */
package com.fenlerel.areax_user_domain.util.rating

import com.fenlerel.areax_user_domain.model.ratings.UserGameRating

data class RatingsData(
    val ratingsToSave: List<UserGameRating>,
    val ratingsToDelete: List<UserGameRating>,
    val updatedRatings: List<UserGameRating>
)
