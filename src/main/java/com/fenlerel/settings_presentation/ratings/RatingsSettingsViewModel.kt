/*
 * Holds the ratings settings screen state and turns user events into state changes. Items are read
 * from the use cases once, at construction. Toggles only rewrite the matching item in memory. Only
 * a save event calls the use cases: failure shows an alert, and success sends a one-shot event
 * through a channel.
 */
package com.fenlerel.settings_presentation.ratings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.settings_domain.model.RatingSettingItem
import com.fenlerel.settings_domain.use_case.RatingsSettingsUseCases
import com.fenlerel.settings_presentation.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RatingsSettingsViewModel @Inject constructor(
    private val useCases: RatingsSettingsUseCases
) : ViewModel() {

    /**
     * Compose-observable state that only this class can replace; every update swaps in a new copy
     * rather than mutating the old one.
     */
    var state by mutableStateOf(
        RatingsSettingsState(
            isLoading = false,
            items = useCases.settings()
        )
    )
        private set

    /**
     * The default capacity is rendezvous, so the send in the save coroutine suspends until a
     * collector receives it, and receiveAsFlow hands each event to one collector only.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    fun onEvent(event: RatingsSettingsEvent) {
        // While a save is in flight every event is dropped, alert dismissal included.
        if (state.isLoading) return
        when (event) {
            is RatingsSettingsEvent.OnDismissAlert -> {
                state = state.copy(errorAlert = null)
            }

            is RatingsSettingsEvent.OnSettingToggled -> {
                state = state.copy(
                    items = state.items.map { item ->
                        if (item.listType == event.listType) {
                            // Selection is stored inverted: a selected setting becomes isHidden =
                            // false and an unselected one becomes isHidden = true.
                            RatingSettingItem(
                                listType = event.listType,
                                isHidden = !event.isSelected
                            )
                        } else item
                    }
                )
            }

            is RatingsSettingsEvent.OnSaveSelections -> {
                // Loading is set before the coroutine launches, so events that arrive during the
                // save are ignored until it completes.
                setIsLoading(true)
                viewModelScope.launch {
                    val result = useCases.save.invoke(items = state.items)
                    if (result.isSuccess) {
                        setIsLoading(false)
                        _uiEvent.send(UIEvent.Success)
                    } else {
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
