/*
 * Matches a user's Xbox Live, PSN or Steam games against the app's game catalogue and reports
 * which catalogue game and platform each one corresponds to. Each public entry point cleans names
 * and ids, then calls match on a single-thread coroutine scope; match splits the requests into
 * pages and queues one MatchGamesTask per page. Two tasks start at once, and each response,
 * handled back on the scope, stores returned candidates and external id mappings before starting
 * the next queued task. When the queue is empty and every task has answered, matchCollectedGames
 * picks a game and platform per request id, clears the busy flag and invokes the stored handler.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching

import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.extensions.toPlatforms
import com.valnonix.benjaminwordsworth.area_x.models.gameservice.AreaXIdMatch
import com.valnonix.benjaminwordsworth.area_x.models.gameservice.ExternalGameResponse
import com.valnonix.benjaminwordsworth.area_x.models.gameservice.GameMatchReq
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxGameUserAchievements
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.game.MatchGamesTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamGame

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.ceil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

class GameMatchingService {

    /**
     * Each MatchGamesTask carries at most this many requests.
     */
    private val pageSize = 10
    /**
     * Number of tasks match starts up front; every response starts one more, so this also caps how
     * many run together.
     */
    private val concurrentRequests = 2
    /**
     * The launched blocks of the entry points and of every task response run here one at a time,
     * which is what keeps the plain mutable collections below consistent.
     */
    private val scope = CoroutineScope(newSingleThreadContext("com.valnonix.gamematchingservice"))
    private val networkCoordinator = NetworkCoordinator()

    private var handler : ((GameMatchingResult) -> Unit)? = null

    /**
     * Set by reset and cleared only at the end of matchCollectedGames; while set, match answers
     * new requests with an empty result.
     */
    private val inProgress = AtomicBoolean(false)
    /**
     * Kept after paging so matchCollectedGames can map each returned id back to its request.
     */
    private var gamesToSearch : MutableList<GameMatchReq> = mutableListOf()
    /**
     * Keyed by request id; a later response carrying the same id replaces the earlier candidate
     * list.
     */
    internal val collectedGames : MutableMap<String, List<Game>> = mutableMapOf()
    internal val collectedExternalGames : MutableList<ExternalGameResponse> = mutableListOf()
    private val taskQueue : MutableList<MatchGamesTask> = mutableListOf()
    private var totalTasks = 0
    /**
     * Counts every task response, null ones included, so a failed page still lets the run finish.
     */
    internal val completionCounter = AtomicInteger(0)

    /**
     * reset does not clear these lists, so they hold every list passed in across runs and feed the
     * platform lookups in platformMatch.
     */
    private val originalPSNGames : MutableList<PSNGameTrophies> = mutableListOf()
    private val originalXboxGames : MutableList<XboxGameUserAchievements> = mutableListOf()

    fun matchXboxGames(games: List<XboxGameUserAchievements> , completion: (GameMatchingResult) -> Unit) {
        // Entries with a null or empty id are dropped, and ®, ™ and apostrophes are stripped so
        // the case-insensitive name comparison in bestMatchingGame ignores them, e.g. "Halo™"
        // becomes "Halo".
        val gamesToMatch = games.filter { !it.id.isNullOrEmpty() }.map { game ->
                GameMatchReq(
                    id = game.id ?: "",
                    name = game.name?.replace("®", "")?.replace("™", "")?.replace("'", "") ?: ""
                )
            }

        scope.launch {
            // Appended even when match then rejects the request as busy.
            originalXboxGames.addAll(games)
            match(gamesToMatch, GameServiceType.XBOXLIVE, completion)
        }
    }

    fun matchPsnGames(games: List<PSNGameTrophies> , completion: (GameMatchingResult) -> Unit) {
        val gamesToMatch = games.filter { it.id.isNotEmpty() }.map { game ->
            GameMatchReq(
                id = game.id,
                name = game.name.replace("®", "").replace("™", "").replace("'", "")
            )
        }

        scope.launch {
            originalPSNGames.addAll(games)
            match(gamesToMatch,  GameServiceType.PSN, completion)
        }
    }

    fun matchSteamGames(games: List<SteamGame> , completion: (GameMatchingResult) -> Unit) {

        // Unlike the other services, no id filter is applied and the games are not kept for later
        // platform lookups.
        val gamesToMatch = games.map { game ->
            GameMatchReq(
                id = game.appId.toString(),
                name = game.name.replace("®", "").replace("™", "").replace("'", "")
            )
        }

        scope.launch {
            match(gamesToMatch, GameServiceType.STEAM, completion)
        }
    }

    private fun match(games: List<GameMatchReq>, service: GameServiceType, completion: (GameMatchingResult) -> Unit) {
        // A busy or empty request gets an immediate empty result and leaves the running match
        // untouched.
        if (inProgress.get() || games.isEmpty()) {
            completion(GameMatchingResult(mapOf(), listOf()))
            return
        }

        reset()
        handler = completion
        gamesToSearch = games.toMutableList()

        // Rounds up so a partial last page still gets a task: 25 requests give ceil(2.5) = 3 pages
        // covering indices 0–9, 10–19 and 20–24.
        totalTasks = ceil((gamesToSearch.size/pageSize.toFloat())).toInt()
        for (i in 0 until totalTasks) {
            val tempGames = mutableListOf<GameMatchReq>()
            for (j in pageSize * i until (pageSize * i) + pageSize) {
                // Skips indices past the end, which only happens on the last page.
                if (gamesToSearch.size > j) {
                    tempGames.add(gamesToSearch[j])
                }
            }

            taskQueue.add(MatchGamesTask(tempGames , service.ordinal))
        }


        // With fewer tasks than this, the extra calls find the queue empty and return, since the
        // counter is still below totalTasks.
        for (i in 0 until concurrentRequests) {
            executeNextTask(service)
        }
    }

    private fun reset() {
        inProgress.set(true)
        completionCounter.set(0)
        totalTasks = 0
        taskQueue.clear()
        collectedGames.clear()
        collectedExternalGames.clear()
    }

    internal fun executeNextTask(service: GameServiceType) {
        if (taskQueue.isEmpty()) {

            // Only the response that makes the counter reach totalTasks finishes the run; earlier
            // ones that find the queue empty just return.
            if (completionCounter.get() == totalTasks) {
                matchCollectedGames(service, collectedExternalGames)
            }

            return
        }
        // Tasks run in page order.
        executeTask(taskQueue.removeAt(0) , service)
    }

    private fun executeTask(task: MatchGamesTask, service: GameServiceType) {
        // The callback relaunches onto the scope, so the counter and collections are updated on
        // its single thread.
        task.execute(networkCoordinator) { response ->
            scope.launch {
                completionCounter.set(completionCounter.get() + 1)
                if (response != null) {

                    for (gamesForId in response.games) {
                        // A null candidate list is stored as an empty list for that id.
                        collectedGames[gamesForId.id] = gamesForId.games?.map { game -> game.toGame() }?.toMutableList() ?: mutableListOf()
                    }

                    collectedExternalGames.addAll(response.externalGames)
                    executeNextTask(service)
                } else {
                    executeNextTask(service)
                }
            }
        }
    }

    private fun matchCollectedGames(service : GameServiceType, externalGames : List<ExternalGameResponse>) {
        val platformToGamesMap: MutableMap<PlatformType, List<Game>> = mutableMapOf()
        val matchesToReport : MutableList<AreaXIdMatch> = mutableListOf()

        for (games in collectedGames) {
            val id = games.key
            val gamesToMatch = games.value
            // Ids absent from the current request list are skipped.
            val onlineId = gamesToSearch.firstOrNull { it.id == id }

            if (onlineId !=  null) {
                val bestMatch = bestMatchingGame(gamesToMatch, onlineId, service , externalGames)
                if (bestMatch != null) {

                    val platformType = platformMatch(game = bestMatch, service = service, externalGames)
                    // Games whose platform resolves to NONE produce neither a match nor a map
                    // entry.
                    if (platformType != PlatformType.NONE) {
                        matchesToReport.add(AreaXIdMatch(areaxGameId = bestMatch.id , serviceGameId = onlineId.id , service = service))

                        val currentGames = platformToGamesMap[platformType]?.toMutableList() ?: mutableListOf()
                        currentGames.add(bestMatch)
                        platformToGamesMap[platformType] = currentGames
                    }
                }
            }
        }

        // The flag is cleared before the handler runs.
        inProgress.set(false)
        handler?.invoke(GameMatchingResult(games = platformToGamesMap, matches = matchesToReport))
    }

    /**
     * Tries, in order: an external id mapping, an exact case-insensitive name, any overlap with
     * the service's platforms, and finally a lone candidate; otherwise null.
     */
    private fun bestMatchingGame(games : List<Game>, game : GameMatchReq, service : GameServiceType, externalGames : List<ExternalGameResponse> ) : Game? {

        var matchedGame = idMatch(games, game, service , externalGames) // match by service->areaX id
        if (matchedGame != null) return matchedGame

        val sameName = games.filter { it.name.lowercase(Locale.getDefault()) == game.name.lowercase(Locale.getDefault()) } // same name
        val platformsForService = service.getPlatforms()

        if (sameName.isNotEmpty()) {
            // If same-name candidates exist but none share a service platform, this returns null
            // without trying the later steps.
            return sameName.bestPlatformMatch(service)
        }

        val platformMatches = gamesThatMatchPlatforms(platformsForService, games) // contains 1 platform from platforms
        return when {
            platformMatches.size == 1 -> {
                // if it is the only match then use it
                platformMatches[0]
            }

            platformMatches.size > 1 -> {
                // If we still can't narrow that down sort platform match by number of platforms, and return the match with the fewest amount of platforms
                platformMatches.bestPlatformMatch(service)
            }

            // Reached only when no candidate shares a platform with the service; a single
            // candidate is accepted anyway.
            games.size == 1 -> {
                // if it's reach here we are shooting blanks... when in doubt use the only available option
                games[0]
            }

            else -> {
                null
            }
        }
    }

    private fun idMatch(games : List<Game>, game : GameMatchReq, service : GameServiceType, externalGames : List<ExternalGameResponse>) : Game? {

        // Uses the first mapping for this service and request id; if its catalogue game is not
        // among the candidates, null is returned and name matching takes over.
        val servicesIdMatch = externalGames.firstOrNull { it.serviceInt == service.ordinal && it.serviceId == game.id } // match by service->areaX id
        if (servicesIdMatch != null) {
            return games.firstOrNull { servicesIdMatch.gameId == it.id }
        }

        return null
    }

    private fun platformMatch(game : Game, service : GameServiceType, externalGames : List<ExternalGameResponse>) : PlatformType {

        if (service == GameServiceType.PSN) { // check psn platform id
            val psnGame = psnGameForGame(game, externalGames = externalGames)
            if (psnGame != null) {

                // Substring checks in this order, so a platform string such as "PS4 PS5" resolves
                // to PS5; a PSN game matching none falls through to the generic logic below.
                if (psnGame.platform.lowercase(Locale.getDefault()).contains("ps5")) {
                    return PlatformType.PS5
                } else if (psnGame.platform.lowercase(Locale.getDefault()).contains("ps4")) {
                    return PlatformType.PS4
                } else if (psnGame.platform.lowercase(Locale.getDefault()).contains("ps3")) {
                    return PlatformType.PS3
                } else if (psnGame.platform.lowercase(Locale.getDefault()).contains("vita")) {
                    return PlatformType.VITA
                }
            }
        }

        // Xbox games replace these defaults with the platforms named by their recognized devices,
        // when any are.
        var platformOptions : List<PlatformType> = service.getPlatforms()

        if (service == GameServiceType.XBOXLIVE) { // check xbox platform type
            val xboxGame = xboxGameForGame(game,externalGames = externalGames)
            if (xboxGame != null) {
                val xboxGameDevices = platformsForXboxDevices(xboxGame.devices ?: listOf())
                if (xboxGameDevices.isNotEmpty()) {
                    platformOptions = xboxGameDevices
                }
            }
        }

        // A single option is returned without consulting the game's own platform list.
        if (platformOptions.size == 1 ) {
            return platformOptions[0]
        }

        // Keeps the game's listed platforms that are also allowed options, in the game's own
        // order.
        val applicablePlatforms = game.platformsCsv.toPlatforms().filter { platformOptions.contains(it) }
        return when {
            applicablePlatforms.size == 1 -> {
                // if that produces 1 platform use it
                applicablePlatforms[0]
            }

            applicablePlatforms.isNotEmpty() -> {
                // if there is more than one applicable platform make a decision based on the service type
                platformGuess(applicablePlatforms, service)
            }

            else -> {
                // We are left with a grim choice, pick the platform that fits the service type the best
                platformGuess(game.platformsCsv.toPlatforms(), service)
            }
        }
    }

    /**
     * Returns the first platform in the service's priority list that appears in platforms, e.g.
     * PSN with [PS5, PS4] gives PS4; Xbox falls back to PC, anything else gives NONE.
     */
    private fun platformGuess(platforms : List<PlatformType>, service: GameServiceType): PlatformType {
        var mostSignificantToLeastSignificant = listOf<PlatformType>()
        when (service) {
            GameServiceType.PSN -> {
                mostSignificantToLeastSignificant =
                    listOf(PlatformType.PS4, PlatformType.PS3, PlatformType.PS5, PlatformType.VITA, PlatformType.PSP)
            }

            GameServiceType.XBOXLIVE -> {
                mostSignificantToLeastSignificant =
                    listOf(PlatformType.XBOX_360, PlatformType.XBOX_ONE, PlatformType.X_SERIES_X)
            }

            GameServiceType.STEAM -> {
                mostSignificantToLeastSignificant =
                    listOf(PlatformType.PC)
            }

            else -> {}
        }

        for (platform in mostSignificantToLeastSignificant) {
            if (platforms.contains(platform)) {
                return platform
            }
        }

        return when {
            service == GameServiceType.XBOXLIVE && platforms.contains(PlatformType.PC) -> {
                // xbox could be on PC
                PlatformType.PC
            }

            else -> {
                // not something we support...
                PlatformType.NONE
            }
        }
    }

    /**
     * Returns the first stored PSN entry, in insertion order, whose id an external mapping links
     * to this catalogue game.
     */
    private fun psnGameForGame(game : Game, externalGames: List<ExternalGameResponse>) : PSNGameTrophies? {
        for (psnGame in originalPSNGames) {
            if (externalGames.any { it.serviceId == psnGame.id && it.gameId == game.id && it.serviceInt == GameServiceType.PSN.ordinal }) {
                return psnGame
            }
        }

        return null
    }

    /**
     * Same lookup as psnGameForGame, over the stored Xbox entries and Xbox mappings.
     */
    private fun xboxGameForGame(game : Game, externalGames: List<ExternalGameResponse>) : XboxGameUserAchievements? {
        for (xboxGame in originalXboxGames) {
            if (externalGames.any { it.serviceId == xboxGame.id  && it.gameId == game.id && it.serviceInt == GameServiceType.XBOXLIVE.ordinal }) {
                return xboxGame
            }
        }

        return null
    }

    /**
     * Prefers the game listing the fewest platforms among those sharing one with the service;
     * sortedBy is stable, so ties keep the earlier game.
     */
    private fun List<Game>.bestPlatformMatch(service : GameServiceType) : Game? {
        val platformMatches = gamesThatMatchPlatforms(service.getPlatforms(), this)
        return when {
            platformMatches.isNotEmpty() -> {
                // just take the one with the fewest amount of platforms
                platformMatches.sortedBy{ it.data.platformsCsv.toPlatforms().count() }.firstOrNull()
            }
            else -> {
                null
            }
        }
    }

    private fun gamesThatMatchPlatforms(platforms : List<PlatformType> , games : List<Game>) : List<Game> {
        // A game qualifies if at least one of its listed platforms is in platforms.
        return games.filter { it.data.platformsCsv.toPlatforms().intersect(platforms).isNotEmpty() }
    }

    /**
     * Compares device names case-insensitively against three exact strings; unrecognized names are
     * ignored and repeated names add repeated entries.
     */
    private fun platformsForXboxDevices(platforms : List<String>) : List<PlatformType> {
        val platformTypes = mutableListOf<PlatformType>()

        for (platform in platforms) {

            if (platform.lowercase() == "xboxone") {
                platformTypes.add(PlatformType.XBOX_ONE)
            } else if (platform.lowercase() == "xboxseries") {
                platformTypes.add(PlatformType.X_SERIES_X)
            } else if (platform.lowercase() == "xbox360") {
                platformTypes.add(PlatformType.XBOX_360)
            }
        }

        return platformTypes
    }

}
