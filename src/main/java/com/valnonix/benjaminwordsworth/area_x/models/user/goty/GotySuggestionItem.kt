/*
 * Holds a year's suggested game ids as a list.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.goty

data class GotySuggestionItem(val year: Int, val gameIds: List<String>) {
    /**
     * Builds the list from a comma-joined string, so "a,b" gives [a, b].
     */
    constructor(year: Int, gameIds: String) : this(year, gameIds.split(","))
}
