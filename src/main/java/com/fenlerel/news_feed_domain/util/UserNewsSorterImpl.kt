/*
 * Groups the logged-in user's news feed items into game groups and franchise groups, then ranks
 * those groups by a relevance score. sortUserNews first drops items from hidden publishers and
 * assigns each item to at most one group. It then gathers recently played games from the PSN and
 * XBN caches, game data, the user's wishlist and per-article user statuses. Each group is scored
 * by the weight helpers as (recently played weight, or wishlist weight when that is zero, plus 100
 * plus the date weight) times the date factor. The match helpers decide whether a group relates to
 * a given game.
 */
package com.fenlerel.news_feed_domain.util

import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.constants.ValueConstants
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameService
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.model.game.Territory
import com.fenlerel.game_domain.repository.GameRepository
import com.fenlerel.game_domain.util.GameReleaseDateUtil
import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.model.NewsItemUserStatus
import com.fenlerel.news_domain.model.NewsItemUserStatusType
import com.fenlerel.news_domain.model.NewsPublisher
import com.fenlerel.news_domain.model.UserNewsGroup
import com.fenlerel.news_domain.model.UserNewsGroupLinkData
import com.fenlerel.news_domain.repository.NewsRepository
import com.fenlerel.news_domain.util.UserNewsSorter
import com.fenlerel.psn_domain.repository.PSNGameRepository
import com.fenlerel.xbn_domain.repository.XBNGameRepository
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max

/**
 * Holds no mutable state between calls, because every map and list is rebuilt inside sortUserNews,
 * so all results come from the injected repositories.
 */
class UserNewsSorterImpl(
    private val psnGameRepository: PSNGameRepository,
    private val xbnGameRepository: XBNGameRepository,
    private val userRepository: LoggedInUserRepository,
    private val newsRepository: NewsRepository,
    private val gameRepository: GameRepository
): UserNewsSorter {

    //region private classes

    private data class ServiceGameData(
        val serviceId: String,
        val lastPlayedAt: Date,
        val name: String
    )

    //endregion

    //region constants

    private val daysForRecentGame = 365 * 2
    /**
     * A game played today scores 365 and loses one point per day since it was last played,
     * reaching 0 after 365 days.
     */
    private val maxLastPlayedWeight = 365
    /**
     * A wishlisted game releasing in about 100 days scores 365 - 100 = 265, but never less than
     * this floor of 50.
     */
    private val minWishlistWeight = 50
    private val maxWishlistWeight = 365
    /**
     * Each unread article adds 48 minus its age in hours, so one 10 hours old adds 38 and one
     * older than 48 hours adds nothing.
     */
    private val maxDateWeight = 48

    //endregion

    override suspend fun sortUserNews(items: List<NewsFeedItem>): List<UserNewsGroup> {
        //combine news items into groups based on relevancy

        val user = userRepository.user() ?: return listOf()

        // Membership in this set decides whether an item's first game link can form a game group.
        val userGameIds = user.allGameIds

        // Items are only bucketed per game here, because step 2 needs every franchise group from
        // step 1 to exist before deciding where each item finally goes.
        val groupLinkedGameItems = mutableMapOf<String, MutableList<NewsFeedItem>>()
        val groupLinkedFranchiseItems = mutableMapOf<String, UserNewsGroup>()
        // NONE entries are discarded so that unrecognised hidden URLs never remove items whose
        // publisher is NONE.
        val removeUrls = userRepository.settings().displaySettings.hiddenNewsItems
            .map { newsUrl -> NewsPublisher.publisher(newsUrl) }
            .filter { it != NewsPublisher.NONE }
        val filteredItems = if (removeUrls.isNotEmpty()) {
            items.filter { newsItem -> !removeUrls.contains(newsItem.article.publisher) }
        } else {
            items
        }

        //step 1: franchise items
        for (item in filteredItems) {
            //get the franchise and game links
            val gameLink = item.gameLinks.firstOrNull()
            // Only the first game link and first franchise link of an item take part in grouping.
            val franchiseLink = item.franchiseLinks.firstOrNull()

            //a game named like its franchise is grouped by the franchise
            if (franchiseLink == null || gameLink == null
                || gameLink.gameName.lowercase(Locale.ROOT) != franchiseLink.franchiseName.lowercase(Locale.ROOT)) {
                // An owned game goes to a game bucket unless its name equals its franchise name
                // ignoring case, so a game "X" in franchise "X" falls through to franchise
                // grouping instead.
                if (gameLink != null && userGameIds.contains(gameLink.gameId)) {
                    groupLinkedGameItems.getOrPut(gameLink.gameId) { mutableListOf() }
                        .add(item)
                    continue
                }
            }

            // Items that reach here without a franchise link belong to no group and are left out
            // of the result.
            if (franchiseLink != null) {
                val currentGroup = groupLinkedFranchiseItems[franchiseLink.franchiseId]
                if (currentGroup != null) {
                    currentGroup.newsItems.add(item)
                } else {
                    groupLinkedFranchiseItems[franchiseLink.franchiseId] = UserNewsGroup(
                        newsItems = mutableListOf(item),
                        gameData = null,
                        franchiseData = UserNewsGroupLinkData(
                            id = franchiseLink.franchiseId,
                            name = franchiseLink.franchiseName
                        )
                    )
                }
            }
        }

        //step 2: game items
        val groupLinkedGameItemsList = mutableMapOf<String, UserNewsGroup>()
        // A franchise group from step 1 takes precedence, even if only other items created it, so
        // an owned-game item joins that franchise group rather than forming its own game group.
        groupLinkedGameItems.forEach { (_, value) ->
            value.forEach { item ->
                //if this item has a franchise link that matches an existing franchise group, use that
                //otherwise create a news group for this game if needed and add the item
                val franchiseLink = item.franchiseLinks.firstOrNull()
                val gameLink = item.gameLinks.firstOrNull()

                if (franchiseLink != null && groupLinkedFranchiseItems[franchiseLink.franchiseId] != null) {
                    val currentGroup = groupLinkedFranchiseItems[franchiseLink.franchiseId]
                    currentGroup?.newsItems?.add(item)
                } else if (gameLink != null) {
                    val currentGroup = groupLinkedGameItemsList[gameLink.gameId]
                    if (currentGroup != null) {
                        currentGroup.newsItems.add(item)
                    } else {
                        groupLinkedGameItemsList[gameLink.gameId] = UserNewsGroup(
                            newsItems = mutableListOf(item),
                            gameData = UserNewsGroupLinkData(
                                id = gameLink.gameId,
                                name = gameLink.gameName
                            ),
                            franchiseData = null
                        )
                    }
                }
            }
        }

        //now add games first, then franchises
        val allNewsGroups = mutableListOf<UserNewsGroup>().apply {
            // Stable descending sort later keeps this order for equal scores, so game groups win
            // ties over franchise groups, and franchise groups with newer news win ties over older
            // ones.
            addAll(groupLinkedGameItemsList.values.toList())
            addAll(groupLinkedFranchiseItems.values.sortedByDescending { it.latestPublishedAt })
        }

        //sort these groups
        val sortData = mutableListOf<ServiceGameData>()
        // minPlayDate is now minus 730 days, so only games played within about two years count as
        // recently played.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -daysForRecentGame)
        val minPlayDate = calendar.time
        //step 1: sort by recently played
        //get the list of recently played games
        if (userRepository.isLoggedIntoService(service = GameService.PSN)) {
            // PSN entries are added before XBN entries, and recentlyPlayedWeight takes the first
            // match in this order, not the most recent one.
            psnGameRepository.cachedGames().forEach {
                val dateLastPlayed = it.userDetails?.lastPlayedAt
                if (dateLastPlayed != null && dateLastPlayed > minPlayDate) {
                    sortData.add(
                        ServiceGameData(it.id, dateLastPlayed, it.sanitizedName.lowercase(Locale.ROOT))
                    )
                }
            }
        }

        if (userRepository.isLoggedIntoService(service = GameService.XBN)) {
            xbnGameRepository.cachedGames().forEach {
                val dateLastPlayed = it.userProgress?.dateLastPlayed
                if (dateLastPlayed != null && dateLastPlayed > minPlayDate) {
                    sortData.add(
                        ServiceGameData(it.id, dateLastPlayed, it.sanitizedName.lowercase(Locale.ROOT))
                    )
                }
            }
        }

        // All links are collected here, not only the first ones, so game data covers every linked
        // game and franchise.
        val allGameIds = mutableListOf<String>()
        val allFranchiseIds = mutableListOf<String>()
        filteredItems.forEach { item ->
            if (item.gameLinks.isNotEmpty()) {
                allGameIds.addAll(item.gameLinks.map { link -> link.gameId })
            }
            if (item.franchiseLinks.isNotEmpty()) {
                allFranchiseIds.addAll(item.franchiseLinks.map { link -> link.franchiseId })
            }
        }

        val distinctIds = allGameIds.distinct()
        val distinctFranchiseIds = allFranchiseIds.distinct()
        val serviceIds = sortData.map { it.serviceId }
        // The result supplies both externalGames, matched by service id, and games, matched by
        // wishlist id.
        val cachedGames = gameRepository.games(distinctIds, distinctFranchiseIds, serviceIds)
        // List order matters, because wishlistWeight scores only the first wishlisted game that
        // matches a group.
        val wishlistIds = user.gameIds(listType = UserListType.WISHLIST, platform = Platform.ALL)

        //get all of the user interaction data for the news articles to use for sorting
        val allUserStatuses = newsRepository.statuses(
            newsIds = filteredItems.map { it.article.id }.distinct()
        )

        val groupsUnsortedLazy = mutableListOf<Pair<UserNewsGroup, Double>>()
        allNewsGroups.forEach { group ->
            //recently played -- service games list will be used if there is no cached data
            var sortWeight = recentlyPlayedWeight(group, cachedGames.externalGames, sortData)
            // The wishlist is consulted only when no recently played game matches, or when the
            // match was played 365 or more days ago and so scores 0.
            if (sortWeight <= 0) {
                //release date of wishlisted game
                sortWeight = wishlistWeight(group, wishlistIds, cachedGames.games)
            }
            // With recently played 2 days ago (363), plus 100, plus two unread articles aged 5 and
            // 10 hours (43 + 38), the score is 544 × 2 = 1088.
            sortWeight += 100

            //add recently published score
            val dateWeight = newsArticlesDateWeight(group, allUserStatuses)
            sortWeight += dateWeight.first

            //apply multiplier to the entire thing
            val totalWeight = sortWeight * dateWeight.second

            groupsUnsortedLazy.add(group to totalWeight)
        }

        // The sort is stable, so groups with equal scores keep the games-first order built above.
        return groupsUnsortedLazy.sortedByDescending { it.second }
            .map { it.first }
    }

    //region key comparison private methods

    private fun doesNewsGroupMatchGame(group: UserNewsGroup, gameToMatch: Game): Boolean {
        // A game group matches the game by id, or when any of its items links to any franchise of
        // the game; a franchise group matches when the game belongs to that franchise.
        val groupGameData = group.gameData
        val groupFranchiseData = group.franchiseData

        if (groupGameData != null) {
            if (groupGameData.id == gameToMatch.id) {
                return true
            } else if (gameToMatch.franchises.map { it.id }.any { id -> group.newsItems.any { item -> item.franchiseLinks.any { link -> link.franchiseId == id } } }) {
                return true
            }
        } else if (groupFranchiseData != null) {
            if (gameToMatch.franchises.map { it.id }.contains(groupFranchiseData.id)) {
                return true
            }
        }

        return false
    }

    /**
     * Substring test where the service game name must appear inside a title, and both sides are
     * lowercased by the callers.
     */
    private fun doNamesMatch(nameA: String, namesToMatch: List<String>): Boolean {
        return namesToMatch.any { it.contains(nameA) }
    }

    //endregion

    //region weight methods

    private fun recentlyPlayedWeight(
        newsGroup: UserNewsGroup,
        externalGames: List<Game>,
        serviceGames: List<ServiceGameData>
    ): Int {
        // Titles are lowercased to line up with the lowercased service names held in
        // ServiceGameData.
        val titles = newsGroup.newsItems.map { it.article.title.lowercase(Locale.ROOT) }
        val serviceGameMatch = serviceGames.firstOrNull { serviceGame ->
            val existingGame = externalGames.firstOrNull {
                // When the game repository knows this service id, matching uses game and franchise
                // ids; otherwise it falls back to looking for the name in the article titles.
                it.containsExternalServiceId(serviceGame.serviceId)
            }

            if (existingGame != null) {
                doesNewsGroupMatchGame(newsGroup, existingGame)
            } else {
                doNamesMatch(serviceGame.name, titles)
            }
        }
        return if (serviceGameMatch != null) {
            recentlyPlayedDateWeight(serviceGameMatch.lastPlayedAt)
        } else {
            0
        }
    }

    private fun wishlistWeight(
        newsGroup: UserNewsGroup,
        wishlistGameIds: List<String>,
        games: List<Game>
    ): Int {
        // Returns from inside the loop, so only the first wishlisted game that matches the group
        // sets the weight.
        wishlistGameIds.forEach { gameId ->
            val game = games.firstOrNull { it.id == gameId }
            if (game != null && doesNewsGroupMatchGame(newsGroup, game)) {
                val approxDays = GameReleaseDateUtil.approxDaysUntilRelease(game, Platform.ALL, Territory.ANY)
                // From 9 days after release up to 365 days before it, the weight is max(50, 365 -
                // days): 300 days gives 65, 320 gives 50, and -5 gives 370; otherwise it is 50.
                if (approxDays > -10 && approxDays <= 365) {
                    return max(minWishlistWeight, maxWishlistWeight - approxDays) //how important is it that the date sets the weight?
                } else {
                    return minWishlistWeight
                }
            }
        }

        return 0
    }

    /**
     * Days since the game was last played are truncated, so 10.7 days gives 365 - 10 = 355, and
     * anything past 365 days gives 0.
     */
    private fun recentlyPlayedDateWeight(dateLastPlayed: Date): Int {
        val currentTime = Date().time
        // The millisecond difference is divided by milliseconds per day to give fractional days.
        val differenceInDays = (currentTime - dateLastPlayed.time) / (ValueConstants.secondsInDay * 1000.0)
        val basePoint = maxLastPlayedWeight

        return max(0, basePoint - differenceInDays.toInt())
    }

    /**
     * Walks the group's articles from newest to oldest and counts only those the user has no
     * status for, or a NONE status. It returns the summed freshness weight together with a
     * multiplier.
     */
    private fun newsArticlesDateWeight(
        newsGroup: UserNewsGroup,
        userStatuses: List<NewsItemUserStatus>
    ): Pair<Int, Double> {
        val today = Date()
        var weight = 0
        var factorTotal = 0
        val sortedItems = newsGroup.newsItems.sortedByDescending { it.article.publishedAt }

        for (news in sortedItems) {
            val userStatus = userStatuses.firstOrNull { it.newsId == news.article.id }
            if (userStatus == null || userStatus.userStatus == NewsItemUserStatusType.NONE) {
                val postDate = Date(news.article.publishedAt.toLong())
                // publishedAt is read as epoch milliseconds, and this gives the hours elapsed
                // since publication.
                val timeSince = (today.time - postDate.time).toDouble() / (1000 * 60 * 60)
                val timeWeight = maxDateWeight - timeSince.toInt()
                if (timeWeight >= 0) {
                    weight += timeWeight
                    factorTotal += 1
                }
                // The loop stops after three fresh unread articles, so the multiplier is at most
                // 3.
                if (factorTotal >= 3) {
                    break
                }
            }
        }

        // A group with no fresh unread article gets a multiplier of 0.2, which scales its score to
        // a fifth rather than to zero.
        val totalFactor = max(factorTotal.toDouble(), 0.2)

        return Pair(weight, totalFactor)
    }

    //endregion
}
