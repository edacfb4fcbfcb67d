/*
 * Loads the rating statistics once, when the view model is created, and turns them into the state
 * the screen draws. The suspend use-case call runs in viewModelScope, and its result is mapped
 * into chart items: vertical bars for the per-platform averages and highest ratings, and
 * horizontal bars for the platform-collection averages. Developer and publisher averages are cut
 * to a fixed count, with flags that say whether a "show all" link is needed. User events become
 * navigation events, which are sent through a channel that the screen collects as a flow.
 */
package com.fenlerel.profile_presentation.statistics.ratings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.chart.HorizontalBarChartItem
import com.fenlerel.core_ui.components.chart.VerticalBarChartItem
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.profile_domain.model.statistics.GamesByCompanyType
import com.fenlerel.profile_domain.use_case.statistics.RatingStatsUseCases
import com.fenlerel.profile_presentation.navigation.EditCustomListRoute
import com.fenlerel.profile_presentation.navigation.UserGamesByCompanyRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RatingStatsViewModel @Inject constructor(
    private val useCases: RatingStatsUseCases
): ViewModel() {

    /**
     * Compose observes this value. Only this view model can replace it, and only reloadData does
     * so.
     */
    var state by mutableStateOf(
        RatingStatsState()
    )
        private set

    /**
     * A Channel created without arguments is a rendezvous channel, so send suspends until the
     * screen collects the event. That is why every send runs inside a launched coroutine.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * For example, 8 developers show 6 bars and set showAllDeveloperAverages to true. Exactly 6
     * developers show all 6 and set the flag to false.
     */
    private val maxCompanies = 6

    init {
        reloadData()
    }

    fun onEvent(event: RatingStatsEvent) {
        when(event) {
            is RatingStatsEvent.OnActionSelected -> when(event.action) {
                // Only the customize action navigates. Every other list action is ignored.
                ListActionType.CUSTOMIZE -> viewModelScope.launch {
                    _uiEvent.send(UIEvent.Navigate(
                        route = EditCustomListRoute(UserListType.STATS_RATINGS.listId())
                    ))
                }
                else -> Unit
            }

            is RatingStatsEvent.OnShowAllDeveloperAverages -> {
                // Opens the full list of developers ranked by average rating.
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.Navigate(
                        route = UserGamesByCompanyRoute(GamesByCompanyType.DEVELOPER_AVERAGE_RATING)
                    ))
                }
            }

            is RatingStatsEvent.OnShowAllPublisherAverages -> {
                // Opens the full list of publishers ranked by average rating.
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.Navigate(
                        route = UserGamesByCompanyRoute(GamesByCompanyType.PUBLISHER_AVERAGE_RATING)
                    ))
                }
            }
        }
    }

    private fun reloadData() {
        viewModelScope.launch {
            val stats = useCases.stats()

            // copy keeps any field not set here. Each min/max pair takes the last entry's value
            // minus 20 as the axis floor, never below 0, and fixes the top at 100. A last value of
            // 65 gives an axis of 45..100, while 12 gives 0..100. An empty list gives 0 through
            // orZero.
            state = state.copy(
                isLoading = false,
                totals = stats.totals,
                platformAverages = stats.platformAverages.map {
                    // A platform without a collection gets a gradient whose two stops are both the
                    // platform's own color.
                    VerticalBarChartItem(
                        value = it.second,
                        gradient = it.first.platformCollection?.gradient ?: Pair(it.first.color, it.first.color),
                        icon = it.first.logoFlat
                    )
                },
                platformAveragesMinMax = Pair(
                    first = max(
                        (stats.platformAverages.lastOrNull()?.second.orZero().toFloat() - 20f), 0f
                    ),
                    second = 100f
                ),
                platformAveragesIncrements = 4,
                platformHighest = stats.platformHighest.map {
                    // The highest rating is converted to Float so the chart can use it.
                    VerticalBarChartItem(
                        value = it.second.toFloat(),
                        gradient = it.first.platformCollection?.gradient ?: Pair(it.first.color, it.first.color),
                        icon = it.first.logoFlat
                    )
                },
                platformHighestMinMax = Pair(
                    first = max(
                        (stats.platformHighest.lastOrNull()?.second.orZero().toFloat() - 20f), 0f
                    ),
                    second = 100f
                ),
                platformHighestIncrements = 4,
                annualAverages = stats.annualAverageRating,
                annualMaximums = stats.annualHighestRating,
                developerAverages = stats.developerAverage.take(maxCompanies),
                publisherAverages = stats.publisherAverage.take(maxCompanies),
                showAllDeveloperAverages = stats.developerAverage.size > maxCompanies,
                showAllPublisherAverages = stats.publisherAverage.size > maxCompanies,
                platformMakerAverages = stats.platformCollectionAverages.map {
                    // Progress is measured against a fixed total of 100.
                    HorizontalBarChartItem(
                        icon = it.type.icon,
                        progress = it.progress,
                        total = 100,
                        gradient = it.type.gradient
                    )
                },
            )
        }
    }
}
