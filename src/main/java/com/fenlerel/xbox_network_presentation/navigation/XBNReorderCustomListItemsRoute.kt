/*
 * Serializable type-safe navigation route to reordering one custom list's items by listId.
 */
package com.fenlerel.xbox_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class XBNReorderCustomListItemsRoute(val listId: String)
