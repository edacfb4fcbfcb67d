/*
 * A parameterless action with an empty body, so invoking it has no effect.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

internal object UpdatePsnUserAction : () -> Unit {

    override operator fun invoke() { }
}
