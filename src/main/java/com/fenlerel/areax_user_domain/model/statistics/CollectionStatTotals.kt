/*
 * Immutable holder for two Int counts and a Float percentage, compared by value.
 */
package com.fenlerel.areax_user_domain.model.statistics

data class CollectionStatTotals(
    val games: Int,
    val completed: Int,
    val percentage: Float
)
