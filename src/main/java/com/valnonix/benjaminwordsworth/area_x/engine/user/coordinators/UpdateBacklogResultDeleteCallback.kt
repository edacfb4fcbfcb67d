/*
 * A delete completion whose success flag is ignored, so invoking it does nothing.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

internal object UpdateBacklogResultDeleteCallback : (Boolean) -> Unit {

    override fun invoke(successful: Boolean) { }
}
