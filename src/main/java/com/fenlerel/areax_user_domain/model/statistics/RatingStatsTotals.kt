/*
 * Holds four Int rating figures; the average is a whole number, unlike the Float platform
 * averages.
 */
package com.fenlerel.areax_user_domain.model.statistics

data class RatingStatsTotals(
    val totalRatings: Int,
    val average: Int,
    val highest: Int,
    val lowest: Int
)
