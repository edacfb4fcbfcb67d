/*
 * Accepts a UserList and ignores it; nothing is stored, sent or returned.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList

internal object CustomListNoop : (UserList) -> Unit {

    override fun invoke(list: UserList) {
        //do nothing
    }
}
