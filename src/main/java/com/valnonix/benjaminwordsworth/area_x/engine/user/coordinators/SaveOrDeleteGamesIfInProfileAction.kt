/*
 * A parameterless singleton action that does nothing when invoked.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

internal object SaveOrDeleteGamesIfInProfileAction : () -> Unit {override fun invoke() { }}
