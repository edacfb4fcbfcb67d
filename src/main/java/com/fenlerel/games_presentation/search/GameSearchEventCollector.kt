/*
 * Collects UI events and acts on two kinds. NavigateUp calls the navigate-up callback.
 * ShowSnackbar navigates up first, then shows the message resolved against the context. Any other
 * event is ignored.
 */
package com.fenlerel.games_presentation.search

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.fenlerel.core_domain.domain.navigation.SnackbarType
import com.fenlerel.core_domain.domain.navigation.UIEvent
import kotlinx.coroutines.flow.FlowCollector

class GameSearchEventCollector(
    private val onNavigateUp: () -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<UIEvent> {
    override suspend fun emit(value: UIEvent) {
        when(value) {
            is UIEvent.NavigateUp -> onNavigateUp()
            is UIEvent.ShowSnackbar -> {
                // Navigation has to come first, because showSnackbar suspends until the snackbar
                // is dismissed or times out.
                onNavigateUp()
                // A FAILURE type gets a Long duration; every other type gets Short.
                snackbarHostState.showSnackbar(
                    message = value.message.asString(context),
                    actionLabel = null,
                    withDismissAction = false,
                    duration = if (value.type == SnackbarType.FAILURE) SnackbarDuration.Long else SnackbarDuration.Short
                )
            }
            else -> {}
        }
    }
}
