/*
 * Holds one franchise together with mutable counts of its completed and uncompleted games.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.stats

import com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.Franchise

data class FranchiseStatCompletedGamesData(
    val franchise: Franchise,
    var completed: Int,
    var uncompleted: Int
)
