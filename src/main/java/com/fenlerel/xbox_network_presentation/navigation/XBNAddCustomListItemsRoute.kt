/*
 * Wraps a single listId string in a serializable data class.
 */
package com.fenlerel.xbox_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class XBNAddCustomListItemsRoute(
    val listId: String
)
