/*
 * Holds three integer counters for a franchise profile; the empty constructor sets them to zero.
 */
package com.valnonix.benjaminwordsworth.area_x.models.franchise

data class FranchiseProfileStats (
    val total: Int,
    val completed: Int,
    val rating: Int
) {
    constructor():this(
        0,
        0,
        0
    )
}
