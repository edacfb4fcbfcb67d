/*
 * Builds the string keys under which each profile advert's last-seen date and display count are
 * kept, plus one key for the games already asked for ratings.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.news.profileadverts

import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.news.FeedProfileAdvertItem
import com.valnonix.benjaminwordsworth.area_x.enums.news.FeedProfileAdvertType

class ProfileAdvertCacheKeyProvider {
    fun dateKey(item: FeedProfileAdvertItem) = "${keyForType(item)}Date"
    fun countKey(item: FeedProfileAdvertItem) = "${keyForType(item)}Count"
    /**
     * Yields fourteen keys: the date keys of the seven items below, followed by their count keys.
     * The key from gameRatingsKey is not among them.
     */
    fun allKeys(): List<String> {
        val items = listOf(
            FeedProfileAdvertItem(type = FeedProfileAdvertType.RATE_GAME),
            FeedProfileAdvertItem(type = FeedProfileAdvertType.COLLECTION),
            FeedProfileAdvertItem(type = FeedProfileAdvertType.FAVOURITE_GAME),
            FeedProfileAdvertItem(type = FeedProfileAdvertType.GOTY_TIMELINE),
            FeedProfileAdvertItem(type = FeedProfileAdvertType.CREATE_LIST),
            FeedProfileAdvertItem(value = GameServiceType.PSN, type = FeedProfileAdvertType.GAME_SERVICES),
            FeedProfileAdvertItem(value = GameServiceType.XBOXLIVE, type = FeedProfileAdvertType.GAME_SERVICES))
        return items.map { dateKey(it) } + items.map { countKey(it) }
    }

    /**
     * Maps an item to its key prefix. As a when expression with no else, it must name every
     * FeedProfileAdvertType. Only GAME_SERVICES looks at value, so a PSN item gives
     * "profileAdvertPsnDate" and "profileAdvertPsnCount", and any other service falls to the
     * Unknown prefix.
     */
    private fun keyForType(item: FeedProfileAdvertItem) = when (item.type) {
        FeedProfileAdvertType.RATE_GAME -> "profileAdvertRatings"
        FeedProfileAdvertType.COLLECTION -> "profileAdvertCollection"
        FeedProfileAdvertType.CREATE_LIST -> "profileAdvertLists"
        FeedProfileAdvertType.GAME_SERVICES -> if (item.value == GameServiceType.PSN) { "profileAdvertPsn" } else if (item.value == GameServiceType.XBOXLIVE) { "profileAdvertXbl" } else { "profileAdvertUnknown" }
        FeedProfileAdvertType.GOTY_TIMELINE -> "profileAdvertGoty"
        FeedProfileAdvertType.FAVOURITE_GAME -> "profileAdvertFavourite"
        FeedProfileAdvertType.TOP_TEN -> "profileAdvertTopTen"
    }

    fun gameRatingsKey() = "gamesAskedForRatingKey"
}
