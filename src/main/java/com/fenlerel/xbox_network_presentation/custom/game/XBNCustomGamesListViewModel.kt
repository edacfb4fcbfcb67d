/*
 * Drives the screen for one custom games list, built by a Compose helper through a Hilt-provided
 * assisted factory that takes the list id. At construction the view model reads the list and its
 * sort/filter settings, and it reloads games whenever the observed list emits. Header data is
 * exposed as Compose state, and the visible games as a flow that applies search text on top of the
 * sorted set. Input arrives through onEvent, onSearchTextChange and the sort/filter callbacks;
 * navigation and list-creation requests leave through a channel. The isLoading flag is set only
 * while a delete runs, and it blocks all onEvent handling.
 */
package com.fenlerel.xbox_network_presentation.custom.game

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.xbox_network_presentation.di.XBNViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.xbn_list.XBNList
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.model.PromptAction
import com.fenlerel.core_domain.domain.model.PromptActionType
import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.components.lists.EmptyStateData
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSaveOption
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.model.sort_filter.XBNGameSortFilterData
import com.fenlerel.xbox_network_domain.use_case.custom.XBNCustomGamesListUseCases
import com.fenlerel.xbox_network_domain.util.XBNGameSortFilterProvider
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.navigation.XBNAddCustomListItemsRoute
import com.fenlerel.xbox_network_presentation.navigation.XBNGameAchievementsRoute
import com.fenlerel.xbox_network_presentation.navigation.XBNReorderCustomListItemsRoute
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.math.max
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Returns the view model for listId, scoped to storeOwner rather than to the current composable.
 */
@Composable
internal fun xbnCustomGamesViewModel(
    listId: String,
    storeOwner: ViewModelStoreOwner
): XBNCustomGamesListViewModel {
    // Fetches the assisted factory through a Hilt entry point on the hosting activity, because the
    // list id is only known at runtime.
    val factory = EntryPointAccessors.fromActivity(
        LocalActivity.current as Activity,
        XBNViewModelFactoryProvider::class.java
    ).customXbnGamesListViewModelFactory()

    // A second call with the same storeOwner returns the instance already stored there, so listId
    // only takes effect on first creation.
    val vm: XBNCustomGamesListViewModel = viewModel(
        viewModelStoreOwner = storeOwner,
        factory = XBNCustomGamesListViewModel.provideFactory(
            assistedFactory = factory,
            listId = listId
        ),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            // Reuses the owner's default creation extras when it provides them; otherwise an empty
            // set is passed.
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )

    return vm
}

class XBNCustomGamesListViewModel @AssistedInject constructor(
    private val useCases: XBNCustomGamesListUseCases,
    private val userRepository: LoggedInUserRepository,
    private val userImageRepository: UserImageRepository,
    @Assisted val listId: String,
) : ViewModel() {
    /**
     * Read synchronously and declared before _state, whose initializer reads
     * list.isSavedFilterList. Later, each non-null emission observed in init replaces it.
     */
    private var list: XBNList = useCases.list(listId)
    /**
     * Derived once from the initial list. Afterwards only a SAVE result in sortFilterResult
     * replaces it; list updates do not.
     */
    private var sortFilter: XBNGameSortFilterData = useCases.sortFilter(list)

    /**
     * Empty-state text is fixed at construction. Saved-filter lists get the filter message and a
     * null third argument; other lists get the add-games label.
     */
    private var _state = mutableStateOf(
        XBNCustomGamesListState(emptyState = EmptyStateData(
            UIText.StringResource(R.string.empty_custom_games_list_title),
            UIText.StringResource(
                if (list.isSavedFilterList) {
                    R.string.empty_custom_games_list_message_filter
                } else {
                    R.string.empty_custom_games_list_message
                }
            ),
            if (!list.isSavedFilterList) {
                UIText.StringResource(R.string.add_games)
            } else null
        ))
    )
    /**
     * Backed by Compose snapshot state, so readers recompose on each new copy assigned to _state.
     */
    val state: XBNCustomGamesListState get() = _state.value

    private val _searchText = MutableStateFlow("")
    val searchText = _searchText.asStateFlow()
    /**
     * A default rendezvous channel: send suspends until the screen collects. receiveAsFlow hands
     * each event to one collector only, and nothing is replayed.
     */
    private val _uiEvent = Channel<XBNCustomGamesUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Games as loaded for the current list, before sorting; the source for sortGames and for the
     * gamerscore range.
     */
    private var allGames: List<XBNGame> = emptyList()
    /**
     * Output of sortGames. The search filter is applied afterwards, in games.
     */
    private val filteredGames = MutableStateFlow<List<XBNGame>>(emptyList())

    // Case-insensitive name search over the sorted/filtered games
    val games = combine(_searchText, filteredGames) { text, list ->
        if (text.isBlank()) {
           list
        } else {
            // Both sides are lowercased, so the text "halo" keeps "Halo Infinite" and "HALO 3".
            list.filter { it.name.lowercase().contains(text.lowercase()) }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = filteredGames.value
    )

    init {
        updateState()

        viewModelScope.launch {
            // Each non-null value from the observed list replaces list and reruns updateState, so
            // games and header follow changes to the stored list. Null emissions are skipped.
            val observe = useCases.observeList(listId)
            observe.asFlow().collect {
                it?.let {
                    list = it
                    updateState()
                }
            }
        }

        // Records the view once per view model, using the type of the list read at construction.
        useCases.trackScreenViewed.invoke(list.type)
    }

    fun onEvent(event: XBNCustomGamesListEvent) {
        // Every event is dropped while a delete is in flight, including alert dismissal.
        if (state.isLoading) return

        when (event) {
            is XBNCustomGamesListEvent.OnGameSelected -> {
                // Launched because send suspends until the screen collects the event.
                viewModelScope.launch {
                    _uiEvent.send(
                        XBNCustomGamesUiEvent.Navigate(
                            XBNGameAchievementsRoute(
                                userId = userRepository.userId(),
                                gameId = event.game.id
                            )
                        )
                    )
                }
            }
            is XBNCustomGamesListEvent.OnActionSelected -> {
                // Only DELETE, SORT and ADD_TO_LIST are handled here. FILTER, EXTRAS, CUSTOMIZE
                // and any other action fall into the empty branch.
                when (event.action) {
                    // Only shows a confirmation prompt; deletion starts from the prompt's
                    // destructive action.
                    ListActionType.DELETE -> displayDeleteListAlert()
                    ListActionType.SORT -> {
                        viewModelScope.launch {
                            _uiEvent.send(
                                XBNCustomGamesUiEvent.Navigate(
                                    XBNReorderCustomListItemsRoute(listId)
                                )
                            )
                        }
                    }
                    ListActionType.ADD_TO_LIST -> {
                        viewModelScope.launch {
                            _uiEvent.send(
                                XBNCustomGamesUiEvent.Navigate(
                                    XBNAddCustomListItemsRoute(listId)
                                )
                            )
                        }
                    }
                    else -> { }
                }
            }
            XBNCustomGamesListEvent.OnDismissAlert -> {
                // Clears both alerts at once, whichever one is showing.
                _state.value = _state.value.copy(
                    errorAlert = null,
                    deleteListAlert = null
                )
            }
        }
    }

    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    fun sortFilterContent(): SortFilterContent {
        // The range maximum is the largest maxGamerScore among loaded games, but never below 1000.
        // For example, a top score of 750 gives 1000, while 1500 gives 1500.
        val maxScore = max(allGames.maxOfOrNull { it.userProgress?.maxGamerScore.orZero() }.orZero(), 1000)

        // Saving as a new list is offered only when userRepository reports a device user.
        return XBNGameSortFilterProvider.sortFilterContent(
            data = sortFilter,
            maxGamerscore = maxScore,
            canSaveNewList = userRepository.isDeviceUser()
        )
    }

    fun sortFilterResult(result: SortFilterResult) {
        // Save options other than SAVE and SAVE_NEW_LIST are ignored.
        when (result.saveOption) {
            SortFilterSaveOption.SAVE -> {
                // Merges the result into the current settings; a null return leaves the settings
                // and state untouched.
                val xbnData = XBNGameSortFilterProvider.xbnGameSortFilterData(
                    result = result,
                    current = sortFilter
                )

                if (xbnData != null) {
                    sortFilter = xbnData
                    _state.value = _state.value.copy(subtitle = UIText.StringResource(sortFilter.sortType.subtitle))
                    // sortGames applies the new settings only for saved-filter lists; other lists
                    // keep allGames order.
                    sortGames()
                    // Read after sortGames so the empty state reflects the newly filtered result.
                    _state.value = _state.value.copy(isEmptyList = filteredGames.value.isEmpty())
                }
            }
            SortFilterSaveOption.SAVE_NEW_LIST -> {
                // With current = null, the settings are built from the result alone and are not
                // merged into this list's settings.
                val xbnData = XBNGameSortFilterProvider.xbnGameSortFilterData(
                    result = result,
                    current = null
                )

                if (xbnData != null) {
                    val createData = useCases.sortFilterJson.invoke(xbnData)

                    // If the settings cannot be converted to the creation data, no event is sent.
                    if (createData != null) {
                        viewModelScope.launch {
                            _uiEvent.send(XBNCustomGamesUiEvent.CreateCustomList(createData))
                        }
                    }
                }
            }
            else -> { }
        }
    }

    /**
     * Runs after the prompt has set isLoading; both branches clear the flag so onEvent accepts
     * events again.
     */
    private suspend fun deleteList() {
        val result = useCases.deleteList.invoke(list.id, list.type)

        if (result.isSuccess) {
            _state.value = _state.value.copy(isLoading = false)
            // isLoading is cleared before send, because send suspends until the screen collects
            // NavigateUp.
            _uiEvent.send(XBNCustomGamesUiEvent.NavigateUp)
        } else {
            val error = UIAlert(
                title = UIText.StringResource(R.string.delete_custom_list_failed_title),
                message = UIText.StringResource(R.string.please_try_again)
            )
            _state.value = _state.value.copy(
                isLoading = false,
                errorAlert = error
            )
        }
    }

    /**
     * Order matters here: games load first, then sortGames fills filteredGames, and only after
     * that is isEmptyList read from it. Header, icon and actions all come from the current list.
     */
    private fun updateState() {
        viewModelScope.launch {
            allGames = useCases.games.invoke(list)
            sortGames()

            _state.value = _state.value.copy(
                name = list.name,
                subtitle = if (list.isSavedFilterList) {
                    UIText.StringResource(sortFilter.sortType.subtitle)
                } else {
                    UIText.Empty
                },
                description = list.description,
                iconResId = list.icon.iconResourceId(),
                iconUrl = if (list.displayConfig.iconImageId.isNotBlank()) {
                    // A remote icon URL is built only when the list has an icon image id;
                    // otherwise iconUrl stays empty.
                    userImageRepository.imageUrl(
                        imageId = list.displayConfig.iconImageId, userId = userRepository.userId()
                    )
                } else "",
                actions = if (list.isSavedFilterList) {
                    // Saved-filter lists get FILTER in place of ADD_TO_LIST, and their extras omit
                    // SORT.
                    listOf(ListActionType.FILTER, ListActionType.EXTRAS)
                } else {
                    listOf(ListActionType.ADD_TO_LIST, ListActionType.EXTRAS)
                },
                extraActions = if (list.isSavedFilterList) {
                    listOf(ListActionType.CUSTOMIZE, ListActionType.DELETE)
                } else {
                    // SORT opens the reorder screen through onEvent.
                    listOf(ListActionType.SORT, ListActionType.CUSTOMIZE, ListActionType.DELETE)
                },
                isEmptyList = filteredGames.value.isEmpty()
            )
        }
    }

    private fun sortGames() {
        if (list.isSavedFilterList) {
            // For saved-filter lists, the contents are all games run through sortFilter together
            // with the user's list tags.
            filteredGames.update {
                useCases.sortFilterGames.invoke(
                    games = allGames,
                    sortFilter = sortFilter,
                    tags = userRepository.listTags()
                )
            }
        } else {
            // Other lists keep the order returned by the games use case.
            filteredGames.update { allGames }
        }
    }

    private fun displayDeleteListAlert() {
        // The prompt lambdas run later and act on the state current at that time, not on
        // currentState.
        val currentState = state
        _state.value = currentState.copy(
            deleteListAlert = PromptData(
                title = UIText.StringResource(R.string.delete_list_alert_title),
                message = UIText.StringResource(R.string.delete_list_alert_message),
                actions = listOf(
                    PromptAction(
                        title = UIText.StringResource(R.string.cancel),
                        action = { onEvent(XBNCustomGamesListEvent.OnDismissAlert) },
                        type = PromptActionType.DISMISS
                    ),
                    PromptAction(
                        title = UIText.StringResource(R.string.delete_list),
                        action = {
                            _state.value = _state.value.copy(
                                isLoading = true,
                                deleteListAlert = null
                            )

                            viewModelScope.launch {
                                // The delete action sets isLoading and clears the prompt before
                                // launching this, so the guard in onEvent blocks events until
                                // deleteList finishes.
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
     * Generated by Hilt; listId is the runtime argument passed through create.
     */
    @AssistedFactory
    interface Factory {
        fun create(listId: String): XBNCustomGamesListViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            listId: String
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored: any requested class receives this view model through
                    // an unchecked cast.
                    return assistedFactory.create(listId) as T
                }
            }
        }
    }
}
