/*
 * Backs a screen where the user picks which custom lists an item belongs to. On creation the view
 * model builds selections without lists. It then collects the lists LiveData as a flow and
 * rebuilds the selections whenever a different value arrives, reapplying the user's own toggles by
 * list id. UI events toggle single items, dismiss the alert, or save the selected list ids;
 * success goes out on a one-shot event channel and failure through the state's alert. A composable
 * helper gets the assisted factory from a Hilt entry point and scopes the view model to a given
 * store owner.
 */
package com.fenlerel.xbox_network_presentation.custom.list_select

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbox_network_domain.model.custom.CustomListItemData
import com.fenlerel.xbox_network_domain.model.custom.CustomListSelection
import com.fenlerel.xbox_network_domain.use_case.custom.CustomListSelectUseCases
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.di.XBNViewModelFactoryProvider

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.EntryPointAccessors

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CustomXbnListSelectViewModel @AssistedInject constructor(
    private val useCases: CustomListSelectUseCases,
    @Assisted private val itemData: CustomListItemData,
    @Assisted private val game: XBNGame?
): ViewModel() {

    /**
     * Compose-observable state, replaced only inside this class and always through copy, so each
     * change is a new snapshot.
     */
    var state by mutableStateOf(CustomXbnListSelectState())
        private set

    /**
     * The default channel has no buffer, so send suspends until a collector of uiEvent receives
     * the event, and receiveAsFlow hands each event to only one collector.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Last value received from the lists flow; an emission equal to it is skipped, so items are
     * not rebuilt for repeated values.
     */
    private var lastLists: Any? = null
    /**
     * The user's latest choice per list id. It outlives item rebuilds, and entries for lists that
     * disappear stay unused.
     */
    private val userToggles = mutableMapOf<Any?, Boolean>()

    init {

        // First pass with lists = null, so the screen has selections and a title before the lists
        // flow emits.
        val selections = useCases.selections(
            itemData = itemData,
            lists = null,
            game = game
        )

        state = state.copy(
            title = if (selections.isEmpty()) {
                UIText.Empty
            } else {
                UIText.StringResource(R.string.list_selection)
            },
            canSave = canSaveSelections(selections),
            items = selections
        )

        viewModelScope.launch {
            // Collection runs until viewModelScope is cancelled when the view model is cleared.
            useCases.lists().asFlow().collect { customs ->
                if (customs != lastLists) {
                    lastLists = customs
                    // Example: the user turned list 7 off and a new emission marks it selected;
                    // the userToggles entry keeps it off, while lists without an entry keep the
                    // use case's value.
                    val updateSelections = useCases.selections(
                        itemData = itemData,
                        lists = customs,
                        game = game
                    ).map { item ->
                        userToggles[item.list.id]?.let { item.copy(isSelected = it) } ?: item
                    }

                    // Replaces all items; toggles made earlier are kept for lists that still exist.
                    state = state.copy(
                        title = if (updateSelections.isEmpty()) {
                            UIText.Empty
                        } else {
                            UIText.StringResource(R.string.list_selection)
                        },
                        canSave = canSaveSelections(updateSelections),
                        items = updateSelections
                    )
                }
            }
        }
    }

    fun onEvent(event: CustomXbnListSelectEvent) {
        when(event) {
            is CustomXbnListSelectEvent.OnListSelected -> {
                // Recorded before items are updated, so a later lists emission keeps this choice.
                userToggles[event.list.id] = event.selected
                // Only the item with the matching id changes; canSave is not recomputed because it
                // depends on list types and the game, not on which items are selected.
                val selections = state.items.map { item ->
                    if (item.list.id == event.list.id) {
                        item.copy(
                            isSelected = event.selected
                        )
                    } else {
                        item
                    }
                }

                state = state.copy(
                    items = selections
                )
            }
            CustomXbnListSelectEvent.OnSaveSelections -> {
                // Set before launching, so the UI shows loading at once.
                state = state.copy(isLoading = true)
                viewModelScope.launch {
                    // Sends the ids of the items selected when the coroutine runs; with nothing
                    // selected, save is called with an empty list.
                    val response = useCases.save(
                        selectedLists = state.items
                            .filter { it.isSelected }
                            .map { it.list.id },
                        itemData = itemData
                    )

                    if (response.isSuccess) {
                        state = state.copy(isLoading = false)
                        _uiEvent.send(UIEvent.Success)
                    } else {
                        // Clears loading and sets an alert that remains until OnDismissAlert
                        // removes it.
                        state = state.copy(
                            isLoading = false,
                            errorAlert = UIAlert(
                                title = UIText.StringResource(R.string.list_selection_failed_title),
                                message = UIText.StringResource(R.string.please_try_again)
                            )
                        )
                    }
                }
            }
            CustomXbnListSelectEvent.OnDismissAlert -> {
                state = state.copy(errorAlert = null)
            }
        }
    }

    /**
     * True when any selection's list can take the item: a list of the item's own type, or for a
     * GAMES item with a game given, emerald lists if the game has an emerald, completion lists if
     * it is completed, award lists if either holds. Example: a game with no emerald that is not
     * completed, offered only EMERALDS and AWARDS lists, gives false.
     */
    private fun canSaveSelections(items: List<CustomListSelection>): Boolean {
        return items.any { selection ->
            if (selection.list.type == itemData.listType) {
                true
            } else if (game != null && itemData.listType == XBNListType.GAMES) {
                //  is an xbn game
                if (selection.list.type == XBNListType.EMERALDS && game.emerald != null) {
                    true
                } else if (selection.list.type == XBNListType.COMPLETIONS && game.isCompleted()) {
                    true
                } else if (selection.list.type == XBNListType.AWARDS &&
                    (game.emerald != null || game.isCompleted())
                ) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    /**
     * Hilt implements this so the runtime itemData and game are passed alongside the injected use
     * cases.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            itemData: CustomListItemData,
            game: XBNGame?
        ): CustomXbnListSelectViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            itemData: CustomListItemData,
            game: XBNGame?
        ): ViewModelProvider.Factory {
            // Ignores modelClass and always returns a view model built from the captured
            // arguments.
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(itemData, game) as T
                }
            }
        }
    }
}

@Composable
fun customXbnListSelectViewModel(
    itemData: CustomListItemData,
    game: XBNGame?,
    storeOwner: ViewModelStoreOwner,
    activity: Activity
): CustomXbnListSelectViewModel {
    val entryPoint = EntryPointAccessors.fromActivity(
        activity,
        XBNViewModelFactoryProvider::class.java
    )

    val factory = CustomXbnListSelectViewModel.provideFactory(
        assistedFactory = entryPoint.customXbnListSelectViewModelFactory(),
        itemData = itemData,
        game = game
    )

    // Uses the owner's default creation extras when it offers them, otherwise empty extras.
    val extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
        storeOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }

    // With key null, one instance is kept per store owner; later calls return the existing view
    // model, and the itemData and game passed then are not used.
    return viewModel(
        modelClass = CustomXbnListSelectViewModel::class,
        viewModelStoreOwner = storeOwner,
        key = null,
        factory = factory,
        extras = extras
    )
}
