/*
 * Holds the main activity's screen state and one-time navigation events, and starts the background
 * syncs the activity asks for. On creation it restores the cached user, refreshes image access
 * signatures and counts a session for a logged-in user. The trophy and achievement calls look up a
 * cached platform game on a background scope, toggle a Compose-observed loading flag, and send a
 * navigation event on the main thread. updateUser fans out independent syncs for the profile, PSN,
 * XBN and Steam friend connections. Most calls return early when no user is loaded, so the cache
 * load in init has to happen first.
 */
package com.fenlerel.areax.activity

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.fenlerel.areax.util.AppReviewRequester
import com.fenlerel.areax_user_domain.model.matching.GameMatchConfig
import com.fenlerel.areax_user_domain.repository.ConnectionsRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.areax_user_domain.util.UserGameMatcher
import com.fenlerel.areax_user_domain.util.UserUpdater
import com.fenlerel.company_domain.repository.CompanyRepository
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.extensions.toVersionInteger
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameService
import com.fenlerel.game_domain.repository.GameRepository
import com.fenlerel.playstation_network_domain.repository.PSNInMemoryCache
import com.fenlerel.playstation_network_presentation.model.PSNGameTrophiesByIdData
import com.fenlerel.playstation_network_presentation.navigation.PSNGameTrophiesFromIdsRoute
import com.fenlerel.playstation_network_presentation.navigation.PSNGameTrophiesRoute
import com.fenlerel.profile_domain.util.wishlist.WishlistNotificationScheduler
import com.fenlerel.psn_domain.repository.PSNGameRepository
import com.fenlerel.psn_domain.repository.PSNUserUpdater
import com.fenlerel.purchase_domain.repository.PurchaseRepository
import com.fenlerel.steam_domain.repository.SteamFriendRepository
import com.fenlerel.steam_domain.repository.SteamUserRepository
import com.fenlerel.walkthrough_domain.util.NewVersionWalkthroughRouter
import com.fenlerel.xbox_network_presentation.model.XBNGameAchievementsByIdData
import com.fenlerel.xbox_network_presentation.navigation.XBNGameAchievementsFromIdsRoute
import com.fenlerel.xbox_network_presentation.navigation.XBNGameAchievementsRoute
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository
import com.fenlerel.xbn_domain.repository.XBNGameRepository
import com.fenlerel.xbn_domain.repository.XBNUserUpdater
import com.fenlerel.xbox_network_domain.repository.XBNInMemoryCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Besides its injected dependencies, it keeps only three pieces of state: the Compose state
 * holder, the event channel and a private coroutine scope.
 */
class MainActivityViewModel(
    private val userRepository: LoggedInUserRepository,
    private val userUpdater: UserUpdater,
    private val psnUserUpdater: PSNUserUpdater,
    private val xbnUserUpdater: XBNUserUpdater,
    private val steamUserRepository: SteamUserRepository,
    private val steamFriendRepository: SteamFriendRepository,
    private val gameImageApi: GameImageApi,
    private val userImageRepository: UserImageRepository,
    private val psnGameRepository: PSNGameRepository,
    private val psnInMemoryCache: PSNInMemoryCache,
    private val xbnGameRepository: XBNGameRepository,
    private val xbnInMemoryCache: XBNInMemoryCache,
    private val connectionsRepository: ConnectionsRepository,
    private val gameMatcher: UserGameMatcher,
    private val wishlistNotificationScheduler: WishlistNotificationScheduler,
    private val gameRepository: GameRepository,
    private val companyRepository: CompanyRepository,
    private val appReviewRequester: AppReviewRequester,
    private val userPreferences: UserPreferences,
    private val walkthroughRouter: NewVersionWalkthroughRouter,
    private val purchaseRepository: PurchaseRepository,
    private val xbnAchievementRepository: XBNAchievementRepository,
) : ViewModel() {

    /**
     * Kotlin runs initializers in textual order, so this block runs before _uiEvent, stateHolder
     * and coroutineScope below are assigned and must not touch them.
     */
    init {
        // Must come first: user() on the next lines and in every later method reads whatever this
        // load placed in the repository.
        userRepository.loadUserFromCache()
        gameImageApi.refreshSharedAccessSignature()
        userImageRepository.refreshSharedAccessSignature()

        // The session count only grows when a cached user exists, so launches while logged out are
        // not counted.
        if (userRepository.user() != null) {
            userPreferences.incrementAppSessionCount()
        }
    }

    /**
     * A default Channel is a rendezvous, so send suspends until the activity collects the event,
     * and receiveAsFlow hands each event to exactly one collector.
     */
    private val _uiEvent = Channel<MainActivityEvent>()
    val uiEvent: Flow<MainActivityEvent> = _uiEvent.receiveAsFlow()

    /**
     * Backed by mutableStateOf so Compose recomposes whenever setState swaps the value.
     */
    private val stateHolder = mutableStateOf(MainActivityState())
    val state: MainActivityState get() = stateHolder.value

    /**
     * Replaces the whole state object; callers copy the current value to change one field.
     */
    private fun setState(state: MainActivityState) {
        this.stateHolder.value = state
    }

    /**
     * Work launched here is cancelled in onCleared, unlike the GlobalScope jobs in updateUser,
     * which outlive the view model.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    override fun onCleared() {
        super.onCleared()
        coroutineScope.cancel()
    }

    /**
     * Runs the XBN achievement migration once when the stored last-used version maps below the
     * 5.0.0 value; a version that fails to parse gives null and skips it.
     */
    fun databaseMigrated() {
        val lastAppVersionUsed = userPreferences.lastAppVersionUsed()

        val lastAppVersionUsedCode = lastAppVersionUsed
            .toVersionInteger()

        // If "5.0.0" failed to parse, orZero gives 0 and the less-than check can never pass.
        val newUXVersion = "5.0.0".toVersionInteger().orZero()
        if (lastAppVersionUsedCode != null && lastAppVersionUsedCode < newUXVersion) {
            coroutineScope.launch {
                xbnAchievementRepository.migrate()
            }
        }
    }

    /**
     * Collects every PSN service id of the game; a game with no PSN entry returns without showing
     * loading or sending an event.
     */
    fun displayTrophies(game: Game) {
        val psnIds = game.externalGames
            .filter { it.service == GameService.PSN }
            .map { it.serviceId }

        if (psnIds.isEmpty()) {
            return
        }

        // Set on the calling thread before the launch, so loading shows at once.
        setIsLoading(true)

        coroutineScope.launch {
            // Returns a game only if one matching any of the ids is already cached; null means no
            // cached match.
            val userGame = psnGameRepository.cachedGame(psnIds)

            // Cleared before either navigation branch, so loading ends whether or not a cached
            // game was found.
            setIsLoading(false)

            // The cache write and the send run on the main thread; send suspends here until the
            // activity collects the event.
            withContext(Dispatchers.Main) {
                if (userGame != null) {
                    // Stored before the event is sent, so it is already in the in-memory cache by
                    // the time the activity handles the navigation.
                    psnInMemoryCache.setGame(userGame)
                    _uiEvent.send(
                        MainActivityEvent.Navigate(
                            PSNGameTrophiesRoute(
                                userId = userRepository.user()?.id ?: "",
                                gameId = userGame.id,
                            )
                        )
                    )
                } else {
                    // With no cached match, the whole game goes into the route data; the user id
                    // falls back to an empty id when no user is loaded.
                    val data = PSNGameTrophiesByIdData(game, userRepository.user()?.id ?: "")
                    _uiEvent.send(
                        MainActivityEvent.Navigate(
                            PSNGameTrophiesFromIdsRoute(data)
                        )
                    )
                }
            }
        }
    }

    /**
     * Mirrors displayTrophies for XBN ids, the XBN cache and the achievement routes.
     */
    fun displayAchievements(game: Game) {
        val xbnIds = game.externalGames
            .filter { it.service == GameService.XBN }
            .map { it.serviceId }

        if (xbnIds.isEmpty()) {
            return
        }

        setIsLoading(true)

        coroutineScope.launch {
            val userGame = xbnGameRepository.cachedGame(xbnIds)

            setIsLoading(false)

            withContext(Dispatchers.Main) {
                if (userGame != null) {
                    xbnInMemoryCache.setGame(userGame)
                    _uiEvent.send(
                        MainActivityEvent.Navigate(
                            XBNGameAchievementsRoute(
                                userId = userRepository.user()?.id ?: "",
                                gameId = userGame.id,
                            )
                        )
                    )
                } else {
                    val data = XBNGameAchievementsByIdData(game, userRepository.user()?.id ?: "")
                    _uiEvent.send(
                        MainActivityEvent.Navigate(
                            XBNGameAchievementsFromIdsRoute(data)
                        )
                    )
                }
            }
        }
    }

    /**
     * Only logged-in users get the review prompt and the walkthrough check, which runs in the
     * callback after requestReview.
     */
    fun performNewSessionChecks(activity: MainActivity) {
        if (userRepository.user() == null) {
            return
        }

        appReviewRequester.requestReview(activity, false) {
            val walkthroughRoute = walkthroughRouter.walkthroughRouteForAppLaunch()
            // A null route means there is no walkthrough to show on this launch; send must run in
            // a coroutine because it suspends.
            if (walkthroughRoute != null) {
                coroutineScope.launch {
                    _uiEvent.send(
                        MainActivityEvent.Navigate(
                            route = walkthroughRoute,
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns early with no user, so none of the profile, PSN, XBN or Steam syncs below run.
     */
    fun updateUser(context: Context) {
        val user = userRepository.user() ?: return
        purchaseRepository.configureUser(userId = user.id)

        // only update if the user is logged in
        userUpdater.updateAll {
            wishlistNotificationScheduler.scheduleWishlistNotifications()

            // Re-reads the user inside the job because updateAll may have replaced it by the time
            // the callback runs.
            GlobalScope.launch(Dispatchers.Default) {
                val latestUser = userRepository.user() ?: return@launch
                val wishlistGameIds = latestUser.wishlist.map { it.gameId }
                val listGameIds = latestUser.lists.flatMap { it.gameIds }
                // For example, wishlist ids [1, 2] and list ids [[2, 3]] give [1, 2, 3], which is
                // passed as forceUpdateIds while allGameIds covers every game.
                val allGameIds = (wishlistGameIds + listGameIds).distinct()
                gameRepository.fetchAndCacheMissingGames(
                    gameIds = latestUser.allGameIds,
                    forceUpdateIds = allGameIds,
                )
                // Reads cached company ids only after the game fetch returns, so companies of
                // newly cached games are included.
                companyRepository.updateMissingCompanies(
                    companyIds = gameRepository.cachedCompanyIds()
                )
            }
        }

        // Check if the user exists before trying to update
        userRepository.psnUser()?.let { psnUser ->
            psnUserUpdater.updatePsnUser(
                accountId = psnUser.id,
                uuid = psnUser.accountUUID,
                onlineId = psnUser.onlineId,
                areaXUserId = user.id,
                context = context
            ) { result ->
                connectionsRepository.createConnectionsWithPsnFriendIds(
                    ids = result.friendIds,
                    userId = user.id,
                )
                // The sync flag is read from settings when the callback runs, not when updateUser
                // is called.
                gameMatcher.matchPsnGames(
                    games = result.games,
                    config = GameMatchConfig.GamesUpdatedConfig,
                    syncUser = userRepository.settings().displaySettings.syncPsn,
                    userId = user.id
                )
            }
        }

        // Check if the user exists before trying to update
        userRepository.xbnUser()?.let { xbnUser ->
            xbnUserUpdater.updateXbnUser(
                xuid = xbnUser.xuid,
                gamerTag = xbnUser.gamerTag,
                areaxUserId = user.id,
                context = context,
            ) { result ->
                connectionsRepository.createConnectionsWithXbnFriendIds(
                    ids = result.friendIds,
                    userId = user.id,
                )
                // Same as the PSN branch, using the XBN results and the syncXbn setting.
                gameMatcher.matchXbnGames(
                    games = result.games,
                    config = GameMatchConfig.GamesUpdatedConfig,
                    syncUser = userRepository.settings().displaySettings.syncXbn,
                    userId = user.id
                )
            }
        }

        // Prefers the id of the stored Steam user and falls back to the id on the main user
        // record.
        val steamUser = userRepository.steamUser()
        val steamId = steamUser?.steamId ?: user.steamId
        // A stored Steam user goes straight to fetching friends; otherwise the id must be logged
        // in first.
        if (steamUser != null) {
            GlobalScope.launch(Dispatchers.Default) {
                steamFriendRepository.fetchFriends(
                    steamId = steamId,
                    cacheResults = true
                ).onSuccess { friends ->
                    connectionsRepository.createConnectionsWithSteamFriendIds(
                        ids = friends.map { it.steamId },
                        userId = user.id,
                    )
                }
            }
        } else if (!steamId.isBlank()) {
            // Runs only when there is no stored Steam user but the profile has a non-blank Steam
            // id; friends are fetched only after the login succeeds.
            GlobalScope.launch(Dispatchers.Default) {
                steamUserRepository.login(steamId).onSuccess {
                    steamFriendRepository.fetchFriends(
                        steamId = steamId,
                        cacheResults = true
                    ).onSuccess { friends ->
                        connectionsRepository.createConnectionsWithSteamFriendIds(
                            ids = friends.map { it.steamId },
                            userId = user.id,
                        )
                    }
                }
            }
        }
    }

    /**
     * Copies the current state so every field except isLoading keeps its value.
     */
    private fun setIsLoading(isLoading: Boolean) {
        setState(state.copy(isLoading = isLoading))
    }
}
