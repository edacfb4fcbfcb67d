/*
 * Holds a named option's integer value and whether it is selected.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user

data class UserListOptionData(
    val name: String, val value: Int, val selected: Boolean
)
