/*
 * Stores user ratings: update writes one list and removes another in a single call, while
 * replaceRatings is scoped by user id and needs its callback.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces

import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating

interface UserRatingsCache {

    fun update(ratings: List<UserRating>, ratingsToDelete: List<UserRating>,
               handler: () -> Unit = {})

    fun deleteRatings(ratings: List<UserRating>, handler: () -> Unit = {})

    fun replaceRatings(ratings: List<UserRating>, userId: String, handler: () -> Unit)

}
