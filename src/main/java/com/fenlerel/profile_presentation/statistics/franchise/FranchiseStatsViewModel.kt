/*
 * Backs a franchise statistics screen by loading the stats once when the ViewModel is created and
 * holding them as observable state for Compose. Each of the four franchise rankings is cut to its
 * first six entries, and a matching flag records whether more entries exist. Screen events go
 * through onEvent, which only sends navigation requests on a channel that the screen reads as a
 * flow. No event changes the state, so after the initial load the state stays fixed.
 */
package com.fenlerel.profile_presentation.statistics.franchise

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.game_domain.model.franchise.FranchiseImageType
import com.fenlerel.profile_domain.model.statistics.FranchiseStatsType
import com.fenlerel.profile_domain.use_case.statistics.FranchiseStatsUseCases
import com.fenlerel.profile_presentation.navigation.EditCustomListRoute
import com.fenlerel.profile_presentation.navigation.FranchiseListStatsRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FranchiseStatsViewModel @Inject constructor(
    private val useCases : FranchiseStatsUseCases,
    private val gameImageApi: GameImageApi,
): ViewModel() {

    /**
     * Channel() has no buffer by default, so each send suspends until the screen's collector takes
     * the event, and receiveAsFlow hands each event to a single collector.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Compose tracks reads of this MutableState, so anything that reads state while composing
     * recomposes when setState swaps in a new object; updates replace the whole value through copy
     * and never mutate it.
     */
    private var stateDelegate = mutableStateOf(FranchiseStatsState())
    private fun setState(state: FranchiseStatsState) { stateDelegate.value = state}
    val state : FranchiseStatsState get() = stateDelegate.value

    /**
     * Every branch sends inside its own viewModelScope coroutine because send can suspend, and
     * onEvent is a plain non-suspending function.
     */
    fun onEvent(event: FranchiseStatsEvent) {
        when(event) {
            is FranchiseStatsEvent.OnShowAllGamesPerFranchise -> {
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.Navigate(
                        FranchiseListStatsRoute(type = FranchiseStatsType.TOTAL_GAMES)
                    ))
                }
            }
            is FranchiseStatsEvent.OnShowAllHighestRatedFranchise -> {
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.Navigate(
                        FranchiseListStatsRoute(type = FranchiseStatsType.RATINGS)
                    ))
                }
            }
            is FranchiseStatsEvent.OnShowAllCompletedGamesPerFranchise -> {
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.Navigate(
                        FranchiseListStatsRoute(type = FranchiseStatsType.COMPLETED)
                    ))
                }
            }
            is FranchiseStatsEvent.OnShowAllGotysPerFranchise -> {
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.Navigate(
                        FranchiseListStatsRoute(type = FranchiseStatsType.GOTY)
                    ))
                }
            }
            is FranchiseStatsEvent.OnActionSelected -> {
                // Only CUSTOMIZE leads anywhere, opening the list editor for the franchise stats
                // list; every other action type is ignored on purpose.
                when(event.action) {
                    ListActionType.CUSTOMIZE -> {
                        viewModelScope.launch {
                            _uiEvent.send(UIEvent.Navigate(
                                EditCustomListRoute(listId = UserListType.STATS_FRANCHISES.listId())
                            ))
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    // Must be initialized before init runs reloadData()
    private val franchiseMax = 6

    /**
     * reloadData is private and this is its only caller, so the stats load once per ViewModel
     * instance.
     */
    init {
        reloadData()
    }

    private fun reloadData() {
        viewModelScope.launch {
            val statsUseCase = useCases.stats
            // state is read only after the use case returns, so copy keeps any fields changed in
            // the meantime and flips isLoading off in the same update.
            statsUseCase.invoke().also { stats ->
                val currentState = state
                // A flag is true only when a list has more than franchiseMax entries: with 9
                // games-per-franchise entries the flag is true and 6 rows remain, but with exactly
                // 6 entries the flag is false. Each row uses the franchise's rectangular logo URL.
                // Only the rating rows show progress, and a score passes through toInt, so a
                // fractional score loses its fraction.
                setState(currentState.copy(
                    isLoading = false,
                    showAllGamesPerFranchise = stats.gamesPerFranchise.size > franchiseMax,
                    showAllHighestRatedFranchises = stats.highestRatedFranchises.size > franchiseMax,
                    showAllCompletedGamesPerFranchise = stats.completedGamesPerFranchise.size > franchiseMax,
                    showAllGotyFranchises = stats.gotyPerFranchise.size > franchiseMax,
                    totals = stats.totals,
                    gamesPerFranchise = stats.gamesPerFranchise.take(franchiseMax)
                        .map { (franchise, count) ->
                            FranchiseStatRowItem(
                                iconUrl = gameImageApi.franchiseUrl(franchise.id, FranchiseImageType.LOGO_RECT.key()),
                                name = franchise.name,
                                value = count.toInt(),
                                showProgress = false
                            )
                        },
                    highestRatedFranchises = stats.highestRatedFranchises.take(franchiseMax)
                        .map { (franchise, score) ->
                            FranchiseStatRowItem(
                                iconUrl = gameImageApi.franchiseUrl(franchise.id, FranchiseImageType.LOGO_RECT.key()),
                                name = franchise.name,
                                value = score.toInt(),
                                showProgress = true
                            )
                        },
                    completedGamesPerFranchise = stats.completedGamesPerFranchise.take(franchiseMax)
                        .map { (franchise, count) ->
                            FranchiseStatRowItem(
                                iconUrl = gameImageApi.franchiseUrl(franchise.id, FranchiseImageType.LOGO_RECT.key()),
                                name = franchise.name,
                                value = count.toInt(),
                                showProgress = false
                            )
                        },
                    gotyFranchises = stats.gotyPerFranchise.take(franchiseMax)
                        .map { (franchise, count) ->
                            FranchiseStatRowItem(
                                iconUrl = gameImageApi.franchiseUrl(franchise.id, FranchiseImageType.LOGO_RECT.key()),
                                name = franchise.name,
                                value = count.toInt(),
                                showProgress = false
                            )
                        }
                ))
            }
        }
    }
}
