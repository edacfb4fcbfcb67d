/*
 * Carries a year's suggested game ids from JSON as one string, which GotySuggestionItem can split
 * on commas.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.goty

import com.google.gson.annotations.SerializedName

data class GotySuggestions(
    @SerializedName("year")
    val year: Int,
    @SerializedName("gameIds")
    val gameIds: String
)
