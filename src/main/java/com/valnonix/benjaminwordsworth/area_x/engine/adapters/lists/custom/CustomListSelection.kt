/*
 * Pairs a user list with a mutable flag that marks whether it is selected.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.custom

import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList

data class CustomListSelection(val list: UserList, var isSelected: Boolean)
