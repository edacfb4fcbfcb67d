/*
 * Builds a per-user profile view model through a Hilt entry point and assisted injection, then
 * drives the Xbox network profile screen from it. On construction it fills an initial state from
 * the user repository, starts an asynchronous stats load if an Xbox user is already stored, and
 * begins observing the user and emerald counts. Screen events either toggle the sort/filter sheet
 * flags or apply a sheet result. An accepted result replaces that graph's stored filter, marks the
 * screen as loading and reloads all stats using both current filters. State is held in Compose
 * state, and navigation is emitted on a shared flow.
 */
package com.fenlerel.xbox_network_presentation.profile

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.xbox_network_presentation.di.XBNViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.components.chart.HorizontalBarChartItem
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.core_ui.theme.XBNDark
import com.fenlerel.core_ui.theme.XBNLight
import com.fenlerel.purchase_domain.repository.PurchaseRepository
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterViewModel
import com.fenlerel.xbn_domain.model.achievement.XBNAchievementRarityType
import com.fenlerel.xbn_domain.model.sort_filter.XBNDurationGraphSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNDurationType
import com.fenlerel.xbn_domain.model.sort_filter.XBNRaritySortType
import com.fenlerel.xbn_domain.model.user.XBNUser
import com.fenlerel.xbox_network_domain.model.XBNAchievementLockedStatusTotals
import com.fenlerel.xbox_network_domain.use_case.profile.XBNProfileUseCases
import com.fenlerel.xbox_network_domain.util.XBNProfileSortFilterProvider
import com.fenlerel.xbox_network_presentation.BaseXBNViewModel
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.components.XBNLoggedInStatusType
import com.fenlerel.xbox_network_presentation.navigation.XBNLoginRoute
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Gets the assisted factory from the hosting activity's Hilt entry point and scopes the view model
 * to storeOwner. viewModel() keys by class, so if an instance already exists in that store it is
 * returned unchanged, and userId only takes effect on first creation.
 */
@Composable
fun xbnProfileViewModel(userId: String, storeOwner: ViewModelStoreOwner): XBNProfileViewModel {
    // LocalActivity.current is nullable, so this cast throws when the composition has no hosting
    // activity.
    val activity = LocalActivity.current as Activity
    val factory: XBNProfileViewModel.Factory = EntryPointAccessors.fromActivity(
        activity,
        XBNViewModelFactoryProvider::class.java
    ).xbnProfileViewModelFactory()

    return viewModel(
        storeOwner,
        factory = XBNProfileViewModel.provideFactory(
            assistedFactory = factory,
            userId = userId
        )
    )
}

/**
 * The repository for userId is resolved here and handed to the base class, which exposes it as
 * userRepository for every load below.
 */
class XBNProfileViewModel @AssistedInject constructor(
    private val useCases: XBNProfileUseCases,
    userRepositoryProvider: UserRepositoryProvider,
    loggedInUserRepository: LoggedInUserRepository,
    private val purchaseRepository: PurchaseRepository,
    @Assisted userId: String,
): BaseXBNViewModel(userId, userRepositoryProvider.userRepository(userId), loggedInUserRepository) {

    /**
     * Has no replay or buffer, so a navigation event emitted while nothing is collecting is
     * dropped rather than queued.
     */
    private val _uiEvent: MutableSharedFlow<UIEvent> = MutableSharedFlow()
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * Assigned in init, which must happen before updateState or the observers read state.
     */
    private val stateHolder: MutableState<XBNProfileState>
    /**
     * Null until the matching accessor is first called. The cached instance is then returned on
     * every later call.
     */
    private var gamerscoreDurationViewModel: SortFilterViewModel? = null
    private var achievementDurationViewModel: SortFilterViewModel? = null
    /**
     * Each graph keeps its own filter, starting from DEFAULT. Both filters are passed to every
     * stats load and drive that graph's title, subtitle and date format.
     */
    private var gamerscoreDurationSortFilter = XBNDurationGraphSortFilterData.DEFAULT
    private var achievementDurationSortFilter = XBNDurationGraphSortFilterData.DEFAULT
    /**
     * Reads go through Compose state, so composables reading this recompose whenever a copy is
     * assigned.
     */
    var state: XBNProfileState
        get() = stateHolder.value
        private set(value) { stateHolder.value = value }

    init {
        val xbnUser = userRepository.xbnUser()
        val isLoggedIn = xbnUser != null
        // Only the device's own user gets the customize action; other profiles get none.
        val actions = if (isDeviceUser()) listOf(ListActionType.CUSTOMIZE) else listOf()
        val realUsername = userRepository.user()?.username.orEmpty()
        // The first matching branch wins. The device user always sees NOT_LOGGED_IN here. Another
        // user sees PRIVATE_PROFILE when an Xbox user is stored, and PROFILE_NOT_CONNECTED
        // otherwise.
        val loggedInStatusType = when {
            isDeviceUser() -> XBNLoggedInStatusType.NOT_LOGGED_IN
            userRepository.xbnUser() != null -> XBNLoggedInStatusType.PRIVATE_PROFILE
            else -> XBNLoggedInStatusType.PROFILE_NOT_CONNECTED
        }
        stateHolder = mutableStateOf(
            XBNProfileState(
                isLoggedIn = isLoggedIn,
                actions = actions,
                username = realUsername,
                emptyStateStatus = loggedInStatusType
            )
        )

        // Starts the asynchronous stats load only when an Xbox user is already stored. Otherwise
        // the state keeps only the fields set above.
        userRepository.xbnUser()?.let { updateState(it) }
        observeUser()
        observeEmeralds()
        // The device-user flag is passed on with the screen-view tracking call.
        useCases.trackScreenViewed(isDeviceUser())
    }

    /**
     * Overrides a base class hook that receives Xbox user changes, and reacts only for the device
     * user. Checking isLoggedIn means a value that does not change the logged-in status causes no
     * reload.
     */
    override fun xbnUserUpdated(xbnUser: XBNUser?) {
        if (!isDeviceUser()) return
        when {
            xbnUser != null && !state.isLoggedIn -> updateState(xbnUser)
            // Logging out only clears the flag; the stats already loaded stay in state.
            xbnUser == null && state.isLoggedIn -> state = state.copy(isLoggedIn = false)
        }
    }

    /**
     * Opening events only set a show flag. Result events go through the matching handler, and
     * dismiss hides both sheets at once.
     */
    fun onEvent(event: XBNProfileEvent) {
        when (event) {
            is XBNProfileEvent.OnLogin ->
                viewModelScope.launch { _uiEvent.emit(UIEvent.Navigate(XBNLoginRoute)) }
            is XBNProfileEvent.OnFilterGamerscoreDurations ->
                state = state.copy(showGamerscoreDurationSortFilter = true)
            is XBNProfileEvent.OnFilterAchievementsDurations ->
                state = state.copy(showAchievementDurationSortFilter = true)
            is XBNProfileEvent.OnGamerscoreDurationsFilterResult ->
                gamerscoreDurationSortFilterResult(event.result)
            is XBNProfileEvent.OnAchievementsDurationsFilterResult ->
                achievementsDurationSortFilterResult(event.result)
            is XBNProfileEvent.OnDismissSortFilter ->
                state = state.copy(showGamerscoreDurationSortFilter = false, showAchievementDurationSortFilter = false)
        }
    }

    /** Created on first use and reused afterwards. */
    fun gamerscoreDurationsSortFilterViewModel(): SortFilterViewModel = gamerscoreDurationViewModel
        ?: SortFilterViewModel(
            purchaseRepository = purchaseRepository,
            content = gamerscoreDurationsSortFilterContent()
        ).also { gamerscoreDurationViewModel = it }

    /**
     * The content is built from achievementDurationSortFilter when the instance is created. The
     * cached instance is not rebuilt when that filter changes later.
     */
    fun achievementDurationsSortFilterViewModel(): SortFilterViewModel = achievementDurationViewModel
        ?: SortFilterViewModel(
            purchaseRepository = purchaseRepository,
            content = achievementsDurationsSortFilterContent()
        ).also { achievementDurationViewModel = it }

    /**
     * Both graphs use graphScoreSortFilterContent and differ only in which stored filter they
     * pass.
     */
    private fun gamerscoreDurationsSortFilterContent(): SortFilterContent =
        XBNProfileSortFilterProvider.graphScoreSortFilterContent(gamerscoreDurationSortFilter)

    private fun achievementsDurationsSortFilterContent(): SortFilterContent =
        XBNProfileSortFilterProvider.graphScoreSortFilterContent(achievementDurationSortFilter)

    /**
     * Loads in a coroutine. Profile identity fields come from the given xbnUser, and the counts
     * and graph data come from one stats call using both current filters. Titles, subtitles and
     * date formats are recomputed, so a change to either filter refreshes every field.
     */
    private fun updateState(xbnUser: XBNUser) {
        viewModelScope.launch {
            val stats = useCases.stats(userRepository, gamerscoreDurationSortFilter, achievementDurationSortFilter)
            val gamerscoreTextInfo = gamerscoreDurationText()
            val achievementTextInfo = achievementDurationText()
            // Set after the load finishes, and clears isLoading. copy keeps the sheet flags,
            // emeralds, username and actions unchanged. completions is filled from the same value
            // as gamesWithAllAchievements.
            state = state.copy(
                isLoggedIn = true,
                isLoading = false,
                isDeviceUser = isDeviceUser(),
                avatarUrl = xbnUser.avatarUrl,
                gamerTag = xbnUser.gamerTag,
                gamerscore = xbnUser.gamerScore,
                tenure = xbnUser.tenureLevel,
                gamesWith1000Gamerscore = stats.gamesWith1000Gamerscore,
                gamesWithAllAchievements = stats.gamesWithAllAchievements,
                totalGamerscore = stats.totalGamerscore,
                games = stats.games,
                earnedAchievements = stats.earnedAchievements,
                completions = stats.gamesWithAllAchievements,
                friends = stats.friends,
                rarityChartItems = rarityStats(stats.dateStats.rarityCounts),
                rarityChartKey = rarityChartKey(),
                gamerscoreDurations = stats.dateStats.gamerscoreDurationCounts,
                gamerscoreDurationsDateFormat = durationCountsDateFormat(gamerscoreDurationSortFilter.duration),
                gamerscoreDurationsTitle = gamerscoreTextInfo.first,
                gamerscoreDurationsSubtitle = gamerscoreTextInfo.second,
                achievementsDurations = stats.dateStats.achievementDurationCounts,
                achievementsDurationsDateFormat = durationCountsDateFormat(achievementDurationSortFilter.duration),
                achievementsDurationsTitle = achievementTextInfo.first,
                achievementsDurationsSubtitle = achievementTextInfo.second
            )
        }
    }

    /**
     * Always returns two bars, RARE then COMMON. A rarity missing from the map gets 0 progress and
     * a total of 0 through orZero. For example, a map holding only RARE with 3 unlocked of 10
     * gives RARE 3/10 and COMMON 0/0.
     */
    private fun rarityStats(rarityCounts: Map<XBNAchievementRarityType, XBNAchievementLockedStatusTotals>): List<HorizontalBarChartItem> {
        return listOf(
            XBNAchievementRarityType.RARE,
            XBNAchievementRarityType.COMMON
        ).map { rarity ->
            HorizontalBarChartItem(
                icon = rarity.icon,
                progress = rarityCounts[rarity]?.unlocked.orZero(),
                total =  rarityCounts[rarity]?.total.orZero(),
                gradient = Pair(Color.XBNLight, Color.XBNDark)
            )
        }
    }

    /**
     * Pairs each rarity's icon with its title in the same RARE, COMMON order as rarityStats, so
     * legend entries line up with the bars.
     */
    private fun rarityChartKey(): List<Pair<Int, Int>> =
        listOf(
            XBNAchievementRarityType.RARE,
            XBNAchievementRarityType.COMMON
        ).map { rarity -> Pair(rarity.icon, rarity.title)  }

    /**
     * A new formatter is built on each call, using the default locale. YEARS shows a four-digit
     * year, and MONTHS shows a two-digit month and two-digit year joined by a dash.
     */
    private fun durationCountsDateFormat(duration: XBNDurationType) =
        when (duration) {
            XBNDurationType.YEARS -> SimpleDateFormat("yyyy")
            XBNDurationType.MONTHS -> SimpleDateFormat("MM-yy")
        }

    /**
     * The title follows the duration filter and the subtitle follows the rarity filter, each read
     * from the gamerscore graph's stored filter.
     */
    private fun gamerscoreDurationText(): Pair<UIText, UIText> {
        val title = when (gamerscoreDurationSortFilter.duration) {
            XBNDurationType.YEARS -> UIText.StringResource(R.string.gamerscore_per_year)
            XBNDurationType.MONTHS -> UIText.StringResource(R.string.gamerscore_per_month)
        }
        val subtitle = when (gamerscoreDurationSortFilter.rarityType) {
            XBNRaritySortType.ALL -> UIText.StringResource(R.string.all_achievements)
            XBNRaritySortType.RARE -> UIText.StringResource(R.string.rare_achievements)
            XBNRaritySortType.COMMON -> UIText.StringResource(R.string.common_achievements)
        }
        return Pair(title, subtitle)
    }

    /**
     * Same mapping as gamerscoreDurationText, but it reads the achievements filter and uses the
     * achievement title strings.
     */
    private fun achievementDurationText(): Pair<UIText, UIText> {
        val title = when (achievementDurationSortFilter.duration) {
            XBNDurationType.YEARS -> UIText.StringResource(R.string.achievements_per_year)
            XBNDurationType.MONTHS -> UIText.StringResource(R.string.achievements_per_month)
        }
        val subtitle = when (achievementDurationSortFilter.rarityType) {
            XBNRaritySortType.ALL -> UIText.StringResource(R.string.all_achievements)
            XBNRaritySortType.RARE -> UIText.StringResource(R.string.rare_achievements)
            XBNRaritySortType.COMMON -> UIText.StringResource(R.string.common_achievements)
        }
        return Pair(title, subtitle)
    }

    /**
     * A non-null value from graphDurationSortFilterData becomes the new gamerscore filter. The
     * sheet closes, the screen shows loading and the stats reload. A null value is treated as no
     * change and only closes the sheet.
     */
    private fun gamerscoreDurationSortFilterResult(result: SortFilterResult) {
        XBNProfileSortFilterProvider.graphDurationSortFilterData(result, gamerscoreDurationSortFilter)?.let { sortFilter ->
            gamerscoreDurationSortFilter = sortFilter
            state = state.copy(isLoading = true, showGamerscoreDurationSortFilter = false)
            updateState()
        } ?: run {
            state = state.copy(showGamerscoreDurationSortFilter = false)
        }
    }

    /**
     * Mirrors the gamerscore handler, but reads and writes only the achievements filter and sheet
     * flag.
     */
    private fun achievementsDurationSortFilterResult(result: SortFilterResult) {
        XBNProfileSortFilterProvider.graphDurationSortFilterData(result, achievementDurationSortFilter)?.let { sortFilter ->
            achievementDurationSortFilter = sortFilter
            state = state.copy(isLoading = true, showAchievementDurationSortFilter = false)
            updateState()
        } ?: run {
            state = state.copy(showAchievementDurationSortFilter = false)
        }
    }

    /**
     * Reloads for the currently stored Xbox user, and does nothing when none is stored.
     */
    private fun updateState() {
        userRepository.xbnUser()?.let { updateState(it) }
    }

    /**
     * Runs only for the device user. The LiveData is turned into a flow collected for the lifetime
     * of viewModelScope. A value equal to the current emeralds is skipped to avoid a needless
     * state copy.
     */
    private fun observeEmeralds() {
        if (!isDeviceUser()) return
        viewModelScope.launch {
            useCases.liveEmeraldCount()
                .asFlow()
                .collect { emeralds ->
                    if (emeralds != state.emeralds) {
                        state = state.copy(emeralds = emeralds)
                    }
                }
        }
    }

    /**
     * Only userId is supplied at creation; Hilt injects the other constructor parameters.
     */
    @AssistedFactory
    interface Factory {
        fun create(userId: String): XBNProfileViewModel
    }

    companion object {
        /**
         * Wraps the assisted factory so the lifecycle viewModel() API can create the instance with
         * a fixed userId.
         */
        fun provideFactory(
            assistedFactory: Factory,
            userId: String
        ) : ViewModelProvider.Factory {
            return object: ViewModelProvider.Factory {
                override fun <T: ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is not consulted; the result is always an XBNProfileViewModel,
                    // cast unchecked to T.
                    return assistedFactory.create(userId) as T
                }
            }
        }
    }
}
