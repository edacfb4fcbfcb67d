/*
 * Matches a user's Xbox, PSN and Steam game lists to Area X games, with one GameMatchingService
 * per platform, then folds the results into the logged-in user's lists. Each match callback turns
 * matched games into ids per platform and, for Xbox and PSN only, works out completed and backlog
 * sets. It merges these into the accumulated updatedCollection, updatedCompletedGames and
 * updatedBacklog maps, pushes that whole accumulated state to the user coordinator, and saves the
 * matched games to GameRepo. The maps persist across calls, so each later callback re-sends
 * everything gathered so far.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.models.gameservice.AreaXIdMatch
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxGameUserAchievements
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.repos.GameRepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GameMatchingCoordinator {
    /**
     * Checked at the start of each match callback; once true, results that arrive later are
     * dropped without updating the user or saving games. Nothing in this class sets it back to
     * false.
     */
    var killed = false

    internal val userCoordinator = LoggedInUserCoordinator()
    private val gameCache = GameRepo()
    private val psnMatcher = GameMatchingService()
    private val xblMatcher = GameMatchingService()
    private val steamMatcher = GameMatchingService()
    /**
     * Accumulated per-platform ids from every callback so far; these maps only grow by merging and
     * are never cleared here, so each push to the user also carries earlier platforms' results.
     */
    internal var updatedCollection = emptyMap<PlatformType, List<String>>()
    internal var updatedCompletedGames = emptyMap<PlatformType, List<String>>()
    internal var updatedBacklog = emptyMap<PlatformType, List<String>>()

    fun matchXboxGames(
        games: List<XboxGameUserAchievements>,
        config: GameMatchingConfig,
        syncUser: Boolean
    ) {
        // Empty input returns before the matcher runs, so no callback fires and nothing is saved.
        if (games.isEmpty()) { return }

        xblMatcher.matchXboxGames(games) { result ->
            if (killed || !syncUser) { return@matchXboxGames }
            val newCollection = convertGames(result.games)
            // Both derivations look up the original achievement list and join it to the matched
            // games through result.matches.
            val newCompletedGames = completedXBLGames(games, result.games, result.matches)
            val newBacklog = backlogXBLGames(games, result.games, result.matches)
            updateUserCollections(newCollection, newCompletedGames, newBacklog, config)
            // Flattens the matched games of every platform into one list to save; the completion
            // callback does nothing.
            gameCache.saveGames(result.games.flatMap { it.value }) {}
        }
    }

    fun matchPSNGames(
        games: List<PSNGameTrophies>,
        config: GameMatchingConfig,
        syncUser: Boolean
    ) {
        if (games.isEmpty()) { return }

        psnMatcher.matchPsnGames(games) { result ->
            if (killed || !syncUser) { return@matchPsnGames }
            val newCollection = convertGames(result.games)
            val newCompletedGames = completedPSNGames(games, result.games, result.matches)
            val newBacklog = backlogPSNGames(games, result.games, result.matches)
            updateUserCollections(newCollection, newCompletedGames, newBacklog, config)
            gameCache.saveGames(result.games.flatMap { it.value }) {}
        }
    }

    fun matchSteamGames(
        games: List<SteamGame>,
        config: GameMatchingConfig,
        syncUser: Boolean
    ) {
        if (games.isEmpty()) { return }

        steamMatcher.matchSteamGames(games) { result ->
            if (killed || !syncUser) { return@matchSteamGames }
            val newCollection = convertGames(result.games)
            // Steam gets no completion or backlog derivation, so empty maps are merged and those
            // accumulated maps stay as they were.
            updateUserCollections(newCollection, emptyMap(), emptyMap(), config)
            gameCache.saveGames(result.games.flatMap { it.value }) {}
        }
    }

    /**
     * Returns early unless the user is logged in. Otherwise it launches a coroutine on the main
     * dispatcher, so the updates run after this call returns and read the accumulated maps as they
     * are at that moment.
     */
    fun updateUserWithCollectedGames(config: GameMatchingConfig) {
        val user = userCoordinator.user
        if (!user.isLoggedIn) { return }

        GlobalScope.launch(Dispatchers.Main) {
            if (config.updateCollection) {
                // Sends the full accumulated collection, not only the latest results, with an
                // empty second list.
                userCoordinator.addGameIdsToCollection(updatedCollection, emptyList())
            }
            if (config.updateCompleted) {
                userCoordinator.addGameIdsToCompletedGames(updatedCompletedGames, emptyList())
            }
            if (config.updateBacklog) {
                userCoordinator.addGameIdsToBacklog(updatedBacklog)
            }
            // Wishlisted games that now appear in the accumulated collection under the same
            // platform are removed from the wishlist.
            if (config.updateWishlist) {
                val wishlistGamesToDelete = wishlistGamesToDelete(
                    updatedCollection,
                    user
                )
                userCoordinator.removeGameIdsFromWishlist(wishlistGamesToDelete)
            }
        }
    }

    /**
     * Each map is merged only when its config flag is on. The push to the user then always runs
     * and checks the same flags again.
     */
    private fun updateUserCollections(
        newCollection: Map<PlatformType, List<String>>,
        newCompletedGames: Map<PlatformType, List<String>>,
        newBacklog: Map<PlatformType, List<String>>,
        config: GameMatchingConfig
    ) {
        if (config.updateCollection) {
            updatedCollection = merge(updatedCollection, newCollection)
        }
        if (config.updateCompleted) {
            updatedCompletedGames = merge(updatedCompletedGames, newCompletedGames)
        }
        if (config.updateBacklog) {
            updatedBacklog = merge(updatedBacklog, newBacklog)
        }
        updateUserWithCollectedGames(config)
    }

    /**
     * The result holds every key of either map. For a shared key, collectionB's ids come first,
     * then collectionA's, and duplicates are removed. Example: A={PS:[a,b]}, B={PS:[b,c],
     * XBOX:[d]} gives {PS:[b,c,a], XBOX:[d]}.
     */
    private fun merge(
        collectionA: Map<PlatformType, List<String>>,
        collectionB: Map<PlatformType, List<String>>
    ): Map<PlatformType, List<String>> {
        return collectionB.toMutableMap().apply {
            collectionA.forEach {
                val existingValue = this[it.key]?.toMutableList() ?: mutableListOf()
                existingValue.addAll(it.value)
                this[it.key] = existingValue.distinct()
            }
        }
    }

    private fun convertGames(games: Map<PlatformType, List<Game>>): Map<PlatformType, List<String>> {
        // Keeps the platform keys and replaces each Game with its id, in the same order.
        return games.mapValues { it.value.map { game -> game.id } }
    }

    /**
     * Returns the gameId of each wishlist entry found in newCollectedGames under that entry's own
     * platform. An entry whose platform has no key is skipped, and duplicate wishlist entries add
     * the id once per entry.
     */
    internal fun wishlistGamesToDelete(
        newCollectedGames: Map<PlatformType, List<String>>,
        user: User
    ): List<String> {
        val gamesToDelete = mutableListOf<String>()
        user.wishlist.forEach { wishlistedGame ->
            val gameId = newCollectedGames[wishlistedGame.platform]
                ?.find {
                    it == wishlistedGame.gameId
                } ?: return@forEach
            gamesToDelete.add(gameId)
        }
        return gamesToDelete
    }

    // A game counts as completed once more than 60% of its gamerscore is earned.
    private fun completedXBLGames(
        achievements: List<XboxGameUserAchievements>,
        games: Map<PlatformType, List<Game>>,
        matches: List<AreaXIdMatch>
    ): Map<PlatformType, List<String>> {
        val completedGames = mutableMapOf<PlatformType, List<String>>()
        games.forEach { (platform, games) ->
            games.forEach { game ->
                val match = matches.find {
                    // Only a match from the Xbox service counts; a game without one is skipped.
                    it.areaxGameId == game.id
                            && it.service == GameServiceType.XBOXLIVE
                } ?: return@forEach
                val gameAchievements = achievements.find {
                    it.id == match.serviceGameId
                }

                val currentValue = gameAchievements?.userSummary?.currentGamerscore
                val totalValue = gameAchievements?.userSummary?.totalGamerscore

                // A missing achievement entry or user summary skips the game.
                if (currentValue == null || totalValue == null) { return@forEach }

                val progress = (currentValue.toFloat() / totalValue.toFloat())
                // Example: 700 of 1000 gamerscore gives 0.7 and the game is added; exactly 600
                // gives 0.6 and it is not.
                if (progress > 0.6f) {
                    val existingValue = completedGames[platform]?.toMutableList() ?: mutableListOf()
                    existingValue.add(game.id)
                    // distinct keeps each id once per platform, even when the same game appears
                    // twice in the input.
                    completedGames[platform] = existingValue.distinct()
                }
            }
        }
        return completedGames
    }

    // Untouched games with at least 1000 gamerscore on offer go to the backlog.
    private fun backlogXBLGames(
        achievements: List<XboxGameUserAchievements>,
        games: Map<PlatformType, List<Game>>,
        matches: List<AreaXIdMatch>
    ): Map<PlatformType, List<String>> {
        val backlogGames = mutableMapOf<PlatformType, List<String>>()
        games.forEach { (platform, games) ->
            games.forEach { game ->
                val match = matches.find {
                    it.areaxGameId == game.id
                            && it.service == GameServiceType.XBOXLIVE
                } ?: return@forEach
                val gameAchievements = achievements.find {
                    it.id == match.serviceGameId
                }

                val currentValue = gameAchievements?.userSummary?.currentGamerscore
                // With no summary, currentValue is null and totalValue becomes 0, so the game can
                // never qualify below.
                val totalValue = gameAchievements?.userSummary?.totalGamerscore ?: 0

                // Example: 0 of 1000 qualifies; 0 of 950 does not, and neither does 5 of 1000.
                if (currentValue == 0 && totalValue >= 1000) {
                    val existingValue = backlogGames[platform]?.toMutableList() ?: mutableListOf()
                    existingValue.add(game.id)
                    backlogGames[platform] = existingValue.distinct()
                }
            }
        }
        return backlogGames
    }

    // A game counts as completed once more than 60% of its trophies are earned.
    private fun completedPSNGames(
        trophies: List<PSNGameTrophies>,
        games: Map<PlatformType, List<Game>>,
        matches: List<AreaXIdMatch>
    ): Map<PlatformType, List<String>> {
        val completedGames = mutableMapOf<PlatformType, List<String>>()
        games.forEach { (platform, games) ->
            games.forEach { game ->
                val match = matches.find {
                    it.areaxGameId == game.id
                            && it.service == GameServiceType.PSN
                } ?: return@forEach
                // The trophy entry is found through the service game id of the PSN match.
                val gameTrophies = trophies.find { it.id == match.serviceGameId }

                // Earned trophies come from userProgress totals, and available trophies from the
                // game's own totals.
                val currentValue = gameTrophies?.userProgress?.totals?.totalTrophies()
                val totalValue = gameTrophies?.totals?.totalTrophies()
                // Missing data or a total of zero or less skips the game, which also keeps the
                // division below from using a zero divisor.
                if (currentValue == null || totalValue == null || totalValue <= 0) { return@forEach }

                val progress = (currentValue.toFloat() / totalValue.toFloat())
                // Example: 7 of 10 trophies gives 0.7 and counts; 6 of 10 is exactly 0.6 and does
                // not.
                if (progress > 0.6f) {
                    val existingValue = completedGames[platform]?.toMutableList() ?: mutableListOf()
                    existingValue.add(game.id)
                    completedGames[platform] = existingValue.distinct()
                }
            }
        }
        return completedGames
    }

    // Untouched games with more than 5 trophies go to the backlog.
    private fun backlogPSNGames(
        trophies: List<PSNGameTrophies>,
        games: Map<PlatformType, List<Game>>,
        matches: List<AreaXIdMatch>
    ): Map<PlatformType, List<String>> {
        val backlogGames = mutableMapOf<PlatformType, List<String>>()
        games.forEach { (platform, games) ->
            games.forEach { game ->
                val match = matches.find {
                    it.areaxGameId == game.id
                            && it.service == GameServiceType.PSN
                } ?: return@forEach
                val gameTrophies = trophies.find { it.id == match.serviceGameId }

                val currentValue = gameTrophies?.userProgress?.totals?.totalTrophies()
                val totalValue = gameTrophies?.totals?.totalTrophies()
                if (currentValue == null || totalValue == null || totalValue <= 0) { return@forEach }

                // Example: 0 of 6 trophies qualifies; 0 of 5 does not, and neither does 1 of 20.
                if (currentValue == 0 && totalValue > 5) {
                    val existingValue = backlogGames[platform]?.toMutableList() ?: mutableListOf()
                    existingValue.add(game.id)
                    backlogGames[platform] = existingValue.distinct()
                }
            }
        }
        return backlogGames
    }
}
