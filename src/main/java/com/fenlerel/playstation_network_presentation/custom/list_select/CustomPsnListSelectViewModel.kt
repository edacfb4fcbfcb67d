/*
 * Runs a screen for choosing which custom lists one item belongs to. At start it builds the
 * selections from the use cases, then rebuilds them each time the lists source emits a different
 * set of lists. User toggles change the matching item in state, and saving sends the selected list
 * ids to the use cases. Success is reported through a one-shot event and failure through an alert
 * in state. The composable helper gets the assisted factory from a Hilt entry point on the
 * activity and scopes the model to the given store owner.
 */
package com.fenlerel.playstation_network_presentation.custom.list_select

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.playstation_network_domain.model.CustomListItemData
import com.fenlerel.playstation_network_domain.use_case.custom.CustomListSelectUseCases
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.playstation_network_presentation.di.PSNViewModelFactoryProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CustomPsnListSelectViewModel @AssistedInject constructor(
    private val useCases: CustomListSelectUseCases,
    @Assisted private val itemData: CustomListItemData,
) : ViewModel() {

    /**
     * Compose snapshot state that only this class writes. Each change replaces the whole object
     * through copy, so readers see one consistent state.
     */
    var state by mutableStateOf(CustomPsnListSelectState())
        private set

    /**
     * Channel() with no capacity is a rendezvous channel, so send suspends until a collector of
     * uiEvent receives the event.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    fun onEvent(event: CustomPsnListSelectEvent) {
        when(event) {
            is CustomPsnListSelectEvent.OnDismissAlert -> {
                state = state.copy(errorAlert = null)
            }
            is CustomPsnListSelectEvent.OnListSelected -> {
                // Only items whose list id matches are rebuilt. For example, with items A and B,
                // OnListSelected(B, true) selects B and leaves A as it was. An unknown id leaves
                // every item unchanged.
                state = state.copy(
                    items = state.items.map {
                        if(it.list.id == event.list.id) it.copy(isSelected = event.selected) else it
                    }
                )
            }
            is CustomPsnListSelectEvent.OnSaveSelections -> {
                // Loading is set before the coroutine starts, so the UI shows progress at once.
                state = state.copy(isLoading = true)
                viewModelScope.launch {
                    // The selected ids are read when the coroutine runs, from the state at that
                    // moment.
                    val result = useCases.save(
                        selectedLists = state.items.filter { it.isSelected }.map { it.list.id },
                        itemData = itemData
                    )

                    // Any exception in the result counts as failure. Both branches clear
                    // isLoading.
                    if(result.exceptionOrNull() == null) {
                        state = state.copy(isLoading = false)
                        _uiEvent.send(UIEvent.Success)
                    } else {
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
        }
    }

    init {
        // The first build passes null for the lists and runs synchronously, so the state is filled
        // before any emission arrives.
        val selections = useCases.selections(itemData, null)
        state = state.copy(
            title = if(selections.isEmpty()) UIText.Empty else UIText.StringResource(R.string.list_selection),
            canSave = selections.find { it.list.type == itemData.listType } != null,
            items = selections
        )

        viewModelScope.launch {
            // asFlow turns the LiveData into a flow. Collection lasts until viewModelScope is
            // cancelled.
            useCases.lists().asFlow().collect {
                // Rebuild the selections only when the lists change
                if(it != state.items.map { item -> item.list }) {
                    val selections = useCases.selections(itemData, it)
                    state = state.copy(
                        title = if(selections.isEmpty()) UIText.Empty else UIText.StringResource(R.string.list_selection),
                        canSave = selections.find { it.list.type == itemData.listType } != null,
                        items = selections
                    )
                }
            }
        }
    }

    /**
     * Assisted injection: Hilt supplies the use cases, and the caller supplies itemData at
     * creation time.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            itemData: CustomListItemData
        ): CustomPsnListSelectViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            itemData: CustomListItemData
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // Ignores modelClass and casts the assisted instance to whatever T was requested.
            override fun <T : ViewModel> create(
                modelClass: Class<T>
            ): T = assistedFactory.create(
                itemData
            ) as T
        }
    }
}

@Composable
fun customPsnListSelectViewModel(
    itemData: CustomListItemData,
    storeOwner: ViewModelStoreOwner,
    activity: Activity
): CustomPsnListSelectViewModel {
    // Gets the assisted factory from the Hilt entry point attached to this activity.
    val factory = EntryPointAccessors.fromActivity(
        activity,
        PSNViewModelFactoryProvider::class.java
    ).customPsnListSelectViewModelFactory()

    // viewModel() reuses an existing instance in storeOwner, so itemData only matters when the
    // model is first created there.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = CustomPsnListSelectViewModel.provideFactory(
            factory,
            itemData
        )
    )
}
