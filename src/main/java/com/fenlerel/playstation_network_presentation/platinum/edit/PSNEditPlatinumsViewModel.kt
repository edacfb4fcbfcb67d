/*
 * Backs a screen that edits how the user's platinum trophy list is laid out, and shows a live
 * preview. On creation it reads the saved layout config into Compose state, turning the saved
 * paddings into 0–1 fractions, and starts loading sample platinums for the preview in the
 * background. Each UI event replaces the state with an edited copy and then recomputes the preview
 * height. Saving turns the fractions back into padding values, persists the config while blocking
 * other events, and reports either a one-shot success event or an error alert.
 */
package com.fenlerel.playstation_network_presentation.platinum.edit

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenlerel.areax_user_domain.model.settings.platinum.PSNPlatinumsListLayoutConfig
import com.fenlerel.areax_user_domain.model.settings.platinum.PSNPlatinumsListLayoutType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_domain.domain.utils.OrdinalDateFormatter
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.playstation_network_domain.use_case.platinum.EditPlatinumsUseCases
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.playstation_network_presentation.platinum.list.PSNPlatinumItem
import com.fenlerel.psn_domain.model.game.logo
import com.fenlerel.psn_domain.model.trophy.PSNTrophyProgress
import com.fenlerel.psn_domain.model.trophy.PSNTrophyRarity

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PSNEditPlatinumsViewModel @Inject constructor(
    private val useCases: EditPlatinumsUseCases,
    private val userRepository: LoggedInUserRepository
) : ViewModel() {
    /**
     * Each update swaps in a new immutable copy, so Compose readers of `state` recompose. A step
     * that depends on an earlier change must read `state` after that earlier setState.
     */
    private var stateHolder = mutableStateOf(PSNEditPlatinumsState())
    val state: PSNEditPlatinumsState get() = stateHolder.value
    private fun setState(state: PSNEditPlatinumsState) { stateHolder.value = state }

    /**
     * Saved horizontal and vertical paddings are divided by this to give slider fractions and
     * multiplied back on save, so a saved 20 becomes 0.5.
     */
    val maxPadding = 40f
    /**
     * Same scaling for staggered padding on a 0–100 range, so a saved 25 becomes 0.25.
     */
    val maxStaggeredPadding = 100f
    private val ordinalDateFormatter = OrdinalDateFormatter("d MMM yyyy")

    /**
     * A default Channel has no buffer, so send suspends until a collector receives. receiveAsFlow
     * hands each event to a single collector once.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    init {
        // Read synchronously, before any coroutine runs, so the initial state is filled in before
        // the first frame reads it.
        val config = useCases.config(userRepository)

        setState(
            state.copy(
                layoutTypes = listOf(
                    PSNPlatinumsListLayoutType.ICON,
                    PSNPlatinumsListLayoutType.TROPHY,
                    PSNPlatinumsListLayoutType.LOGO,
                    PSNPlatinumsListLayoutType.EQUAL
                ),
                selectedLayoutType = config.type,
                showBackground = config.showBackground,
                showHideItems = showHideItems(config),
                numberOfColumns = config.numberOfColumns,
                horizontalPadding = config.horizontalPadding / maxPadding,
                verticalPadding = config.verticalPadding / maxPadding,
                staggeredPadding = config.staggeredPadding / maxStaggeredPadding
            )
        )

        // Kept as a separate update because previewHeight reads state.showHideItems. Inside the
        // copy above, it would still see the items from before they were filled.
        setState(
            state.copy(
                previewHeight = previewHeight()
            )
        )

        // Runs in viewModelScope, so items arrive after init returns and the preview is empty
        // until then.
        loadPlatinumTrophies()

        useCases.trackScreenViewed()
    }

    fun onEvent(event: PSNEditPlatinumsEvent) {
        // While a save is in flight, every event is dropped, including alert dismissal.
        if (state.isLoading) return

        when (event) {
            is PSNEditPlatinumsEvent.OnShowHide -> {
                // event.index must be within the six show/hide items; otherwise the list access
                // throws IndexOutOfBoundsException.
                val list = state.showHideItems.toMutableList()
                list[event.index] = list[event.index].copy(
                    selected = event.show
                )
                setState(
                    state.copy(
                        showHideItems = list,
                    )
                )
            }
            is PSNEditPlatinumsEvent.OnShowBackground -> {
                setState(
                    state.copy(
                        showBackground = event.showBackground
                    )
                )
            }
            is PSNEditPlatinumsEvent.OnNumberOfColumnsSelected -> {
                setState(
                    state.copy(
                        numberOfColumns = event.numberOfColumns
                    )
                )
            }
            is PSNEditPlatinumsEvent.OnProminentIconSelected -> {
                setState(
                    state.copy(
                        selectedLayoutType = state.layoutTypes[event.index],
                    )
                )
            }
            is PSNEditPlatinumsEvent.OnHorizontalPaddingValueChanged -> {
                setState(
                    state.copy(
                        horizontalPadding = event.value
                    )
                )
            }
            is PSNEditPlatinumsEvent.OnHorizontalPaddingIncremented -> {
                // Steps one unit on the 0–40 scale, capped at 1. For example, 0.5 → (20 + 1) / 40
                // = 0.525.
                setState(
                    state.copy(
                        horizontalPadding = min(
                            (state.horizontalPadding * maxPadding + 1f) / maxPadding,
                            1f
                        )
                    )
                )
            }
            is PSNEditPlatinumsEvent.OnHorizontalPaddingDecremented -> {
                // Steps down one unit, floored at 0. For example, 0.01 → (0.4 − 1) / 40, which is
                // negative, so the result is 0.
                setState(
                    state.copy(
                        horizontalPadding = max(
                            (state.horizontalPadding * maxPadding - 1f) / maxPadding,
                            0f
                        )
                    )
                )
            }
            is PSNEditPlatinumsEvent.OnVerticalPaddingValueChanged -> {
                setState(
                    state.copy(
                        verticalPadding = event.value
                    )
                )
            }
            is PSNEditPlatinumsEvent.OnVerticalPaddingIncremented -> {
                setState(
                    state.copy(
                        verticalPadding = min(
                            (state.verticalPadding * maxPadding + 1f) / maxPadding,
                            1f
                        )
                    )
                )
            }
            is PSNEditPlatinumsEvent.OnVerticalPaddingDecremented -> {
                setState(
                    state.copy(
                        verticalPadding = max(
                            (state.verticalPadding * maxPadding - 1f) / maxPadding,
                            0f
                        )
                    )
                )
            }
            is PSNEditPlatinumsEvent.OnStaggeredPaddingValueChanged -> {
                setState(
                    state.copy(
                        staggeredPadding = event.value
                    )
                )
            }
            is PSNEditPlatinumsEvent.OnStaggeredPaddingIncremented -> {
                // Steps one unit on the 0–100 scale, so 0.25 becomes 0.26, capped at 1.
                setState(
                    state.copy(
                        staggeredPadding = min(
                            (state.staggeredPadding * maxStaggeredPadding + 1f) / maxStaggeredPadding,
                            1f
                        )
                    )
                )
            }
            is PSNEditPlatinumsEvent.OnStaggeredPaddingDecremented -> {
                setState(
                    state.copy(
                        staggeredPadding = max(
                            (state.staggeredPadding * maxStaggeredPadding - 1f) / maxStaggeredPadding,
                            0f
                        )
                    )
                )
            }
            is PSNEditPlatinumsEvent.OnSaveConfig -> {
                // Returns early so the preview height is not recomputed; saving changes no layout
                // field.
                save()
                return
            }
            is PSNEditPlatinumsEvent.OnDismissAlert -> {
                setState(
                    state.copy(
                        errorAlert = null
                    )
                )
                // Dismissing only clears the alert, so the preview height is left alone.
                return
            }
        }

        // Only the show/hide selections affect the result, but it is recomputed after every layout
        // edit.
        setState(
            state.copy(
                previewHeight = previewHeight()
            )
        )
    }

    /**
     * Sets isLoading before launching, so onEvent ignores input until the coroutine clears it on
     * either outcome.
     */
    private fun save() {
        setState(
            state.copy(
                isLoading = true
            )
        )

        viewModelScope.launch {
            // Built from the state as it stands when the coroutine runs. The loading guard keeps
            // that state unchanged in the meantime.
            val result = useCases.save(configToSave())

            // Only a Result that carries no exception counts as success.
            if (result.exceptionOrNull() == null) {
                setState(
                    state.copy(
                        isLoading = false
                    )
                )
                // Sent after loading is cleared; send suspends until the screen collects it.
                _uiEvent.send(UIEvent.Success)
            } else {
                // The alert stays in state until OnDismissAlert sets it back to null.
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
     * The list order sets the index that OnShowHide events use: 0 is the trophy icon and 5 is
     * rarity.
     */
    private fun showHideItems(config: PSNPlatinumsListLayoutConfig) = listOf(
        PSNEditPlatinumsShowHideItem(
            type = PSNEditPlatinumShowHideType.TROPHY_ICON,
            title = UIText.StringResource(R.string.trophy_icon),
            selected = config.showIcon
        ),
        PSNEditPlatinumsShowHideItem(
            type = PSNEditPlatinumShowHideType.PLATINUM,
            title = UIText.StringResource(R.string.platinum),
            selected = config.showPlatinum
        ),
        PSNEditPlatinumsShowHideItem(
            type = PSNEditPlatinumShowHideType.LOGO,
            title = UIText.StringResource(R.string.logo),
            selected = config.showLogo
        ),
        PSNEditPlatinumsShowHideItem(
            type = PSNEditPlatinumShowHideType.NAME,
            title = UIText.StringResource(R.string.name),
            selected = config.showName
        ),
        PSNEditPlatinumsShowHideItem(
            type = PSNEditPlatinumShowHideType.EARNED_DATE,
            title = UIText.StringResource(R.string.earned_date),
            selected = config.showEarnedDate
        ),
        PSNEditPlatinumsShowHideItem(
            type = PSNEditPlatinumShowHideType.RARITY,
            title = UIText.StringResource(R.string.rarity),
            selected = config.showRarity
        )
    )

    private fun loadPlatinumTrophies() {
        viewModelScope.launch {
            val platinums = useCases.platinums(userRepository).toMutableList()

            // Pads the preview to eight entries by cycling from the start of the growing list. For
            // example, three platinums A, B, C become A B C A B C A B. An empty list is skipped,
            // since indexing into it would throw.
            if (platinums.isNotEmpty()) {
                var repeat = 0
                while (platinums.count() < 8) {
                    platinums.add(platinums[repeat])
                    repeat++
                }
            }

            setState(
                state.copy(
                    items = platinums.map {
                        // Missing game or trophy data becomes an empty string rather than null.
                        val logo = it.images.logo()

                        PSNPlatinumItem(
                            gameId = it.game?.id ?: "",
                            trophyIconUrl = it.trophy?.trophyIconUrl ?: "",
                            logoUrl = logo?.url ?: it.game?.iconUrl ?: "",
                            // PS5 games without a logo fall back to the icon, which gets cropped.
                            isLogoSquare = logo?.url == null && it.game?.platform == Platform.PS5,
                            name = it.game?.name ?: "",
                            earnedDate = earnedText(it.trophyProgress),
                            rarity = rarityText(it.trophyProgress),
                        )
                    }
                )
            )
        }
    }

    /**
     * Earned with a date gives the formatted date. Earned without a date gives a generic "earned"
     * text. A null progress or an unearned trophy gives "not earned yet".
     */
    private fun earnedText(trophy: PSNTrophyProgress?): UIText {
        return if (trophy?.trophyEarned.orFalse()) {
            trophy?.dateEarned?.let {
                UIText.DynamicString(ordinalDateFormatter.format(it))
            } ?: run {
                UIText.StringResource(R.string.earned)
            }
        } else {
            UIText.StringResource(R.string.not_earned_yet)
        }
    }

    /**
     * earnedRate may be null here; PSNTrophyRarity.type picks the rarity bucket whose title
     * resource is shown.
     */
    private fun rarityText(trophy: PSNTrophyProgress?): UIText {
        return UIText.StringResource(
            resId = PSNTrophyRarity.type(trophy?.earnedRate).title
        )
    }

    /**
     * Starts at 200 and adds 40 for the name, 25 for the earned date and 25 for rarity, so all
     * three on gives 290. A missing item counts as off.
     */
    private fun previewHeight(): Int {
        var height = 200

        if (state.showHideItems.firstOrNull {
                it.type == PSNEditPlatinumShowHideType.NAME
        }?.selected.orFalse()) {
            height += 40
        }

        if (state.showHideItems.firstOrNull {
                it.type == PSNEditPlatinumShowHideType.EARNED_DATE
            }?.selected.orFalse()) {
            height += 25
        }

        if (state.showHideItems.firstOrNull {
                it.type == PSNEditPlatinumShowHideType.RARITY
            }?.selected.orFalse()) {
            height += 25
        }

        return height
    }

    /**
     * parentId is read again from the stored config at save time, because the edit state does not
     * hold it.
     */
    private fun configToSave(): PSNPlatinumsListLayoutConfig {
        val parentId = useCases.config(userRepository).parentId

        // Each show flag is looked up by type, not by index, so list order does not matter here. A
        // type missing from the list saves as false.
        return PSNPlatinumsListLayoutConfig(
            parentId = parentId,
            type = state.selectedLayoutType,
            showPlatinum = state.showHideItems.firstOrNull {
                it.type == PSNEditPlatinumShowHideType.PLATINUM
            }?.selected.orFalse(),
            showLogo = state.showHideItems.firstOrNull {
                it.type == PSNEditPlatinumShowHideType.LOGO
            }?.selected.orFalse(),
            showIcon = state.showHideItems.firstOrNull {
                it.type == PSNEditPlatinumShowHideType.TROPHY_ICON
            }?.selected.orFalse(),
            showEarnedDate = state.showHideItems.firstOrNull {
                it.type == PSNEditPlatinumShowHideType.EARNED_DATE
            }?.selected.orFalse(),
            showRarity = state.showHideItems.firstOrNull {
                it.type == PSNEditPlatinumShowHideType.RARITY
            }?.selected.orFalse(),
            showBackground = state.showBackground,
            showName = state.showHideItems.firstOrNull {
                it.type == PSNEditPlatinumShowHideType.NAME
            }?.selected.orFalse(),
            numberOfColumns = state.numberOfColumns,
            staggeredPadding = state.staggeredPadding * maxStaggeredPadding,
            horizontalPadding = state.horizontalPadding * maxPadding,
            verticalPadding = state.verticalPadding * maxPadding
        )
    }
}
