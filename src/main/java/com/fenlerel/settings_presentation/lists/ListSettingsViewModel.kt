/*
 * Drives the list settings screen by reading the items once from the use cases when it is built
 * and exposing them as Compose state. A save sets the loading flag and runs the save use case in
 * the view model scope. On success it emits a one-shot event on a channel; on failure it stores an
 * error alert in the state. Events that arrive while loading are ignored, so a second save cannot
 * start before the first ends.
 */
package com.fenlerel.settings_presentation.lists

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.settings_domain.use_case.ListSettingsUseCases
import com.fenlerel.settings_presentation.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ListSettingsViewModel @Inject constructor(
        private val useCases: ListSettingsUseCases
): ViewModel() {
    /**
     * Compose state, so each copy assigned here triggers recomposition; only this class can assign
     * it.
     */
    var state by mutableStateOf(ListSettingsState(
        items = useCases.settings()
    ))
        private set

    /**
     * A default rendezvous channel: send suspends until the UI collects, and each event reaches
     * one collector.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    fun onEvent(event: ListSettingEvent) {
        if (state.isLoading) {
            return
        }

        when (event) {
            is ListSettingEvent.OnSaveSelections -> {
                setIsLoading(true)
                viewModelScope.launch {
                    // Passes every id in order, then only the hidden ids; for example, items A, B
                    // (hidden) and C give [A, B, C] and [B].
                    val result = useCases.save(
                        event.items.map { it.id },
                        event.items.filter { it.isHidden }.map { it.id }
                    )

                    when (result.exceptionOrNull()) {
                        null -> {
                            setIsLoading(false)
                            _uiEvent.send(UIEvent.Success)
                        }

                        else -> {
                            // The alert stays in the state until OnDismissAlert clears it.
                            state = state.copy(
                                isLoading = false,
                                errorAlert = UIAlert(
                                    title = UIText.StringResource(R.string.failed_to_save),
                                    message = UIText.StringResource(R.string.please_try_again)
                                )
                            )
                        }
                    }
                }
            }

            is ListSettingEvent.OnDismissAlert -> {
                state = state.copy(
                    errorAlert = null
                )
            }
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(
            isLoading = isLoading
        )
    }
}
