/*
 * Carries three separate lists of user ratings in one value, with the generated equality, copy and
 * destructuring of a data class.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.lists

import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating

data class RatingsData (
    val ratingsToSave: List<UserRating>,
    val ratingsToDelete: List<UserRating>,
    val updatedRatings: List<UserRating>
)
