/*
 * Loads one PSN game's trophies for a user and turns them into screen state: a sorted, filtered
 * list with group headers, per-type and per-rarity bar charts, earned-over-time points and stats,
 * special trophies, session stats and the next easiest trophy. The init block builds the first
 * state, may show cached trophies, then fetches fresh ones through refreshTrophies. Every
 * successful result goes through updateTrophies, which stores the raw data in trophyData and then
 * rebuilds all derived state from it. UI input arrives through onEvent. Navigation and external
 * links leave as one-shot UIEvent emissions, and trophy details are put in inMemoryCache before
 * navigating. The composable at the end builds the view model through a Hilt entry point and an
 * assisted factory.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.extensions.durationBetween
import com.fenlerel.core_domain.domain.extensions.isSameDay
import com.fenlerel.core_domain.domain.extensions.timeString
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_domain.domain.utils.OrdinalDateFormatter
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.core_ui.components.chart.HorizontalBarChartItem
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameImageType
import com.fenlerel.game_domain.model.game.GameService
import com.fenlerel.playstation_network_domain.model.CustomListItemData
import com.fenlerel.playstation_network_domain.model.PSNStat
import com.fenlerel.playstation_network_domain.repository.PSNInMemoryCache
import com.fenlerel.playstation_network_domain.use_case.trophy.PSNTrophyUseCases
import com.fenlerel.playstation_network_domain.util.PSNTrophySortFilterProvider
import com.fenlerel.playstation_network_presentation.BasePSNViewModel
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.playstation_network_presentation.model.PSNGuideType
import com.fenlerel.playstation_network_presentation.navigation.PSNShareTrophyRoute
import com.fenlerel.playstation_network_presentation.navigation.PSNTrophyDetailsRoute
import com.fenlerel.playstation_network_presentation.profile.toChart
import com.fenlerel.playstation_network_presentation.profile.toChartItems
import com.fenlerel.playstation_network_presentation.trophy.model.PSNSpecialTrophy
import com.fenlerel.playstation_network_presentation.trophy.model.PSNTrophyGroupItem
import com.fenlerel.playstation_network_presentation.trophy.model.PSNTrophyItem
import com.fenlerel.playstation_network_presentation.trophy.model.PSNTrophyListItem
import com.fenlerel.playstation_network_presentation.trophy.stats.PSNGameProgressOverTimeStats
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.model.game.PSNTrophyTotals
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophiesSortFilterData
import com.fenlerel.psn_domain.model.trophy.PSNTrophies
import com.fenlerel.psn_domain.model.trophy.PSNTrophyDetails
import com.fenlerel.psn_domain.model.trophy.PSNTrophyProgress
import com.fenlerel.psn_domain.model.trophy.PSNTrophyRarity
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt
import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.playstation_network_presentation.di.PSNViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

/**
 * When axGame is null the game counts as the user's own (isUserGame): every page type is shown,
 * trophies can be locked, and earned dates and rarity text appear. When axGame is set, only the
 * trophies and links pages are shown, the cover comes from gameImageApi, and a blank game id can
 * fall back to the game's linked PSN ids.
 */
class PSNTrophiesViewModel @AssistedInject constructor(
    private val useCases: PSNTrophyUseCases,
    private val inMemoryCache: PSNInMemoryCache,
    private val gameImageApi: GameImageApi,
    userRepositoryProvider: UserRepositoryProvider,
    loggedInUserRepository: LoggedInUserRepository,
    @Assisted("game") val game: PSNGame,
    @Assisted("axGame") private val axGame: Game?,
    @Assisted("userId") userId: String
): BasePSNViewModel(userId, userRepositoryProvider.userRepository(userId), loggedInUserRepository) {

    /**
     * Holds the last loaded result, whether cached or fetched, and stays null until the first one
     * arrives. Every load* helper and nextEasiestTrophy read this field rather than taking a
     * parameter, so updateTrophies must assign it before calling them.
     */
    private var trophyData: PSNTrophies? = null

    /**
     * Created with no replay and no buffer, so an event emitted while nothing is collecting is
     * dropped, not queued for a later collector.
     */
    private val _uiEvent: MutableSharedFlow<UIEvent> = MutableSharedFlow()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    /**
     * Assigned in init, because the first value depends on the actions, pages and image URL worked
     * out there. Being Compose state, each setState replaces the whole value and recomposes
     * readers of state.
     */
    private val _state: MutableState<PSNTrophiesState>
    val state: PSNTrophiesState get() = _state.value

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /**
     * Starts from the stored sort and filter. sortFilterResult replaces it, and writes it back to
     * storage only when isDeviceUser() is true.
     */
    private var sortFilter: PSNTrophiesSortFilterData = useCases.sortFilter()

    private val dateFormat = SimpleDateFormat("dd MMM yyyy")
    private val fullDateFormat = SimpleDateFormat("dd MMMM yyyy")
    var graphDateFormat: SimpleDateFormat = SimpleDateFormat("d MMM yy")

    /**
     * A snapshot of the show-hidden setting taken at construction. OnScreenResumed compares the
     * live setting with it to decide whether to rebuild the list.
     */
    private var revealHiddenTrophies = loggedInUserRepository.settings().displaySettings.showHiddenPsnTrophies

    private val isUserGame: Boolean = axGame == null

    /**
     * The service ids of axGame's external games whose service is PSN, or an empty list when there
     * are none or axGame is null. It is mutable because refreshTrophies takes ids off the front as
     * fallbacks.
     */
    private val extraIds = axGame?.externalGames?.filter {
        it.service == GameService.PSN
    }?.map { it.serviceId }?.toMutableList() ?: mutableListOf()

    private val ordinalDateFormatter = OrdinalDateFormatter("d MMMM yyyy")
    /**
     * A 24-hour hours:minutes pattern, shown beside the ordinal date in earnedDate.
     */
    private val timeFormatter = SimpleDateFormat("HH:mm")

    init {
        // Only the user's own game on the device user gets list actions. SHARE is not offered yet;
        // updateTrophies adds it once an earned platinum is found.
        val actions = if (isDeviceUser() && axGame == null) {
            listOf(ListActionType.ADD_TO_LIST, ListActionType.TAG)
        } else emptyList()
        val pageTypes = if (axGame == null) PSNTrophiesPageType.entries
        else listOf(
            PSNTrophiesPageType.TROPHIES,
            PSNTrophiesPageType.LINKS
        )
        // A catalogue game uses the cover image URL built by the API. Otherwise the game's icon is
        // used, or an empty string when it has none.
        val imageUrl = if (axGame != null) gameImageApi.url(
            gameId = axGame.id,
            imageType = GameImageType.COVER.key
        ) else game.iconUrl ?: ""

        _state = mutableStateOf(PSNTrophiesState(
            extraActions = actions,
            pages = pageTypes,
            coverImageUrl = imageUrl
        ))

        if (isDeviceUser()) {
            // Show cached trophies while the fresh ones are loading
            viewModelScope.launch {
                val cached = useCases.cachedTrophies(game.id)
                // Skipped when the list is already filled, so a fetch that finished first is not
                // overwritten by older cached data.
                if (cached != null && state.trophies.isEmpty()) {
                    updateTrophies(cached)
                }
            }
        }

        // Not user-initiated, so a failure only raises an alert while the list is still empty, for
        // example when the cache had nothing.
        refreshTrophies(userInitiated = false)

        useCases.trackScreenViewed(isDeviceUser())
    }

    private fun setState(state: PSNTrophiesState) {
        _state.value = state
    }

    /**
     * Dispatches every screen event. Most branches either change state with copy or launch a
     * coroutine to emit a one-shot UIEvent.
     */
    fun onEvent(event: PSNTrophiesEvent) {
        when(event) {
            PSNTrophiesEvent.OnRefresh -> refreshTrophies(userInitiated = true)
            is PSNTrophiesEvent.OnTrophySelected -> {
                // Trophy and progress are both matched on their id field against the selected id.
                // The trophy must exist, but progress may be null and is passed on as such.
                val trophy = trophyData?.trophies?.find {
                    it.id == event.trophyId
                }
                val progress = trophyData?.trophyProgress?.find {
                    it.id == event.trophyId
                }
                if (trophy != null) {
                    val details = PSNTrophyDetails(
                        trophy = trophy,
                        progress = progress,
                        game = game
                    )
                    // The route below carries only ids, so the full details object, trophy plus
                    // progress plus game, is put in the shared cache before navigating.
                    inMemoryCache.setTrophyDetails(details)
                    viewModelScope.launch {
                        _uiEvent.emit(
                            UIEvent.Navigate(
                                PSNTrophyDetailsRoute(
                                    gameId = trophy.id,
                                    userId = userId,
                                    axGameId = axGame?.id ?: ""
                                )
                            )
                        )
                    }
                }
            }
            PSNTrophiesEvent.OnDismissAlert -> {
                setState(state.copy(
                    errorAlert = null
                ))
            }
            is PSNTrophiesEvent.OnPageSelected -> {
                setState(state.copy(
                    selectedPage = event.pageType
                ))
            }

            is PSNTrophiesEvent.OnLinkSelected -> {
                // YouTube gets a search query built from the sanitized game name. Every other
                // guide type builds its own URL from that name through PSNGuideType.url.
                if (event.link == PSNGuideType.YOUTUBE) {
                    viewModelScope.launch {
                        _uiEvent.emit(
                            UIEvent.OpenYouTubeQuery(
                                query = "${game.sanitizedName} trophy guide"
                            )
                        )
                    }
                } else {
                    viewModelScope.launch {
                        _uiEvent.emit(
                            UIEvent.OpenUrl(event.link.url(game.sanitizedName))
                        )
                    }
                }
            }

            PSNTrophiesEvent.OnScreenResumed -> {
                // Only a changed show-hidden setting rebuilds the list, and it does so from the
                // stored data without refetching. Nothing happens if no data has loaded yet.
                if (loggedInUserRepository.settings().displaySettings.showHiddenPsnTrophies != revealHiddenTrophies) {
                    trophyData?.let { updateTrophies(it) }
                }
            }
            is PSNTrophiesEvent.OnActionSelected -> {
                when(event.action) {
                    // SHARE needs both the platinum trophy and its progress. If either is missing
                    // the action does nothing, and every other action type is ignored here.
                    ListActionType.SHARE -> {
                        val trophy = trophyData?.trophies?.find {
                            it.trophyType == PSNTrophyType.PLATINUM
                        }
                        val progress = trophyData?.trophyProgress?.find {
                            it.trophyType == PSNTrophyType.PLATINUM
                        }
                        if (trophy != null && progress != null) {
                            val details = PSNTrophyDetails(
                                trophy = trophy,
                                progress = progress,
                                game = game
                            )
                            inMemoryCache.setTrophyDetails(details)
                            viewModelScope.launch {
                                _uiEvent.emit(
                                    UIEvent.Navigate(
                                        PSNShareTrophyRoute(trophy.id)
                                    )
                                )
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    fun sortFilterContent(): SortFilterContent = PSNTrophySortFilterProvider.sortFilterContent(sortFilter)

    fun sortFilterResult(result: SortFilterResult) {
        // A null from the provider means the result is not usable, and the current sort and filter
        // are kept unchanged.
        val sortFilter = PSNTrophySortFilterProvider.psnTrophiesSortFilterData(result, this.sortFilter) ?: return

        // Stored before sorting, because sortTrophies reads this field rather than a parameter.
        this.sortFilter = sortFilter

        // With no data loaded yet, the new sort and filter are only kept for the first load. Only
        // the list is replaced; charts and stats are left as they are, since they ignore sort and
        // filter.
        val data = trophyData ?: return
        val sorted = sortTrophies(data)
        setState(state.copy(
            trophies = sorted
        ))
        if (isDeviceUser()) {
            useCases.cacheSortFilter(this.sortFilter)
        }
    }

    /**
     * Describes this game as an entry for a custom list, with a fixed item type of 0, an empty
     * detail and an empty icon when the game has none.
     */
    fun customListItemData(): CustomListItemData = CustomListItemData(
        itemId = game.id,
        itemName = game.name,
        iconUrl = game.iconUrl ?: "",
        detail = "",
        itemType = 0,
        listType = PSNListType.GAMES
    )

    private fun refreshTrophies(userInitiated: Boolean) {
        // With no PSN user id it returns quietly, before any loading state is set.
        val psnId = psnUserId() ?: return
        var gameId = game.id
        // A catalogue game with a blank id falls back to its linked PSN ids, taking one from the
        // front each call. For example, with ids [A, B], the first call fetches A. On success
        // game.id becomes A, so later refreshes use it; on failure A is gone and the next refresh
        // tries B.
        if (!isUserGame && gameId.isBlank() && extraIds.isNotEmpty()) {
            gameId = extraIds.removeAt(0)
        }
        if (gameId.isBlank()) return
        // The loading flag is raised only when nothing is shown yet, so a refresh over an existing
        // list does not replace it with a loader.
        if (state.trophies.isEmpty()) setIsLoading(true)
        viewModelScope.launch {
            // cacheResults is true only for the device user's own game, so results for other users
            // or catalogue games are not written to the cache.
            val includeRarity = isDeviceUser() && isUserGame
            val result = useCases.fetchTrophies(
                gameId = gameId,
                userId = psnId,
                platform = game.platform,
                cacheResults = includeRarity
            )
            result.onSuccess { data ->
                if (!isUserGame) game.id = gameId
                updateTrophies(data)
            }.onFailure {
                // A failed background refresh over a list that is already shown stays silent. A
                // user-initiated refresh, or any failure while the list is empty, clears loading
                // and shows the alert.
                if (userInitiated || state.trophies.isEmpty()) {
                    setState(state.copy(
                        isLoading = false,
                        errorAlert = UIAlert(
                            title = UIText.StringResource(R.string.psn_trophies_failed_title),
                            message = UIText.StringResource(R.string.psn_games_failed_message)
                        )
                    ))
                }
            }
        }
    }

    /**
     * Rebuilds every derived part of the state from one result and applies it in a single copy, so
     * the screen never shows a mix of old and new values.
     */
    private fun updateTrophies(data: PSNTrophies) {
        val actions = if (isDeviceUser() && axGame == null) {
            val platinum = data.trophyProgress.find {
                it.trophyType == PSNTrophyType.PLATINUM
            }

            // SHARE is offered only when the platinum's progress says it is earned, matching the
            // check the SHARE event makes before navigating.
            if (platinum != null && platinum.trophyEarned) {
                listOf(
                    ListActionType.SHARE,
                    ListActionType.ADD_TO_LIST,
                    ListActionType.TAG
                )
            } else {
                listOf(
                    ListActionType.ADD_TO_LIST,
                    ListActionType.TAG
                )
            }
        } else emptyList()

        // Must come before the loaders below, since they all read trophyData.
        trophyData = data
        val mainGame = data.getMainGameTotals()
        val mainGameEarned = data.getMainGameEarnedTotals()
        val trophies = sortTrophies(data)
        val totals = data.getTotals()
        val earnedTotals = data.getEarnedTotals()
        val mainProgress = data.getMainGameProgress()
        // totalTrophies counts every trophy in every group, while mainGameTotalTrophies and
        // earnedTotal come from the main game's totals only.
        val progress = data.trophies.size

        val trophiesCount = mainGame.total
        val earnedCount = mainGameEarned.total

        val sessionStats = loadSessionData()
        val trophyStats = loadSpecialTrophies()
        val chartProgress = loadTrophyProgress()
        val rarityProgress = loadRarityProgress()
        val rarityItems = PSNTrophyRarity.entries.map {
            Pair(it.icon, it.title)
        }
        val earnedOverTime = loadTrophiesByDateChartData()
        val earnedOverTimeStats = loadTrophyDateStats()
        val nextTrophy = nextEasiestTrophy()

        setState(state.copy(
            isLoading = false,
            extraActions = actions,
            trophies = trophies,
            mainGameTotals = mainGame,
            mainGameEarnedTotals = mainGameEarned,
            totals = totals,
            earnedTotals = earnedTotals,
            progress = mainProgress,
            totalTrophies = progress,
            mainGameTotalTrophies = trophiesCount,
            earnedTotal = earnedCount,
            sessionStats = sessionStats,
            specialTrophies = trophyStats,
            nextEasiestTrophy = nextTrophy,
            trophyChartItems = chartProgress,
            rarityChartItems = rarityProgress,
            rarityChartKey = rarityItems,
            progressOverTimeChartData = earnedOverTime,
            progressOverTimeStats = earnedOverTimeStats
        ))
    }

    private fun setIsLoading(isLoading: Boolean) {
        // Skips the copy when the flag already has the requested value.
        if (state.isLoading == isLoading) return
        setState(state.copy(
            isLoading = isLoading
        ))
    }

    /**
     * The rate is shown through its plain toString, so a value of 12.5 becomes "12.5" inside the
     * earned_rate format.
     */
    private fun earnedRate(rate: Double): UIText = UIText.FormatString(
        format = R.string.earned_rate,
        text = UIText.DynamicString(rate.toString())
    )

    private fun sortTrophies(data: PSNTrophies): List<PSNTrophyListItem> {
        // The use case returns the filtered trophies as (group, trophies) pairs in display order,
        // and the list below is flattened from them.
        val filteredTrophies = useCases.sortTrophies(
            trophies = data,
            sortFilterData = sortFilter,
            tags = userRepository.listTags()
        )

        val trophies: MutableList<PSNTrophyListItem> = mutableListOf()
        // Reads the live setting rather than the revealHiddenTrophies snapshot.
        val showHidden = loggedInUserRepository.settings().displaySettings.showHiddenPsnTrophies

        filteredTrophies.forEachIndexed { index, filteredTrophyGroup ->
            if (index > 0) {
                val groupProgress = data.groupProgress.find {
                    it.groupId == filteredTrophyGroup.first.groupId
                }
                val groupHeader = PSNTrophyGroupItem(
                    name = filteredTrophyGroup.first.groupName,
                    imageUrl = filteredTrophyGroup.first.groupIconUrl,
                    progress = groupProgress?.progress ?: 0,
                    progressTotals = filteredTrophyGroup.first.totals,
                    totals = groupProgress?.totals ?: PSNTrophyTotals()
                )
                trophies.add(PSNTrophyListItem(group = groupHeader))
            }
            filteredTrophyGroup.second.forEach { trophy ->
                val progress = data.trophyProgress.find {
                    it.trophyId == trophy.trophyId
                }

                val item = PSNTrophyItem(
                    id = trophy.id,
                    name = UIText.DynamicString(trophy.trophyName),
                    detail = UIText.DynamicString(trophy.trophyDetail),
                    bottomText = earnedDate(progress),
                    iconUrl = trophy.trophyIconUrl ?: "",
                    progress = progress?.progressPercentage?.toInt(),
                    trophyType = trophy.trophyType,
                    hidden = if (showHidden || (progress?.trophyEarned == true)) {
                        false
                    } else trophy.hidden,
                    locked = progress?.trophyEarned != true && isUserGame,
                    rarity = rarity(progress)
                )
                trophies.add(PSNTrophyListItem(trophy = item))
            }
        }
        return trophies
    }

    /**
     * Text appears only for an earned trophy in the user's own game. If the earned date is
     * missing, the plain "earned" string is used, and in every other case the text is empty.
     */
    private fun earnedDate(progress: PSNTrophyProgress?): UIText {
        if (isUserGame && progress?.trophyEarned == true) {
            val date = progress.dateEarned ?: return UIText.StringResource(R.string.earned)
            val dateString = ordinalDateFormatter.format(date = date)
            val timeString = timeFormatter.format(date)
            return UIText.DoubleFormatString(
                format = R.string.earned_on,
                textA = UIText.DynamicString(dateString),
                textB = UIText.DynamicString(timeString)
            )
        }
        return UIText.Empty
    }

    /**
     * Shows the earned rate followed by a percent sign, for example 12.5 becomes "12.5%". The text
     * is empty for catalogue games or when there is no progress.
     */
    private fun rarity(progress: PSNTrophyProgress?): UIText {
        if (!isUserGame) return UIText.Empty
        return if (progress != null) {
            UIText.DynamicString(
                "%s%%".format(progress.earnedRate.toString())
            )
        } else UIText.Empty
    }

    /**
     * Returns no stats when the game has no user details. Otherwise there are always three stats,
     * plus first and last played when those dates exist.
     */
    private fun loadSessionData(): List<PSNStat> {
        val details = game.userDetails ?: return emptyList()
        // The average is the total seconds over the play count, rounded. For example, 3600 seconds
        // over 3 sessions gives 1200 seconds. When the total is not above zero, the average is 0.
        val averageDuration = if (details.durationInSeconds > 0) {
            (details.durationInSeconds.toFloat() / details.playCount).roundToInt()
        } else 0

        val stats: MutableList<PSNStat> = mutableListOf(
            PSNStat(
                icon = com.fenlerel.psn_domain.R.drawable.ic_tally,
                title = UIText.StringResource(R.string.total_sessions),
                value = UIText.DynamicString(details.playCount.toString())
            ),
            PSNStat(
                icon = com.fenlerel.psn_domain.R.drawable.ic_hourglass,
                title = UIText.StringResource(R.string.total_time_played),
                value = UIText.DynamicString(timeString(
                    seconds = details.durationInSeconds,
                    includeTime = true
                ))
            ),
            PSNStat(
                icon = R.drawable.ic_average,
                title = UIText.StringResource(R.string.average_session),
                value = UIText.DynamicString(timeString(
                    seconds = averageDuration,
                    includeTime = true
                ))
            )
        )

        details.firstPlayedAt?.let {
            stats.add(
                PSNStat(
                    icon = com.fenlerel.core_ui.R.drawable.calendar,
                    title = UIText.StringResource(R.string.first_played),
                    value = UIText.DynamicString(dateFormat.format(it))
                )
            )
        }
        details.lastPlayedAt?.let {
            stats.add(
                PSNStat(
                    icon =  com.fenlerel.core_ui.R.drawable.calendar,
                    title = UIText.StringResource(R.string.last_played),
                    value = UIText.DynamicString(dateFormat.format(it))
                )
            )
        }
        return stats
    }

    /**
     * Builds up to four entries in a fixed order: hardest, easiest, first and last earned. Each
     * entry is added only if its matching trophy is found.
     */
    private fun loadSpecialTrophies(): List<PSNSpecialTrophy> {
        val stats: MutableList<PSNSpecialTrophy> = mutableListOf()

        // Earned trophies sorted by ascending earned rate, so the first is the rarest ("hardest")
        // and the last the most common ("easiest"). With only one earned trophy, both entries show
        // the same trophy.
        val rareTrophy = trophyData?.trophyProgress
            ?.filter { it.trophyEarned }
            ?.sortedBy { it.earnedRate }

        if (rareTrophy?.firstOrNull() != null) {
            val progress = rareTrophy.first()
            val trophy = trophyData?.trophies?.find {
                it.trophyId == progress.trophyId
            }
            if (trophy != null) {
                stats.add(PSNSpecialTrophy(
                    trophy = trophy,
                    userProgress = progress,
                    title = UIText.StringResource(R.string.hardest_trophy),
                    detail = UIText.DoubleFormatString(
                        format = R.string.trophy_rarity_formatted,
                        textA = UIText.StringResource(progress.rarity.title),
                        textB = UIText.DynamicString(progress.earnedRate.toString())
                    ),
                ))
            }
        }
        if (rareTrophy?.lastOrNull() != null) {
            val progress = rareTrophy.last()
            val trophy = trophyData?.trophies?.find {
                it.trophyId == progress.trophyId
            }
            if (trophy != null) {
                stats.add(PSNSpecialTrophy(
                    trophy = trophy,
                    userProgress = progress,
                    title = UIText.StringResource(R.string.easiest_trophy),
                    detail = UIText.DoubleFormatString(
                        format = R.string.trophy_rarity_formatted,
                        textA = UIText.StringResource(progress.rarity.title),
                        textB = UIText.DynamicString(progress.earnedRate.toString())
                    ),
                ))
            }
        }

        // sortedBy puts null dates before every real date, so an earned trophy with no date can
        // become the "first trophy", with an empty detail.
        val firstTrophy = trophyData?.trophyProgress
            ?.filter { it.trophyEarned }
            ?.sortedBy { it.dateEarned }

        if (firstTrophy?.firstOrNull() != null) {
            val progress = firstTrophy.first()
            val trophy = trophyData?.trophies?.find {
                it.trophyId == progress.trophyId
            }
            if (trophy != null) {
                val date = progress.dateEarned?.let {
                    dateFormat.format(it)
                } ?: ""
                stats.add(PSNSpecialTrophy(
                    trophy = trophy,
                    userProgress = progress,
                    title = UIText.StringResource(R.string.first_trophy),
                    detail = UIText.DynamicString(date)
                ))
            }
        }
        if (firstTrophy?.lastOrNull() != null) {
            val progress = firstTrophy.last()
            val trophy = trophyData?.trophies?.find {
                it.trophyId == progress.trophyId
            }
            if (trophy != null) {
                val date = progress.dateEarned?.let {
                    dateFormat.format(it)
                } ?: ""
                stats.add(PSNSpecialTrophy(
                    trophy = trophy,
                    userProgress = progress,
                    title = UIText.StringResource(R.string.last_trophy),
                    detail = UIText.DynamicString(date)
                ))
            }
        }
        return stats
    }

    /**
     * Counts trophies per type. Every trophy counts toward its type's total, but it counts as
     * earned only when matching progress exists and is earned. For example, 10 bronze with 4
     * earned give bronze (10, 4).
     */
    private fun loadTrophyProgress(): List<HorizontalBarChartItem> {
        val totals: MutableMap<PSNTrophyType, Int> = LinkedHashMap()
        val earned: MutableMap<PSNTrophyType, Int> = LinkedHashMap()
        trophyData?.let { data ->
            data.trophies.forEach { trophy ->
                val progress = data.trophyProgress.find {
                    it.trophyId == trophy.trophyId
                }
                if (progress?.trophyEarned ?: false) {
                    earned[trophy.trophyType] = (earned[trophy.trophyType] ?: 0) + 1
                }
                totals[trophy.trophyType] = (totals[trophy.trophyType] ?: 0) + 1
            }
        }
        // Ensure that each trophy type is represented even if it has zero trophies
        val dataMap = PSNTrophyType.entries.associateWith { type ->
            Pair(totals[type] ?: 0, earned[type] ?: 0) // Missing counts are set to 0
        }

        return dataMap.toChart()
    }

    /**
     * Unlike the type chart, a trophy with no matching progress is skipped entirely here, because
     * its rarity comes from the progress record.
     */
    private fun loadRarityProgress(): List<HorizontalBarChartItem> {
        val totals: MutableMap<PSNTrophyRarity, Int> = LinkedHashMap()
        val earned: MutableMap<PSNTrophyRarity, Int> = LinkedHashMap()
        trophyData?.let { data ->
            data.trophies.forEach { trophy ->
                val progress = data.trophyProgress.find {
                    it.trophyId == trophy.trophyId
                }
                if (progress != null) {
                    if (progress.trophyEarned) {
                        earned[progress.rarity] = (earned[progress.rarity] ?: 0) + 1
                    }
                    totals[progress.rarity] = (totals[progress.rarity] ?: 0) + 1
                }
            }
        }
        // Ensure that each rarity is represented even if it has zero trophies
        val dataMap = PSNTrophyRarity.entries.associateWith { type ->
            Pair(totals[type] ?: 0, earned[type] ?: 0) // Missing counts are set to 0
        }

        return dataMap.toChartItems()
    }

    /**
     * Returns (epoch seconds, running earned count) points for the progress-over-time chart, built
     * from earned trophies in date order.
     */
    private fun loadTrophiesByDateChartData(): List<Pair<Long, Long>> {
        val trophies =  trophyData?.trophyProgress
            ?.filter { it.trophyEarned }
            ?.sortedBy { it.dateEarned } ?: emptyList()

        val start = trophies.firstOrNull()?.dateEarned
        val end = trophies.lastOrNull()?.dateEarned
        // The span in days between the first and last earned dates. Dividing milliseconds by
        // 86,400,000 means trophies 5 days apart give 5.0, which takes the per-day branch below.
        val duration = if (start != null && end != null) {
            (end.time - start.time) / (1000.0 * 60 * 60 * 24)
        } else null
        var cursor: Date? = null

        val dataPoints: MutableList<Pair<Long, Long>> = mutableListOf()

        // Across more than four days, points are collapsed by day. The first trophy only sets the
        // cursor. A point is added when a trophy falls on a different day than the cursor, using
        // the cursor's time and the count before that trophy. The last day gets a point with the
        // total count. For example, trophies on days 1, 1, 3 and 7 give (day 1, 2), (day 3, 3)
        // and (day 7, 4).
        if (duration != null && duration > 4.0) {
            trophies.forEachIndexed { index, progress ->
                val count = index + 1
                val current = cursor
                if (current == null) {
                    cursor = progress.dateEarned
                } else if (!current.isSameDay(progress.dateEarned)) {
                    val timestamp: Long = (current.time / 1000).toInt().toLong()
                    dataPoints.add(Pair(timestamp, index.toLong()))
                    cursor = progress.dateEarned
                }
                // The closing point uses the cursor, so its time is that of the first trophy
                // earned on the last day. Its count is the full total.
                if (index == trophies.size - 1) {
                    cursor?.let {
                        dataPoints.add(Pair((it.time / 1000).toInt().toLong(), count.toLong()))
                    }
                }
            }
        } else {
            // For short spans, each dated trophy gets its own point. Because the count is index +
            // 1, a trophy without a date gives no point but still raises later counts.
            trophies.forEachIndexed { index, progress ->
                val count = index + 1
                progress.dateEarned?.let {
                    val timestamp: Long = (it.time / 1000).toInt().toLong()
                    dataPoints.add(Pair(timestamp, count.toLong()))
                }
            }
        }

        return dataPoints
    }

    /**
     * Gives stats only when the earliest and latest earned trophies are different trophies and
     * both have dates. Otherwise it returns null.
     */
    private fun loadTrophyDateStats(): PSNGameProgressOverTimeStats? {
        val sorted = trophyData?.trophyProgress
            ?.filter { it.trophyEarned }
            ?.sortedBy { it.dateEarned }
        val firstProgress = sorted?.firstOrNull()
        val lastProgress = sorted?.lastOrNull()
        return if (
            firstProgress != null &&
            lastProgress != null &&
            firstProgress.trophyId != lastProgress.trophyId
        ) {
            val firstTrophyDate = firstProgress.dateEarned
            val lastTrophyDate = lastProgress.dateEarned
            if (firstTrophyDate != null && lastTrophyDate != null) {
                val startDate = fullDateFormat.format(firstTrophyDate)
                val endDate = fullDateFormat.format(lastTrophyDate)
                val duration = lastTrophyDate.durationBetween(
                    date = firstTrophyDate
                )
                PSNGameProgressOverTimeStats(
                    firstDate = startDate,
                    lastDate = endDate,
                    duration = duration
                )
            } else {
                null
            }
        } else {
            null
        }
    }

    private fun nextEasiestTrophy(): PSNTrophyItem? {
        // Picks the unearned trophy with the highest earned rate. The sort is stable, so on equal
        // rates the one earlier in trophyProgress wins.
        val progress = trophyData?.trophyProgress
            ?.filter { !it.trophyEarned }
            ?.sortedByDescending { it.earnedRate }
            ?.firstOrNull() ?: return null
        val trophy = trophyData?.trophies?.find {
            it.trophyId == progress.trophyId
        } ?: return null
        // Only unearned progress reaches here, so the icon is blank, hidden follows the trophy's
        // own flag and the item is always locked.
        return PSNTrophyItem(
            id = trophy.id,
            name = UIText.DynamicString(trophy.trophyName),
            detail = UIText.DynamicString(trophy.trophyDetail),
            bottomText = earnedRate(progress.earnedRate),
            iconUrl = if (progress.trophyEarned) trophy.trophyIconUrl ?: "" else "",
            progress = progress.progressPercentage?.toInt(),
            trophyType = trophy.trophyType,
            hidden = if (progress.trophyEarned) false else trophy.hidden,
            locked = !progress.trophyEarned,
            rarity = rarity(progress)
        )
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("game") game: PSNGame,
            @Assisted("axGame") axGame: Game?,
            @Assisted("userId") userId: String
        ): PSNTrophiesViewModel
    }

    companion object {
        /**
         * Wraps the assisted factory for ViewModelProvider. It ignores the requested class and
         * casts the result, so it must only be used to request PSNTrophiesViewModel.
         */
        fun provideFactory(
            assistedFactory: Factory,
            game: PSNGame,
            axGame: Game?,
            userId: String
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(game, axGame, userId) as T
            }
        }
    }
}

/**
 * Gets the assisted factory from the hosting Activity's Hilt entry point, so it must be called
 * inside an Activity-hosted composition. viewModel returns an existing instance for storeOwner
 * when one exists, so the game, domainGame and userId arguments only take effect on first
 * creation.
 */
@Composable
fun psnTrophiesViewModel(
    game: PSNGame,
    domainGame: Game?,
    userId: String,
    storeOwner: ViewModelStoreOwner
): PSNTrophiesViewModel = viewModel(
    viewModelStoreOwner = storeOwner,
    factory = PSNTrophiesViewModel.provideFactory(
        assistedFactory = EntryPointAccessors
            .fromActivity(
                LocalActivity.current as Activity,
                PSNViewModelFactoryProvider::class.java
            )
            .psnTrophiesViewModelFactory(),
        game = game,
        axGame = domainGame,
        userId = userId
    )
)
