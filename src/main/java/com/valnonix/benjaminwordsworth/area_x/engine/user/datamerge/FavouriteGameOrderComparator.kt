/*
 * Sorts favourite games by ascending order value. Equal orders compare as 0, so a stable sort
 * keeps their input order.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge

import com.valnonix.benjaminwordsworth.area_x.storage.models.user.FavouriteGame

class FavouriteGameOrderComparator :
    Comparator<FavouriteGame> {

    override fun compare(
        o1: FavouriteGame,
        o2: FavouriteGame
    ): Int {
        return compareValues(o1.order, o2.order)
    }
}
