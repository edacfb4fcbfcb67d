/*
 * Loads the user's collection and completion statistics once, when the view model is created, and
 * exposes them as Compose state. It also turns screen events into one-shot navigation events.
 * reloadData asks the stats use case for totals and maps the platform and platform-collection
 * totals into pie chart items. It trims each developer and publisher list to companyMax and writes
 * everything in one state copy with isLoading set to false. onEvent never changes state; it only
 * sends navigation events through the channel, which the screen reads as a Flow.
 */
package com.fenlerel.profile_presentation.statistics.collection

import com.fenlerel.core_domain.domain.navigation.UIText
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.chart.PieChartDataItem
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.profile_domain.model.statistics.GamesByCompanyType
import com.fenlerel.profile_domain.use_case.statistics.CollectionStatsUseCases
import com.fenlerel.profile_presentation.navigation.EditCustomListRoute
import com.fenlerel.profile_presentation.navigation.UserGamesByCompanyRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CollectionStatsViewModel @Inject constructor(
    // Use Cases
    private val useCases: CollectionStatsUseCases
) : ViewModel() {

    // State holder
    private val _state = mutableStateOf(CollectionStatsState())
    /**
     * Caps how many companies each developer or publisher list holds. With 8 developers, the first
     * 6 are kept and the matching showAll flag is true. With exactly 6, all are kept and the flag
     * is false.
     */
    private val companyMax = 6

    // UI Events
    private val _uiEvent = Channel<UIEvent>()
    /**
     * receiveAsFlow gives each event to just one collector. Channel() with no capacity is a
     * rendezvous channel, so each send suspends until the screen collects the event.
     */
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    // Current state
    val state: CollectionStatsState
        get() = _state.value

    // region INIT BLOCK
    init {
        // Runs once per view model instance, and onEvent does not call reloadData again, so the
        // statistics are loaded only once per instance.
        reloadData()
    }
    // endregion

    // region PUBLIC METHODS
    fun onEvent(event: CollectionStatsEvent) {
        // Each navigation branch launches a coroutine because send is a suspending call and
        // onEvent is not.
        when (event) {
            // Open up all of the developers
            is CollectionStatsEvent.OnShowAllCollectedGamesByDeveloper -> viewModelScope.launch {
                _uiEvent.send(
                    UIEvent.Navigate(
                        UserGamesByCompanyRoute(type = GamesByCompanyType.DEVELOPER_COLLECTION)
                    )
                )
            }

            // Open up all of the publishers
            is CollectionStatsEvent.OnShowAllCollectedGamesByPublisher -> viewModelScope.launch {
                _uiEvent.send(
                    UIEvent.Navigate(
                        UserGamesByCompanyRoute(type = GamesByCompanyType.PUBLISHER_COLLECTION)
                    )
                )
            }

            // Open up all of the developers
            is CollectionStatsEvent.OnShowAllCompletedGamesByDeveloper -> viewModelScope.launch {
                _uiEvent.send(
                    UIEvent.Navigate(
                        UserGamesByCompanyRoute(type = GamesByCompanyType.DEVELOPER_COMPLETED)
                    )
                )
            }

            // Open up all of the publishers
            is CollectionStatsEvent.OnShowAllCompletedGamesByPublisher -> viewModelScope.launch {
                _uiEvent.send(
                    UIEvent.Navigate(
                        UserGamesByCompanyRoute(type = GamesByCompanyType.PUBLISHER_COMPLETED)
                    )
                )
            }

            // Action selected
            is CollectionStatsEvent.OnActionSelected -> when (event.action) {
                // Only CUSTOMIZE opens the list editor, using the stats collection list id. Every
                // other action type falls into the empty else branch and does nothing.
                ListActionType.CUSTOMIZE -> viewModelScope.launch {
                    _uiEvent.send(
                        UIEvent.Navigate(
                            EditCustomListRoute(listId = UserListType.STATS_COLLECTION.listId())
                        )
                    )
                }
                else -> {}
            }
        }
    }
    // endregion

    // region PRIVATE METHODS
    private fun reloadData() {
        // The use case is called inside viewModelScope, so the load is tied to this view model's
        // lifetime.
        viewModelScope.launch {
            // Fetch the current stats
            val stats = useCases.stats()

            // Map panels
            val collectionPlatformItems = stats.collectionPlatformTotals.map {
                // Each pair holds a platform and its count. The slice label is the short platform
                // name resource, and the colour comes from the platform's getUniqueColor.
                PieChartDataItem(
                    name = UIText.StringResource(it.first.platformNameShort),
                    value = it.second,
                    color = it.first.getUniqueColor()
                )
            }

            // Same mapping as the collection platforms, applied to the completed totals.
            val completedPlatformItems = stats.completedPlatformTotals.map {
                PieChartDataItem(
                    name = UIText.StringResource(it.first.platformNameShort),
                    value = it.second,
                    color = it.first.getUniqueColor()
                )
            }

            // Platform-collection slices use the group title and its color, unlike the
            // platform slices, which use the short platform name and getUniqueColor().
            val collectionPlatformCollectionItems = stats.collectionPlatformCollectionTotals.map {
                // Each pair holds a platform collection and its count. The slice label is the
                // collection's title string, and the slice uses its stored color.
                PieChartDataItem(
                    name = UIText.DynamicString(it.first.title),
                    value = it.second,
                    color = it.first.color
                )
            }

            val completedPlatformCollectionItems = stats.completedPlatformCollectionTotals.map {
                PieChartDataItem(
                    name = UIText.DynamicString(it.first.title),
                    value = it.second,
                    color = it.first.color
                )
            }

            // All fields are written in one assignment, so observers see a single update instead
            // of several partial ones. take keeps the first companyMax entries in the order the
            // use case returns them, so the order of that list decides which companies appear.
            _state.value = state.copy(
                isLoading = false,
                totals = stats.totals,
                collectionPlatforms = collectionPlatformItems,
                collectedGamesPerYear = stats.collectionYearlyTotals,
                collectionDevelopers = stats.collectionDeveloperTotals.take(companyMax),
                showAllCollectionDevs = stats.collectionDeveloperTotals.size > companyMax,
                collectionPublishers = stats.collectionPublisherTotals.take(companyMax),
                showAllCollectionPubs = stats.collectionPublisherTotals.size > companyMax,
                completedPlatforms = completedPlatformItems,
                completedGamesPerYear = stats.completedYearlyTotals,
                completedDevelopers = stats.completedDeveloperTotals.take(companyMax),
                showAllCompletedDevs = stats.completedDeveloperTotals.size > companyMax,
                completedPublishers = stats.completedPublisherTotals.take(companyMax),
                showAllCompletedPubs = stats.completedPublisherTotals.size > companyMax,
                collectionPlatformCollections = collectionPlatformCollectionItems,
                completedPlatformCollections = completedPlatformCollectionItems
            )
        }
    }
    // endregion
}
