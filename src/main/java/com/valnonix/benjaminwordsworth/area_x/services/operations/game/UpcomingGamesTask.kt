/*
 * Converts the platforms to their numeric values. It passes those, together with territory, page
 * and pageSize, to an UpcomingGamesRequest.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.game

import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.game.UpcomingGamesRequest

class UpcomingGamesTask(
    platforms: ArrayList<PlatformType>,
    val territory: Territory,
    val page: Int,
    val pageSize: Int
) : NetworkOperation {
    val platformInts = arrayListOf<Int>()


    /**
     * Filled once at construction in input order, so later changes to the argument list do not
     * affect request().
     */
    init {
        platforms.onEach {
            platformInts.add(it.value)
        }
    }

    override fun request(): NetworkRequest = UpcomingGamesRequest(
        platforms = platformInts,
        territory = territory,
        page = page,
        pageSize = pageSize
    )
}
