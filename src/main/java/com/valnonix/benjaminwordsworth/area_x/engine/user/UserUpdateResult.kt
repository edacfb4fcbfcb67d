/*
 * Carries one outcome of a user update: whether the user was deleted.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user

data class UserUpdateResult(
    val deleted: Boolean
)
