/*
 * Backs the completed-games platform-select screen for a single game. The init block loads
 * selection items once through the use cases, stores them as a baseline and exposes them through
 * Compose state. UI events produce a new state whose items are computed by the matching use case.
 * A platform event also receives the baseline, while a date event sees only the current items. The
 * Game arrives through Dagger assisted injection, so screens create the class through Factory,
 * adapted by provideFactory.
 */
package com.fenlerel.games_presentation.completed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.games_domain.model.CompletedGameSelectionItem
import com.fenlerel.games_domain.use_case.CompletedGamesPlatformSelectUseCases
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class CompletedGamesPlatformSelectViewModel @AssistedInject constructor(
    private val useCases: CompletedGamesPlatformSelectUseCases,
    private val loggedInUser: LoggedInUserRepository,
    @Assisted val game: Game
) : ViewModel() {
    /**
     * Replaced, never mutated, so Compose sees each change; the private setter keeps writes inside
     * this class.
     */
    var state by mutableStateOf(CompletedGamesPlatformSelectState())
        private set
    /**
     * Kept from the first non-empty load and left untouched by events.
     */
    private var originalSelections: List<CompletedGameSelectionItem> = emptyList()

    init {
        reloadSelections()
    }

    fun onEvent(event: CompletedGamesPlatformSelectEvent) {
        // Both branches change only items; isLoading keeps its current value.
        state = when (event) {
            is CompletedGamesPlatformSelectEvent.OnPlatformSelected -> {
                state.copy(
                    items = useCases.platformSelected(
                        platform = event.platform,
                        current = state.items,
                        original = originalSelections
                    )
                )
            }
            is CompletedGamesPlatformSelectEvent.OnDateSelected -> {
                state.copy(
                    items = useCases.dateSelected(
                        platform = event.platform,
                        date = event.date,
                        current = state.items
                    )
                )
            }
        }
    }

    /**
     * An empty result does not count as loaded, so the next call asks the use cases again.
     */
    fun reloadSelections() {
        // Selections are only loaded once
        if (originalSelections.isNotEmpty()) {
            return
        }

        originalSelections = useCases.selections(game)
        state = state.copy(
            items = originalSelections
        )
    }

    @AssistedFactory
    interface Factory {
        fun create(game: Game): CompletedGamesPlatformSelectViewModel
    }

    companion object {
        /**
         * The returned factory ignores the requested class and always builds a view model for this
         * game.
         */
        fun provideFactory(
            assistedFactory: Factory,
            game: Game
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(game) as T
                }
            }
        }
    }
}
