/*
 * Holds the state and one-shot UI events for a screen where the user adds one game to their lists.
 * On creation it builds the option rows from use-case lookups, and it rebuilds them each time the
 * observed logged-in user emits. Each save path (platforms, collection, completed games) follows
 * the same steps: it passes an isLoading gate, records a tracking call, runs a use-case save, then
 * sends a success or failure snackbar through the event channel. The game arrives through an
 * assisted factory, which the composable helper at the end resolves from the activity's entry
 * point and hands to the Compose viewModel() lookup.
 */
package com.fenlerel.games_presentation.list_options

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.util.collection.UserCollectedGameData
import com.fenlerel.areax_user_domain.util.completed_games.UserCompletedGameData
import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_domain.domain.navigation.SnackbarType
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.core_ui.theme.gotyGold
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameImageType
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.games_domain.model.CollectionSelectionItem
import com.fenlerel.games_domain.model.CompletedGameSelectionItem
import com.fenlerel.games_domain.use_case.GameListOptionsUseCases
import components.PlatformSelectViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.games_presentation.di.GamesViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

class GameListOptionsViewModel @AssistedInject constructor(
    private val useCases: GameListOptionsUseCases,
    private val gameImageApi: GameImageApi,
    private val user: LoggedInUserRepository,
    @Assisted val game: Game
): ViewModel() {

    /**
     * Compose-observable snapshot state that only this class replaces, always through copy so that
     * fields it does not touch keep their values.
     */
    var state by mutableStateOf(GameListOptionsState())
        private set

    /**
     * Default-capacity (rendezvous) channel: send suspends in viewModelScope until a collector
     * takes the event, and receiveAsFlow hands each event to one collector only, so a snackbar is
     * not replayed to later collectors.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * The direct reloadSelections call fills state at once. The collector then reloads on every
     * emission of the user LiveData, and asFlow emits the current value first if one is set, so
     * the first reload can run twice.
     */
    init {
        reloadSelections()
        viewModelScope.launch {
            user.observableUser().asFlow().collect {
                reloadSelections()
            }
        }

        // Runs once per ViewModel instance, not per recomposition of the screen.
        useCases.trackScreenViewed();
    }

    /**
     * Builds a new picker on each call, preselected with the platforms already stored for
     * listType. A null multiSelect is treated as false, and isAllFavourites is true only for
     * FAVOURITES.
     */
    fun platformSelectViewModel(listType: UserListType): PlatformSelectViewModel {
        return PlatformSelectViewModel(
            platforms = game.selectablePlatforms(listType.canSelectAll),
            selectedPlatforms = useCases.selectedPlatforms(
                listType = listType,
                gameId = game.id
            ),
            coverUrl = gameImageApi.url(gameId = game.id, imageType = GameImageType.COVER.key),
            multiSelect = listType.multiSelect.orFalse(),
            isAllFavourites = listType == UserListType.FAVOURITES
        )
    }

    /**
     * A call made while a save is in progress is dropped, so a double tap produces one save.
     * isLoading is set before the coroutine launches, so there is no gap between the check and the
     * set. Tracking fires before the result is known, so failed attempts are tracked too.
     */
    fun platformsSelected(platforms: List<Platform>, listType: UserListType) {
        if (state.isLoading) return
        setIsLoading(true)

        useCases.trackGameAddedToList(listType)

        viewModelScope.launch {
            val result = useCases.saveSelections(
                listType = listType,
                game = game,
                platforms = platforms
            )
            // Only the exception is inspected, so any Result that carries no exception counts as
            // success.
            if (result.exceptionOrNull() == null) {
                _uiEvent.send(
                    UIEvent.ShowSnackbar(
                        UIText.StringResource(com.fenlerel.games_presentation.R.string.success),
                        type = SnackbarType.SUCCESS
                    )
                )
            } else {
                _uiEvent.send(
                    UIEvent.ShowSnackbar(
                        UIText.StringResource(com.fenlerel.games_presentation.R.string.add_to_list_failed),
                        type = SnackbarType.FAILURE
                    )
                )
            }
            // isLoading stays true until the send above returns, and that send needs a collector
            // to receive the event.
            setIsLoading(false)
        }
    }

    /**
     * Maps each item to UserCollectedGameData, with its date becoming collectedAt. It uses the
     * same loading gate, tracking and snackbar flow as platformsSelected, and an empty list is
     * passed to saveCollection as it is.
     */
    fun collectionSelections(items: List<CollectionSelectionItem>) {
        if (state.isLoading) return
        setIsLoading(true)

        useCases.trackGameAddedToList(UserListType.COLLECTION)

        viewModelScope.launch {
            val result = useCases.saveCollection(
                game = game,
                data = items.map {
                    UserCollectedGameData(
                        platform = it.platform,
                        collectedAt = it.date
                    )
                },
            )
            if (result.exceptionOrNull() == null) {
                _uiEvent.send(
                    UIEvent.ShowSnackbar(
                        UIText.StringResource(com.fenlerel.games_presentation.R.string.success),
                        type = SnackbarType.SUCCESS
                    )
                )
            } else {
                _uiEvent.send(
                    UIEvent.ShowSnackbar(
                        UIText.StringResource(com.fenlerel.games_presentation.R.string.add_to_list_failed),
                        type = SnackbarType.FAILURE
                    )
                )
            }
            setIsLoading(false)
        }
    }

    /**
     * Same flow as collectionSelections, except that date becomes completedAt and duration is
     * carried over.
     */
    fun completedGameSelections(items: List<CompletedGameSelectionItem>) {
        if (state.isLoading) return
        setIsLoading(true)

        useCases.trackGameAddedToList(UserListType.COMPLETED)

        viewModelScope.launch {
            val result = useCases.saveCompletedGames(
                game = game,
                data = items.map {
                    UserCompletedGameData(
                        platform = it.platform,
                        completedAt = it.date,
                        duration = it.duration
                    )
                },
            )
            if (result.exceptionOrNull() == null) {
                _uiEvent.send(
                    UIEvent.ShowSnackbar(
                        UIText.StringResource(com.fenlerel.games_presentation.R.string.success),
                        type = SnackbarType.SUCCESS
                    )
                )
            } else {
                _uiEvent.send(
                    UIEvent.ShowSnackbar(
                        UIText.StringResource(com.fenlerel.games_presentation.R.string.add_to_list_failed),
                        type = SnackbarType.FAILURE
                    )
                )
            }
            setIsLoading(false)
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        this.state = state.copy(isLoading = isLoading)
    }

    /**
     * Rows follow the order of UserListType.OPTIONS. The platform selections for all of them come
     * from one lookup made before the map, not from one lookup per row.
     */
    internal fun reloadSelections() {
        val platformSelections = useCases.platformSelections(UserListType.OPTIONS, gameId = game.id)

        this.state = state.copy(
            options = UserListType.OPTIONS.map {
                // A GOTY row shows a value in gold and a CUSTOM row shows icons. Every other type
                // shows its platforms, and an empty list is used when the map has no entry for
                // that type.
                if (it == UserListType.GOTY) {
                    GameListOptionItem(
                        type = it,
                        value = useCases.gotySelection(gameId = game.id),
                        valueColor = Color.gotyGold
                    )
                } else if (it == UserListType.CUSTOM) {
                    GameListOptionItem(
                        type = it,
                        icons = useCases.customListSelections(gameId = game.id)
                    )
                } else {
                    GameListOptionItem(
                        type = it,
                        platforms = platformSelections[it] ?: listOf()
                    )
                }
            },
            coverUrl = gameImageApi.url(gameId = game.id, imageType = GameImageType.COVER.key)
        )
    }

    /**
     * Dagger generates the implementation. game is the only caller-supplied argument, and the
     * other constructor parameters are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(game: Game): GameListOptionsViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            game: Game,
        ): ViewModelProvider.Factory {
            // modelClass is ignored and the result is cast to T unchecked, so this factory should
            // only be asked for a GameListOptionsViewModel.
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(game) as T
                }
            }
        }
    }
}

/**
 * Resolves the assisted factory through the activity's entry point, then lets viewModel() find or
 * create the instance in storeOwner. An existing instance is returned unchanged, so the factory
 * and its game are used only on first creation.
 */
@Composable
fun gameListOptionsViewModel(
    game: Game,
    storeOwner: ViewModelStoreOwner,
    activity: Activity
): GameListOptionsViewModel {
    val viewModelFactory = EntryPointAccessors
        .fromActivity(activity, GamesViewModelFactoryProvider::class.java)
        .gameListOptionsViewModelFactory()


    return viewModel(
        factory = GameListOptionsViewModel.provideFactory(
            assistedFactory = viewModelFactory,
            game = game,
        ),
        viewModelStoreOwner = storeOwner,
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
}
