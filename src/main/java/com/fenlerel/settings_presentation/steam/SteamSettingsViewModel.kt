/*
 * Keeps the Steam settings list as observable state loaded from the use cases and routes toggle
 * events to them.
 */
package com.fenlerel.settings_presentation.steam

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.fenlerel.settings_domain.use_case.SteamSettingsUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SteamSettingsViewModel @Inject constructor(
    private val useCases: SteamSettingsUseCases,
) : ViewModel() {
    /**
     * The list is loaded once when the view model is built.
     */
    var state by mutableStateOf(SteamSettingsState(items = useCases.settings()))
        private set

    fun onEvent(event: SteamSettingsEvent) {
        when(event) {
            is SteamSettingsEvent.OnSettingToggled -> useCases.toggleSetting(event.item.setting, event.isSelected)
        }
        // After every event the whole list is fetched again rather than patched in place, so the
        // state matches what settings() returns after the toggle.
        state = state.copy(
            items = useCases.settings()
        )
    }
}
