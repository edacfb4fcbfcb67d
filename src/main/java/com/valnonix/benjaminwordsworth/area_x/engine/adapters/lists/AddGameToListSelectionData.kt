/*
 * Holds one add-to-list selection state: the list type plus nullable platforms, year and custom
 * lists, which AddGameToListsDiffUtil compares field by field.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList

data class AddGameToListSelectionData(
    val type: UserListType,
    val selectedPlatforms: List<PlatformType>?,
    val selectedYear: Int?,
    val selectedLists: List<UserList>?
)
