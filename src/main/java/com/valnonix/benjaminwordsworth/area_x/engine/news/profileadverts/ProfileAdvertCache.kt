/*
 * Declares the store behind profile adverts: per-advert last-seen date and display count, the
 * games already asked for ratings, and a reset.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.news.profileadverts

import com.valnonix.benjaminwordsworth.area_x.enums.news.FeedProfileAdvertItem
import java.util.Date

interface ProfileAdvertCache {
    fun dateLastSeen(item: FeedProfileAdvertItem): Date?
    fun incrementDateAndCount(item: FeedProfileAdvertItem)
    fun seenCount(item: FeedProfileAdvertItem): Int
    fun gamesAskedForRatings(): List<String>
    fun clear()
}
