/*
 * Lets the user reorder one stored list and save the new order. The list is fetched once by the
 * assisted listId, and its position-sorted items and a type-based title seed Compose-observed
 * state. onEvent handles OnSave by setting loading and running the save use case in
 * viewModelScope. That either emits UIEvent.Success on a one-shot channel or clears loading and
 * shows an error alert, which OnDismissAlert clears. The composable builds the ViewModel through a
 * Hilt entry point and the assisted factory.
 */
package com.fenlerel.xbox_network_presentation.custom.reorder

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.areax_user_domain.model.xbn_list.XBNList
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListItem
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.xbox_network_domain.use_case.custom.XBNCustomListReorderUseCases
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.di.XBNViewModelFactoryProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class XBNCustomListReorderViewModel @AssistedInject constructor(
    private val useCases: XBNCustomListReorderUseCases,
    @Assisted listId: String
): ViewModel() {
    /**
     * Read once at construction; save reuses this list's id.
     */
    private val list: XBNList = useCases.list(listId)

    var state by mutableStateOf(
        XBNCustomListReorderState(
            items = list.items.sortedBy { it.position },
            title = when(list.type) {
                // There is no else branch, so a new XBNListType needs a title here to compile.
                XBNListType.ACHIEVEMENTS -> UIText.StringResource(R.string.reorder_achievements)
                XBNListType.FRIENDS -> UIText.StringResource(R.string.reorder_friends)
                XBNListType.GAMES,
                XBNListType.COMPLETIONS,
                XBNListType.AWARDS,
                XBNListType.EMERALDS -> UIText.StringResource(R.string.reorder_games)
            }
        )
    )
        /**
         * Only this class reassigns state, always via copy.
         */
        private set

    /**
     * Rendezvous channel: send suspends until the UI collects, and each event reaches one
     * collector.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    fun onEvent(event: XBNCustomListReorderEvent) {
        when (event) {
            is XBNCustomListReorderEvent.OnDismissAlert -> state = state.copy(
                errorAlert = null
            )
            is XBNCustomListReorderEvent.OnSave -> {
                // Loading shows before the save starts; the event's items are saved, and
                // state.items is left as is.
                setIsLoading(true)
                viewModelScope.launch {
                    save(event.items)
                }
            }
        }
    }

    private suspend fun save(items: List<XBNListItem>) {
        // Only isSuccess is read; the alert text is fixed.
        val result = useCases.save(items, list.id)
        if (result.isSuccess) {
            _uiEvent.send(UIEvent.Success)
        } else {
            state = state.copy(
                isLoading = false,
                errorAlert = UIAlert(
                    title = UIText.StringResource(R.string.reorder_games_failed_title),
                    message = UIText.StringResource(R.string.please_try_again)
                )
            )
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }

    @AssistedFactory
    interface Factory {
        fun create(listId: String): XBNCustomListReorderViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            listId: String
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored, so the cast holds only when this ViewModel type is
                    // requested.
                    return assistedFactory.create(listId) as T
                }
            }
        }
    }
}

/**
 * Scoped to storeOwner: later calls for the same owner return the existing instance and ignore
 * their listId.
 */
@Composable
fun xbnCustomListReorderItemsViewModel(
    listId: String,
    storeOwner: ViewModelStoreOwner
): XBNCustomListReorderViewModel {
    // Throws when composed without a hosting Activity.
    val context = LocalActivity.current as Activity
    val appEntryPoint = EntryPointAccessors.fromActivity(
        activity = context,
        entryPoint = XBNViewModelFactoryProvider::class.java
    )
    val factory = appEntryPoint.xbnCustomListReorderItemsViewModelFactory()

    return viewModel(
        factory = XBNCustomListReorderViewModel.provideFactory(factory, listId),
        viewModelStoreOwner = storeOwner,
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
}
