/*
 * Holds the editable state of the PSN settings screen and turns UI events into new copies of that
 * state. The state is seeded once at construction from synchronous use case calls for settings,
 * language and list layout. Toggle, language and hide events only rewrite state in memory. A save
 * flattens the grouped items and combines them with the list order carried by the event, the
 * hidden ids held in state and any newly chosen language. It then either shows an error alert or
 * emits a one-shot Success event.
 */
package com.fenlerel.settings_presentation.psn

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlerel.core_domain.domain.model.Language
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.settings_domain.model.PSNSetting
import com.fenlerel.settings_domain.model.PSNSettingItem
import com.fenlerel.settings_domain.model.ProfileLayoutPsnSetting
import com.fenlerel.settings_domain.model.ProfileLayoutPsnSettings
import com.fenlerel.settings_domain.use_case.PSNSettingsUseCases
import com.fenlerel.settings_presentation.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PSNSettingsViewModel @Inject constructor(
    private val useCases: PSNSettingsUseCases
) : ViewModel() {

    /**
     * Set only by updateLanguage and passed to save as it stands, so it stays null when no
     * language change event arrived.
     */
    private var updatedLanguage: Language? = null
    /**
     * The layout settings are fetched once here, and their order and hiddenIds fill two separate
     * state fields; the rest comes from one call each to settings and language.
     */
    var state by mutableStateOf(
        useCases.layoutSettings().let { layoutSettings ->
            PSNSettingsState(
                isLoading = false,
                items = useCases.settings(),
                language = useCases.language(),
                psnOrder = layoutSettings.order,
                hiddenPsnLists = layoutSettings.hiddenIds,
                errorAlert = null
            )
        }
    )
        private set

    /**
     * A default Channel has no buffer, so each send suspends until a collector takes the event,
     * and receiveAsFlow hands each event to a single collector.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    fun onEvent(event: PSNSettingsEvent) {
        when(event) {
            is PSNSettingsEvent.OnSettingToggled -> {
                state = state.copy(items = updateSelections(event.item, event.isSelected))
            }
            is PSNSettingsEvent.OnLanguageChanged -> {
                state = state.copy(items = updateLanguage(event.language))
            }
            is PSNSettingsEvent.OnHidePsnList -> showHideList(event.item, event.hide)
            is PSNSettingsEvent.OnSaveSelections -> {
                // Loading is switched on before the coroutine starts so the screen reflects it
                // immediately, and each result branch switches it off again.
                state = state.copy(isLoading = true)
                viewModelScope.launch {
                    // Items are flattened across groups, so groups of 3 and 2 items give a list of
                    // 5. The order comes from the event while the hidden ids come from state.
                    val result = useCases.save(
                        settings = state.items.flatMap { it.second },
                        lists = ProfileLayoutPsnSettings(
                            order = event.psnOrder, hiddenIds = state.hiddenPsnLists
                        ),
                        language = updatedLanguage
                    )
                    // The let lambda ends in an assignment and returns Unit, which is not null, so
                    // the run block executes only when there was no exception.
                    result.exceptionOrNull()?.let {
                        state = state.copy(
                            isLoading = false,
                            errorAlert = UIAlert(
                                title = UIText.StringResource(R.string.failed_to_save),
                                message = UIText.StringResource(R.string.please_try_again)
                            )
                        )
                    } ?: run {
                        state = state.copy(isLoading = false)
                        // This suspends until the screen collects the event, because the channel
                        // is unbuffered.
                        _uiEvent.send(UIEvent.Success)
                    }
                }
            }
            is PSNSettingsEvent.OnDismissAlert -> {
                state = state.copy(errorAlert = null)
            }
        }
    }

    /**
     * Matches by the setting key, so an item with that key in any group gets the new flag, while
     * its title, type and value are carried over unchanged.
     */
    private fun updateSelections(item: PSNSettingItem, isSelected: Boolean): List<Pair<UIText, List<PSNSettingItem>>> {
        return state.items.map { group ->
            val updatedGroup = group.second.map { setting ->
                if(setting.setting == item.setting) {
                    PSNSettingItem(
                        setting = setting.setting,
                        title = setting.title,
                        type = setting.type,
                        isSelected = isSelected,
                        value = setting.value
                    )
                } else {
                    setting
                }
            }

            group.first to updatedGroup
        }
    }

    private fun updateLanguage(value: Language): List<Pair<UIText, List<PSNSettingItem>>> {
        // The chosen language is recorded before the items are rebuilt, so a later save sends it
        // even though the list only shows its title.
        updatedLanguage = value
        return state.items.map { group ->
            val updatedGroup = group.second.map { setting ->
                if(setting.setting == PSNSetting.LANGUAGE) {
                    PSNSettingItem(
                        setting = setting.setting,
                        title = setting.title,
                        type = setting.type,
                        value = UIText.StringResource(value.title)
                    )
                } else {
                    setting
                }
            }

            group.first to updatedGroup
        }
    }

    /**
     * Calls are idempotent: hiding an id that is already hidden, or showing one that is not
     * hidden, leaves the list as it was. Copying to a mutable list keeps the list already held in
     * state from being changed in place.
     */
    private fun showHideList(item: ProfileLayoutPsnSetting, hide: Boolean) {
        val updatedList = state.hiddenPsnLists.toMutableList()
        if(updatedList.contains(item.listId) && !hide) {
            updatedList.remove(item.listId)
        } else if(!updatedList.contains(item.listId) && hide) {
            updatedList.add(item.listId)
        }

        state = state.copy(hiddenPsnLists = updatedList)
    }
}
