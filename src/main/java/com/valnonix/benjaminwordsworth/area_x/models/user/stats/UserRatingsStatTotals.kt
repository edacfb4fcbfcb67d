/*
 * Bundles a ratings total, a float average, and integer highest and lowest values.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.stats

data class UserRatingsStatTotals(val total: Int, val average: Float, val highest: Int, val lowest: Int)
