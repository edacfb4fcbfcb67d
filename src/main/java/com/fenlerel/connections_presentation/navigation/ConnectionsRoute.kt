/*
 * A serializable object that serves as the type-safe navigation key for the connections
 * destination.
 */
package com.fenlerel.connections_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object ConnectionsRoute
