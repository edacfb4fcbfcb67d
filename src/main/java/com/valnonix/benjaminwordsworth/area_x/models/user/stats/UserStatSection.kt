/*
 * Describes a headed section with an optional stat, a filter flag and an optional filter title.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.stats

data class UserStatSection(val stat: UserStat?, val header: String, val canFilter: Boolean, val filterTitle: String?)
