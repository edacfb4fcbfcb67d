/*
 * Holds the editable profile layout settings for a settings screen. The init block reads the
 * stored profile, PSN, XBN and rating settings from the use cases into a Compose-observed state,
 * and onEvent turns each user action into a new state copy. Layout edits change the shared layout
 * objects in place and bump forceUpdate. Saving sets isLoading, which blocks further events, and
 * sends the state plus the orders carried by the save event to a single use case call in
 * viewModelScope. It then emits Success on uiEvent or shows an error alert.
 */
package com.fenlerel.settings_presentation.profile_layout

import com.fenlerel.settings_presentation.R
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.areax_user_domain.model.profile.UserProfileSectionLayout
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.settings_domain.model.ProfileLayoutPsnSettings
import com.fenlerel.settings_domain.model.ProfileLayoutSettingsData
import com.fenlerel.settings_domain.model.ProfileLayoutXbnSettings
import com.fenlerel.settings_domain.model.RatingSettingItem
import com.fenlerel.settings_domain.use_case.ProfileLayoutSettingsUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileLayoutSettingsViewModel @Inject constructor(
    private val useCases: ProfileLayoutSettingsUseCases,
) : ViewModel() {
    /**
     * Compose mutableStateOf makes composables that read state recompose when the value is
     * assigned; setState replaces the whole value, so every change is built with copy.
     */
    private val stateHolder = mutableStateOf(ProfileLayoutSettingsState())
    val state: ProfileLayoutSettingsState get() = stateHolder.value
    private fun setState(state: ProfileLayoutSettingsState) { stateHolder.value = state }

    /**
     * The default Channel capacity makes send suspend until a collector receives, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    init {
        // These use case calls return values directly, so the state is filled before the first
        // onEvent can run.
        val settings = useCases.settings()
        val psnSettings = useCases.psnSettings()
        val xbnSettings = useCases.xbnSettings()
        setState(
            state.copy(
                isProfileHomePage = settings.isProfileHomePage,
                profileOrder = settings.profileOrder,
                hiddenSections = settings.hiddenSections,
                layouts = settings.layouts,
                psnOrder = psnSettings.order,
                hiddenPsnLists = psnSettings.hiddenIds,
                xbnOrder = xbnSettings.order,
                hiddenXbnLists = xbnSettings.hiddenIds,
                ratingItems = useCases.ratingSettings(),
            )
        )
    }

    fun onEvent(event: ProfileLayoutSettingEvent) {
        // While a save is in flight, every event is ignored, including a second save request.
        if (state.isLoading) return

        when (event) {
            is ProfileLayoutSettingEvent.OnSetProfileAsHomePage -> setState(
                state.copy(
                    isProfileHomePage = event.isChecked
                )
            )
            is ProfileLayoutSettingEvent.OnHideProfileSection -> {
                // Only two combinations change the list: present with hide false removes the
                // entry, and absent with hide true adds it. For example, hiding A when the list is
                // [A] leaves [A], so duplicates never appear.
                val sections = state.hiddenSections.toMutableList()
                if (sections.contains(event.section) && !event.hide) {
                    sections.remove(event.section)
                } else if (!sections.contains(event.section) && event.hide) {
                    sections.add(event.section)
                }
                setState(
                    state.copy(
                        hiddenSections = sections
                    )
                )
            }
            is ProfileLayoutSettingEvent.OnChangeSectionLayout -> {
                changeLayout(event.section, event.isVertical)
            }
            is ProfileLayoutSettingEvent.OnChangeNumberOfColumns -> {
                changeLayoutColumns(event.section, event.columns)
            }
            is ProfileLayoutSettingEvent.OnHideRatingList -> {
                // The rating list is rebuilt in its original order, and only entries whose
                // listType matches are replaced with isHidden = !isSelected. If nothing matches,
                // the list is unchanged and no entry is added.
                val items = mutableListOf<RatingSettingItem>()
                state.ratingItems.forEach { item ->
                    if (item.listType == event.listType) {
                        items.add(
                            RatingSettingItem(
                            listType = event.listType,
                            isHidden = !event.isSelected
                        )
                        )
                    } else {
                        items.add(item)
                    }
                }
                setState(
                    state.copy(
                        ratingItems = items,
                    )
                )
            }
            is ProfileLayoutSettingEvent.OnDismissAlert -> setState(state.copy(errorAlert = null))
            is ProfileLayoutSettingEvent.OnSaveSelections -> {
                // The three orders come from the event, while the hidden sets, layouts and home
                // page flag come from the current state. The rating items are read later, inside
                // saveSettings.
                saveSettings(
                    ProfileLayoutSettingsData(
                        isProfileHomePage = state.isProfileHomePage,
                        profileOrder = event.profileOrder,
                        hiddenSections =  state.hiddenSections,
                        layouts =  state.layouts,
                    ),
                    ProfileLayoutPsnSettings(
                        order = event.psnOrder,
                        hiddenIds = state.hiddenPsnLists,
                    ),
                    ProfileLayoutXbnSettings(
                        order = event.xbnOrder,
                        hiddenIds = state.hiddenXbnLists,
                    ),
                )
            }
            is ProfileLayoutSettingEvent.OnHidePsnList -> {
                // This uses the same add and remove rule as hidden sections, keyed by listId.
                val lists = state.hiddenPsnLists.toMutableList()
                if (lists.contains(event.item.listId) && !event.hide) {
                    lists.remove(event.item.listId)
                } else if (!lists.contains(event.item.listId) && event.hide) {
                    lists.add(event.item.listId)
                }
                setState(
                    state.copy(
                        hiddenPsnLists = lists,
                    )
                )
            }

            is ProfileLayoutSettingEvent.OnHideXbnList -> {
                // This uses the same rule again, applied to the XBN hidden ids.
                val lists = state.hiddenXbnLists.toMutableList()
                if (lists.contains(event.item.listId) && !event.hide) {
                    lists.remove(event.item.listId)
                } else if (!lists.contains(event.item.listId) && event.hide) {
                    lists.add(event.item.listId)
                }
                setState(
                    state.copy(
                        hiddenXbnLists = lists,
                    )
                )
            }
        }
    }

    private fun changeLayout(section: UserProfileSection, isVertical: Boolean) {
        // If no layout exists for the section, the event does nothing.
        val layout = state.layouts.firstOrNull { it.section == section } ?: return
        // This assignment changes the object that the previous state's list also holds, so the old
        // state sees the new layout too.
        layout.layout = if (isVertical) UserProfileSectionLayout.VERTICAL else UserProfileSectionLayout.HORIZONTAL

        // The index is never -1, because firstOrNull above already found a match.
        val index = state.layouts.indexOfFirst { it.section == section }
        val layouts = state.layouts.toMutableList()
        layouts[index] = layout
        // The setting is mutated in place, so bump forceUpdate to trigger recomposition
        setState(
            state.copy(
                layouts = layouts,
                forceUpdate = state.forceUpdate + 1
            )
        )
    }

    private fun changeLayoutColumns(section: UserProfileSection, numberOfColumns: Int) {
        val layout = state.layouts.firstOrNull { it.section == section } ?: return
        // The requested count is clamped into the section's range. With minColumns 1 and
        // maxColumns 4, a request of 6 gives max(min(6, 4), 1) = 4, and a request of 0 gives
        // max(0, 1) = 1.
        layout.numberOfColumns = max(min(numberOfColumns, section.maxColumns), section.minColumns)

        val index = state.layouts.indexOfFirst { it.section == section }
        val layouts = state.layouts.toMutableList()
        layouts[index] = layout
        setState(
            state.copy(
                layouts = layouts,
                forceUpdate = state.forceUpdate + 1
            )
        )
    }

    private fun saveSettings(
        data: ProfileLayoutSettingsData,
        psnData: ProfileLayoutPsnSettings,
        xbnData: ProfileLayoutXbnSettings,
    ) {
        // The flag is set before launch, so events arriving while the coroutine is pending are
        // already rejected by onEvent.
        setIsLoading(true)
        viewModelScope.launch {
            // state.ratingItems is read when the coroutine runs, which is after isLoading has
            // already frozen further edits.
            val result = useCases.saveSettings(data, psnData, xbnData, state.ratingItems)
            if (result.isSuccess) {
                // Loading is cleared before send, because send can suspend until the screen
                // collects the event.
                setIsLoading(false)
                _uiEvent.send(UIEvent.Success)
            } else {
                // On failure, loading is cleared and the alert is set in one copy, and the alert
                // stays until OnDismissAlert clears it.
                setState(
                    state.copy(
                        isLoading = false,
                        errorAlert = UIAlert(
                            title = UIText.StringResource(R.string.failed_to_save),
                            message = UIText.StringResource(R.string.please_try_again),
                        )
                    )
                )
            }
        }
    }

    /**
     * This changes only the loading flag and keeps every other field of the current state.
     */
    private fun setIsLoading(isLoading: Boolean) = setState(
        state.copy(
            isLoading = isLoading
        )
    )
}
