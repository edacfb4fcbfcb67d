/*
 * Serializable route for reordering a custom list's items, which identifies the list by listId.
 */
package com.fenlerel.playstation_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PSNReorderCustomListItemsRoute(val listId: String)
