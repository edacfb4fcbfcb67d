/*
 * A stateless callback object that discards the success flag it receives.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

internal object ReorderWantedGameCallback : (Boolean) -> Unit {

    override fun invoke(successful: Boolean) { }
}
