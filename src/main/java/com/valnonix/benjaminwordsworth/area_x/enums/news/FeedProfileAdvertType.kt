/*
 * Lists the kinds of profile feed advert cards and maps each to a string key used both for
 * tracking and for parsing a type back from text.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.news

enum class FeedProfileAdvertType {
    RATE_GAME,
    COLLECTION,
    CREATE_LIST,
    GAME_SERVICES,
    GOTY_TIMELINE,
    FAVOURITE_GAME,
    TOP_TEN;

    companion object {
        /**
         * Matches on trackKey and returns null for an unknown or null string, unlike the other
         * lookups here, which fall back to a default.
         */
        fun type(value: String?): FeedProfileAdvertType? =
            FeedProfileAdvertType.values().find { it.trackKey == value }
    }

    /**
     * Keys must stay distinct, since type() returns the first match.
     */
    val trackKey: String
        get() {
            return when(this) {
                RATE_GAME -> "RateGame"
                COLLECTION -> "Collection"
                CREATE_LIST -> "CreateList"
                GAME_SERVICES -> "GameService"
                GOTY_TIMELINE -> "GOTY"
                FAVOURITE_GAME -> "Favourites"
                TOP_TEN -> "TopTen"
            }
        }
}
