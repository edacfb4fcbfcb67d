/*
 * Holds a user's display toggles as read by Gson under the keys shown: which profile sections to
 * show, whether to ignore zero-count trophies and achievements, and an optionalLists flag.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null Boolean with no default, so building one in code needs all ten flags.
 */
data class UserPreferences(
    @SerializedName("displayCompletedGames")
    val displayCompletedGames: Boolean,
    @SerializedName("displayWishlist")
    val displayWishlist: Boolean,
    @SerializedName("displayFavourites")
    val displayFavourites: Boolean,
    @SerializedName("displayRatings")
    val displayRatings: Boolean,
    @SerializedName("displayGameOfTheYear")
    val displayGameOfTheYear: Boolean,
    @SerializedName("displayTrophies")
    val displayTrophies: Boolean,
    @SerializedName("displayAchievements")
    val displayAchievements: Boolean,
    @SerializedName("ignoreZeroAchievements")
    val ignoreZeroAchievements: Boolean,
    @SerializedName("ignoreZeroTrophies")
    val ignoreZeroTrophies: Boolean,
    @SerializedName("optionalLists")
    val optionalLists: Boolean,
)
