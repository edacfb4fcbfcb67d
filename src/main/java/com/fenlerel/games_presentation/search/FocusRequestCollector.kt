/*
 * Collects a Boolean flow and requests focus on each true value, doing nothing for false ones.
 */
package com.fenlerel.games_presentation.search

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.flow.FlowCollector

class FocusRequestCollector(
    private val focusRequester: FocusRequester
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) focusRequester.requestFocus()
    }
}
