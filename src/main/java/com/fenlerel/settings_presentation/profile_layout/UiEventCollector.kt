/*
 * Collects UI events and reacts only to UIEvent.Success: it first runs onComplete, then shows a
 * short snackbar with the localized success text. All other events are ignored.
 */
package com.fenlerel.settings_presentation.profile_layout

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.settings_presentation.R
import kotlinx.coroutines.flow.FlowCollector

internal class UiEventCollector(private val onComplete: () -> Unit, private val snackbarHostState: SnackbarHostState, private val context: Context) : FlowCollector<UIEvent> {
    override suspend fun emit(value: UIEvent) {
        if (value is UIEvent.Success) {
            // Runs before the snackbar, so the callback is not delayed by how long the snackbar
            // stays on screen.
            onComplete()
            // showSnackbar suspends until the snackbar is dismissed, so handling of the next
            // emitted event waits until then.
            snackbarHostState.showSnackbar(
                message = context.getString(R.string.success),
                duration = SnackbarDuration.Short
            )
        }
    }
}
