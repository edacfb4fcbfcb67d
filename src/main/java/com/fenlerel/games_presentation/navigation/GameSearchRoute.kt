/*
 * Serializable route with no arguments; as an object, every reference is one instance.
 */
package com.fenlerel.games_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object GameSearchRoute
