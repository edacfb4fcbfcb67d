/*
 * Keeps the settings screen state and turns UI events into new immutable copies of it, starting
 * from values read once from the use cases at construction. Toggles and language changes rewrite
 * the grouped items, and hiding a list edits the hidden ids. A save sends the flattened items, the
 * list layout and any changed language in a coroutine. Every change goes through setState, so
 * Compose readers of state see each new copy. A successful save emits a one-off Success event, and
 * a failure stores an alert until the dismiss event clears it.
 */
package com.fenlerel.settings_presentation.xbn

import com.fenlerel.settings_presentation.R
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlerel.core_domain.domain.model.Language
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.settings_domain.model.ProfileLayoutXbnSetting
import com.fenlerel.settings_domain.model.ProfileLayoutXbnSettings
import com.fenlerel.settings_domain.model.XBNSetting
import com.fenlerel.settings_domain.model.XBNSettingItem
import com.fenlerel.settings_domain.use_case.XBNSettingsUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class XBNSettingsViewModel @Inject constructor(
    private val useCases: XBNSettingsUseCases,
): ViewModel() {

    /**
     * The state is replaced whole rather than mutated, so observers recompose on each setState.
     */
    private val stateHolder = mutableStateOf(XBNSettingsState())
    val state: XBNSettingsState
        get() = stateHolder.value

    /**
     * A Channel() created with no arguments has no buffer, so send in save suspends until a
     * collector receives it; receiveAsFlow hands each event to only one collector.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    /**
     * Runs synchronously on construction, and the order and hidden ids both come from a single
     * layoutSettings() call.
     */
    init {
        val layoutSettings = useCases.layoutSettings()
        setState(
            state.copy(
                items = useCases.settings(),
                language = useCases.language(),
                xbnOrder = layoutSettings.order,
                hiddenXbnLists = layoutSettings.hiddenIds,
            )
        )
    }

    fun onEvent(event: XBNSettingsEvent) {
        when (event) {
            is XBNSettingsEvent.OnSettingToggled -> {
                val updatedSettings = updateSelections(
                    item = event.item,
                    isSelected = event.isSelected
                )
                setState(state.copy(items = updatedSettings))
            }
            is XBNSettingsEvent.OnLanguageChanged -> {
                val updatedSettings = updateLanguage(event.language)
                setState(state.copy(items = updatedSettings))
            }
            is XBNSettingsEvent.OnHideXbnList -> {
                showHideList(
                    item = event.item,
                    hide = event.hide,
                )
            }
            is XBNSettingsEvent.OnSaveSelections -> {
                // The order comes from the event, not from state.xbnOrder, so the arrangement the
                // screen passes in is what gets saved.
                save(xbnOrder = event.xbnOrder)
            }
            is XBNSettingsEvent.OnDismissAlert -> {
                setState(state.copy(errorAlert = null))
            }
        }
    }

    private fun save(
        xbnOrder: List<ProfileLayoutXbnSetting>,
    ) {
        setState(state.copy(isLoading = true))
        viewModelScope.launch {
            // Items are flattened across all categories. The language stays null unless
            // OnLanguageChanged was handled earlier.
            val result = useCases.save(
                settings = state.items.flatMap { it.second },
                lists = ProfileLayoutXbnSettings(
                    order = xbnOrder,
                    hiddenIds = state.hiddenXbnLists
                ),
                language = updatedLanguage,
            )
            if (result.isSuccess) {
                setState(state.copy(isLoading = false))
                _uiEvent.send(UIEvent.Success)
            } else {
                // On failure the edited items and hidden lists are kept, so the user can retry
                // after dismissing the alert.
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

    /**
     * Only updateLanguage sets this; state.language is set only in init.
     */
    private var updatedLanguage: Language? = null

    private fun setState(state: XBNSettingsState) {
        stateHolder.value = state
    }

    /**
     * Copies each item whose setting equals the toggled one with the new isSelected, and keeps all
     * other items as the same instances; if nothing matches, the list is unchanged.
     */
    private fun updateSelections(
        item: XBNSettingItem,
        isSelected: Boolean
    ): List<Pair<UIText, List<XBNSettingItem>>> {
        return state.items.map { category ->
            category.first to category.second.map { settingItem ->
                if (settingItem.setting == item.setting) {
                    XBNSettingItem(
                        setting = settingItem.setting,
                        title = settingItem.title,
                        type = settingItem.type,
                        isSelected = isSelected,
                        value = settingItem.value,
                    )
                } else {
                    settingItem
                }
            }
        }
    }

    /**
     * Records the language for save, then rewrites only LANGUAGE items so their value shows the
     * new language's title resource.
     */
    private fun updateLanguage(value: Language): List<Pair<UIText, List<XBNSettingItem>>> {
        updatedLanguage = value
        return state.items.map { category ->
            category.first to category.second.map { settingItem ->
                if (settingItem.setting == XBNSetting.LANGUAGE) {
                    XBNSettingItem(
                        setting = settingItem.setting,
                        title = settingItem.title,
                        type = settingItem.type,
                        value = UIText.StringResource(value.title)
                    )
                } else {
                    settingItem
                }
            }
        }
    }

    /**
     * Adds or removes the id idempotently, so no duplicates appear: with hidden [a], hiding b
     * gives [a, b], then showing a gives [b].
     */
    private fun showHideList(item: ProfileLayoutXbnSetting, hide: Boolean) {
        val newList = state.hiddenXbnLists.toMutableList()
        if (newList.contains(item.listId) && !hide) {
            newList.remove(item.listId)
        } else if (!newList.contains(item.listId) && hide) {
            newList.add(item.listId)
        }
        setState(state.copy(
            hiddenXbnLists = newList
        ))
    }

}
