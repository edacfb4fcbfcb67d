/*
 * Backs a game detail screen: it takes a game from an in-memory cache by id, turns it into a
 * Compose state snapshot, and sends one-off navigation and sheet events to the screen. If the
 * cache has no entry, the screen is closed after a short delay. Otherwise the cached data is shown
 * at once, then rebuilt when a full fetch returns, when the subscription status changes, or when
 * the custom game data changes after an image edit. The community tab loads four paged feeds on
 * demand, each with its own finished and in-flight flags, and the next page is worked out from how
 * many items the state already holds. All events are ignored while `isLoading` is set; the rating
 * and GOTY selections set it until their user lookup ends.
 */
package com.fenlerel.games_presentation.game

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.navigation.YouTubeVideoRoute
import com.fenlerel.core_ui.theme.PSNDark
import com.fenlerel.core_ui.theme.PSNLight
import com.fenlerel.core_ui.theme.SteamDark
import com.fenlerel.core_ui.theme.SteamLight
import com.fenlerel.core_ui.theme.Twitch
import com.fenlerel.core_ui.theme.XBNDark
import com.fenlerel.core_ui.theme.XBNLight
import com.fenlerel.core_ui.theme.YouTube
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameRatingType
import com.fenlerel.game_domain.model.game.GameService
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.model.game.Territory
import com.fenlerel.game_domain.repository.GameInMemoryCache
import com.fenlerel.game_domain.util.GameReleaseDateUtil
import com.fenlerel.game_domain.util.TerritoryUtil
import com.fenlerel.games_domain.use_case.GameCommunityUseCases
import com.fenlerel.games_domain.use_case.GameUseCases
import com.fenlerel.games_presentation.R
import com.fenlerel.games_presentation.game.components.details.GameConnectionItem
import com.fenlerel.games_presentation.game.components.details.GameDetailsData
import com.fenlerel.purchase_domain.model.AreaXSubscription
import com.fenlerel.purchase_domain.repository.PurchaseRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class GameViewModel @AssistedInject constructor(
    private val useCases: GameUseCases,
    private val communityUseCases: GameCommunityUseCases,
    private val userRepository: LoggedInUserRepository,
    private val gameCache: GameInMemoryCache,
    private val purchaseRepository: PurchaseRepository,

    @Assisted
    val gameId: String
): ViewModel() {
    /**
     * A feed is marked finished when a page comes back shorter than communityPageSize or the
     * request fails. Nothing resets these flags, so a finished feed stays closed for the life of
     * this view model.
     */
    private var finishedCommunityGotys: Boolean = false
    private var finishedCommunityLists: Boolean = false
    private var finishedCommunityRatings: Boolean = false
    private var finishedCommunityReviews: Boolean = false
    /**
     * These flags stop a second load-more request for the same feed from starting while one is
     * still in flight, so the same page is not requested twice.
     */
    private var isFetchingCommunityGotys: Boolean = false
    private var isFetchingCommunityLists: Boolean = false
    private var isFetchingCommunityRatings: Boolean = false
    private var isFetchingCommunityReviews: Boolean = false

    /**
     * Used as the request size and as the divisor that turns the number of loaded items into a
     * page index.
     */
    private val communityPageSize: Int = 10

    /**
     * Set by OnEditImagesShown. It lets exactly one later emission of the custom game stream
     * rebuild the state, and is then cleared.
     */
    private var canReloadImages: Boolean = false
    /**
     * Makes the first selection of the community tab start the initial loads and turns later
     * selections into no-ops.
     */
    private var hasLoadedCommunityData: Boolean = false
    /**
     * Overwritten on every emission of the subscription stream collected in init.
     */
    private var doesUserHavePro: Boolean = true

    /**
     * When the cache misses, this falls back to a game whose id and name are both blank, and init
     * treats that pair as the signal to leave the screen.
     */
    var game: Game = gameCache.getGame(gameId) ?: Game("", "")
    var state by mutableStateOf(GameState())
        private set

    /**
     * A MutableSharedFlow with no replay keeps no value for later collectors, so an event emitted
     * before the screen subscribes is lost.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * Channel events are delivered to a single collector, and send suspends until the screen
     * receives the event.
     */
    private val _gameUiEvent = Channel<GameUiEvent>()
    val gameUiEvent = _gameUiEvent.receiveAsFlow()

    init {
        if (game.id.isBlank() && game.name.isBlank()) {
            viewModelScope.launch {
                // The one-second wait lets the screen start collecting uiEvent before NavigateUp
                // is emitted, since the shared flow would otherwise drop it.
                delay(1000)
                _uiEvent.emit(UIEvent.NavigateUp)
            }
        } else {
            // The cached data is rendered first, so the screen shows something before any network
            // result arrives.
            updateGameState()
            // A refetch happens only for incomplete data. On failure the cached game stays on
            // screen with no error shown.
            if (!game.doesGameHaveCompleteData()) {
                viewModelScope.launch {
                    val result = useCases.fetchGame(gameId)
                    if (result.exceptionOrNull() == null) {
                        game = result.getOrThrow()
                        updateGameState()
                    }
                }
            }

            viewModelScope.launch {
                // LiveData is adapted to a flow and collected in viewModelScope, so the
                // subscription status keeps rebuilding the state until the view model is cleared.
                purchaseRepository.liveSubscriptionStatus().asFlow().collect { subStatus ->
                    doesUserHavePro = subStatus == AreaXSubscription.PRO
                    updateGameState()
                }
            }

            viewModelScope.launch {
                // The key is game.id as it was when this coroutine launched. Emissions only
                // refresh the images after OnEditImagesShown has armed canReloadImages.
                useCases.customGameLive.invoke(game.id, userRepository.userId()).asFlow().collect {
                    if (canReloadImages) {
                        updateGameState()
                        canReloadImages = false
                    }
                }
            }

            // The screen view is tracked only for a game found in the cache.
            useCases.trackScreenViewed()
        }
    }

    fun onEvent(event: GameEvent) {
        // Every event, including alert dismissal, is dropped while a user lookup is running.
        if (state.isLoading) return
        when(event) {
            is GameEvent.OnConnectionSelected -> {
                // PSN and XBN open in-app sheets built from the game. Every other service opens
                // the URL of its first matching external game, and nothing happens if there is no
                // match.
                when (event.service) {
                    GameService.PSN -> viewModelScope.launch { _gameUiEvent.send(GameUiEvent.OnShowTrophies(game)) }
                    GameService.XBN -> viewModelScope.launch { _gameUiEvent.send(GameUiEvent.OnShowAchievements(game)) }
                    else -> {
                        val externalGame = game.externalGames.firstOrNull { it.service == event.service }
                        externalGame?.let {
                            viewModelScope.launch { _uiEvent.emit(UIEvent.OpenUrl(it.url)) }
                        }
                    }
                }
            }
            is GameEvent.OnVideoSelected -> {
                // The emit runs in its own coroutine, while the tracking call below runs straight
                // away.
                viewModelScope.launch { _uiEvent.emit(UIEvent.Navigate(YouTubeVideoRoute(videoUrl = event.video.url))) }

                useCases.trackVideoWatched()
            }
            is GameEvent.OnPageSelected -> {
                // Every selection of the community tab calls loadCommunityData, which only does
                // work the first time.
                if (event.pageType == GamePageType.COMMUNITY) {
                    loadCommunityData()

                    useCases.trackCommunityTabSelected()
                } else if (event.pageType == GamePageType.PROFILE) {
                    useCases.trackProfileTabSelected()
                }

                // The page is changed after the tracking calls, for both known page types and any
                // other.
                state = state.copy(selectedPage = event.pageType)
            }
            is GameEvent.OnLoadMoreCommunityLists -> {
                // Each load-more runs in its own coroutine. The fetch itself returns early if that
                // feed is finished or already loading.
                viewModelScope.launch {
                    fetchNextCommunityLists()
                }
            }
            is GameEvent.OnLoadMoreCommunityRatings -> {
                viewModelScope.launch {
                    fetchNextCommunityRatings()
                }
            }
            is GameEvent.OnLoadMoreCommunityReviews -> {
                viewModelScope.launch {
                    fetchNextCommunityReviews()
                }
            }
            is GameEvent.OnLoadMoreCommunityGotys -> {
                viewModelScope.launch {
                    fetchNextCommunityGotys()
                }
            }
            is GameEvent.OnReviewSelected -> {
                useCases.trackCommunityReviewSelected()
                val user = event.item.toAreaXUser()
                viewModelScope.launch {
                    _gameUiEvent.send(GameUiEvent.OnShowReview(event.item.rating, user, game))
                }
            }
            is GameEvent.OnCustomListSelected -> {
                useCases.trackCommunityListSelected()
                val user = event.item.toAreaXUser()
                viewModelScope.launch {
                    _gameUiEvent.send(GameUiEvent.OnShowCustomList(event.item.list, user))
                }
            }
            is GameEvent.OnRatingSelected -> {
                // Loading is set before the coroutine starts, so further events are ignored until
                // showUser clears it.
                setIsLoading(isLoading = true)
                useCases.trackCommunityRatingSelected()
                viewModelScope.launch {
                    showUser(userId = event.userId)
                }
            }
            is GameEvent.OnGotySelected -> {
                setIsLoading(isLoading = true)
                useCases.trackCommunityGotySelected()
                viewModelScope.launch {
                    showUser(userId = event.userId)
                }
            }
            is GameEvent.OnDismissAlert -> {
                state = state.copy(alert = null)
            }
            is GameEvent.OnEditImagesShown -> {
                // Arms a single image refresh for the next emission of the custom game stream.
                canReloadImages = true
            }
        }
    }

    /**
     * Rebuilds every field that comes from the game and the user through copy, leaving the
     * community feeds, selected page and loading flags untouched. It runs from init, after a
     * successful fetch, on each subscription change, and on an armed custom game emission.
     */
    private fun updateGameState() {
        val user = userRepository.user()

        // Passing customGame as null leaves the use case to resolve any custom artwork from the
        // game id alone.
        val customData = useCases.imageUrls.invoke(gameId = game.id, customGame = null)
        state = state.copy(
            heroUrl = customData.artworkUrl,
            name = game.name,
            releaseDate = GameReleaseDateUtil.firstReleaseDateStringOrDefault(
                game = game,
                territory = TerritoryUtil.deviceTerritory(),
                default = UIText.StringResource(R.string.out),
            ),
            coverUrl = customData.coverUrl,
            actions = listOf(GameActionType.ADD, GameActionType.RATE, GameActionType.EDIT, GameActionType.TAG),
            details = gameDetails(),
            connections = connections(),
            videos = game.videos,
            ratings = game.ratings
                .filter { it.platform != Platform.ALL && it.platform != Platform.NONE }
                .sortedByDescending { it.rating },
            releaseDates = releaseDates(),
            description = game.description,
            ratingValue = game.userRating.roundToInt().coerceAtLeast(0).coerceAtMost(100),
            userMainRating = user?.ratings?.firstOrNull {
                // Only this game's MAIN rating counts. A missing user or rating gives 0, and that
                // value decides whether similar community ratings are fetched.
                it.gameId == gameId && it.ratingType == GameRatingType.MAIN
            }?.rating.orZero()
        )
    }

    private fun connections(): List<GameConnectionItem> {
        // This list fixes the display order. AREAX, YOUTUBE and APPLE are never shown as
        // connections, so of the listed services only ANDROID ends up icon-only.
        val connections = listOf(
            GameService.PSN, GameService.XBN, GameService.STEAM, GameService.TWITCH,
            GameService.MICROSOFT, GameService.ANDROID,
        )
        // Services with no external game entry, or whose non-PSN/XBN entry has a blank or
        // whitespace-only URL, are left out.
        return connections.mapNotNull { connection ->
            val externalGame = game.externalGames.firstOrNull { it.service == connection }
            externalGame
                // PSN and XBN open in-app screens; other services need a URL to open
                ?.takeIf { it.service == GameService.PSN || it.service == GameService.XBN || it.url.trim().isNotBlank() }
                ?.let { game ->
                    GameConnectionItem(
                        service = game.service,
                        name = game.service.title,
                        icon = connectionIcon(game.service),
                        gradient = gradient(game.service),
                        isOnlyIcon = game.service == GameService.ANDROID || game.service == GameService.APPLE,
                    )
                }
        }
    }

    /**
     * The short text form, in the device territory, is used for every platform.
     */
    private fun releaseDates(): List<Pair<Platform, String>> {
        val releaseDates = GameReleaseDateUtil.allReleaseDates(
            game = game,
            territory = TerritoryUtil.deviceTerritory(),
            shortText = true,
        )
        return releaseDates
    }

    /**
     * Returns null when there is no row at all. Rows appear as genres, developers and publishers,
     * then the first release date, then one "yes" row for each game mode.
     */
    private fun gameDetails(): GameDetailsData? {
        val details = mutableListOf<Pair<UIText, UIText>>()

        if (game.genresCsv.isNotBlank()) details.add(UIText.StringResource(R.string.genres) to UIText.DynamicString(game.genresCsv))
        if (game.developersCsv.isNotBlank()) details.add(UIText.StringResource(R.string.developers) to UIText.DynamicString(game.developersCsv))
        if (game.publishersCsv.isNotBlank()) details.add(UIText.StringResource(R.string.publishers) to UIText.DynamicString(game.publishersCsv))

        GameReleaseDateUtil.firstReleaseDateString(
            game = game,
            territory = TerritoryUtil.deviceTerritory()
        )?.let {
            // A null or blank first release date adds no row.
            if (it.isNotBlank()) details.add(UIText.StringResource(R.string.first_release) to UIText.DynamicString(it))
        }
        game.modes.forEach {
            details.add(UIText.StringResource(it.title) to UIText.StringResource(R.string.yes))
        }

        return if (details.isNotEmpty()) { GameDetailsData(ageRatingIcon(), details) } else { null }
    }

    /**
     * This `when` covers every GameService value, so a new service needs a branch here and in
     * gradient.
     */
    private fun connectionIcon(connection: GameService) = when(connection) {
        GameService.PSN -> com.fenlerel.core_ui.R.drawable.ic_psn_trophy_platinum
        GameService.XBN -> com.fenlerel.core_ui.R.drawable.ic_gamer_score_shadow
        GameService.AREAX -> com.fenlerel.core_ui.R.drawable.area_x_logo
        GameService.STEAM -> com.fenlerel.core_ui.R.drawable.steam_logo
        GameService.YOUTUBE -> com.fenlerel.core_ui.R.drawable.youtube
        GameService.ANDROID -> com.fenlerel.core_ui.R.drawable.google_play
        GameService.APPLE -> com.fenlerel.core_ui.R.drawable.app_store
        GameService.MICROSOFT -> com.fenlerel.core_ui.R.drawable.microsoft
        GameService.TWITCH -> com.fenlerel.core_ui.R.drawable.twitch
    }

    /**
     * Returns a light and dark pair. Services with a single brand colour use it for both ends.
     */
    private fun gradient(connection: GameService) = when(connection) {
        GameService.PSN -> Color.PSNLight to Color.PSNDark
        GameService.XBN -> Color.XBNLight to Color.XBNDark
        GameService.MICROSOFT -> Color.XBNLight to Color.XBNDark
        GameService.AREAX -> Color.Black to Color.Black
        GameService.ANDROID -> Color.Black to Color.Black
        GameService.APPLE -> Color.Black to Color.Black
        GameService.STEAM -> Color.SteamLight to Color.SteamDark
        GameService.YOUTUBE -> Color.YouTube to Color.YouTube
        GameService.TWITCH -> Color.Twitch to Color.Twitch
    }

    private fun ageRatingIcon(): Int {
        val territory = TerritoryUtil.deviceTerritory()
        // EU devices show the PEGI icon, and every other territory shows ESRB.
        return if (territory == Territory.EU) {
            game.pegiRating.icon
        } else {
            game.esrbRating.icon
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }

    private fun loadCommunityData() {
        if (hasLoadedCommunityData) return
        hasLoadedCommunityData = true
        viewModelScope.launch {
            // The four feeds load one after another, each waiting for the previous request, so a
            // slow feed delays the ones after it.
            fetchNextCommunityLists()
            fetchNextCommunityRatings()
            fetchNextCommunityReviews()
            fetchNextCommunityGotys()
        }
    }

    /**
     * This fetch-append pattern is repeated by the other three feeds: mark the feed as in flight,
     * request the page after the loaded items, append the results, and decide whether the feed is
     * finished.
     */
    private suspend fun fetchNextCommunityLists() {
        if (finishedCommunityLists || isFetchingCommunityLists) return
        isFetchingCommunityLists = true
        state = state.copy(isLoadingCommunityLists = true)

        val listsUseCase = communityUseCases.lists
        val existingSize = state.communityLists.size
        // Integer division gives the next page: with 20 items loaded, 20 / 10 = 2.
        val page = existingSize / communityPageSize
        val result = listsUseCase(gameId = gameId, page = page, pageSize = communityPageSize)
        // The in-flight flag is cleared before the result is applied; there is no suspension point
        // in between.
        isFetchingCommunityLists = false

        if (result.isSuccess) {
            val newLists = result.getOrThrow()
            state = state.copy(
                communityLists = state.communityLists + newLists,
                isLoadingCommunityLists = false,
            )
            // A short page ends the feed. With exactly 10, 20, ... items loaded, one more request
            // is needed, and it returns fewer items.
            if (newLists.size < communityPageSize) {
                finishedCommunityLists = true
            }
        } else {
            // A single failure closes the feed, and no retry is made after it.
            finishedCommunityLists = true
            state = state.copy(isLoadingCommunityLists = false)
        }
    }

    private suspend fun fetchNextCommunityRatings() {
        if (finishedCommunityRatings || isFetchingCommunityRatings) return
        // Without a main rating of 1 or more there is nothing to compare against. The feed is left
        // unfinished, so a later load-more can fetch once the user has rated.
        if (state.userMainRating < 1) return

        isFetchingCommunityRatings = true
        state = state.copy(isLoadingCommunityRatings = true)

        val ratingsUseCase = communityUseCases.similarRatings
        val existingSize = state.communityRatings.size
        val page = existingSize / communityPageSize
        // Asks for community ratings similar to the user's own main rating for this game.
        val result = ratingsUseCase(
            gameId = gameId,
            page = page,
            pageSize = communityPageSize,
            rating = state.userMainRating
        )
        isFetchingCommunityRatings = false

        if (result.isSuccess) {
            val newRatings = result.getOrThrow()
            state = state.copy(
                communityRatings = state.communityRatings + newRatings,
                isLoadingCommunityRatings = false,
            )
            if (newRatings.size < communityPageSize) {
                finishedCommunityRatings = true
            }
        } else {
            finishedCommunityRatings = true
            state = state.copy(isLoadingCommunityRatings = false)
        }
    }

    private suspend fun fetchNextCommunityReviews() {
        // Same paging rules as the lists feed: the page comes from the review count, and a short
        // page or failure finishes the feed.
        if (finishedCommunityReviews || isFetchingCommunityReviews) return
        isFetchingCommunityReviews = true
        state = state.copy(isLoadingCommunityReviews = true)

        val reviewsUseCase = communityUseCases.reviews
        val existingSize = state.communityReviews.size
        val page = existingSize / communityPageSize
        val result = reviewsUseCase(gameId = gameId, page = page, pageSize = communityPageSize)
        isFetchingCommunityReviews = false

        if (result.isSuccess) {
            val newReviews = result.getOrThrow()
            state = state.copy(
                communityReviews = state.communityReviews + newReviews,
                isLoadingCommunityReviews = false,
            )
            if (newReviews.size < communityPageSize) {
                finishedCommunityReviews = true
            }
        } else {
            finishedCommunityReviews = true
            state = state.copy(isLoadingCommunityReviews = false)
        }
    }

    private suspend fun fetchNextCommunityGotys() {
        // Same paging rules as the lists feed, applied to game-of-the-year entries.
        if (finishedCommunityGotys || isFetchingCommunityGotys) return
        isFetchingCommunityGotys = true
        state = state.copy(isLoadingCommunityGotys = true)

        val gotysUseCase = communityUseCases.gameOfTheYears
        val existingSize = state.communityGotys.size
        val page = existingSize / communityPageSize
        val result = gotysUseCase(gameId = gameId, page = page, pageSize = communityPageSize)
        isFetchingCommunityGotys = false

        if (result.isSuccess) {
            val newGotys = result.getOrThrow()
            state = state.copy(
                communityGotys = state.communityGotys + newGotys,
                isLoadingCommunityGotys = false,
            )
            if (newGotys.size < communityPageSize) {
                finishedCommunityGotys = true
            }
        } else {
            finishedCommunityGotys = true
            state = state.copy(isLoadingCommunityGotys = false)
        }
    }

    /**
     * On success, loading is cleared before the sheet event is sent, because send suspends until
     * the screen collects it. On failure, loading is cleared and an alert is set, which
     * OnDismissAlert removes.
     */
    private suspend fun showUser(userId: String) {
        val result = communityUseCases.fetchUser(userId)
        if (result.isSuccess) {
            val (user, settings) = result.getOrThrow()
            setIsLoading(isLoading = false)
            _gameUiEvent.send(GameUiEvent.OnShowUser(user, settings))
        } else {
            state = state.copy(
                isLoading = false,
                alert = UIAlert(
                    title = UIText.StringResource(R.string.failed_to_fetch_user),
                    message = UIText.StringResource(R.string.please_try_again),
                )
            )
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(gameId: String): GameViewModel
    }
    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            gameId: String,
        ): ViewModelProvider.Factory {
            // The requested class is ignored, and the result is cast unchecked to whatever type
            // the caller asks for.
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(gameId) as T
                }
            }
        }
    }
}
