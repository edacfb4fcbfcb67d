/*
 * Backs a screen listing one XBN game's achievements for a user, with a stats page, guide links
 * and sort and filter options. Construction seeds the Compose state, shows cached achievements for
 * the device user, then fetches fresh data. Every fetched list goes through updateAchievements,
 * which stores the raw list in allAchievements, derives the stats and publishes a sorted copy.
 * Sort and filter changes re-sort allAchievements rather than fetching again. Navigation and link
 * actions leave as one-off UIEvents on uiEvent, while refreshAchievements may replace game.id with
 * an alternative ID taken from axGame.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_domain.domain.utils.OrdinalDateFormatter
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.core_ui.components.chart.HorizontalBarChartItem
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.core_ui.theme.XBNDark
import com.fenlerel.core_ui.theme.XBNLight
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameImageType
import com.fenlerel.game_domain.model.game.GameService
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.model.achievement.XBNAchievementRarityType
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementSortFilterData
import com.fenlerel.xbox_network_domain.model.XBNAchievementItem
import com.fenlerel.xbox_network_domain.model.custom.CustomListItemData
import com.fenlerel.xbox_network_domain.repository.XBNInMemoryCache
import com.fenlerel.xbox_network_domain.use_case.achievement.XBNAchievementsUseCases
import com.fenlerel.xbox_network_domain.util.XBNAchievementSortFilterProvider
import com.fenlerel.xbox_network_domain.util.XBNAchievementSortFilterer
import com.fenlerel.xbox_network_presentation.BaseXBNViewModel
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.model.XBNGuideType
import com.fenlerel.xbox_network_presentation.navigation.XBNAchievementDetailsRoute
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.fenlerel.core_ui.R as CoreUiR
import com.fenlerel.xbn_domain.R as XbnDomainR

/**
 * A null axGame marks the game as the user's own. A non-null axGame turns the screen into a view
 * of a game the user may not own.
 */
class XBNAchievementsViewModel @AssistedInject constructor(
    private val useCases: XBNAchievementsUseCases,
    private val inMemoryCache: XBNInMemoryCache,
    private val gameImageApi: GameImageApi,
    userRepositoryProvider: UserRepositoryProvider,
    loggedInUserRepository: LoggedInUserRepository,
    @Assisted("game") val game: XBNGame,
    @Assisted("axGame") private val axGame: Game?,
    @Assisted("userId") userId: String,
) : BaseXBNViewModel(
    userId = userId,
    userRepository = userRepositoryProvider.userRepository(userId),
    loggedInUserRepository = loggedInUserRepository,
) {

    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    /**
     * Initial state depends only on the constructor arguments. The STATS page appears only when
     * axGame is null, and the cover comes from gameImageApi when axGame is present and from the
     * XBN game otherwise.
     */
    private val stateDelegate = mutableStateOf(
        XBNAchievementsState(
            extraActions = if (isDeviceUser()) listOf(ListActionType.ADD_TO_LIST, ListActionType.TAG) else emptyList(),
            pages = if (axGame == null) listOf(
                XBNAchievementsPageType.ACHIEVEMENTS,
                XBNAchievementsPageType.STATS,
                XBNAchievementsPageType.LINKS
            ) else listOf(
                XBNAchievementsPageType.ACHIEVEMENTS,
                XBNAchievementsPageType.LINKS
            ),
            doesUserOwnGame = axGame == null,
            coverImageUrl = if (axGame != null) gameImageApi.url(axGame.id, GameImageType.COVER.key)
            else game.imageUrl,
            imagePlaceholder = if (game.is360Game()) CoreUiR.drawable.no_cover_placeholder
            else CoreUiR.drawable.no_cover_horizontal_placeholder,
            links = listOf(
                XBNGuideType.XBOX_ACHIEVEMENTS,
                XBNGuideType.TRUE_ACHIEVEMENTS,
                XBNGuideType.YOUTUBE
            )
        )
    )
    /**
     * Every change replaces the whole state with a copy, so Compose readers of the mutableStateOf
     * recompose on each write.
     */
    private fun setState(state: XBNAchievementsState) {
        stateDelegate.value = state
    }
    val state: XBNAchievementsState get() = stateDelegate.value

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /**
     * Loaded once from the use cases at construction; only sortFilterResult replaces it
     * afterwards.
     */
    private var sortFilter: XBNAchievementSortFilterData = useCases.sortFilterData()
    private val ordinalDateFormatter = OrdinalDateFormatter("d MMMM yyyy")
    private val timeFormatter = SimpleDateFormat("HH:mm")
    /**
     * Holds the raw, unsorted list; each re-sort starts from here so earlier filters never shrink
     * later results.
     */
    private var allAchievements = emptyList<XBNAchievement>()

    var graphDateFormat = SimpleDateFormat("d MMM yy")

    private val isUserGame = axGame == null
    /**
     * Mutable because refreshAchievements takes IDs from the front one at a time; it stays empty
     * when axGame is null or lists no XBN entries.
     */
    private val extraIds = (axGame?.externalGames
        ?.filter { it.service == GameService.XBN }
        ?.map { it.serviceId }
        ?: emptyList()).toMutableList()

    init {
        // Try local cache first
        if (isDeviceUser())
            // Runs only for the device user; the emptiness check keeps the cache from overwriting
            // a network result that has already arrived.
            viewModelScope.launch {
                val cached = useCases.cachedAchievements(game.id)
                if (allAchievements.isEmpty() && cached.isNotEmpty())
                    updateAchievements(cached)
            }

        // Not user-initiated, so a failure raises an alert only when no achievements are shown
        // yet.
        refreshAchievements(userInitiated = false)

        useCases.trackScreenViewed(isDeviceUser())
    }

    fun onEvent(event: XBNAchievementsEvent) {
        when (event) {
            is XBNAchievementsEvent.OnRefresh -> refreshAchievements(userInitiated = true)
            is XBNAchievementsEvent.OnAchievementSelected -> {
                // The route carries only the user, game and achievement IDs, so the full objects
                // are handed over through inMemoryCache before the navigation event is emitted.
                inMemoryCache.setAchievement(event.achievement, game)
                viewModelScope.launch {
                    // MutableSharedFlow() has no replay or buffer, so emit waits for active
                    // collectors and the event is lost if none are collecting.
                    _uiEvent.emit(
                        UIEvent.Navigate(
                            XBNAchievementDetailsRoute(userId, game.id, event.achievement.id)
                        )
                    )
                }
            }
            is XBNAchievementsEvent.OnDismissAlert -> {
                setState(state.copy(errorAlert = null))
            }
            is XBNAchievementsEvent.OnPageSelected -> {
                setState(state.copy(selectedPage = event.pageType))
            }
            is XBNAchievementsEvent.OnLinkSelected -> {
                // YouTube gets a search query instead of a URL; a game whose sanitizedName is
                // "Foo" searches for "Foo achievement guide".
                if (event.type == XBNGuideType.YOUTUBE) {
                    viewModelScope.launch {
                        _uiEvent.emit(
                            UIEvent.OpenYouTubeQuery("${game.sanitizedName} achievement guide")
                        )
                    }
                } else {
                    // Other guide types build their own URL from the sanitized game name.
                    val url = event.type.url(game.sanitizedName)
                    viewModelScope.launch {
                        _uiEvent.emit(UIEvent.OpenUrl(url))
                    }
                }
            }
        }
    }

    fun sortFilterContent(): SortFilterContent {
        // The highest gamerscore bounds the score filter range; scores 5, 20 and 80 give 80, and
        // an empty list falls back to 100.
        val maxScore = allAchievements.maxOfOrNull { it.gamerScore } ?: 100
        return XBNAchievementSortFilterProvider.sortFilterContent(sortFilter, maxScore)
    }
    fun sortFilterResult(result: SortFilterResult) {
        // A null result from the provider leaves the filter, the list and the saved settings
        // unchanged.
        XBNAchievementSortFilterProvider.xbnAchievementsSortFilterData(result, sortFilter)
            ?.let { newValue ->
                sortFilter = newValue
                val achievements = sortAchievements(allAchievements)
                setState(state.copy(achievements = achievements))

                if (isDeviceUser()) {
                    // Only the device user's choice is persisted; viewing another user changes the
                    // filter for this screen alone.
                    useCases.cacheSortFilter(sortFilter)
                }
            }
    }

    /**
     * Describes this game for the add-to-list action with an empty detail and item type 0.
     */
    fun customListItemData() = CustomListItemData(
        itemId = game.id,
        itemName = game.name,
        iconUrl = game.imageUrl,
        detail = "",
        itemType = 0,
        listType = XBNListType.GAMES
    )

    private fun refreshAchievements(userInitiated: Boolean) {
        // Without an XBN user ID nothing is fetched and the loading flag is left untouched.
        val userId = xbnUserId() ?: return

        // Load achievements from an alternative XBN ID
        if (!isUserGame && game.id.isBlank() && extraIds.isNotEmpty()) {
            // Each call with a blank ID takes the next alternative; with extraIds [A, B], game.id
            // becomes A and B stays queued for a later refresh.
            game.id = extraIds.removeAt(0)
            game.devices = axGame?.xbnAchievementsDevices() ?: emptyList()
        }

        // With no ID left, the method returns before setting loading, so no spinner is left
        // running.
        if (game.id.isBlank()) return
        // The spinner shows only when the list is empty, so a refresh over existing results keeps
        // them on screen.
        if (state.achievements.isEmpty()) setIsLoading(true)

        viewModelScope.launch {
            val result = useCases.fetchAchievements(game, userId, isDeviceUser())
            if (result.isSuccess) {
                updateAchievements(result.getOrThrow())
            } else if (userInitiated || state.achievements.isEmpty()) {
                setState(state.copy(
                    isLoading = false,
                    errorAlert = UIAlert(
                        title = UIText.StringResource(R.string.xbn_achievements_failed_title),
                        message = UIText.StringResource(R.string.xbn_achievements_failed_message)
                    )
                ))
            }

            // Stats are requested whether or not the achievements call succeeded; an empty result
            // keeps the previous stats.
            val userStats = useCases.fetchUserStats(userId, game.id)
            if (userStats.isNotEmpty()) {
                setState(state.copy(stats = userStats))
            }
        }
    }

    /**
     * Suspends because it awaits the use-case stats and is called from the coroutines in init and
     * refreshAchievements.
     */
    private suspend fun updateAchievements(data: List<XBNAchievement>) {
        allAchievements = data

        val stats = useCases.stats(data)

        // Calculate and store statistic information
        val nextEasiestAchievement = stats.nextEasiestAchievement?.let { achievement ->
            XBNAchievementItem(
                achievement = achievement,
                detail = UIText.FormatString(
                    format = R.string.xbn_earned_rate,
                    UIText.DynamicString(achievement.rarity?.percentageGamersEarned.orZero().toString())
                )
            )
        }
        // Prefers the game's own maximum; if that is missing or zero, sums the fetched scores, so
        // 10, 20 and 50 give 80.
        var totalScore = game.userProgress?.maxGamerScore.orZero()
        if (totalScore == 0) {
            totalScore = 0
            data.forEach {
                totalScore += it.gamerScore
            }
        }

        val achievements = sortAchievements(allAchievements)
        val userScore = game.userProgress?.currentGamerScore.orZero()
        val userEarned = game.userProgress?.currentAchievements.orZero()
        // Counts every achievement in the fetched list and feeds achievementsTotal.
        val totalEarned = allAchievements.size
        val progress = game.userProgress?.progress.orZero()
        val gamerScoreProgress = stats.gamerscoreProgress
        val achievementProgress = stats.achievementsProgress
        // Two bars, rare then common, share one gradient; their earned and total counts come from
        // the use-case stats.
        val rarityProgress = listOf(
            HorizontalBarChartItem(
                icon = XbnDomainR.drawable.ic_xbn_rare,
                progress = stats.rarityProgress.rareEarned,
                total = stats.rarityProgress.rareTotal,
                gradient = Pair(Color.XBNLight, Color.XBNDark)
            ),
            HorizontalBarChartItem(
                icon = XbnDomainR.drawable.ic_xbn_common,
                progress = stats.rarityProgress.commonEarned,
                total = stats.rarityProgress.commonTotal,
                gradient = Pair(Color.XBNLight, Color.XBNDark)
            )
        )
        // The chart key lists icon and title pairs in the same rare-then-common order as the bars.
        val rarityBadges = listOf(
            Pair(XBNAchievementRarityType.RARE.icon, XBNAchievementRarityType.RARE.title),
            Pair(XBNAchievementRarityType.COMMON.icon, XBNAchievementRarityType.COMMON.title)
        )
        val specialAchievements = stats.specialAchievements
        val almostComplete = stats.almostCompleteAchievements
        val completable = nextEasiestAchievement
        val dateGraph = stats.dateChartData
        val durationValues = stats.durationValues
        val emeraldProgress = stats.emeraldProgress
        val completionProgress = stats.completionProgress

        // One copy publishes the list and all derived stats together, and clears loading set by
        // refreshAchievements.
        setState(
            state.copy(
                isLoading = false,
                gamerscoreProgress = userScore,
                gamerscoreTotal = totalScore,
                achievements = achievements,
                achievementsProgress = userEarned,
                achievementsTotal = totalEarned,
                progress = progress,
                hasEmerald = game.emerald != null,
                gamerscoreProgressStats = gamerScoreProgress,
                achievementsProgressStats = achievementProgress,
                rarityChartItems = rarityProgress,
                rarityChartKey = rarityBadges,
                specialAchievements = specialAchievements,
                almostCompleteAchievements = almostComplete,
                nextEasiestAchievement = completable,
                dateChartData = dateGraph,
                durationValues = durationValues,
                emeraldProgress = emeraldProgress,
                completionProgress = completionProgress,
            )
        )
    }

    private fun setIsLoading(isLoading: Boolean) {
        // Skips the write when nothing changes, which avoids a needless state replacement and
        // recomposition.
        if (state.isLoading == isLoading) return
        setState(state.copy(isLoading = isLoading))
    }

    private fun sortAchievements(achievements: List<XBNAchievement>): List<XBNAchievementItem> {
        // Sorting and filtering use the current sortFilter and the user's tags. Each result then
        // gets a detail line: unlocked ones show when they were unlocked, locked ones show how
        // rare they are.
        return XBNAchievementSortFilterer.sortAchievements(
            achievements = achievements,
            sortFilterData = sortFilter,
            tags = userRepository.listTags()
        ).map { achievement ->
            val data = when {
                achievement.unlocked -> dateUnlocked(achievement)
                else -> rarity(achievement)
            }
            XBNAchievementItem(achievement = achievement, detail = data)
        }
    }

    private fun dateUnlocked(achievement: XBNAchievement): UIText {
        // An unlocked achievement without a date still shows the plain unlocked text.
        val unlockDate = achievement.userProgress?.dateUnlocked ?: return UIText.StringResource(R.string.unlocked)

        val date = ordinalDateFormatter.format(unlockDate)
        // The HH:mm pattern gives 24-hour time, such as 14:05.
        val time = timeFormatter.format(unlockDate)
        return UIText.DoubleFormatString(
            format = R.string.unlocked_at_format,
            UIText.DynamicString(date),
            UIText.DynamicString(time)
        )
    }

    private fun rarity(achievement: XBNAchievement): UIText {
        // A missing rarity falls back to zero through orZero before it is turned into text.
        return UIText.FormatString(
            format = R.string.xbn_earned_rate,
            UIText.DynamicString(achievement.rarity?.percentageGamersEarned.orZero().toString())
        )
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("userId") userId: String,
            @Assisted("game") game: XBNGame,
            @Assisted("axGame") axGame: Game?,
        ): XBNAchievementsViewModel
    }

    companion object {
        /**
         * Wraps the assisted factory for ViewModelProvider, supplying the runtime user, game and
         * axGame.
         */
        fun provideFactory(
            assistedFactory: Factory,
            userId: String,
            game: XBNGame,
            axGame: Game?,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // Whatever modelClass is requested, this always builds an XBNAchievementsViewModel, so
            // callers must ask for that class.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(userId, game, axGame) as T
            }
        }
    }
}
