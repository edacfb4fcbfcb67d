/*
 * Backs a paged trophy cabinet screen. A sort/filter value in a state flow drives the trophy
 * paging flow, and the current sort type supplies the subtitle held in the Compose state. Picking
 * a trophy stores its details in the in-memory cache and then emits a navigation event. A
 * sort/filter result either replaces the current filter, which rebuilds paging and may be
 * persisted, or is turned into JSON for a new custom list event.
 */
package com.fenlerel.playstation_network_presentation.trophy_cabinet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.playstation_network_domain.repository.PSNInMemoryCache
import com.fenlerel.playstation_network_domain.use_case.trophy_cabinet.PSNTrophyCabinetPagingSource
import com.fenlerel.playstation_network_domain.use_case.trophy_cabinet.PSNTrophyCabinetUseCases
import com.fenlerel.playstation_network_domain.util.PSNTrophyCabinetSortFilterProvider
import com.fenlerel.playstation_network_presentation.BasePSNViewModel
import com.fenlerel.playstation_network_presentation.navigation.PSNTrophyDetailsRoute
import com.fenlerel.psn_domain.model.trophy.PSNTrophyDetails
import com.fenlerel.psn_domain.repository.PSNTrophyRepository
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSaveOption

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The same user repository is passed to the base class for both of its repository parameters.
 */
@HiltViewModel
class PSNTrophyCabinetViewModel @Inject constructor(
    private val useCases: PSNTrophyCabinetUseCases,
    private val trophyRepository: PSNTrophyRepository,
    private val inMemoryCache: PSNInMemoryCache,
    userRepository: LoggedInUserRepository
) : BasePSNViewModel(
    userId = userRepository.user()?.id ?: "",
    userRepository = userRepository,
    loggedInUserRepository = userRepository
) {
    /**
     * isLoggedIn is read once, at construction, and is not refreshed later.
     */
    var state by mutableStateOf(
        PSNTrophyCabinetState(
            isLoggedIn = userRepository.psnUser() != null,
            actions = listOf(ListActionType.FILTER, ListActionType.CUSTOMIZE)
        )
    )
        private set

    /**
     * With no replay or buffer, an event emitted while nothing collects uiEvent is dropped.
     */
    private val _uiEvent = MutableSharedFlow<PSNTrophyCabinetUiEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * The source of truth for the current filter; sortFilter mirrors it only while trophies is
     * being collected.
     */
    private val _sortFilter = MutableStateFlow(useCases.sortFilter())
    private val sortFilter = _sortFilter.asStateFlow()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            useCases.sortFilter()
        )

    /**
     * Each new filter cancels the previous pager and starts a fresh one from the first page, with
     * a page size of 100 in both the config and the source.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val trophies = sortFilter.flatMapLatest { data ->
        val pagingSource = { PSNTrophyCabinetPagingSource(trophyRepository, data, 100, userRepository.listTags()) }
        Pager(PagingConfig(pageSize = 100)) { pagingSource() }.flow
    }

    /**
     * Sets the subtitle from the filter's initial sort type.
     */
    init {
        useCases.trackScreenViewed()
        state = state.copy(
            subtitle = UIText.StringResource(_sortFilter.value.sortType.subtitle)
        )
    }

    fun onEvent(event: PSNTrophyCabinetEvent) {
        when (event) {
            is PSNTrophyCabinetEvent.OnTrophySelected -> {
                val trophy = event.trophy.trophy
                val progress = event.trophy.progress
                val game = event.trophy.game

                // Entries missing a trophy or a game are ignored, but a null progress is passed
                // through.
                if (trophy == null || game == null) return

                // The details are cached before navigation is emitted, so the details screen can
                // read them from the cache.
                inMemoryCache.setTrophyDetails(
                    PSNTrophyDetails(
                        trophy = trophy,
                        progress = progress,
                        game = game,
                    )
                )

                viewModelScope.launch {
                    _uiEvent.emit(PSNTrophyCabinetUiEvent.Navigate(PSNTrophyDetailsRoute(
                        gameId = trophy.id,
                        userId = this@PSNTrophyCabinetViewModel.userId,
                        axGameId = ""
                    )))
                }
            }
        }
    }

    /**
     * Builds the editor content from the shared filter value.
     */
    fun sortFilterContent() = PSNTrophyCabinetSortFilterProvider.sortFilterContent(sortFilter.value)

    fun sortFilterResult(result: SortFilterResult) {
        when(result.saveOption) {
            SortFilterSaveOption.SAVE -> {
                // A null result from the provider leaves the filter, the subtitle and the cache
                // unchanged.
                val data = PSNTrophyCabinetSortFilterProvider.psnTrophyCabinetSortFilterData(result, sortFilter.value) ?: return

                viewModelScope.launch {
                    _sortFilter.emit(data)
                }

                state = state.copy(
                    subtitle = UIText.StringResource(_sortFilter.value.sortType.subtitle)
                )

                // The new filter is persisted only for the device user; for anyone else it lasts
                // only as long as this ViewModel.
                if (isDeviceUser())
                    useCases.cacheSortFilter(data)
            }
            SortFilterSaveOption.SAVE_NEW_LIST -> {
                // Passing null instead of the current filter builds the list's data from the
                // result alone, and the step stops quietly if either the data or its JSON is null.
                val data = PSNTrophyCabinetSortFilterProvider.psnTrophyCabinetSortFilterData(result, null) ?: return
                val json = useCases.sortFilterJson(data) ?: return

                viewModelScope.launch {
                    _uiEvent.emit(PSNTrophyCabinetUiEvent.CreateCustomList(json))
                }
            }
            else -> { }
        }
    }
}
