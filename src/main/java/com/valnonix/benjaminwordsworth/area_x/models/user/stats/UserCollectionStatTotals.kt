/*
 * Groups a collection total, a completed total and a float percentage.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.stats

data class UserCollectionStatTotals(val collectionTotal: Int, val completedTotal: Int, val percentage: Float)
