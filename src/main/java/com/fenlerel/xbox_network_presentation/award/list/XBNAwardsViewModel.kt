/*
 * Drives the awards list screen for one user, built through an assisted factory that supplies
 * userId. For a device user, games stream from useCases.awards() and are sorted with the stored
 * sort filter; for any other user, emeralds are fetched once for userId and sorted in memory. Both
 * paths rebuild the same XBNAwardsItem rows in a Compose state holder. UI input arrives through
 * onEvent and sortFilterResult, and navigation or list-creation requests go out through the
 * uiEvent channel. xbnUserUpdated reacts to login changes and restarts the game stream on login.
 */
package com.fenlerel.xbox_network_presentation.award.list

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.xbox_network_presentation.di.XBNViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSaveOption
import com.fenlerel.walkthrough_presentation.feature.FeatureWalkthroughItem
import com.fenlerel.xbn_domain.model.award.XBNEmerald
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.model.sort_filter.award.XBNAwardFilterType
import com.fenlerel.xbn_domain.model.user.XBNUser
import com.fenlerel.xbox_network_domain.repository.XBNInMemoryCache
import com.fenlerel.xbox_network_domain.use_case.award.XBNAwardsUseCases
import com.fenlerel.xbox_network_domain.util.XBNAwardsSortFilterProvider
import com.fenlerel.xbox_network_presentation.BaseXBNViewModel
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.components.XBNLoggedInStatusType
import com.fenlerel.xbox_network_presentation.navigation.XBNAwardDetailsRoute
import com.fenlerel.xbox_network_presentation.navigation.XBNLoginRoute
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Gets the assisted factory from the Hilt entry point of the hosting Activity, so it must be
 * called inside an Activity; the cast throws when LocalActivity is null. No key is passed, so
 * within one storeOwner the model is stored by class only, and a later call gets the first
 * instance whatever its userId.
 */
@Composable
fun xbnAwardsViewModel(userId: String, storeOwner: ViewModelStoreOwner): XBNAwardsViewModel {
    val context = LocalActivity.current as Activity
    val entryPoint = EntryPointAccessors.fromActivity(
        context,
        XBNViewModelFactoryProvider::class.java
    )
    val factory = XBNAwardsViewModel.provideFactory(
        assistedFactory = entryPoint.xbnAwardsViewModelFactory(),
        userId = userId
    )
    return viewModel(
        factory = factory,
        viewModelStoreOwner = storeOwner,
        extras = if(storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
}

class XBNAwardsViewModel @AssistedInject constructor(
    private val useCases: XBNAwardsUseCases,
    private val xbnInMemoryCache: XBNInMemoryCache,
    userRepositoryProvider: UserRepositoryProvider,
    loggedInUserRepository: LoggedInUserRepository,
    @Assisted userId: String
) : BaseXBNViewModel(
    userId = userId,
    userRepository = userRepositoryProvider.userRepository(userId),
    loggedInUserRepository = loggedInUserRepository
) {
    /**
     * The empty-state status is chosen once, at construction. A device user gets NOT_LOGGED_IN.
     * Any other user with an Xbox user gets PRIVATE_PROFILE, and one without gets
     * PROFILE_NOT_CONNECTED. A missing username becomes blank.
     */
    private val _uiState: MutableState<XBNAwardsState> = mutableStateOf(XBNAwardsState(
        emptyStateStatus = if (isDeviceUser()) {
            XBNLoggedInStatusType.NOT_LOGGED_IN
        } else if (userRepository.xbnUser() != null) {
            XBNLoggedInStatusType.PRIVATE_PROFILE
        } else {
            XBNLoggedInStatusType.PROFILE_NOT_CONNECTED
        },
        username = userRepository.user()?.username ?: "",
        displayFeatureWalkthrough = useCases.displayWalkthrough()
    ))
    val state: XBNAwardsState get() = _uiState.value
    private fun setState(state: XBNAwardsState) { _uiState.value = state }
    /**
     * Current sort filter, seeded from the use cases. A SAVE result replaces it, and it drives
     * every sort and the subtitle.
     */
    private var sortFilter = useCases.sortFilter()

    /**
     * Unsorted source lists. allGames is filled from the awards stream for device users, and
     * allEmeralds from one fetch for other users. Every sort starts again from these.
     */
    private var allGames: List<XBNGame> = emptyList()
    private var allEmeralds: List<XBNEmerald> = emptyList()
    /**
     * Kept so observeGames can cancel the previous collector before it starts a new one, which
     * leaves only one stream collecting.
     */
    private var gamesJob: Job? = null

    /**
     * A default Channel is rendezvous, so each send in the launched coroutines waits until the
     * screen collects uiEvent. receiveAsFlow hands each event to one collector only.
     */
    private val _uiEvent = Channel<XBNAwardsUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Kotlin runs initialisers in declaration order, and updateState reads sortFilter and
     * _uiState. So this block must stay below them. It fills actions and subtitle before loading
     * starts.
     */
    init {
        val xbnUser = userRepository.xbnUser()
        updateState(xbnUser)
        if (isDeviceUser()) {
            observeGames()
        } else {
            fetchEmeralds()
        }
        observeUser()
        useCases.trackScreenViewed(isDeviceUser = isDeviceUser())
    }

    fun onEvent(event: XBNAwardsEvent) {
        when (event) {
            is XBNAwardsEvent.OnAwardSelected -> {
                // The id is looked up in whichever list this user type fills; for non-device users
                // a game is built from the matching emerald. An unknown id does nothing.
                val game = if (isDeviceUser()) {
                    allGames.firstOrNull { it.id == event.gameId }
                } else {
                    gameFromEmeralds(event.gameId)
                }
                if (game == null) return

                // The game is cached before the navigation event is sent, so it is already there
                // when the details route, which carries only the two ids, is requested.
                viewModelScope.launch {
                    xbnInMemoryCache.setGame(game)
                    _uiEvent.send(XBNAwardsUiEvent.Navigate(XBNAwardDetailsRoute(userId = userId, gameId = game.id)))
                }
            }
            is XBNAwardsEvent.OnLogin -> {
                viewModelScope.launch {
                    _uiEvent.send(XBNAwardsUiEvent.Navigate(XBNLoginRoute))
                }
            }
            is XBNAwardsEvent.OnDismissAlert -> setState(state.copy(
                errorAlert = null,
                displaySortFilter = false,
                displayOptions = false,
                displayFeatureWalkthrough = false
            ))
            is XBNAwardsEvent.OnActionSelected -> {
                // Each handled action opens its own panel and hides the other two. SHARE,
                // CUSTOMIZE and any other action are ignored here.
                when (event.action) {
                    ListActionType.FILTER -> setState(state.copy(displaySortFilter = true, displayOptions = false, displayFeatureWalkthrough = false))
                    ListActionType.INFO -> setState(state.copy(displaySortFilter = false, displayOptions = false, displayFeatureWalkthrough = true))
                    ListActionType.EXTRAS -> setState(state.copy(displaySortFilter = false, displayOptions = true, displayFeatureWalkthrough = false))
                    else -> Unit
                }
            }
            is XBNAwardsEvent.OnWalkthroughCompleted -> {
                // Hiding changes only this state; saveWalkthroughSeen records the seen flag
                // through the use cases.
                setState(state.copy(displayFeatureWalkthrough = false))
                useCases.saveWalkthroughSeen()
            }
        }
    }

    fun sortFilterContent() = XBNAwardsSortFilterProvider.sortFilterContent(sortFilter, userRepository.isDeviceUser())

    /**
     * Only SAVE and SAVE_NEW_LIST are handled; any other save option is ignored.
     */
    fun sortFilterResult(result: SortFilterResult) {
        when(result.saveOption) {
            SortFilterSaveOption.SAVE -> {
                // The provider merges the result into the current filter. A null return leaves the
                // filter, subtitle and list as they were.
                XBNAwardsSortFilterProvider.xbnAwardSortFilterData(result, sortFilter)?.let {
                    sortFilter = it
                    setState(state.copy(subtitle = UIText.StringResource(it.sortType.subtitle)))

                    // Only device users persist the filter with cacheSortFilter; for other users
                    // it lasts for this model only.
                    if (this.isDeviceUser()) {
                        sortGames()
                        useCases.cacheSortFilter(it)
                    } else {
                        sortAwards()
                    }
                }
            }
            SortFilterSaveOption.SAVE_NEW_LIST -> {
                // The new list is built from the result alone, with a null base, so this screen's
                // filter stays unchanged.
                val data = XBNAwardsSortFilterProvider.xbnAwardSortFilterData(result, null)
                if (data != null) {
                    val json = useCases.sortFilterJson(data)
                    if (json != null) {
                        // EMERALDS maps to EMERALDS, COMPLETIONS to COMPLETIONS and ALL to AWARDS.
                        // If the data or its JSON is null, no event is sent.
                        val type = when(data.filterType) {
                            XBNAwardFilterType.EMERALDS -> XBNListType.EMERALDS
                            XBNAwardFilterType.COMPLETIONS -> XBNListType.COMPLETIONS
                            XBNAwardFilterType.ALL -> XBNListType.AWARDS
                        }

                        viewModelScope.launch {
                            _uiEvent.send(XBNAwardsUiEvent.CreateCustomList(
                                filter = json,
                                listType = type
                            ))
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Built on the first call to featureWalkthroughItems() and then reused: one item for emeralds,
     * one for completions.
     */
    private val featureWalkthroughItems by lazy {
        listOf(
            FeatureWalkthroughItem(
                icon = R.drawable.xbn_emerald_large,
                title = UIText.StringResource(R.string.awards_walkthrough_emeralds_title),
                content = UIText.StringResource(R.string.awards_walkthrough_emeralds_content)
            ),
            FeatureWalkthroughItem(
                icon = R.drawable.xbn_completion_large,
                title = UIText.StringResource(R.string.awards_walkthrough_completions_title),
                content = UIText.StringResource(R.string.awards_walkthrough_completions_content)
            )
        )
    }
    fun featureWalkthroughItems() = featureWalkthroughItems

    /**
     * Only device users react here. State changes only on a transition: a user appearing while
     * logged out, or disappearing while logged in. Repeated updates with the same login status are
     * ignored. Logging in starts observeGames; logging out only updates the state.
     */
    override fun xbnUserUpdated(xbnUser: XBNUser?) {
        if (!isDeviceUser()) return

        if ((xbnUser != null && !state.isLoggedIn) || (xbnUser == null && state.isLoggedIn)) {
            updateState(xbnUser)
            if (xbnUser != null) {
                observeGames()
            }
        }
    }

    /**
     * Logging out forces isLoading to false, while a logged-in user keeps the current flag. Only
     * device users get the FILTER, SHARE and EXTRAS actions. The subtitle follows the current sort
     * type.
     */
    private fun updateState(xbnUser: XBNUser?) {
        setState(state.copy(
            isLoggedIn = xbnUser != null,
            isLoading = if (xbnUser != null) state.isLoading else false ,
            actions = if (isDeviceUser()) listOf(
                ListActionType.FILTER,
                ListActionType.SHARE,
                ListActionType.EXTRAS
            ) else emptyList(),
            extraActions = listOf(
                ListActionType.INFO,
                ListActionType.CUSTOMIZE,
            ),
            subtitle = UIText.StringResource(sortFilter.sortType.subtitle),
        ))
    }

    /**
     * Each emission's count is compared with state.awardTotal, which sortGames sets. With
     * COMPLETIONS, 10 games of which 4 are completed count as 4.
     */
    private fun observeGames() {
        gamesJob?.cancel()
        gamesJob = viewModelScope.launch {
            useCases.awards().asFlow().collect { awards ->
                // Only re-sort when the number of awards for the current filter has changed
                val totalAwards = when (sortFilter.filterType) {
                    XBNAwardFilterType.EMERALDS -> awards.size
                    XBNAwardFilterType.COMPLETIONS -> awards.filter { it.isCompleted() }.size
                    XBNAwardFilterType.ALL -> awards.size
                }
                if (totalAwards != state.awardTotal) {
                    updateGames(awards)
                }
            }
        }
    }

    private fun updateGames(awards: List<XBNGame>) {
        // Keeps the raw list so a later filter change can re-sort it without waiting for the
        // stream.
        allGames = awards
        sortGames()
    }

    private fun sortGames() {
        // The layout comes from the filter type and sets how the total is counted. EMERALD and
        // COMPLETION count one per game, while BOTH adds completed games again, so 5 games with 2
        // completed give 7.
        val layout = XBNAwardsItemLayout.layout(sortFilter.filterType)
        val games = useCases.sortGames(allGames, sortFilter, userRepository.listTags())
        val totalAwards = when (layout) {
            XBNAwardsItemLayout.EMERALD, XBNAwardsItemLayout.COMPLETION -> games.size
            XBNAwardsItemLayout.BOTH -> games.size + games.filter { it.isCompleted() }.size
        }
        // Every rebuild clears loading. 360 games get the regular cover placeholder and all others
        // get the square one.
        setState(state.copy(
            isLoading = false,
            awards = games.map {
                XBNAwardsItem(
                    gameId = it.id,
                    imageUrl = it.imageUrl,
                    placeholder = if (it.is360Game()) com.fenlerel.core_ui.R.drawable.no_cover_placeholder else com.fenlerel.core_ui.R.drawable.no_cover_square_placeholder,
                    layout = layout,
                    isCompleted = it.isCompleted()
                )
            },
            awardTotal = totalAwards,
            layout = layout
        ))
    }

    /**
     * Sorts the fetched emeralds with the current filter. It always uses the EMERALD layout with
     * isCompleted false and counts one per emerald.
     */
    private fun sortAwards() {
        val awards = useCases.sortAwards(allEmeralds, sortFilter)
        setState(state.copy(
            isLoading = false,
            awards = awards.map {
                XBNAwardsItem(
                    gameId = it.gameId,
                    imageUrl = it.gameImageUrl,
                    placeholder = com.fenlerel.core_ui.R.drawable.no_cover_square_placeholder,
                    layout = XBNAwardsItemLayout.EMERALD,
                    isCompleted = false
                )
            },
            awardTotal = awards.size
        ))
    }

    /**
     * Sets loading first. On success it stores and sorts the emeralds. On failure it clears
     * loading and shows an alert with the error's localized message, left blank when it has none.
     */
    private fun fetchEmeralds() {
        setState(state.copy(isLoading = true))
        viewModelScope.launch {
            useCases.fetchEmeralds(userId)
                .onSuccess {
                    allEmeralds = it
                    sortAwards()
                }
                .onFailure {
                    setState(state.copy(
                        isLoading = false,
                        errorAlert = UIAlert(
                            title = UIText.StringResource(R.string.emerald_fetch_failed_title),
                            message = UIText.DynamicString(it.localizedMessage ?: "")
                        )
                    ))
                }
        }
    }

    /**
     * Builds a game from the first emerald matching gameId, filling only id, image, name and
     * emerald. The title and bing ids are empty, devices is empty and progress is null. Returns
     * null when no emerald matches.
     */
    private fun gameFromEmeralds(gameId: String): XBNGame? {
        val emerald = allEmeralds.firstOrNull { it.gameId == gameId } ?: return null

        return XBNGame(
            id = emerald.gameId,
            imageUrl = emerald.gameImageUrl,
            name = emerald.gameName,
            modernTitleId = "",
            bingId = "",
            devices = emptyList(),
            userProgress = null,
            emerald = emerald,
        )
    }

    /**
     * Hilt assisted factory: userId is given at creation and the other constructor arguments are
     * injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(userId: String): XBNAwardsViewModel
    }

    companion object {
        /**
         * Adapts the assisted factory to ViewModelProvider.Factory. modelClass is ignored and the
         * result is cast to T, so it must be requested only for XBNAwardsViewModel.
         */
        fun provideFactory(
            assistedFactory: Factory,
            userId: String
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(userId) as T
            }
        }
    }
}
