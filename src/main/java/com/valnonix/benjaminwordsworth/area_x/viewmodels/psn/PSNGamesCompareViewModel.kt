/*
 * Builds a side-by-side comparison of two PSN users' game trophy lists. reloadData fills the
 * private left and right lists, either by fetching both users or, when one side is the main user
 * and a cache exists, by fetching only the other user and reading the main user's games from the
 * cache. It then calls sortGames, which rebuilds filteredGames for display. The totals, percentage
 * and per-game progress methods all read the same two lists, so their results follow the last
 * successful reload. Cover bitmaps are looked up and requested through the GameImageRetrieval
 * members.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.psn

import android.graphics.Bitmap

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNSortFilterHelper
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNUserGameService
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.psn.PSNGameCache
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNTrophyTotals
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNUserGameProgress
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

class PSNGamesCompareViewModel(
    val mainUserId: String,
    val leftUser: PSNUser?,
    val rightUser: PSNUser?,
    val gameCache: PSNGameCache?,
    userCoordinator: UserCoordinator
) : BaseViewModel(userCoordinator), GameImageRetrieval {
    /**
     * Falls back to an empty string when the user is null, so the id comparisons in reloadData
     * still run.
     */
    val leftUserId get() = leftUser?.accountId ?: ""
    val rightUserId get() = rightUser?.accountId ?: ""

    val psnGameService = PSNUserGameService()
    val sortFilterUtil = PSNSortFilterHelper()

    /**
     * Rebuilt in place by sortGames, so holders of this list see the new contents without getting
     * a new reference.
     */
    var filteredGames = mutableListOf<PSNGameTrophies>()
    private var leftGames = mutableListOf<PSNGameTrophies>()
    private var rightGames = mutableListOf<PSNGameTrophies>()

    override var gameImageRecyclerView: RecyclerView? = null
    override val imageRetriever = GameImageCoordinator()
    override var images = HashMap<ImageType, HashMap<String, Bitmap?>>()
    override var updatedImageIds = HashMap<ImageType,ArrayList<String>>()

    fun reloadData(completion: (Boolean) -> Unit) {
        val cache = gameCache

        // The cache is used only when a cache exists and one of the two sides is the main user;
        // otherwise both users are fetched from the service.
        if (cache != null && (leftUserId == mainUserId || rightUserId == mainUserId)) {
            // One of the users is the main user, use the game cache
            val userIdToFetchGames = if (leftUserId == mainUserId) rightUserId else leftUserId

            psnGameService.fetchGames(userIdToFetchGames) { games ->
                if (games != null) {
                    if (leftUserId == mainUserId) {
                        rightGames.apply { clear(); addAll(games) }
                    }
                    else {
                        leftGames.apply { clear(); addAll(games) }
                    }

                    // Read only after the other user's fetch succeeds. A missing cached list
                    // clears the main user's side to empty rather than failing the reload.
                    cache.savedGames { games ->
                        if (leftUserId == mainUserId) {
                            leftGames.apply { clear(); addAll(games ?: emptyList()) }
                        }
                        else {
                            rightGames.apply { clear(); addAll(games ?: emptyList()) }
                        }

                        sortGames()
                        completion(true)
                    }
                }
                else {
                    // Failed to fetch user trophies
                    completion(false)
                }
            }
        }
        else {
            // Both lists must arrive; if either is null, neither list is replaced and completion
            // gets false.
            psnGameService.fetchGames(leftUserId,rightUserId) { first,second ->
                if (first != null && second != null) {
                    leftGames.apply { clear(); addAll(first) }
                    rightGames.apply { clear(); addAll(second) }

                    sortGames()
                    completion(true)
                }
                else {
                    // Failed to fetch user trophies
                    completion(false)
                }
            }
        }
    }

    fun leftUserProgress(): PSNUserGameProgress {
        val totals = totalEarnedForGames(leftGames)
        return PSNUserGameProgress(totals,leftUser?.onlineId,null)
    }

    fun rightUserProgress(): PSNUserGameProgress {
        val totals = totalEarnedForGames(rightGames)
        return PSNUserGameProgress(totals,rightUser?.onlineId,null)
    }

    /**
     * Null userProgress adds nothing; for example, games with bronze 3, bronze 5 and no progress
     * give 8 bronze.
     */
    fun totalEarnedForGames(games: List<PSNGameTrophies>) : PSNTrophyTotals {
        var bronze = 0
        var silver = 0
        var gold = 0
        var platinum = 0

        for (game in games) {
            bronze += game.userProgress?.bronze ?: 0
            silver += game.userProgress?.silver ?: 0
            gold   += game.userProgress?.gold ?: 0
            platinum += game.userProgress?.platinum ?: 0
        }

        return PSNTrophyTotals(bronze,silver,gold,platinum)
    }

    /**
     * Matches by game id and takes the first match. A game the left user lacks, or one with no
     * progress, reports 0.
     */
    fun leftUserProgress(game: PSNGameTrophies) : Int {
        val progress = leftGames.firstOrNull { it.id == game.id }?.userProgress?.progress
        return progress ?: 0
    }

    fun rightUserProgress(game: PSNGameTrophies) : Int {
        val progress = rightGames.firstOrNull { it.id == game.id }?.userProgress?.progress
        return progress ?: 0
    }

    fun totalPossibleTrophiesLeftUser() : Int {
        var total = 0

        for (game in leftGames) {
            val progress = game.userProgress

            // With hideZeroTrophies on, a game is left out when the user's own earned total is
            // zero or there is no progress data at all.
            if (LoggedInUser.settings.displaySettings.hideZeroTrophies && (progress?.totals?.totalTrophies() ?: 0) <= 0) {
                continue
            }

            total += game.totals?.totalTrophies() ?: 0
        }

        return total
    }

    /**
     * The earned count comes from every left game, while the denominator follows the
     * hideZeroTrophies rule. The result is truncated, so 99 of 200 gives 49.
     */
    fun percentageTrophiesLeftUser() : Int {
        val totals = totalEarnedForGames(leftGames)
        val totalTrophies = totals.totalTrophies()
        val totalPossible = totalPossibleTrophiesLeftUser()

        return ((totalTrophies.toFloat() / totalPossible) * 100f).toInt()
    }

    /**
     * Same calculation as the left side, using the right list and totalPossibleTrophiesRightUser.
     */
    fun percentageTrophiesRightUser() : Int {
        val totals = totalEarnedForGames(rightGames)
        val totalTrophies = totals.totalTrophies()
        val totalPossible = totalPossibleTrophiesRightUser()

        return ((totalTrophies.toFloat() / totalPossible) * 100f).toInt()
    }

    fun totalPossibleTrophiesRightUser() : Int {
        var total = 0

        for (game in rightGames) {
            val progress = game.userProgress

            if (LoggedInUser.settings.displaySettings.hideZeroTrophies && (progress?.totals?.totalTrophies() ?: 0) <= 0) {
                continue
            }

            total += game.totals?.totalTrophies() ?: 0
        }

        return total
    }

    /**
     * Returns whatever is already stored. On a miss it starts a retrieval, ignores its callback
     * and still returns null for this call. An empty id returns null without a request.
     */
    fun gameCover(game: PSNGameTrophies, position: Int): Bitmap? {
        val gameId = game.id
        // A game without an icon URL is still requested, using an empty URL.
        val coverUrl = game.iconUrl ?: ""

        if (gameId.isEmpty()) {
            return null
        }

        val cover = gameImageOfType(ImageType.COVER,gameId)

        if (cover == null) {
            retrieveGameImage(ImageType.COVER,gameId,coverUrl,position,null) {
                // Do nothing
            }
        }

        return cover
    }

    /**
     * Lookup only: unlike gameCover, a miss never starts a retrieval.
     */
    fun coverForGame(game: PSNGameTrophies): Bitmap? {
        val gameId = game.id ?: ""
        return if (gameId.isNotEmpty()) gameImageOfType(ImageType.COVER, gameId) else null
    }

    /**
     * Groups games into four buckets: progress on both sides, left-only progress, neither, and
     * games found only in the right list. The buckets are appended in that order. For example,
     * left 40 with right 10 goes to both; left 40 with right 0 goes to left; left 0 goes to
     * neither.
     */
    fun sortGames() {
        filteredGames.clear()

        val bothUsers = mutableListOf<PSNGameTrophies>()
        val leftUser = mutableListOf<PSNGameTrophies>()
        val rightUser = mutableListOf<PSNGameTrophies>()
        val neitherUser = mutableListOf<PSNGameTrophies>()
        var leftUserGameIds = mutableListOf<String>()

        for (game in leftGames) {
            val leftPercent = game.userProgress?.progress ?: 0

            if ((leftPercent) > 0) {
                val rightGame = rightGames.firstOrNull { game.id == it.id }
                if (rightGame != null)  {
                    val rightPercent = rightGame.userProgress?.progress ?: 0

                    if (rightPercent > 0) {
                        bothUsers.add(game)
                    } else {
                        leftUser.add(game)
                    }
                }
                else {
                    // Game not in the right user's list
                    neitherUser.add(game)
                }
            }
            else {
                neitherUser.add(game)
            }

            // Every left game id is recorded whatever its bucket, so the next loop skips any right
            // game the left list also has.
            leftUserGameIds.add(game.id ?: "")
        }

        // Games only the right user has
        for (game in rightGames) {
            // A null id is compared as an empty string on both sides.
            val result = leftUserGameIds.firstOrNull { (game.id ?: "") == it }

            if (result == null) {
                // Right-only games go here regardless of their progress value.
                rightUser.add(game)
            }
        }

        // Each bucket is sorted highest progress first. The sort is stable, and null progress
        // sorts after all numbers.
        if (bothUsers.size > 1) bothUsers.sortByDescending { it.userProgress?.progress }
        if (leftUser.size > 1) leftUser.sortByDescending { it.userProgress?.progress }
        if (neitherUser.size > 1) neitherUser.sortByDescending { it.userProgress?.progress }
        if (rightUser.size > 1) rightUser.sortByDescending { it.userProgress?.progress }

        filteredGames.apply {
            addAll(bothUsers)
            addAll(leftUser)
            addAll(neitherUser)
            addAll(rightUser)
        }
    }
}
