/*
 * Backs a game detail screen by deciding which sections to show from the game's data, its release
 * status and the logged-in user. Sorted ratings, release dates and filtered external service links
 * are built once at construction. reloadServiceData looks up cached Xbox Live and PSN entries,
 * fills xboxGame and psnGame, and then calls fetchServiceStats, which writes labelled stats into
 * userStats before calling the stats handler. reloadFranchises fetches franchises over the network
 * and hands them back on the main dispatcher.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.game

import android.graphics.Bitmap
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.GameDataUtility
import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.GameDetailsDisplayUtility
import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.GameRatingUtility
import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.ReleaseDateUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.stats.XBLGameUserStat
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.stats.XBLGameUserStatsGroups
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.XBLNetworking
import com.valnonix.benjaminwordsworth.area_x.services.operations.franchise.GameFranchisesTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.links.UserGameLinkTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.xboxlive.stats.XBLUserStatsTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.Franchise
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.ExternalGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameRating
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The optional cover bitmap is carried as mutable state for the screen; the class implements
 * XBLNetworking and uses xblUserStatsNetworkCoordinator for Xbox stats requests.
 */
class GameViewModel(val game: Game, val platform: PlatformType, var cover: Bitmap? = null) : BaseViewModel(LoggedInUserCoordinator()), XBLNetworking {
    val gameDataUtil = GameDataUtility(game, userTerritory())
    val gameDisplayUtil = GameDetailsDisplayUtility(game, userTerritory())
    /**
     * Must stay declared above the init block, because Kotlin runs initializers in textual order
     * and init and services() both call releaseUtil.
     */
    private val releaseUtil = ReleaseDateUtility()

    val displayCommunityLists = true
    val displayProfileLists = true

    val screenshots = mutableListOf<Bitmap>()

    var userStats = listOf<Pair<String, String>>()

    val displayVideos: Boolean
        get() = game.videos.isNotEmpty()

    /**
     * Assigned once in init from services(), so it does not track later changes to
     * game.externalGames.
     */
    val externalGames: List<ExternalGame>
    val displayExternalGames: Boolean
        get() = externalGames.isNotEmpty()

    val ratings: List<GameRating>
    val displayRatings: Boolean
        get() = ratings.isNotEmpty()

    val displaySummary: Boolean
        get() = game.description.trim().isNotEmpty()

    val displayReleases: Boolean
        get() = releases.isNotEmpty()

    val releases: List<Pair<PlatformType, String>>

    /**
     * The franchise section shows if franchise objects are present or if only a non-empty
     * franchise id is known.
     */
    val displayFranchises: Boolean
        get() = game.franchises.isNotEmpty() || !game.data.franchiseId.isNullOrEmpty()

    /**
     * Needs a positive community score and the game to be out on any platform in any territory.
     */
    val displayCommunityRating: Boolean
        get() = game.data.userRating > 0.0 && releaseUtil.isGameOut(game, PlatformType.ALL, Territory.ANY)

    val displayCommunityReviews: Boolean
        get() = releaseUtil.isGameOut(game, PlatformType.ALL, Territory.ANY)

    /**
     * Shown only once the logged-in user has rated this game with a value above zero.
     */
    val displaySimilarRatings: Boolean
        get() = userCoordinator.ratingForGame(game.id) > 0

    val displayCommunityGotys: Boolean
        get() = releaseUtil.isGameOut(game, PlatformType.ALL, Territory.ANY)

    val releaseDateString: String
        get() = releaseUtil.dateStringForGame(game, platform, userTerritory(), false, false)

    init {
        // Platform-specific ratings only, highest first; for example, scores 90 (one platform), 80
        // (another) and 70 (ALL) become [90, 80].
        val sortedRatings: MutableList<GameRating> = game.ratings.filter { rating -> rating.platform != PlatformType.ALL && rating.platform != PlatformType.NONE }.sortedByDescending { rating -> rating.rating }.toMutableList()
        // The community score is appended last, outside the descending order, and only if platform
        // ratings exist or the game is out in the user's territory; toInt truncates, so 4.7
        // becomes 4.
        if (game.data.userRating > 0.0 && (sortedRatings.isNotEmpty() || releaseUtil.isGameOut(game, PlatformType.ALL, userTerritory()))) {
            sortedRatings.add(GameRating(game.id, PlatformType.ALL, game.data.userRating.toInt()))
        }
        ratings = sortedRatings

        releases = releaseUtil.allReleaseDates(game, userTerritory(), true)

        // Runs last in init because services() reads game and releaseUtil, which are already set
        // by this point.
        externalGames = services()
    }

    fun gameMetaData(): HashMap<String, String> = gameDataUtil.metaData()

    /**
     * Rating for the platform this screen was opened with, not for ALL.
     */
    fun metaRating(): Int = GameRatingUtility(game).ratingOnPlatform(platform)

    fun displayRateGameButton(): Boolean {
        val status = ReleaseDateUtility().isGameOut(game, PlatformType.ALL, Territory.ANY)
        return status
    }

    /**
     * Walks services in SERVICE_ORDER and keeps at most the first external game per service, so
     * duplicates of a service are dropped.
     */
    fun services(): List<ExternalGame> {
        val orderedServices = GameServiceType.SERVICE_ORDER
        val services = mutableListOf<ExternalGame>()
        for (service: GameServiceType in orderedServices) {
            val foundService: ExternalGame? = game.externalGames.firstOrNull { externalGame -> externalGame.service == service }
            foundService?.let {
                when (service) {
                    // PSN and Xbox Live entries are kept without a URL check; reloadServiceData
                    // later uses their service ids.
                    GameServiceType.PSN, GameServiceType.XBOXLIVE -> services.add(foundService)
                    else -> {
                        // Other services need a non-blank URL to be listed.
                        if (foundService.url.trim().isNotEmpty()) {
                            services.add(it)
                        }
                    }
                }
            }
        }

        // A Twitch link on its own is dropped until the game is out worldwide, which hides the
        // external games section.
        if (services.size == 1) {
            if (services.firstOrNull()?.service == GameServiceType.TWITCH && !releaseUtil.isGameOut(game, PlatformType.ALL, Territory.WORLDWIDE)) {
                // remove twitch if that's the only thing
                services.clear()
            }
        }

        return services
    }

    fun linkUserWithGame() {
        if (userCoordinator.isLoggedIn) {
            // Links only this game's id to the current user; the empty callback ignores the
            // result.
            val task = UserGameLinkTask(listOf(game.id), userCoordinator.user.id)
            task.executeRequest(networkCoordinator) {
            }
        }
    }

    fun userRatings(): List<UserRating> {
        val ratings = userCoordinator.user.ratings.filter { userRating -> userRating.gameId == game.id }
        // Orders the user's ratings for this game by the declaration order of their rating type.
        return ratings.sortedBy { userRating -> userRating.ratingType.ordinal }
    }

    var xboxGame: XBLGame? = null
    var displayXbn = false
    var psnGame: PSNGameTrophies? = null
    var displayPsn = false
    /**
     * Starts one cache lookup per linked service the user is logged into; when the last started
     * lookup reports back, handler runs and stats loading follows.
     */
    fun reloadServiceData(handler: () -> Unit, statsHandler: () -> Unit) {
        // handlers fire once every requested cache lookup has returned
        var handled = 0
        var requested = 0

        // load xbn
        val xblIds = game.externalGames.filter {
            it.service == GameServiceType.XBOXLIVE
        }.map { it.serviceId }
        if (xblIds.isNotEmpty()) {
            // The section flag is set whenever ids exist, even if the user is not logged into that
            // service, in which case xboxGame stays null.
            displayXbn = true
            if (userCoordinator.isLoggedIntoGameService(GameServiceType.XBOXLIVE)) {
                requested++

                LoggedInUser.xblGameCache.gamesWithIds(xblIds) { games: List<XBLGame> ->
                    xboxGame = games.firstOrNull()
                    handled++
                    if (handled == requested) {
                        handler.invoke()
                        fetchServiceStats(statsHandler)
                    }
                }
            }
        }

        // load psn
        val psnIds = game.externalGames.filter {
            it.service == GameServiceType.PSN
        }.map { it.serviceId }
        if (psnIds.isNotEmpty()) {
            displayPsn = true
            if (userCoordinator.isLoggedIntoGameService(GameServiceType.PSN)) {
                requested++
                LoggedInUser.psnGameCache.savedGamesWithIds("", psnIds) { games: List<PSNGameTrophies>? ->
                    psnGame = games?.firstOrNull()
                    handled++
                    if (handled == requested) {
                        handler.invoke()
                        fetchServiceStats(statsHandler)
                    }
                }
            }
        }

        // With no lookups started, both handlers run at once and userStats keeps its previous
        // value.
        if (requested == 0) {
            handler.invoke()
            statsHandler.invoke()
        }
    }

    fun reloadFranchises(handler: (franchises: List<Franchise>) -> Unit) {
        // The handler runs only on success; on failure it is never called.
        GameFranchisesTask(game.id).execute(networkCoordinator) { result ->
            result.onSuccess { franchises: List<Franchise> ->
                GlobalScope.launch(Dispatchers.Main) {
                    handler.invoke(franchises)
                }
            }
        }
    }

    // Stats
    private fun fetchServiceStats(handler: () -> Unit) {
        // With both services present, labels get the service-specific string resources so PSN and
        // Xbox entries can be told apart.
        val hasBoth = psnGame != null && xboxGame != null

        var displays: ArrayList<Pair<String, String>> = ArrayList(0)

        // PSN entries come first: time played, then session count, each added only when its value
        // exists.
        psnGame?.let { psn: PSNGameTrophies ->
            val td = psn.details?.sanitizedDuration()
            td?.let {
                val tdString = if (hasBoth) R.string.total_time_played_psn else R.string.total_time_played
                displays.add(Pair(AppContext.getInstance().getString(tdString), it))
            }

            psn.details?.playCount?.let { playCount: Int ->
                val pcString = if (hasBoth) R.string.total_sessions_psn else R.string.total_sessions
                displays.add(Pair(AppContext.getInstance().getString(pcString), playCount.toString()))
            }
        }

        if (xboxGame != null) {
            // An empty xuid is sent when no Xbox Live user is available.
            XBLUserStatsTask(xboxGame!!.id, userCoordinator.xboxLiveUser?.xuid
                    ?: "").execute(xblUserStatsNetworkCoordinator) { result ->
                result.onSuccess { userStatGroups: XBLGameUserStatsGroups ->
                    userStatGroups.allStats.forEach { userStat: XBLGameUserStat ->
                        if (hasBoth) {
                            // With both services present, each Xbox stat uses its Xbox-specific
                            // name for the same reason as the PSN labels.
                            displays.add(Pair(userStat.xboxSpecificDisplayName, userStat.displayValue))
                        } else {
                            displays.add(Pair(userStat.displayName, userStat.displayValue))
                        }
                    }
                }
                // Runs whether or not the request succeeded; on failure userStats holds only the
                // PSN entries.
                userStats = displays
                handler.invoke()
            }
        } else {
            // Without an Xbox game, userStats holds the PSN entries, or is empty when psnGame is
            // also null.
            userStats = displays
            handler.invoke()
        }
    }
}
