/*
 * Keeps the collection settings screen state in a Compose state holder, seeded from the use cases
 * when the view model is built. onEvent changes that state for sort type, hidden-platform and
 * alert events. A save runs in viewModelScope and then either emits UIEvent.Success on uiEvent or
 * sets an error alert. The isLoading flag gates every event.
 */
package com.fenlerel.settings_presentation.collection

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.collection.CollectionSortType
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.settings_domain.use_case.CollectionSettingsUseCases
import com.fenlerel.settings_presentation.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CollectionSettingsViewModel @Inject constructor(
    private val useCases: CollectionSettingsUseCases
) : ViewModel() {

    // State
    private val _stateHolder = mutableStateOf(getDefaultState())
    /**
     * Read-only view of the current snapshot. Every change replaces the whole object through
     * setState, usually with copy, so Compose sees one new value per update.
     */
    val state: CollectionSettingsState
        get() = _stateHolder.value

    private fun setState(state: CollectionSettingsState) {
        _stateHolder.value = state
    }

    private fun setIsLoading(isLoading: Boolean) {
        setState(state.copy(isLoading = isLoading))
    }

    /**
     * The current sort type is read twice: once for the selection and once to load its platform
     * list. originalPlatformsCustomOrder is always loaded with CUSTOM, whatever sort type is
     * selected.
     */
    private fun getDefaultState() = CollectionSettingsState(
        sortTypes = CollectionSortType.entries,
        selectedSortType = useCases.sortType(),
        platforms = useCases.platforms(useCases.sortType()),
        originalPlatformsCustomOrder = useCases.platforms(CollectionSortType.CUSTOM),
        hiddenPlatforms = useCases.hiddenPlatforms()
    )

    // Response.
    private val _uiEvent = Channel<UIEvent>()
    /**
     * receiveAsFlow hands each event to a single collector. On this default channel, send suspends
     * until that event is received.
     */
    val uiEvent = _uiEvent.receiveAsFlow()

    // EVENTS
    fun onEvent(event: CollectionSettingsEvent) {
        // While a save is running, every event is dropped, including alert dismissal.
        if (state.isLoading) return

        when (event) {
            is CollectionSettingsEvent.OnDismissAlert -> {
                setState(state.copy(errorAlert = null))
            }
            is CollectionSettingsEvent.OnSortTypeChanged -> {
                // Changing the sort type reloads the platform list from the use cases for that
                // type.
                setState(
                    state.copy(
                        selectedSortType = event.sortType,
                        platforms = useCases.platforms(event.sortType)
                    )
                )
            }
            is CollectionSettingsEvent.OnHiddenPlatformChanged -> {
                // The contains checks keep each platform in the list at most once. Repeating a
                // toggle leaves the contents unchanged, but a new list is still set.
                var hiddenPlatforms = state.hiddenPlatforms.toMutableList()

                // Add the platform.
                if (event.isHidden && !hiddenPlatforms.contains(event.platform)) {
                    hiddenPlatforms.add(event.platform)
                }
                // Remove the platform.
                else if (!event.isHidden && hiddenPlatforms.contains(event.platform)) {
                    hiddenPlatforms.remove(event.platform)
                }
                setState(state.copy(hiddenPlatforms = hiddenPlatforms))
            }
            is CollectionSettingsEvent.OnSaveSelections -> {
                // isLoading is set before the coroutine starts, so events that arrive during the
                // save are ignored.
                setIsLoading(true)
                viewModelScope.launch {
                    // The platform order comes from the event, while the sort type and hidden
                    // platforms are read from state.
                    val result = useCases.save(
                        sortType = state.selectedSortType,
                        platformOrder = event.platforms,
                        hiddenPlatforms = state.hiddenPlatforms
                    )

                    if (result.isSuccess) {
                        setIsLoading(false)
                        _uiEvent.send(UIEvent.Success)
                    } else {
                        // On failure, loading ends and the selections are kept. The alert stays
                        // until OnDismissAlert clears it.
                        setState(
                            state.copy(
                                isLoading = false,
                                errorAlert = UIAlert(
                                    title = UIText.StringResource(R.string.failed_to_save),
                                    message = UIText.StringResource(R.string.please_try_again)
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
