package com.fenlerel.playstation_network_presentation.auth

import android.content.Context

import androidx.activity.ComponentActivity
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.lifecycleScope

import com.fenlerel.core_domain.domain.extensions.getActivity
import com.fenlerel.core_domain.domain.navigation.SnackbarType
import com.fenlerel.core_domain.domain.navigation.UIEvent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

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
                // Leaves the screen first, so the snackbar shows on the previous one. Leaving
                // cancels the screen's collection, so the snackbar is shown in the activity's
                // scope, where it stays until it is dismissed.
                onNavigateUp()
                (context.getActivity() as ComponentActivity).lifecycleScope.launch {
                    snackbarHostState.showSnackbar(
                        message = value.message.asString(context),
                        duration = if (value.type == SnackbarType.FAILURE) {
                            SnackbarDuration.Long
                        } else {
                            SnackbarDuration.Short
                        }
                    )
                }
            }
            else -> Unit
        }
    }
}
