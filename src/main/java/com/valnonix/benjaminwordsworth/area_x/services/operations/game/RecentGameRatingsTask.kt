/*
 * Turns a list of platforms into two lists, numeric values and rating keys. It forwards them with
 * territory and paging to a RecentlyRatedGamesRequest.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.game

import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.game.RecentlyRatedGamesRequest

class RecentGameRatingsTask(
    platforms: ArrayList<PlatformType>,
    val territory: Territory,
    val page: Int,
    val pageSize: Int
) : NetworkOperation {
    /**
     * platformKeys and platformInts are parallel lists. The init block appends to both in the
     * order of the platforms argument, so index i in each comes from the same platform, duplicates
     * included.
     */
    val platformKeys = arrayListOf<String>()
    val platformInts = arrayListOf<Int>()


    init {
        platforms.onEach {
            platformInts.add(it.value)
            platformKeys.add(it.networkRatingKey())
        }
    }

    override fun request(): NetworkRequest = RecentlyRatedGamesRequest(
        platforms = platformInts,
        platformKeys = platformKeys,
        territory = territory,
        page = page,
        pageSize = pageSize
    )
}
