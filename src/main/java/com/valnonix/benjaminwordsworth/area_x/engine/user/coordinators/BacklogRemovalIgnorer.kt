/*
 * Deletion-result callback that discards the flag; nothing is cached or retried either way.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

internal object BacklogRemovalIgnorer : (Boolean) -> Unit {

    override fun invoke(isDeleted: Boolean) {
        //do nothing
    }
}
