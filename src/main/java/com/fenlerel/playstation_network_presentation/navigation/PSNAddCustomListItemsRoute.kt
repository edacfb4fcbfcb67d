/*
 * Serializable type-safe navigation route whose single argument is a list id.
 */
package com.fenlerel.playstation_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PSNAddCustomListItemsRoute(val listId: String)
