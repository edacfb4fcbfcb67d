/*
 * Runs a screen where the user marks one game as a year's winner or runner-up, keeping the screen
 * state in Compose state. On creation it loads the per-year items from the use cases and keeps
 * that first list as a baseline. Each selection event rebuilds the year list from the current list
 * and that baseline. Saving turns items that have a game id into GameOfTheYear records for the
 * logged-in user, stores them, and reports the outcome as one-shot UI events.
 */
package com.fenlerel.games_presentation.goty

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.goty.GameOfTheYear
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.navigation.SnackbarType
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.games_domain.model.GotySelectionItem
import com.fenlerel.games_domain.use_case.GotySelectionUseCases
import com.fenlerel.games_presentation.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class GotySelectionViewModel @AssistedInject constructor(
    private val useCases: GotySelectionUseCases,
    private val loggedInUser: LoggedInUserRepository,
    @Assisted val game: Game
) : ViewModel() {

    private val stateHolder = mutableStateOf(GotySelectionState())
    /**
     * The baseline is passed to selectionMade on every change. It stays empty until the init
     * coroutine finishes, so a selection made before then gets an empty baseline.
     */
    private var originalYears: List<GotySelectionItem> = listOf()

    private val _uiEvent = Channel<UIEvent>()
    /**
     * receiveAsFlow gives each event to one collector only, so a Success or snackbar event is
     * consumed once and not replayed.
     */
    val uiEvent = _uiEvent.receiveAsFlow()

    init {
        viewModelScope.launch {
            originalYears = useCases.selections(game)
            setState(
                state.copy(years = originalYears)
            )
        }
    }

    private fun setState(state: GotySelectionState) {
        stateHolder.value = state
    }

    /**
     * Reads straight from the Compose state, so each state.copy starts from the latest value and
     * composables reading it recompose when it changes.
     */
    val state: GotySelectionState
        get() = stateHolder.value

    fun onEvent(event: GotySelectionEvent) {
        when(event) {
            is GotySelectionEvent.OnSelection -> onSelection(
                year = event.year,
                winner = event.winner,
                runnerUp = event.runnerUp
            )
            GotySelectionEvent.OnSaveSelected -> onSaveSelected()
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        setState(
            state.copy(
                isLoading = isLoading
            )
        )
    }

    private fun onSelection(
        year: Int,
        winner: Boolean,
        runnerUp: Boolean
    ) {
        setState(
            state.copy(
                years = useCases.selectionMade(year, winner, runnerUp, game, state.years, originalYears)
            )
        )
    }

    private fun onSaveSelected() {
        // Loading is switched on before the coroutine starts, and both result branches switch it
        // off again.
        setIsLoading(true)
        viewModelScope.launch {
            val user = loggedInUser.user()
            // With no logged-in user, the records carry an empty user id rather than stopping the
            // save.
            val userId = user?.id ?: ""
            // Only years that have a chosen game are saved
            val years = state.years
                .filter { item -> item.gameId.isNotEmpty() }
                .map { item ->
                    GameOfTheYear(
                        gameId = item.gameId,
                        userId = userId,
                        year = item.year,
                        runnerUp = item.runnerUp
                    )
                }
            val result = useCases.saveSelections(game, years)
            // A Result that holds an exception goes to the snackbar branch. Otherwise the GOTY
            // list addition is tracked before loading stops and Success is sent.
            if (result.exceptionOrNull() == null)
                useCases.trackGameAddedToList(UserListType.GOTY).also {
                    setIsLoading(false)
                    _uiEvent.send(UIEvent.Success)
                }
            else {
                setIsLoading(false)
                _uiEvent.send(
                    UIEvent.ShowSnackbar(
                        message = UIText.StringResource(R.string.add_to_list_failed),
                        type = SnackbarType.FAILURE
                    )
                )
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(game: Game): GotySelectionViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            game: Game
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // Whatever modelClass is requested, this returns a view model built for the captured
            // game.
            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(game) as T
            }
        }
    }
}
