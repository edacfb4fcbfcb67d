/*
 * Turns a user's news feed into groups ranked by interest. fetch runs UserNewsTask through its own
 * NetworkCoordinator and drops items from hidden publishers. It then groups the rest on an IO
 * coroutine and hands the result to the handler on the main thread. groupNewsItems buckets each
 * item by its first game or franchise link and folds game items into franchise groups that already
 * exist. It then scores every group from recently played PSN and Xbox Live games, wishlist release
 * proximity and the freshness of unread articles, and sorts by that score. isFetching is set while
 * a fetch runs and cleared before the handler is called on both the success and the failure path.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.news

import com.valnonix.benjaminwordsworth.area_x.constants.ValueConstants
import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.ReleaseDateUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsItemUserStatusType
import com.valnonix.benjaminwordsworth.area_x.interfaces.psn.PSNGameCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.xboxlive.XboxLiveGameCache
import com.valnonix.benjaminwordsworth.area_x.models.news.UserNewsGroup
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.news.UserNewsTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.GameData.GameData
import com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.Franchise
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsItemUserStatus
import com.valnonix.benjaminwordsworth.area_x.storage.repos.GameRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.news.NewsArticleRepo

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.Result
import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserNewsService(
    private val gameRepo: GameRepo,
    private val psnGameCache: PSNGameCache,
    private val xbnGameCache: XboxLiveGameCache,
    private val newsCache: NewsArticleRepo,
    private val user: UserCoordinator,
) : UserNewsGrouper {

    /**
     * Games last played more than this many days ago are left out of serviceGames, so they add no
     * recently played weight.
     */
    private val daysForRecentGame = 730

    private val dispatcher: NetworkCoordinator = NetworkCoordinator()

    /**
     * Public so callers can see whether a fetch is running. Only fetch sets and clears it.
     */
    val isFetching = AtomicBoolean(false)
    
    // Weighting constants -----------------

    /* When a recently played game has a last played date 
       run through [recentlyPlayedDateWeight] do determine its weight */
    private val maxLastPlayedWeight = 365

    /* Having a game on your wishlist always results in atleast 
       this weight on any news from the same game/franchise */
    private val minWishlistWeight = 50

    /* Upper bound of the wishlist weight of a game,
       reduced by 1 for every day until the game's release */
    private val maxWishlistWeight = 365

    /* Maximum date weight of a news article in a group,
       reduced by 1 for every hour since it was published */
    private val maxDateWeight = 48

    /**
     * Used only by wishlistWeight to estimate days until release.
     */
    private val releaseDateUtil = ReleaseDateUtility()

    // -------------------------------------

    fun fetch(handler: (Result<List<UserNewsGroup>>) -> Unit) {
        // While a fetch is running, this returns without ever calling the handler.
        if (isFetching.get()) return

        // When logged out the handler is also never called, and isFetching stays false.
        if (!user.isLoggedIn) return

        isFetching.set(true)

        UserNewsTask(user.user.id).fetchNews(dispatcher) {
            val ex = it.exceptionOrNull()
            if (ex != null) {
                // Cleared before the handler runs, so the handler can start another fetch.
                isFetching.set(false)
                handler(Result.failure(ex))
            } else {

                val news = it.getOrThrow()
                // For example, with hidden set to ["A"], every item whose publisher is "A" is
                // removed before grouping.
                val hidden = user.settings.displaySettings.hiddenNewsPublishers
                var displayNews = news
                if (hidden.isNotEmpty()) {
                    displayNews = news.filter { !hidden.contains(it.publisher) }
                }

                // Grouping reads caches and repos, so it runs on IO. isFetching is cleared and the
                // handler called back on Main.
                GlobalScope.launch(Dispatchers.IO) {
                    val itemGroups = groupNewsItems(displayNews.map { it.toNewsFeedItem() })
                    GlobalScope.launch(Dispatchers.Main) {
                        isFetching.set(false)
                        handler(Result.success(itemGroups))
                    }
                }

            }
        }
    }

    // UserNewsGrouper

    override suspend fun groupNewsItems(items: List<NewsFeedItem>): List<UserNewsGroup> {

        // gameNews holds only items about games the user has, keyed by game id. franchiseNews
        // holds franchise groups keyed by franchise id.
        val gameNews = mutableMapOf<String, MutableList<NewsFeedItem>>()
        val franchiseNews = mutableMapOf<String, UserNewsGroup>()
        val allGameIds = UserHelper.allGamesIds(user.user)

        /* Separate out the news into groups based on what we follow. */
        items.forEach { item ->
            val gameLink = item.gameLinks.firstOrNull()
            val franchiseLink = item.franchiseLinks.firstOrNull()

            // If this has a matching franchise and game link, then assign to the franchise no matter what's followed
            val hasMatchingFranchiseAndGame = gameLink != null && franchiseLink != null && gameLink.gameName.lowercase(Locale.ROOT) == franchiseLink.franchiseName.lowercase(Locale.ROOT)

            // Only the first game link and the first franchise link count. If the two names match
            // ignoring case, e.g. game "Halo" and franchise "halo", the item goes to the
            // franchise. Items with no franchise link about a game the user lacks are dropped.
            if (!hasMatchingFranchiseAndGame && gameLink != null && allGameIds.contains(gameLink.gameId)) {
                gameNews.getOrPut(gameLink.gameId) { mutableListOf() }.add(item)
            } else if (franchiseLink != null) {
                val existingFranchiseGroup = franchiseNews[franchiseLink.franchiseId]
                if (existingFranchiseGroup != null) {
                    existingFranchiseGroup.newsItems.add(item)
                } else {
                    // The franchise is built from the link's id and name alone, with an empty
                    // gameId.
                    val franchise = Franchise(
                        id = franchiseLink.franchiseId, name = franchiseLink.franchiseName, gameId = ""
                    )
                    franchiseNews[franchiseLink.franchiseId] = UserNewsGroup(
                        game = null, franchise = franchise, newsItems = mutableListOf(item)
                    )
                }
            }
        }

        /* If a game news item's franchise already has a group, 
           move it into that group, otherwise group it by its game.
         */
        val standaloneGameNews = mutableMapOf<String, UserNewsGroup>()
        // Second pass: game items whose first franchise already has a group from the first pass
        // join it. The rest form one group per game.
        gameNews.values.flatten().forEach { gameItem ->

            val gameLink = gameItem.gameLinks.firstOrNull()
            val followedFranchiseLink = gameItem.franchiseLinks.firstOrNull()

            // franchiseNews only gains groups in the first pass, so a game item never creates a
            // franchise group here.
            if (followedFranchiseLink != null && franchiseNews[followedFranchiseLink.franchiseId] != null) {
                val existingFranchiseGroup = franchiseNews[followedFranchiseLink.franchiseId]
                existingFranchiseGroup?.newsItems?.add(gameItem)
                return@forEach
            }

            if (gameLink != null) {
                val existingGrouup = standaloneGameNews[gameLink.gameId]
                if (existingGrouup != null) {
                    existingGrouup.newsItems.add(gameItem)
                } else {
                    // The Game is built from the link's id and name only.
                    val game = Game(
                        data = GameData(id = gameLink.gameId, name = gameLink.gameName)
                    )
                    standaloneGameNews[gameLink.gameId] = UserNewsGroup(
                        game = game, franchise = null, newsItems = mutableListOf(gameItem)
                    )
                }
            }
        }

        /* At this point we have:
           - standaloneGameNews - news grouped by game whose franchise has no group.
           - franchiseNews - news grouped by franchise
         */
        val allNewsGroups = mutableListOf<UserNewsGroup>()
        // Game groups come first, then franchise groups newest first. sortedByDescending is
        // stable, so groups with equal scores keep this order.
        allNewsGroups.addAll(standaloneGameNews.values)
        allNewsGroups.addAll(franchiseNews.values
            .sortedByDescending { it.latestPublishedAt })

        val calendar = Calendar.getInstance()
        // The cutoff is daysForRecentGame days before now.
        calendar.add(Calendar.DAY_OF_YEAR, -daysForRecentGame)
        val earliestLastPlayedDate = calendar.time

        val serviceGames = mutableListOf<ServiceGameData>()

        if (user.isLoggedIntoGameService(GameServiceType.PSN)) {
            psnGameCache.savedGames().forEach { psnGame ->
                val lastPlayed = psnGame.details?.lastPlayedAt
                // Only games played strictly after the cutoff count. Names are lowercased for the
                // substring match in doNamesMatch.
                if (lastPlayed != null && lastPlayed > earliestLastPlayedDate) {
                    serviceGames.add(
                        ServiceGameData(psnGame.id, lastPlayed, psnGame.sanitizedName.lowercase())
                    )
                }
            }
        }

        // Xbox Live games go after the PSN games, which matters because recentlyPlayedWeight takes
        // the first match.
        if (user.isLoggedIntoGameService(GameServiceType.XBOXLIVE)) {
            xbnGameCache.savedGames().forEach { xbnGame ->
                val lastPlayed = xbnGame.userData?.dateLastPlayed
                if (lastPlayed != null && lastPlayed > earliestLastPlayedDate) {
                    serviceGames.add(ServiceGameData(xbnGame.id, lastPlayed, xbnGame.data.name.lowercase()))
                }
            }
        }

        // Ids come from every link on every item, not only the first, so the repo can resolve any
        // related game.
        val storedGameIds = items.flatMap { item -> item.gameLinks.map { it.gameId } }.distinct()
        val storedFranchiseIds = items.flatMap { item -> item.franchiseLinks.map { it.franchiseId } }.distinct()
        val serviceIds = serviceGames.map { it.serviceId }

        // gameResult gives externalGames for the recently played match and games for the wishlist
        // match.
        val gameResult = gameRepo.games(storedGameIds, storedFranchiseIds, serviceIds)

        var scoredNewsGroups = mutableListOf<Pair<UserNewsGroup, Double>>()

        val wishlistGameIds = UserHelper.gameIdsForUser(user.user, UserListType.WISHLIST, PlatformType.ALL)

        val statuses = newsCache.statuses(items.map { it.item.id })

        // Example: a game played 65 days ago scores 300, plus the base 100, giving 400. Two fresh
        // unread items worth 40 and 30 give dateWeight 70 and a factor of 2, so the score is (400
        // + 70) × 2 = 940.
        allNewsGroups.forEach { newsGroup ->

            var finalWeight: Int = recentlyPlayedWeight(newsGroup, gameResult.externalGames, serviceGames)

            // Fall back to the wishlist weight when the game wasn't played recently
            if (finalWeight <= 0) {
                // Wishlist weight is used only when no recently played game matched, or when its
                // weight has fallen to 0.
                finalWeight = wishlistWeight(newsGroup, wishlistGameIds, gameResult.games)
            }

            // Every group gets a base weight
            finalWeight += 100

            val (dateWeight, totalItemsWeighting) = newsArticlesDateWeight(newsGroup, statuses)

            // With no fresh unread items the factor is 0.2, so a group scores only a fifth of
            // finalWeight.
            val weighted = ((finalWeight + dateWeight) * totalItemsWeighting)
            scoredNewsGroups.add(Pair(newsGroup, weighted))
        }

        // Descending
        scoredNewsGroups = scoredNewsGroups.sortedByDescending { it.second }.toMutableList()

        return scoredNewsGroups.map { it.first }
    }

    // ----------------------------------------------------

    private fun doesNewsGroupMatchGame(group: UserNewsGroup, gameToMatch: Game): Boolean {
        val game = group.game
        val franchise = group.franchise
        if (game != null) {
            if (game.id == gameToMatch.id) {
                return true
            }
            val gameFranchiseIds = game.franchises.map { it.id }
            val toMatchFranchiseIds = gameToMatch.franchises.map { it.id }

            if (gameFranchiseIds.any { toMatchFranchiseIds.contains(it) }) {
                return true
            }

        } else if (franchise != null) {

            val toMatchFranchiseIds = gameToMatch.franchises.map { it.id }
            return toMatchFranchiseIds.contains(franchise.id)

        }

        return false
    }

    /**
     * Plain substring test. For example, "halo" matches the title "halo infinite season update".
     */
    private fun doNamesMatch(nameA: String, namesToMatch: List<String>): Boolean {
        return namesToMatch.any { name ->
            name.contains(nameA)
        }
    }

    // Recently played

    private fun recentlyPlayedWeight(newsGroup: UserNewsGroup, externalGames: List<Game>, serviceGames: List<ServiceGameData>): Int {
        val newsItemTitlesLcased = newsGroup.newsItems.map { it.item.title.lowercase() }
        
        // The first service game in list order that matches wins, not the most recently played
        // one. A game resolved by service id is matched by id and franchise. Otherwise its
        // lowercased name is looked for in the group's item titles.
        val matchingGameData: ServiceGameData? = serviceGames.firstOrNull { serviceGame -> 
           val match = externalGames.firstOrNull { it.containsExternalServiceId(serviceGame.serviceId) } 
            if (match != null) {
                doesNewsGroupMatchGame(newsGroup, match)
            } else {
                doNamesMatch(serviceGame.name, newsItemTitlesLcased)
            }
        }

        if (matchingGameData != null) {
            return recentlyPlayedDateWeight(matchingGameData.lastPlayedAt)
        }

        return 0
    }

    private fun recentlyPlayedDateWeight(dateLastPlayed: Date): Int {
        val now = Date()
        val timeSince = now.time - dateLastPlayed.time
        // Elapsed milliseconds are divided by secondsInDay × 1000 to get days. For example, 30
        // days ago gives 365 − 30 = 335. Anything more than 365 days old is clamped to 0.
        val timeSinceInDays = timeSince / (ValueConstants.secondsInDay.toDouble() * 1000.0)
        val weight = maxLastPlayedWeight - timeSinceInDays.toInt()
        return max(0, weight)
    }

    // Wishlist 

    private fun wishlistWeight(newsGroup: UserNewsGroup, wishlistGameIds: List<String>, games: List<Game>): Int {
        // The first wishlist id, in list order, that resolves in games and matches the group
        // decides the weight.
        for (wishlistGameId in wishlistGameIds) {
            val match = games.firstOrNull { it.id == wishlistGameId }
            if (match != null) {
                if (doesNewsGroupMatchGame(newsGroup, match)) {
                    val days = releaseDateUtil.approxDaysUntilRelease(match, PlatformType.ALL, Territory.ANY)
                    // Only when release is more than 10 days past and at most 365 days ahead: the
                    // weight is 365 − days, with a floor of 50. So 30 days gives 335, 340 days
                    // gives 50 and −5 gives 370. Outside that window the weight is 50.
                    if (days > -10 && days <= 365) {
                        val value = maxWishlistWeight - days
                        return max(minWishlistWeight, value)
                    } else {
                        return minWishlistWeight
                    }
                }
            }
        }
        return 0
    }

    // News Items

    private fun newsArticlesDateWeight(newsGroup: UserNewsGroup, userStatuses: List<NewsItemUserStatus>): Pair<Int, Double> {
        val now = Date()
        var dateWeight = 0
        var atLeastOneWeight = 0

        // Items are sorted newest first, so the cap of three below counts the newest qualifying
        // items.
        val sortedItems = newsGroup
            .newsItems
            .sortedByDescending { it.item.publishedAt }

        for (item in sortedItems) {

            val userStatus = userStatuses.firstOrNull { it.newsId == item.item.id }

            // Any status other than NONE drops the item from the date weight.
            if (userStatus != null &&
                userStatus.userStatus != NewsItemUserStatusType.NONE) {
                continue
            }

            // publishedAt is treated as epoch milliseconds.
            val pubDate = Date(item.item.publishedAt.toLong())
            val timeSince = now.time - pubDate.time
            // Divides by milliseconds per hour. For example, an item 5 hours old gives 48 − 5 =
            // 43. One 48.5 hours old truncates to 48 and adds 0 but still counts. One 49 hours old
            // gives −1 and is skipped.
            val timeSinceInHours = timeSince / 3.6E06
            val weight = maxDateWeight - timeSinceInHours.toInt()

            if (weight >= 0) {
                dateWeight += weight
                atLeastOneWeight++
            }

            // Stops once three items have counted, so dateWeight is at most 3 × 48.
            if (atLeastOneWeight >= 3) break

        }

        // The factor is the number of counted items (1 to 3), or 0.2 when none counted.
        val totalWeighting = max(atLeastOneWeight.toDouble(), 0.2)
        return Pair(dateWeight, totalWeighting)
    }

    // Private

    private data class ServiceGameData(val serviceId: String, val lastPlayedAt: Date, val name: String)

}
