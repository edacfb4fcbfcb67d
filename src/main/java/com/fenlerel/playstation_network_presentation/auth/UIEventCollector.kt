package com.fenlerel.playstation_network_presentation.auth

import android.content.Context

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

import com.fenlerel.core_domain.domain.navigation.SnackbarType
import com.fenlerel.core_domain.domain.navigation.UIEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps view-model events to navigation or a snackbar. Any other event type is dropped.
 */
internal class UIEventCollector(
    private val onNavigate: (UIEvent.Navigate) -> Unit,
    private val onNavigateUp: () -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
): FlowCollector<UIEvent> {
    override suspend fun emit(value: UIEvent) {
        when(value) {
            is UIEvent.Navigate -> onNavigate(value)
            is UIEvent.NavigateUp -> onNavigateUp()
            is UIEvent.ShowSnackbar -> {
                // Leaves the screen first, so the snackbar shows on the previous one. showSnackbar
                // suspends until dismissal, delaying later events.
                onNavigateUp()
                snackbarHostState.showSnackbar(
                    message = value.message.asString(context),
                    duration = if (value.type == SnackbarType.FAILURE) {
                        SnackbarDuration.Long
                    } else {
                        SnackbarDuration.Short
                    }
                )
            }
            else -> Unit
        }
    }
}
