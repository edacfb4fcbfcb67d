/*
 * Loads a custom games list by id and keeps its header, action menus and alerts in a
 * Compose-observable state. It also exposes the games as a flow filtered by search text. The
 * composable helper gets an assisted factory from a Hilt activity entry point, so the list id can
 * be passed in at creation. On init, updateState fetches the games and rebuilds the state, and it
 * runs again whenever the observed list emits a non-null update. User input arrives through
 * onEvent and becomes either a state change or a one-shot event sent over a channel. A saved
 * sort-filter result either re-sorts the games in place or asks for a new list.
 */
package com.fenlerel.playstation_network_presentation.custom.game

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.playstation_network_presentation.di.PSNViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.core_domain.domain.model.PromptAction
import com.fenlerel.core_domain.domain.model.PromptActionType
import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.components.lists.EmptyStateData
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.playstation_network_domain.use_case.custom.PSNCustomGamesListUseCases
import com.fenlerel.playstation_network_domain.util.PSNGameSortFilterProvider
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.playstation_network_presentation.navigation.PSNAddCustomListItemsRoute
import com.fenlerel.playstation_network_presentation.navigation.PSNGameTrophiesRoute
import com.fenlerel.playstation_network_presentation.navigation.PSNReorderCustomListItemsRoute
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSaveOption
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Composable
fun psnCustomGamesViewModel(
    listId: String,
    storeOwner: ViewModelStoreOwner
): PSNCustomGamesListViewModel {
    // The cast throws when no activity is present, so this helper only works inside an activity's
    // composition.
    val activity = LocalActivity.current as Activity
    val entryPoint = EntryPointAccessors.fromActivity(
        activity,
        PSNViewModelFactoryProvider::class.java
    )

    // The view model is scoped to storeOwner, so later calls with the same owner return the
    // existing instance, and the factory and listId only matter on first creation.
    return viewModel(
        modelClass = PSNCustomGamesListViewModel::class,
        viewModelStoreOwner = storeOwner,
        factory = PSNCustomGamesListViewModel.provideFactory(
            assistedFactory = entryPoint.customPsnGamesListViewModelFactory(),
            listId = listId
        ),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
}

class PSNCustomGamesListViewModel @AssistedInject constructor(
    private val useCases: PSNCustomGamesListUseCases,
    private val userRepository: LoggedInUserRepository,
    private val userImageRepository: UserImageRepository,
    @Assisted val listId: String,
): ViewModel() {
    companion object {
        /**
         * Adapts the assisted factory to ViewModelProvider.Factory; it ignores modelClass and
         * always builds this view model for listId, so the unchecked cast holds only when this
         * class is requested.
         */
        fun provideFactory(
            assistedFactory: Factory,
            listId: String,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(listId) as T
            }
        }
    }

    /**
     * Both values are read synchronously at construction. list is later replaced by observeList
     * updates, while sortFilter is derived from the initial list once and afterwards changed only
     * by a SAVE result.
     */
    private var list = useCases.list(listId)
    private var sortFilter = useCases.sortFilter(list)

    /**
     * Compose state, so each replacement of _state recomposes readers of state. The empty-state
     * text depends on the initial list: a saved filter list gets the filter message and no
     * add-games button, while a plain list gets both.
     */
    private var _state by mutableStateOf(
        PSNCustomGamesListState(
            emptyState = EmptyStateData(
                title = UIText.StringResource(R.string.empty_custom_games_list_title),
                message = UIText.StringResource(
                    if (list.isSavedFilterList)
                        R.string.empty_custom_games_list_message_filter
                    else
                        R.string.empty_custom_games_list_message
                ),
                buttonTitle = if (!list.isSavedFilterList) UIText.StringResource(R.string.add_games) else null
            )
        )
    )
    val state: PSNCustomGamesListState get() = _state

    private val _searchText = MutableStateFlow("")
    val searchText = _searchText.asStateFlow()

    /**
     * The channel has the default rendezvous capacity, so send suspends until a collector
     * receives; that is why every send runs in a launched coroutine.
     */
    private val _uiEvent = Channel<PSNCustomGamesUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * allGames keeps the unfiltered fetch, filteredGames holds the sorted or filtered result, and
     * search text is applied on top of filteredGames.
     */
    private var allGames: List<PSNGame> = emptyList()
    private val filteredGames = MutableStateFlow(allGames)
    /**
     * Matching is a case-insensitive substring test on the game name, so "fall" matches "Fallout
     * 4", and blank or whitespace-only text shows every game. Sharing stops 5 seconds after the
     * last subscriber leaves, and the initial value is the empty list filteredGames starts with.
     */
    val games = combine(searchText, filteredGames) { text, games ->
        if (text.isNotBlank())
            games.filter { game -> game.name.lowercase().contains(text.lowercase()) }
        else
            games
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), filteredGames.value)

    /**
     * updateState runs before observation starts, so the first load does not wait for the
     * observer. Null emissions are skipped and the previous list is kept.
     */
    init {
        updateState()
        viewModelScope.launch {
            useCases.observeList(listId).asFlow().collect { updatedList ->
                if (updatedList != null) {
                    list = updatedList
                    updateState()
                }
            }
        }
        // Screen tracking uses the list type read at construction.
        useCases.trackScreenViewed(list.type)
    }

    fun onEvent(event: PSNCustomGamesListEvent) {
        // isLoading is set here only while a delete is running, so every event, including alert
        // dismissal, is dropped until the delete finishes.
        if (_state.isLoading) return
        when (event) {
            is PSNCustomGamesListEvent.OnGameSelected -> {
                // Navigates to the selected game's trophies for the logged-in user.
                viewModelScope.launch {
                    val route = PSNGameTrophiesRoute(
                        userId = userRepository.userId(),
                        gameId = event.game.id
                    )
                    _uiEvent.send(PSNCustomGamesUiEvent.Navigate(route))
                }
            }
            PSNCustomGamesListEvent.OnDismissAlert -> {
                // Clears both alerts together, so one event dismisses either the error alert or
                // the delete prompt.
                _state = state.copy(errorAlert = null, deleteListAlert = null)
            }
            is PSNCustomGamesListEvent.OnActionSelected -> {
                // Other action types, including FILTER, EXTRAS and CUSTOMIZE offered by
                // updateState, do nothing in this branch.
                when (event.action) {
                    ListActionType.DELETE -> { displayDeleteListAlert() }
                    ListActionType.SORT -> {
                        viewModelScope.launch {
                            val route = PSNReorderCustomListItemsRoute(listId = listId)
                            _uiEvent.send(PSNCustomGamesUiEvent.Navigate(route))
                        }
                    }
                    ListActionType.ADD_TO_LIST -> {
                        viewModelScope.launch {
                            val route = PSNAddCustomListItemsRoute(listId = listId)
                            _uiEvent.send(PSNCustomGamesUiEvent.Navigate(route))
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Changing the search text refilters the games through the combine without touching sortFilter
     * or the screen state.
     */
    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    /**
     * Builds the sort-filter sheet from the current sortFilter, passing whether the logged-in user
     * is the device user.
     */
    fun sortFilterContent(): SortFilterContent {
        return PSNGameSortFilterProvider.sortFilterContent(sortFilter, userRepository.isDeviceUser())
    }

    /**
     * SAVE merges the result into the current sortFilter and applies it. SAVE_NEW_LIST converts it
     * without a base, serializes it and asks the UI to create a new list. A null conversion leaves
     * everything unchanged.
     */
    fun sortFilterResult(result: SortFilterResult) {
        when (result.saveOption) {
            SortFilterSaveOption.SAVE -> {
                val data = PSNGameSortFilterProvider.psnGamesSortFilterData(result, sortFilter)
                if (data != null) {
                    sortFilter = data
                    // Re-sorts before copying so isEmptyList reads the new result. For a plain
                    // list, sortGames ignores sortFilter, so only the subtitle changes.
                    sortGames()
                    _state = state.copy(
                        subtitle = UIText.StringResource(sortFilter.sortType.subtitle),
                        isEmptyList = filteredGames.value.isEmpty()
                    )
                }
            }
            SortFilterSaveOption.SAVE_NEW_LIST -> {
                val data = PSNGameSortFilterProvider.psnGamesSortFilterData(result, null)
                if (data != null) {
                    viewModelScope.launch {
                        val json = useCases.sortFilterJson(data)
                        // No event is sent when serialization yields null.
                        if (json != null) {
                            _uiEvent.send(PSNCustomGamesUiEvent.CreateCustomList(json))
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Each call launches its own coroutine, so the state reflects the list only after
     * useCases.games returns.
     */
    private fun updateState() {
        viewModelScope.launch {
            allGames = useCases.games(list)
            // sortGames must run before the copy so isEmptyList reads the freshly filtered games.
            sortGames()
            // Saved filter lists offer FILTER and EXTRAS, with CUSTOMIZE and DELETE as extras.
            // Plain lists offer ADD_TO_LIST and EXTRAS, with SORT, CUSTOMIZE and DELETE as extras.
            // The subtitle shows the sort type only for saved filter lists, and an icon URL is
            // built only when an icon image id is set.
            _state = state.copy(
                name = list.name,
                subtitle = if (list.isSavedFilterList)
                    UIText.StringResource(sortFilter.sortType.subtitle)
                else
                    UIText.Empty,
                description = list.description,
                iconResId = list.icon.iconResourceId(),
                iconUrl = if (list.displayConfig.iconImageId.isNotBlank())
                    userImageRepository.imageUrl(list.displayConfig.iconImageId, userRepository.userId())
                else
                    "",
                isEmptyList = filteredGames.value.isEmpty(),
                actions = if (list.isSavedFilterList)
                    listOf(ListActionType.FILTER, ListActionType.EXTRAS)
                else
                    listOf(ListActionType.ADD_TO_LIST, ListActionType.EXTRAS),
                extraActions = if (list.isSavedFilterList)
                    listOf(ListActionType.CUSTOMIZE, ListActionType.DELETE)
                else
                    listOf(ListActionType.SORT, ListActionType.CUSTOMIZE, ListActionType.DELETE),
            )
        }
    }

    private fun sortGames() {
        // Saved filter lists get their contents from sortFilter applied with the user's list tags;
        // other lists keep the order the games use case returned.
        if (this.list.isSavedFilterList) {
            filteredGames.update { useCases.sortFilterGames(allGames, sortFilter, userRepository.listTags()) }
        } else {
            filteredGames.update { allGames }
        }
    }


    /**
     * The prompt actions close over this view model. Cancel goes through onEvent, which clears the
     * prompt. Delete hides the prompt and sets isLoading before launching the request, which
     * blocks further events.
     */
    private fun displayDeleteListAlert() {
        _state = state.copy(
            deleteListAlert = PromptData(
                title = UIText.StringResource(R.string.delete_list_alert_title),
                message = UIText.StringResource(R.string.delete_list_alert_message),
                actions = listOf(
                    PromptAction(
                        title = UIText.StringResource(R.string.cancel),
                        action = { onEvent(PSNCustomGamesListEvent.OnDismissAlert) },
                        type = PromptActionType.DISMISS
                    ),
                    PromptAction(
                        title = UIText.StringResource(R.string.delete_list),
                        action = {
                            _state = state.copy(isLoading = true, deleteListAlert = null)
                            viewModelScope.launch {
                                deleteList()
                            }
                        },
                        type = PromptActionType.DESTRUCTIVE
                    )
                )
            )
        )
    }

    /**
     * On success, loading is cleared and NavigateUp is sent. On failure, an error alert is shown
     * and the screen stays. isLoading is reset in both branches so onEvent accepts input again.
     */
    private suspend fun deleteList() {
        val response = useCases.deleteList(list.id, list.type)
        if (response.isSuccess) {
            _state = state.copy(isLoading = false)
            _uiEvent.send(PSNCustomGamesUiEvent.NavigateUp)
        } else {
            _state = state.copy(
                isLoading = false,
                errorAlert = UIAlert(
                    title = UIText.StringResource(R.string.delete_custom_list_failed_title),
                    message = UIText.StringResource(R.string.please_try_again)
                )
            )
        }
    }

    /**
     * Hilt assisted factory that supplies listId at creation; provideFactory wraps it for the view
     * model provider.
     */
    @AssistedFactory
    interface Factory {
        fun create(listId: String): PSNCustomGamesListViewModel
    }
}
