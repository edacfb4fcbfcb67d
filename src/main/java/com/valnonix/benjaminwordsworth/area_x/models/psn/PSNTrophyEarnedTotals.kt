/*
 * Trophy counts: 3 earned plus 7 unearned give 10.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

data class PSNTrophyEarnedTotals(var earned: Int, var unearned: Int) {
    fun getTotal(): Int {
        return this.earned + this.unearned
    }
}
