/*
 * Records, for each feed profile advert item, when it was last seen and how many times, plus a
 * comma-separated list of game ids already asked for a rating. All of this lives in the
 * SAVED_USER_DATA shared preferences file. Keys come from ProfileAdvertCacheKeyProvider, so reads
 * and writes for one item use the same entries. Writes run in GlobalScope coroutines and use
 * apply(), so a read made right after incrementDateAndCount may still return the old values.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.news.profileadverts

import android.content.Context
import com.valnonix.benjaminwordsworth.area_x.enums.news.FeedProfileAdvertItem
import com.valnonix.benjaminwordsworth.area_x.enums.news.FeedProfileAdvertType
import com.valnonix.benjaminwordsworth.area_x.extensions.toCsv
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.UserPersistenceCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProfileAdvertStore: ProfileAdvertCache {

    // Properties
    private val keyProvider = ProfileAdvertCacheKeyProvider()

    // Functions
    override fun dateLastSeen(item: FeedProfileAdvertItem): Date? {
        // The timestamp is stored as epoch milliseconds, and 0 is returned when the key is absent.
        val dateTime = AppContext.instance.getSharedPreferences(
                UserPersistenceCoordinator.SAVED_USER_DATA,
            Context.MODE_PRIVATE
        ).getLong(keyProvider.dateKey(item), 0)

        // A missing or zero timestamp gives null, meaning the item was never seen.
        return if (dateTime > 0) Date(dateTime) else null
    }

    /**
     * An item that was never recorded counts as 0.
     */
    override fun seenCount(item: FeedProfileAdvertItem): Int {
        return AppContext.instance.getSharedPreferences(
            UserPersistenceCoordinator.SAVED_USER_DATA,
            Context.MODE_PRIVATE
        ).getInt(keyProvider.countKey(item), 0)
    }

    override fun incrementDateAndCount(item: FeedProfileAdvertItem) {
        GlobalScope.launch(Dispatchers.IO) {
            AppContext.instance.getSharedPreferences(
                UserPersistenceCoordinator.SAVED_USER_DATA,
                Context.MODE_PRIVATE
            ).apply {
                edit().putLong(keyProvider.dateKey(item), Date().time).apply()

                // The read and the write of the count happen under one lock on the preferences
                // object, so increments launched together from here each start from the previous
                // increment's value.
                synchronized(this) {
                    val current = getInt(keyProvider.countKey(item), 0)
                    edit().putInt(keyProvider.countKey(item), current + 1).apply()
                }
            }

            // The `is Game` check smart-casts item.value, which is what allows `.id` on the next
            // line.
            if (item.type == FeedProfileAdvertType.RATE_GAME && item.value is Game) {
                gameRatingAsked(item.value.id)
            }
        }
    }

    override fun gamesAskedForRatings(): List<String> {
        val savedIds = AppContext.instance.getSharedPreferences(
            UserPersistenceCoordinator.SAVED_USER_DATA,
            Context.MODE_PRIVATE
        ).getString(keyProvider.gameRatingsKey(), null)

        // Both null and "" give an empty list, and empty segments are dropped, so "a,,b" yields
        // [a, b].
        return if (savedIds.isNullOrEmpty()) listOf()
        else savedIds.split(",").filter { it.isNotEmpty() }
    }

    override fun clear() {
        // Each key is removed with its own edit and apply.
        GlobalScope.launch {
            keyProvider.allKeys().forEach {
                AppContext.instance.getSharedPreferences(
                    UserPersistenceCoordinator.SAVED_USER_DATA,
                    Context.MODE_PRIVATE
                ).edit().remove(it).apply()
            }
        }
    }

    private fun gameRatingAsked(id: String) {
        val asked = gamesAskedForRatings().toMutableList()
        // An id already in the list is skipped, so each game id is stored at most once.
        if (!asked.contains(id)) {
            asked.add(id)
            AppContext.instance.getSharedPreferences(
                UserPersistenceCoordinator.SAVED_USER_DATA,
                Context.MODE_PRIVATE
            ).edit().putString(keyProvider.gameRatingsKey(), asked.toCsv()).apply()
        }
    }
}
