/*
 * Converts the platforms to their numeric values. It passes those, together with territory, page
 * and pageSize, to a RecentGameReleasesRequest.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.game

import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.game.RecentGameReleasesRequest

class RecentGameReleasesTask(
    platforms: ArrayList<PlatformType>,
    val territory: Territory,
    val page: Int,
    val pageSize: Int
) : NetworkOperation {
    val platformInts = arrayListOf<Int>()


    /**
     * Copies each platform's value in input order, and an empty argument gives an empty
     * platformInts. The copy is made once, at construction, so later changes to the argument list
     * do not reach request().
     */
    init {
        platforms.onEach {
            platformInts.add(it.value)
        }
    }

    override fun request(): NetworkRequest = RecentGameReleasesRequest(
        platforms = platformInts,
        territory = territory,
        page = page,
        pageSize = pageSize
    )
}
