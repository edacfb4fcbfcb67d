/*
 * Handles each edit in the search field by storing the new text in the shared query state and
 * forwarding it to the view model.
 */
package com.fenlerel.connections_presentation.connections

import androidx.compose.runtime.MutableState

// --- Lambda helper classes for ConnectionsScreen ---

class SearchTextChanged(
    private val viewModel: ConnectionsViewModel,
    private val searchQuery: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        searchQuery.value = p1
        viewModel.onSearchTextChanged(p1)
    }
}
