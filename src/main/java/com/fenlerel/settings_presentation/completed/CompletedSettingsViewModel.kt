/*
 * Holds settings screen state and applies user events to it. Sort and hidden-platform changes only
 * update state in memory. OnSaveSelections persists the sort type, the platform order and the
 * hidden platforms in a coroutine. It then reports success through uiEvent or failure through
 * errorAlert.
 */
package com.fenlerel.settings_presentation.completed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenlerel.areax_user_domain.model.collection.CollectionSortType
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.settings_domain.use_case.CompletedSettingsUseCases
import com.fenlerel.settings_presentation.R

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CompletedSettingsViewModel @Inject constructor(
    private val useCases: CompletedSettingsUseCases
) : ViewModel() {
    /**
     * useCases.sortType() is read twice, for the selection and to order platforms;
     * originalPlatformsCustomOrder always uses CUSTOM whatever sort is selected.
     */
    var state by mutableStateOf(CompletedSettingsState(
        sortTypes = CollectionSortType.entries,
        selectedSortType = useCases.sortType(),
        platforms = useCases.platforms(useCases.sortType()),
        originalPlatformsCustomOrder = useCases.platforms(CollectionSortType.CUSTOM),
        hiddenPlatforms = useCases.hiddenPlatforms()
    ))
        private set


    /**
     * receiveAsFlow gives each event to a single collector, and send suspends until one receives
     * it.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    fun onEvent(event: CompletedSettingsEvent) {
        // Blocks every event, alert dismissal included, until the save finishes.
        if(state.isLoading) { return }

        when (event) {
            is CompletedSettingsEvent.OnDismissAlert -> state = state.copy(errorAlert = null)
            is CompletedSettingsEvent.OnSortTypeChanged -> state = state.copy(
                selectedSortType = event.sortType,
                platforms = useCases.platforms(event.sortType)
            )

            is CompletedSettingsEvent.OnHiddenPlatformChanged -> {
                val list = state.hiddenPlatforms.toMutableList()

                // The contains checks keep the list free of duplicates, so repeating a toggle
                // changes nothing.
                if (event.isHidden && !list.contains(event.platform)) {
                    list.add(event.platform)
                }
                else if (!event.isHidden && list.contains(event.platform)) {
                    list.remove(event.platform)
                }
                state = state.copy(hiddenPlatforms = list)
            }

            is CompletedSettingsEvent.OnSaveSelections -> {
                // Set before launching so events that arrive before the coroutine runs are already
                // rejected.
                setIsLoading(true)

                viewModelScope.launch {
                    // Sort type and hidden platforms come from state when the coroutine runs; the
                    // order comes from the event.
                    val saveResult = useCases.save(state.selectedSortType, event.platforms, state.hiddenPlatforms)

                    if (saveResult.exceptionOrNull() == null) {
                        setIsLoading(false)
                        _uiEvent.send(UIEvent.Success)
                    }
                    else {
                        // One copy clears loading and sets the alert together, so observers see
                        // both changes at once.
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
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }
}
