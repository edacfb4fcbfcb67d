/*
 * Drives a paged achievement list whose sort and filter selection can be changed, persisted and
 * turned into custom lists. The current selection lives in a state flow, and each new value
 * rebuilds the pager, so paging always follows the latest choice. Selecting an achievement looks
 * up its game, stores both in the in-memory cache and then emits a navigation event. Events
 * arriving while that lookup runs are dropped through the loading flag in the Compose state, and
 * the state's subtitle tracks the active sort type.
 */
package com.fenlerel.xbox_network_presentation.achievement.collection

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSaveOption
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementCollectionSortFilterData
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository
import com.fenlerel.xbox_network_domain.model.XBNAchievementItem
import com.fenlerel.xbox_network_domain.paging.XBNAchievementCollectionPagingSource
import com.fenlerel.xbox_network_domain.repository.XBNInMemoryCache
import com.fenlerel.xbox_network_domain.use_case.achievement.XBNAchievementCollectionUseCases
import com.fenlerel.xbox_network_domain.util.XBNAchievementCollectionSortFilterProvider
import com.fenlerel.xbox_network_presentation.BaseXBNViewModel
import com.fenlerel.xbox_network_presentation.navigation.XBNAchievementDetailsRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class XBNAchievementCollectionViewModel @Inject constructor(
    private val useCases: XBNAchievementCollectionUseCases,
    private val achievementRepository: XBNAchievementRepository,
    private val inMemoryCache: XBNInMemoryCache,
    userRepository: LoggedInUserRepository
): BaseXBNViewModel(
    userId = userRepository.user()?.id ?: "",
    userRepository = userRepository,
    loggedInUserRepository = userRepository
) {
    /**
     * One-off events for the screen; with no replay, an event emitted while nothing collects is
     * lost rather than queued.
     */
    private val _uiEvent = MutableSharedFlow<XBNAchievementCollectionUiEvent>()
    val uiEvent: SharedFlow<XBNAchievementCollectionUiEvent> = _uiEvent.asSharedFlow()

    /**
     * Compose-observable screen state, replaced through copy so every change is a new object;
     * isLoggedIn is computed once, at construction.
     */
    var state: XBNAchievementCollectionState by mutableStateOf(
        XBNAchievementCollectionState(
            isLoggedIn = userRepository.xbnUser() != null,
            isLoading = false,
            actions = listOf(ListActionType.FILTER, ListActionType.CUSTOMIZE)
        )
    )
        private set

    /**
     * Seeded from the use case's stored selection; sortFilter wraps it and is what the pager and
     * the sort/filter methods read through value.
     */
    private val _sortFilter = MutableStateFlow(useCases.sortFilter())
    val sortFilter: StateFlow<XBNAchievementCollectionSortFilterData> = _sortFilter
        .asStateFlow()
        .stateIn(
            viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = useCases.sortFilter()
        )

    // A new pager is created whenever the sort/filter selection changes
    @OptIn(ExperimentalCoroutinesApi::class)
    val achievements: Flow<PagingData<XBNAchievementItem>> = sortFilter.flatMapLatest { data ->
        Pager(
            PagingConfig(ITEMS_PER_PAGE),
            pagingSourceFactory = {
                XBNAchievementCollectionPagingSource(
                    repository = achievementRepository,
                    sortFilter = data,
                    pageSize = ITEMS_PER_PAGE,
                    tags = userRepository.listTags()
                )
            }
        ).flow
    }

    init {
        // The subtitle starts from the stored sort type, matching the value that seeded
        // _sortFilter.
        state = state.copy(
            subtitle = UIText.StringResource(
                useCases.sortFilter().sortType.sortedBySubtitle
            )
        )

        // Runs once per ViewModel instance, not on each recomposition.
        useCases.trackScreenViewed()
    }

    fun onEvent(event: XBNAchievementCollectionEvent) {
        // Every event is ignored while a game lookup is in progress, so repeated taps cannot start
        // a second lookup or a second navigation.
        if (state.isLoading) return
        when (event) {
            is XBNAchievementCollectionEvent.OnAchievementSelected -> {
                // Set before the coroutine starts, so an event arriving in the meantime already
                // sees the flag.
                setIsLoading(true)
                viewModelScope.launch {
                    val game = useCases.gameForAchievement(gameId = event.achievement.gameId)
                    // When no game is found, nothing is cached or emitted and the user simply
                    // stays on the list.
                    if (game != null) {
                        // The achievement and its game are cached before the navigation event is
                        // emitted.
                        inMemoryCache.setAchievement(
                            achievement = event.achievement,
                            game = game
                        )
                        _uiEvent.emit(
                            XBNAchievementCollectionUiEvent.Navigate(
                                XBNAchievementDetailsRoute(
                                    userId = userId,
                                    gameId = game.id,
                                    achievementId = event.achievement.id
                                )
                            )
                        )
                    }

                    // Reached on both the found and not-found paths, re-enabling events.
                    setIsLoading(false)
                }
            }
            else -> {}
        }
    }

    fun sortFilterContent(): SortFilterContent {
        // The sheet is built from the current selection, with the gamerscore range capped at
        // MAX_GAMERSCORE, 500.
        return XBNAchievementCollectionSortFilterProvider.sortFilterContent(
            data = sortFilter.value,
            maxGamerscore = MAX_GAMERSCORE
        )
    }

    fun sortFilterResult(result: SortFilterResult) {
        // Only SAVE and SAVE_NEW_LIST act; any other option leaves state untouched.
        when (result.saveOption) {
            SortFilterSaveOption.SAVE -> {
                // The result is merged with the current selection to give the replacement data.
                val newData =
                    XBNAchievementCollectionSortFilterProvider.xbnAchievementCollectionSortFilterData(
                        result = result,
                        current = sortFilter.value
                    )

                // A null merge leaves the selection, cache and subtitle unchanged.
                if (newData != null) {
                    viewModelScope.launch {
                        // The new value makes flatMapLatest cancel the old pager and build a fresh
                        // one, so paging restarts from the first page.
                        _sortFilter.emit(newData)
                    }

                    // Saved only for the device user; otherwise the change lasts for this
                    // ViewModel only.
                    if (isDeviceUser()) {
                        useCases.cacheSortFilter(sortFilterData = newData)
                    }

                    // The subtitle is updated at once, while the emission above runs in a launched
                    // coroutine.
                    state = state.copy(
                        subtitle = UIText.StringResource(
                            newData.sortType.sortedBySubtitle
                        )
                    )
                }
            }
            SortFilterSaveOption.SAVE_NEW_LIST -> {
                // Built from the result alone, with current set to null, so the new list does not
                // inherit the screen's active selection.
                val listSortFilterData =
                    XBNAchievementCollectionSortFilterProvider.xbnAchievementCollectionSortFilterData(
                        result = result,
                        current = null
                    )

                if (listSortFilterData != null) {
                    val listJson = useCases.sortFilterJson(data = listSortFilterData)
                    // Without JSON no event is sent and the screen's own selection is not changed.
                    if (listJson != null) {
                        viewModelScope.launch {
                            _uiEvent.emit(
                                XBNAchievementCollectionUiEvent.CreateCustomList(
                                    listJson
                                )
                            )
                        }
                    }
                }
            }
            else -> {}
        }
    }

    private companion object {
        const val MAX_GAMERSCORE = 500
        /**
         * Used both as the PagingConfig page size and as the paging source's pageSize, so the two
         * agree.
         */
        const val ITEMS_PER_PAGE = 100
    }

    private fun setIsLoading(isLoading: Boolean) {
        // Single place where isLoading changes, keeping the other state fields intact through
        // copy.
        state = state.copy(isLoading = isLoading)
    }
}
