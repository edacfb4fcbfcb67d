/*
 * Holds the reorder screen's state for one list, which is loaded by id once at construction with
 * its items sorted by position. The UI sends actions through onEvent. A save first turns on
 * loading, then runs the save use case in viewModelScope. On success a one-shot Success event goes
 * out through uiEvent. On failure loading is cleared and an error alert is stored until
 * OnDismissAlert clears it. The companion factory and the assisted Factory supply the listId when
 * the view model is created.
 */
package com.fenlerel.playstation_network_presentation.custom.reorder

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.areax_user_domain.model.psn_list.PSNListItem
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.playstation_network_domain.use_case.custom.PSNCustomListReorderUseCases
import com.fenlerel.playstation_network_presentation.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PSNCustomListReorderViewModel @AssistedInject constructor(
    private val useCases: PSNCustomListReorderUseCases,
    @Assisted listId: String
) : ViewModel() {

    /**
     * Fetched synchronously during construction, and its id is reused for every save, so this view
     * model stays bound to one list.
     */
    private val list: PSNList = useCases.list(listId)

    /**
     * Compose-observable state, and every change replaces it through copy so observers see a new
     * instance. Because when is used here as an expression, it must cover every list type or
     * compilation fails.
     */
    var state: PSNCustomListReorderState by mutableStateOf(
        PSNCustomListReorderState(
            items = list.items.sortedBy { it.position },
            title = when (list.type) {
                PSNListType.GAMES -> UIText.StringResource(resId = R.string.reorder_games)
                PSNListType.TROPHIES -> UIText.StringResource(resId = R.string.reorder_trophies)
                PSNListType.FRIENDS -> UIText.StringResource(resId = R.string.reorder_friends)
            }
        )
    )
        private set

    /**
     * Default rendezvous channel: send suspends until a collector receives, and receiveAsFlow
     * hands each event to only one collector.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    fun onEvent(event: PSNCustomListReorderEvent) {
        when (event) {
            is PSNCustomListReorderEvent.OnSave -> {
                // Set before the coroutine starts, so loading is already on while the save runs.
                setIsLoading(true)
                viewModelScope.launch { save(event.items) }
            }
            PSNCustomListReorderEvent.OnDismissAlert -> state = state.copy(errorAlert = null)
        }
    }

    private suspend fun save(items: List<PSNListItem>) {
        val result = useCases.save.invoke(items, list.id)
        if (result.exceptionOrNull() == null) {
            _uiEvent.send(UIEvent.Success)
        } else {
            state = state.copy(
                isLoading = false,
                errorAlert = UIAlert(
                    title = UIText.StringResource(resId = R.string.reorder_games_failed_title),
                    message = UIText.StringResource(resId = R.string.please_try_again)
                )
            )
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            listId: String
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // Ignores modelClass and returns the instance built by the assisted factory with the
            // captured listId.
            override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(listId = listId) as T
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(listId: String): PSNCustomListReorderViewModel
    }
}
