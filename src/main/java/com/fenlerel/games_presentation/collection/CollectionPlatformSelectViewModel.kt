/*
 * Drives the collection platform-select screen for one game. On creation it loads that game's
 * selection items from the use cases, keeps the first list as a baseline and publishes it as
 * Compose-observable state. Each UI event replaces the state with a copy whose items come from a
 * use case; a platform selection also passes the baseline. The Game is only known at runtime, so
 * Dagger assisted injection builds the class through Factory, and provideFactory wraps that for
 * the lifecycle library.
 */
package com.fenlerel.games_presentation.collection

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.games_domain.model.CollectionSelectionItem
import com.fenlerel.games_domain.use_case.CollectionPlatformSelectUseCases
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class CollectionPlatformSelectViewModel @AssistedInject constructor(
    private val useCases: CollectionPlatformSelectUseCases,
    private val loggedInUser: LoggedInUserRepository,
    @Assisted val game: Game
) : ViewModel() {
    /**
     * Compose recomposes only when a new object is assigned here, so updates always replace the
     * state through copy; only this class can assign it.
     */
    var state by mutableStateOf(CollectionPlatformSelectState())
        private set
    /**
     * Baseline from the first non-empty load; events never change it, so platform selections are
     * always compared against the loaded list.
     */
    private var originalSelections: List<CollectionSelectionItem> = emptyList()

    init {
        reloadSelections()
    }

    fun onEvent(event: CollectionPlatformSelectEvent) {
        state = when (event) {
            is CollectionPlatformSelectEvent.OnPlatformSelected -> {
                state.copy(
                    items = useCases.platformSelected(
                        platform = event.platform,
                        current = state.items,
                        original = originalSelections
                    )
                )
            }
            is CollectionPlatformSelectEvent.OnDateSelected -> {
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
     * If the use case returns an empty list, the baseline stays empty and a later call queries
     * again.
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
        fun create(game: Game): CollectionPlatformSelectViewModel
    }

    companion object {
        /**
         * modelClass is not read; each create call builds a new view model for the captured game.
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
