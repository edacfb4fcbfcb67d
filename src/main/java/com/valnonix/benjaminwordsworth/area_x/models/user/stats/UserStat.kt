/*
 * Wraps one UserStatType; data class equality compares only that value.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.stats

import com.valnonix.benjaminwordsworth.area_x.enums.user.UserStatType

data class UserStat(val stat: UserStatType)
