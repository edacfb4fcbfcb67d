/*
 * Matches a user's PlayStation, Xbox and Steam titles against the catalog and can then update
 * their collection, wishlist, completed list and backlog. Each public match call drops titles
 * whose ids are already stored in preferences, sets that service's busy flag and starts a
 * background coroutine. The coroutine runs match, stores the ids and clears the flag. match asks
 * the server in batches, picks one catalog game and one platform per title, groups the results by
 * platform and writes them to the repositories. The PSN and Xbox title lists are held in fields
 * for the whole run, because the platform, completed and backlog helpers read them.
 */
package com.fenlerel.areax_user_data.util

import com.fenlerel.areax_user_domain.model.matching.GameMatchConfig
import com.fenlerel.areax_user_domain.repository.BacklogRepository
import com.fenlerel.areax_user_domain.repository.CollectionRepository
import com.fenlerel.areax_user_domain.repository.CompletedGamesRepository
import com.fenlerel.areax_user_domain.repository.WantedGameRepository
import com.fenlerel.areax_user_domain.util.UserGameMatcher
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_domain.domain.utils.StringSanitizer
import com.fenlerel.game_domain.model.game.ExternalGame
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameService
import com.fenlerel.game_domain.model.game.GameToMatch
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.repository.GameMatchRepository
import com.fenlerel.game_domain.repository.GameRepository
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.steam_domain.model.SteamGame
import com.fenlerel.xbn_domain.model.game.XBNGame

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserGameMatcherImpl(
    private val gameMatchRepository: GameMatchRepository,
    private val gameRepository: GameRepository,
    private val wantedGameRepository: WantedGameRepository,
    private val collectionRepository: CollectionRepository,
    private val completedGamesRepository: CompletedGamesRepository,
    private val backlogRepository: BacklogRepository,
    private val userPreferences: UserPreferences
): UserGameMatcher {

    /**
     * One flag per service. While a flag is set, the next call for that service returns at once,
     * so that request is dropped, not queued. The launched coroutine clears the flag at its end.
     */
    private val isMatchingPsn = AtomicBoolean(false)
    private val isMatchingXbn = AtomicBoolean(false)
    private val isMatchingSteam = AtomicBoolean(false)

    /**
     * These hold the unmatched titles of the current PSN or Xbox run, with their progress data,
     * until the run ends. Steam titles have no such field, so Steam runs get nothing from the
     * completed and backlog steps.
     */
    private var psnGames = listOf<PSNGame>()
    private var xbnGames = listOf<XBNGame>()

    override fun matchPsnGames(games: List<PSNGame>, config: GameMatchConfig, syncUser: Boolean, userId: String) {
        if (isMatchingPsn.get()) return
        // Ids matched in earlier runs come from preferences, and only titles not in that list are
        // sent. A null stored list counts as empty, so every title is new.
        val matchedIdsCache = userPreferences.getPsnGamesMatched().orEmpty().toMutableList()
        psnGames = games.filter { !matchedIdsCache.contains(it.id) }
        // Returning here leaves the flag unset, so a later call can still start a run.
        if (psnGames.isEmpty()) return

        isMatchingPsn.set(true)
        // The caller returns before matching finishes, because the work runs on GlobalScope and
        // not in a scope the caller owns.
        GlobalScope.launch(Dispatchers.Default) {
            match(psnGames.map { GameToMatch(it.id, it.sanitizedName) }, GameService.PSN, config, syncUser, userId)
            // Cache matched ids
            matchedIdsCache += psnGames.map { it.id }
            // The whole list, old ids plus this run's ids, is written back in one call.
            userPreferences.setPsnGamesMatched(matchedIdsCache)
            psnGames = listOf()
            isMatchingPsn.set(false)
        }
    }

    /**
     * Same flow as matchPsnGames, using the Xbox flag, the Xbox preference list and the xbnGames
     * field.
     */
    override fun matchXbnGames(games: List<XBNGame>, config: GameMatchConfig, syncUser: Boolean, userId: String) {
        if (isMatchingXbn.get()) return
        val matchedIdsCache = userPreferences.getXbnGamesMatched().orEmpty().toMutableList()
        xbnGames = games.filter { !matchedIdsCache.contains(it.id) }
        if (xbnGames.isEmpty()) return

        isMatchingXbn.set(true)
        GlobalScope.launch(Dispatchers.Default) {
            match(xbnGames.map { GameToMatch(it.id, it.sanitizedName) }, GameService.XBN, config, syncUser, userId)
            // Cache matched ids
            matchedIdsCache += xbnGames.map { it.id }
            userPreferences.setXbnGamesMatched(matchedIdsCache)
            xbnGames = listOf()
            isMatchingXbn.set(false)
        }
    }

    override fun matchSteamGames(games: List<SteamGame>, config: GameMatchConfig, syncUser: Boolean, userId: String) {
        if (isMatchingSteam.get()) return
        val matchedIdsCache = userPreferences.getSteamGamesMatched().orEmpty().toMutableList()
        // Steam app ids are compared and stored as strings, so app id 440 is kept as "440".
        val steamGames = games.filter { !matchedIdsCache.contains(it.appId.toString()) }
        if (steamGames.isEmpty()) return

        isMatchingSteam.set(true)
        GlobalScope.launch(Dispatchers.Default) {
            match(
                steamGames.map {
                    // PSN and Xbox titles use their sanitizedName property, but Steam names are
                    // cleaned here with an empty list as the second argument.
                    GameToMatch(it.appId.toString(), StringSanitizer.sanitize(it.name, listOf()))
                },
                GameService.STEAM,
                config,
                syncUser,
                userId
            )
            // Cache matched ids
            matchedIdsCache += steamGames.map { it.appId.toString() }
            userPreferences.setSteamGamesMatched(matchedIdsCache)
            // Steam titles live in a local list, so there is no field to reset before the flag is
            // cleared.
            isMatchingSteam.set(false)
        }
    }

    private suspend fun match(
        gamesToMatch: List<GameToMatch>,
        service: GameService,
        config: GameMatchConfig,
        syncUser: Boolean,
        userId: String,
    ) {
        if (gamesToMatch.isEmpty()) return
        val fullMatches = mutableMapOf<String, List<Game>>()
        val externalGames = mutableListOf<ExternalGame>()
        // Titles go to the server in batches of 12, so 30 titles become requests of 12, 12 and 6.
        // A failed batch is skipped through onSuccess, and its titles get no candidates. If an
        // entry id appears again, the later candidate list replaces the earlier one.
        gamesToMatch.chunked(12).forEach {
            gameMatchRepository.matchGames(games = it, service = service)
                .onSuccess { results ->
                    results.games.forEach { entry -> fullMatches[entry.id] = entry.matchedGames }
                    externalGames += results.externalGames
                }
        }
        // When syncUser is false, only the server requests are made, and nothing is written to the
        // user's lists or the game cache.
        if (!syncUser) return
        val bestMatchingGames = mutableMapOf<Platform, MutableList<Game>>()
        val areaxIdMatches = mutableListOf<AreaxIdMatch>()
        // For each title with candidates, the chosen game is given a platform. A result of NONE
        // drops the title entirely: it gets no AreaxIdMatch, and it is not added to the
        // collection, completed list, backlog or cache.
        fullMatches.forEach { (id, games) ->
            gamesToMatch.firstOrNull { it.id == id }?.let { toMatch ->
                bestMatchingGame(
                    games = games,
                    gameToMatch = toMatch,
                    service = service,
                    externalGames = externalGames
                )?.let { match ->
                    val matchPlatform = platformMatch(match, service, externalGames)
                    if (matchPlatform != Platform.NONE) {
                        areaxIdMatches.add(AreaxIdMatch(match.id, toMatch.id, service))
                        // Games are grouped under the platform that platformMatch chose. One
                        // catalog game can appear under several platforms when different service
                        // titles resolve to it.
                        val games = bestMatchingGames.getOrPut(matchPlatform) { mutableListOf() }
                        games.add(match)
                    }
                }
            }
        }
        if (config.updateCollection) {
            // Add Games To Collection
            convertGamesToCollection(bestMatchingGames).apply {
                // Each platform gets a list of distinct game ids from convertGamesToCollection.
                collectionRepository.addGameIdsToCollection(
                    userId, this)
                // Delete From Wishlist
                if (config.updateWishlist) {
                    // This sits inside the collection branch, so updateWishlist only has an effect
                    // when updateCollection is also set.
                    wantedGameRepository.removeGames(wishlistGamesToDelete(this, userId), userId)
                }
            }

        }
        if (config.updateCompleted) {
            // Add Games To Completed
            (when (service) {
                // Steam and any other service get an empty map, because only PSN and Xbox titles
                // carry progress data here.
                GameService.PSN -> completedPsnGames(psnGames, bestMatchingGames, areaxIdMatches)
                GameService.XBN -> completedXbnGames(xbnGames, bestMatchingGames, areaxIdMatches)
                else -> mapOf()
            }).apply {
                completedGamesRepository.addGameIdsToCompletedGames(userId, this)
            }
        }
        if (config.updateBacklog) {
            // Add Games To Backlog
            (when (service) {
                GameService.PSN -> backlogPsnGames(psnGames, bestMatchingGames, areaxIdMatches)
                GameService.XBN -> backlogXbnGames(xbnGames, bestMatchingGames, areaxIdMatches)
                else -> mapOf()
            }).apply {
                backlogRepository.addGameIdsToBacklog(userId, this)
            }
        }
        // Cache the matched games
        gameRepository.cacheGames(games = bestMatchingGames.values.flatten().distinctBy { it.id })
    }

    /**
     * The steps are tried in order: a server-side id link, then a case-insensitive exact name
     * match, then candidates sharing a platform with the service, then a single candidate.
     */
    private fun bestMatchingGame(
        games: List<Game>,
        gameToMatch: GameToMatch,
        service: GameService,
        externalGames: MutableList<ExternalGame>
    ): Game? {
        idMatch(
            games = games,
            gameToMatch = gameToMatch,
            service = service,
            externalGames = externalGames
        )?.let { return it }
        games.filter { it.name.lowercase() == gameToMatch.name.lowercase() }.let {
            // If names match but none of those games shares a service platform, bestPlatformMatch
            // returns null, and that null is returned without trying the later steps.
            if (it.isNotEmpty()) return bestPlatformMatch(it, service)
        }
        gamesThatMatchPlatforms(service.platforms, games).let {
            if (it.size == 1) return it.first()
            if (it.size > 1) return bestPlatformMatch(it, service)
        }
        // A lone candidate is accepted even when neither its name nor its platforms agree with the
        // title.
        if (games.size == 1) return games.first()
        return null
    }

    private fun idMatch(
        games: List<Game>,
        gameToMatch: GameToMatch,
        service: GameService,
        externalGames: MutableList<ExternalGame>
    ): Game? {
        // Already Matched
        externalGames.firstOrNull {
            // An ExternalGame links a service id to a catalog id. If the linked catalog id is not
            // among the candidates, the result is null and bestMatchingGame moves on to name
            // matching.
            it.service == service && it.serviceId == gameToMatch.id
        }?.let { match ->
            return games.firstOrNull { it.id == match.areaxId }
        }
        return null
    }

    /**
     * The platform is chosen in order: a specific PSN title platform, then the platforms of the
     * Xbox title when it has any, then a single compatible platform, then a single platform shared
     * with the game, then a guess.
     */
    private fun platformMatch(game: Game, service: GameService, externalGames: MutableList<ExternalGame>): Platform {
        // For PlayStation, use the platform of the matched PSN title when it is a specific one
        if (service == GameService.PSN) {
            psnGameForGame(game, externalGames)?.let {
                // NONE and ALL are not treated as specific platforms, so those titles go on to the
                // later rules.
                if (it.platform != Platform.NONE && it.platform != Platform.ALL) return it.platform
            }
        }

        // For Xbox, use the platforms of the matched Xbox title when it has any
        var compatiblePlatforms = service.platforms
        if (service == GameService.XBN) {
            xbnGameForGame(game, externalGames)?.let { xbn ->
                if (xbn.platforms.isNotEmpty()) compatiblePlatforms = xbn.platforms
            }
        }

        // A single compatible platform decides the result even when the catalog game does not list
        // it.
        if (compatiblePlatforms.size == 1) return compatiblePlatforms.first()

        // If there is only one shared platform just return that platform
        val sharedPlatforms = game.platforms.filter { compatiblePlatforms.contains(it) }
        // For example, a game on PC and XBOX_ONE, checked against compatible Xbox consoles, shares
        // only XBOX_ONE, so XBOX_ONE is returned.
        if (sharedPlatforms.size == 1) return sharedPlatforms.first()

        // Return one of the shared platforms using a guess
        if (sharedPlatforms.isNotEmpty()) return platformGuess(sharedPlatforms, service)

        // If no platform is shared, guess from the game's platforms
        return platformGuess(game.platforms, service)
    }

    /**
     * The result is the first guess, in list order, that appears in the platform list. For PSN,
     * [PS5, PS4] gives PS4, because PS4 comes earlier. Xbox falls back to PC after its consoles.
     * If nothing matches, NONE is returned, which makes match drop the title.
     */
    private fun platformGuess(platforms: List<Platform>, service: GameService): Platform {
        val guesses = when (service) {
            GameService.PSN -> listOf(Platform.PS4, Platform.PS3, Platform.PS5, Platform.VITA, Platform.PSP)
            GameService.XBN -> listOf(Platform.XBOX_360, Platform.XBOX_ONE, Platform.X_SERIES_X)
            GameService.STEAM -> listOf(Platform.PC)
            else -> listOf()
        }
        guesses.forEach { if (platforms.contains(it)) return it }
        if (service == GameService.XBN && platforms.contains(Platform.PC)) return Platform.PC

        return Platform.NONE
    }

    /**
     * Returns null when no candidate shares a platform with the service. Otherwise it returns the
     * sharing candidate with the fewest platforms, with the first one winning ties.
     */
    private fun bestPlatformMatch(games: List<Game>, service: GameService): Game? {
        gamesThatMatchPlatforms(service.platforms, games).let {
            if (it.isEmpty()) return null
        }
        // Return the game that has the fewest number of platforms
        return gamesThatMatchPlatforms(service.platforms, games).minByOrNull { it.platforms.size }
    }

    private fun gamesThatMatchPlatforms(platforms: List<Platform>, games: List<Game>): List<Game> {
        // A game passes if any of its platforms is in the list. An empty list passes no game.
        return games.filter { game -> game.platforms.any { platform -> platforms.contains(platform) } }
    }

    private fun psnGameForGame(game: Game, externalGames: MutableList<ExternalGame>): PSNGame? {
        // This reads the psnGames field, not a parameter, so it only finds a title while a PSN run
        // is in progress.
        return psnGames.firstOrNull { psnGame ->
            externalGames.any { external ->
                external.serviceId == psnGame.id &&
                        external.areaxId == game.id &&
                        external.service == GameService.PSN
            }
        }
    }

    private fun xbnGameForGame(game: Game, externalGames: MutableList<ExternalGame>): XBNGame? {
        // Same lookup as psnGameForGame, over the xbnGames field and Xbox links.
        return xbnGames.firstOrNull { xboxGame ->
            externalGames.any { external ->
                external.serviceId == xboxGame.id &&
                        external.areaxId == game.id &&
                        external.service == GameService.XBN
            }
        }
    }

    private fun convertGamesToCollection(games: Map<Platform, List<Game>>): Map<Platform, List<String>> {
        val collectionList = mutableMapOf<Platform, List<String>>()
        // Ids are deduplicated within each platform but not across platforms.
        games.forEach { (platform, games) ->
            collectionList[platform] = games.map { it.id }.distinct()
        }
        return collectionList
    }

    private fun completedPsnGames(
        psnGames: List<PSNGame>,
        games: Map<Platform, List<Game>>,
        matches: List<AreaxIdMatch>
    ): Map<Platform, List<String>> {
        val completedGames = mutableMapOf<Platform, MutableList<String>>()
        // A title counts as completed if it has a platinum trophy or its earned share of trophies
        // is strictly above 0.6. For example, 25 of 40 gives 0.625 and counts, while 24 of 40
        // gives exactly 0.6 and does not. The catalog game is found through its AreaxIdMatch.
        games.forEach { (platform, gameList) ->
            gameList.forEach {  game ->
                matches.firstOrNull { it.areaxGameId == game.id && it.service == GameService.PSN }?.let { match ->
                    psnGames.firstOrNull { it.id == match.serviceGameId }?.let {
                        // Game has a platinum trophy - we have a completed game
                        // Game has > 60% trophies - we have a completed game
                        if (it.userProgress.platinum > 0 || it.userProgress.totalTrophies.toFloat() / it.totals.total > 0.6f) {
                            val completed = completedGames.getOrPut(platform) { mutableListOf() }
                            if (!completed.contains(game.id)) completed.add(game.id)
                        }
                    }
                }
            }
        }
        return completedGames
    }

    private fun completedXbnGames(
        xbnGames: List<XBNGame>,
        games: Map<Platform, List<Game>>,
        matches: List<AreaxIdMatch>
    ): Map<Platform, List<String>> {
        val completedGames = mutableMapOf<Platform, MutableList<String>>()
        // Completion here means the gamerscore ratio is strictly above 0.6, with a null current
        // score read as 0 and a null maximum as 1. For example, 650 of 1000 gives 0.65 and counts,
        // while 600 of 1000 does not.
        games.forEach { (platform, gameList) ->
            gameList.forEach {  game ->
                matches.firstOrNull { it.areaxGameId == game.id && it.service == GameService.XBN }?.let { match ->
                    xbnGames.firstOrNull { it.id == match.serviceGameId }?.let {
                        // Game has > 60% achievements - we have a completed game
                        if ((it.userProgress?.currentGamerScore.orZero().toFloat() / (it.userProgress?.maxGamerScore ?: 1)) > 0.6f) {
                            val completed = completedGames.getOrPut(platform) { mutableListOf() }
                            if (!completed.contains(game.id)) completed.add(game.id)
                        }
                    }
                }
            }
        }
        return completedGames
    }

    private fun backlogPsnGames(
        psnGames: List<PSNGame>,
        games: Map<Platform, List<Game>>,
        matches: List<AreaxIdMatch>
    ): Map<Platform, List<String>> {
        val backlogGames = mutableMapOf<Platform, MutableList<String>>()
        // A backlog title has zero trophies earned and more than 5 in total. A title with 0 of 6
        // qualifies, but 0 of 5 does not.
        games.forEach { (platform, gameList) ->
            gameList.forEach {  game ->
                matches.firstOrNull { it.areaxGameId == game.id && it.service == GameService.PSN }?.let { match ->
                    psnGames.firstOrNull { it.id == match.serviceGameId }?.let {
                        // Game has 0 trophies - we have a backlog game
                        if (it.userProgress.totalTrophies == 0 && it.totals.total > 5) { // At least 6 trophies to be considered a backlog game
                            val completed = backlogGames.getOrPut(platform) { mutableListOf() }
                            if (!completed.contains(game.id)) completed.add(game.id)
                        }
                    }
                }
            }
        }
        return backlogGames
    }

    private fun backlogXbnGames(
        xbnGames: List<XBNGame>,
        games: Map<Platform, List<Game>>,
        matches: List<AreaxIdMatch>
    ): Map<Platform, List<String>> {
        val backlogGames = mutableMapOf<Platform, MutableList<String>>()
        // A backlog title needs a gamerscore of 0 and a maximum of at least 1000. With null
        // userProgress both values read as 0, so the title is never a backlog game.
        games.forEach { (platform, gameList) ->
            gameList.forEach {  game ->
                matches.firstOrNull { it.areaxGameId == game.id && it.service == GameService.XBN }?.let { match ->
                    xbnGames.firstOrNull { it.id == match.serviceGameId }?.let {
                        // Game has 0 gamerscore and a total count of at least 1000 gamerscore - we have a backlog game
                        if ((it.userProgress?.currentGamerScore.orZero() == 0) && (it.userProgress?.maxGamerScore.orZero() >= 1000)) {
                            val completed = backlogGames.getOrPut(platform) { mutableListOf() }
                            if (!completed.contains(game.id)) completed.add(game.id)
                        }
                    }
                }
            }
        }
        return backlogGames
    }

    /**
     * A wanted entry is removed only when its game id was just collected on the same platform. The
     * same game wanted on a different platform stays on the wishlist.
     */
    private suspend fun wishlistGamesToDelete(
        newCollectedGames: Map<Platform, List<String>>,
        userId: String
    ): List<String> {
        val wantedGamesList = mutableListOf<String>()
        wantedGameRepository.cachedWantedGames(userId).forEach { want ->
            newCollectedGames[want.platform]?.firstOrNull { it == want.gameId }?.apply {
                wantedGamesList.add(want.gameId)
            }
        }
        return wantedGamesList
    }
}
