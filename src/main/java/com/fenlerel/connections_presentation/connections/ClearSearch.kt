/*
 * Resets the search when its clear action fires: the keyboard is shown again, the shared query
 * text is emptied and the view model is notified.
 */
package com.fenlerel.connections_presentation.connections

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

class ClearSearch(
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: ConnectionsViewModel,
    private val searchQuery: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        keyboardController?.show()
        searchQuery.value = ""
        viewModel.onClearSearch()
    }
}
