/*
 * Comparator sorting game-of-the-year entries with the newest year first.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import com.valnonix.benjaminwordsworth.area_x.storage.models.user.GameOfTheYear

class GameOfTheYearDescendingComparator : Comparator<GameOfTheYear> {
    override fun compare(o1: GameOfTheYear, o2: GameOfTheYear): Int {
        // Passing o2 before o1 reverses the ascending order.
        return compareValues(o2.year, o1.year)
    }
}
