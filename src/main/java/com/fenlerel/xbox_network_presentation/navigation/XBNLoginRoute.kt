/*
 * Serializable singleton route with no arguments; as an object, every use shares one instance.
 */
package com.fenlerel.xbox_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object XBNLoginRoute
