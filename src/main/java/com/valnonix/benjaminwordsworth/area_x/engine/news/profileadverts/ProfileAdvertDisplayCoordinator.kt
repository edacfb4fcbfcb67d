/*
 * Chooses which profile adverts go into the news feed and records when they were shown.
 * nextAdverts runs one private check per advert kind, and each check skips kinds already in the
 * current list. It then looks up saved games for up to three unrated collection games and
 * interleaves rating adverts before calling the handler. The non-rating checks share one backoff
 * read from the store, which advertWasDisplayed updates: an advert seen count times returns only
 * after count times three hours since it was last seen.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.news.profileadverts

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.news.FeedProfileAdvertItem
import com.valnonix.benjaminwordsworth.area_x.enums.news.FeedProfileAdvertType
import com.valnonix.benjaminwordsworth.area_x.storage.repos.GameRepo
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProfileAdvertDisplayCoordinator(val user: LoggedInUserCoordinator, val gameCache: GameRepo) {
    private val cache = ProfileAdvertStore()
    /**
     * Three hours in milliseconds (10,800,000). It is multiplied by the seen count, so after two
     * displays an advert waits six hours.
     */
    private val baseInterval = 3 * 1000 * 60 * 60
    /**
     * Four minutes in milliseconds (240,000). This is a fixed wait after the last rating advert
     * and is not scaled by count.
     */
    private val ratingsInterval = 4 * 1000 * 60

    /**
     * The handler runs on the caller's thread when no games need rating. Otherwise it runs on the
     * main dispatcher after the asynchronous saved-games lookup.
     */
    fun nextAdverts(current: List<FeedProfileAdvertItem>, handler: (List<FeedProfileAdvertItem>) -> Unit) {
        val result = mutableListOf<FeedProfileAdvertItem>()
        var hasServiceAdvert = false
        var hasCollection = false
        gameService(current)?.let {
            hasServiceAdvert = true
            result.add(it)
        }
        collection(current)?.let {
            hasCollection = true
            result.add(it)
        }
        createList(current)?.let {
            result.add(it)
        }
        topTenList(current)?.let{
            result.add(it)
        }
        gotyTimeline(current)?.let {
            result.add(it)
        }
        val gameIds = ratings(current)
        if (gameIds.isNotEmpty()) {
            gameCache.savedGamesWithIds(gameIds) { games ->
                if (games.isNotEmpty()) {
                    // Rating adverts go after the service/collection adverts, every other slot
                    var index = 0
                    if (hasServiceAdvert) { index++ }
                    if (hasCollection) { index++ }
                    // Example: with service and collection adverts present, index is 2. If result
                    // is [service, collection, createList], game 0 goes in at 2. Game 1 targets 4,
                    // but the list then holds only 4 items, so it is appended, as is game 2.
                    games.forEachIndexed { i, game ->
                        val adjustedI = (i*2) + index
                        val item = FeedProfileAdvertItem(value = game, type = FeedProfileAdvertType.RATE_GAME)
                        if (result.size > adjustedI) {
                            result.add(adjustedI, item)
                        } else {
                            result.add(item)
                        }
                    }
                }
                GlobalScope.launch(Dispatchers.Main) {
                    handler(result)
                }
            }
        } else {
            handler(result)
        }
    }

    /**
     * Records a display, so the next backoff check for this advert waits longer.
     */
    fun advertWasDisplayed(item: FeedProfileAdvertItem) {
        cache.incrementDateAndCount(item)
    }

    /**
     * Returns the first eligible game-service advert, trying PSN before Xbox Live. Only services
     * the user has not linked and that are not already in current are candidates. With a non-empty
     * collection, a service also needs a game on one of its platforms.
     */
    private fun gameService(current: List<FeedProfileAdvertItem>): FeedProfileAdvertItem? {
        val collectionEmpty = user.user.collection.isEmpty()
        val candidates = mutableListOf<GameServiceType>()
        val nowMsTime = Date().time
        if (user.psnUser == null) {
            if (!current.any { it.value == GameServiceType.PSN }) { candidates.add(GameServiceType.PSN) }
        }
        if (user.xboxLiveUser == null) {
            if (!current.any { it.value == GameServiceType.XBOXLIVE }) { candidates.add(GameServiceType.XBOXLIVE) }
        }
        candidates.forEach { serviceType ->
            if (collectionEmpty || hasGameForService(serviceType)) {
                val advert = FeedProfileAdvertItem(value = serviceType, type = FeedProfileAdvertType.GAME_SERVICES)
                val count = cache.seenCount(advert)
                val date = cache.dateLastSeen(advert)
                if (date == null || date.time + (baseInterval * count) < nowMsTime) { return advert }
            }
        }
        return null
    }
    /**
     * True when the collection map has a non-null entry for any platform tied to the service.
     * Steam checks PC only, and other services give false.
     */
    private fun hasGameForService(serviceType: GameServiceType): Boolean {
        val map = user.user.collectionMap
        if (serviceType == GameServiceType.PSN) {
            PlatformType.PSN_CONNECTED.forEach { platform ->
                if (map[platform] != null) { return true }
            }
        } else if (serviceType == GameServiceType.XBOXLIVE) {
            PlatformType.XBL_CONNECTED.forEach { platform ->
                if (map[platform] != null) { return true }
            }
        } else if (serviceType == GameServiceType.STEAM) {
            return (map[PlatformType.PC] != null)
        }
        return false
    }
    /**
     * Offered only while the collection has fewer than 15 games, with that size as the advert's
     * value. The inner count shadows it, so the backoff uses the seen count.
     */
    private fun collection(current: List<FeedProfileAdvertItem>): FeedProfileAdvertItem? {
        if (current.any { it.type == FeedProfileAdvertType.COLLECTION }) { return null }
        val count = user.user.collection.size
        if (count < 15) {
            val advert = FeedProfileAdvertItem(value = count, type = FeedProfileAdvertType.COLLECTION)
            val count = cache.seenCount(advert)
            val date = cache.dateLastSeen(advert)
            if (date == null || date.time + (baseInterval * count) < Date().time) { return advert }
        }
        return null
    }
    /**
     * Gives up to three collection game ids that were neither asked about before nor rated, or
     * none within four minutes of the last rating advert. The early return fires once the third id
     * is added.
     */
    private fun ratings(current: List<FeedProfileAdvertItem>): List<String> {
        val advertKey = FeedProfileAdvertItem(type = FeedProfileAdvertType.RATE_GAME)
        val date = cache.dateLastSeen(advertKey)
        if (date != null && date.time + ratingsInterval > Date().time) { return listOf() }
        val collectionGameIds = user.user.collection.map { it.gameId }.distinct()
        val alreadyQueried = cache.gamesAskedForRatings()
        val rated = user.user.ratings.map { it.gameId }.distinct()
        val result = mutableListOf<String>()
        collectionGameIds.forEach {
            if (!alreadyQueried.contains(it) && !rated.contains(it)) { result.add(it) }
            if (result.size > 2) { return result }
        }
        return result
    }
    private fun createList(current: List<FeedProfileAdvertItem>): FeedProfileAdvertItem? {
        if (current.any { it.type == FeedProfileAdvertType.CREATE_LIST }) { return null }
        if (user.user.lists.isEmpty()) {
            val advert = FeedProfileAdvertItem(type = FeedProfileAdvertType.CREATE_LIST)
            val count = cache.seenCount(advert)
            val date = cache.dateLastSeen(advert)
            if (date == null || date.time + (baseInterval * count) < Date().time) { return advert }
        }
        return null
    }
    /**
     * Uses the same no-lists condition as createList, so one pass may return both adverts.
     */
    private fun topTenList(current: List<FeedProfileAdvertItem>): FeedProfileAdvertItem? {
        if (current.any { it.type == FeedProfileAdvertType.TOP_TEN }) { return null }
        if (user.user.lists.isEmpty()) {
            val advert = FeedProfileAdvertItem(type = FeedProfileAdvertType.TOP_TEN)
            val count = cache.seenCount(advert)
            val date = cache.dateLastSeen(advert)
            if (date == null || date.time + (baseInterval * count) < Date().time) { return advert }
        }
        return null
    }

    /**
     * Suppressed once the user has a non-runner-up game of the year for the current calendar year.
     * Otherwise it follows the usual backoff, and a null date lets it show at once.
     */
    private fun gotyTimeline(current: List<FeedProfileAdvertItem>): FeedProfileAdvertItem? {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        if (current.any { it.type == FeedProfileAdvertType.GOTY_TIMELINE }) { return null }
        if (user.user.gameOfYears.any{ it.year == year && !it.runnerUp }) { return null }
        val advert = FeedProfileAdvertItem(type = FeedProfileAdvertType.GOTY_TIMELINE)
        val count = cache.seenCount(advert)
        val date = cache.dateLastSeen(advert)
        if (date == null || date.time + (baseInterval * count) < Date().time) { return advert }
        return null
    }
}
