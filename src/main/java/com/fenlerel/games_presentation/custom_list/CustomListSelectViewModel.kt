/*
 * Keeps the selected/unselected state of each custom list for one game and saves it. The item list
 * is loaded synchronously from useCases.selections(game.id) when the view model is built. onEvent
 * flips items, clears the alert or starts saveSelections. saveSelections then either sends
 * UIEvent.Success through the channel or turns off loading and shows an error alert. On success
 * isLoading stays true, so onEvent keeps dropping events. The Game comes in through assisted
 * injection, using the nested Factory and provideFactory.
 */
package com.fenlerel.games_presentation.custom_list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.games_domain.model.CustomListSelectionItem
import com.fenlerel.games_domain.use_case.CustomListSelectUseCases
import com.fenlerel.games_presentation.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CustomListSelectViewModel @AssistedInject constructor(
    private val useCases: CustomListSelectUseCases,
    @Assisted val game: Game
) : ViewModel(){

    /**
     * Because this is a Compose MutableState, composables that read `state` recompose whenever
     * setState replaces the value.
     */
    private val stateHolder: MutableState<CustomListSelectState> = mutableStateOf(
        CustomListSelectState(items = useCases.selections(game.id))
    )

    val state: CustomListSelectState get() = stateHolder.value
    private fun setState(state: CustomListSelectState) { stateHolder.value = state }

    /**
     * A default Channel is rendezvous, so send suspends until a collector receives. receiveAsFlow
     * hands each event to only one collector.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    fun onEvent(event: CustomListSelectEvent) {

        // Every event is dropped while a save is running, including toggles and alert dismissal.
        if (state.isLoading) { return }

        when(event) {
            is CustomListSelectEvent.OnListSelected -> {
                setState(state = state.copy(
                    items = state.items.map {
                        // Items are matched by list id, not by object. For example, with A(false)
                        // and B(true), selecting B gives A(false) and B(false).
                        if (it.list.id == event.item.list.id) {
                            CustomListSelectionItem(
                                list = it.list,
                                isSelected = !it.isSelected
                            )
                        } else {
                            it
                        }
                    }
                ))
            }
            is CustomListSelectEvent.OnDismissAlert -> { setState(state.copy(errorAlert = null)) }
            is CustomListSelectEvent.OnSaveClicked -> { saveSelections() }
        }
    }

    private fun saveSelections() {
        // Loading is set before the coroutine starts, so a second save tap is blocked by the guard
        // in onEvent.
        setIsLoading(true)
        viewModelScope.launch {
            // state.items is read when the coroutine runs, so it holds the selections as they were
            // at that moment.
            val result = useCases.saveSelections(
                selections = state.items,
                game = game
            )
            if (result.isSuccess) {
                useCases.trackGameAddedToList(UserListType.CUSTOM)
                _uiEvent.send(UIEvent.Success)
            } else {
                setState(state.copy(
                    isLoading = false,
                    errorAlert = UIAlert(
                        title = UIText.StringResource(R.string.save_custom_list_selections_failed_title),
                        message = UIText.StringResource(R.string.please_try_again)
                    )
                ))
            }
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        setState(state.copy(isLoading = isLoading))
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            game: Game
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // modelClass is ignored and the cast is unchecked, so this always builds a
            // CustomListSelectViewModel.
            override fun <T : ViewModel> create(
                modelClass: Class<T>
            ): T = assistedFactory.create(game) as T
        }
    }


    /**
     * Dagger generates this factory, and the Game is passed in at runtime.
     */
    @AssistedFactory
    interface Factory {
        fun create(game: Game): CustomListSelectViewModel
    }
}
