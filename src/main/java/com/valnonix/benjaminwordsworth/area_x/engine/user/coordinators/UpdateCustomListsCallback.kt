/*
 * Receives the updated user lists but ignores them; it is a single shared instance.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList

internal object UpdateCustomListsCallback : (List<UserList>) -> Unit {

    override fun invoke(list: List<UserList>) { }
}
