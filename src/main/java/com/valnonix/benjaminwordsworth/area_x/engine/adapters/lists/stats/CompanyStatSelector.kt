/*
 * Callback that the company stats adapter invokes with its stat type when its show-all row is
 * tapped.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.stats

import com.valnonix.benjaminwordsworth.area_x.enums.user.UserStatType

interface CompanyStatSelector {
    fun showCompanyStat(statType: UserStatType)
}
