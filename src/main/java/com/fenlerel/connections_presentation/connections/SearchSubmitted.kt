/*
 * Handles a submitted search: the keyboard is hidden, the submitted text is stored as the current
 * query and passed to the view model.
 */
package com.fenlerel.connections_presentation.connections

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

class SearchSubmitted(
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: ConnectionsViewModel,
    private val searchQuery: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        keyboardController?.hide()
        searchQuery.value = p1
        viewModel.onSearchTextChanged(p1)
    }
}
