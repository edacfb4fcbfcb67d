/*
 * Gson model that pairs ratings with ids marked for deletion; either list may be null.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.cache

import com.valnonix.benjaminwordsworth.area_x.models.user.ratings.UserGameRating
import com.google.gson.annotations.SerializedName

data class UnsavedRatings(
    @SerializedName("ratings")
    var ratings: List<UserGameRating>?,
    @SerializedName("deletedIds")
    var deletedIds: List<String>?
)
