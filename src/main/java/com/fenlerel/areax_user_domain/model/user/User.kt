/*
 * A user model holding account identifiers, premium tier, per-category game lists, platform-linked
 * lists and totals. The secondary constructor copies identity, tier and totals from an AreaXUser
 * and starts every list empty. gameIds turns one list category plus a platform into distinct game
 * ids, and allGameIds joins every category into one distinct list. The remaining members derive
 * main ratings and the platforms present in the collection and completed lists.
 */
package com.fenlerel.areax_user_domain.model.user

import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.backlog.BacklogGame
import com.fenlerel.areax_user_domain.model.collection.CollectedGame
import com.fenlerel.areax_user_domain.model.completed.CompletedGame
import com.fenlerel.areax_user_domain.model.favourite.FavouriteGame
import com.fenlerel.areax_user_domain.model.game.UserCustomGame
import com.fenlerel.areax_user_domain.model.goty.GameOfTheYear
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.areax_user_domain.model.wishlist.WantedGame
import com.fenlerel.areax_user_domain.model.xbn_list.XBNList
import com.fenlerel.game_domain.model.game.GameRatingType
import com.fenlerel.game_domain.model.game.Platform

data class User(
    val id: String,
    val username: String,

    var psnUserId: String,
    var xbnXuid: String,
    var xbnGamertag: String,
    var steamId: String,
    var avatarId: Int?,

    var premiumTier: PremiumTier,

    var wishlist : List<WantedGame>,
    var backlog : List<BacklogGame>,
    var favourites : List<FavouriteGame>,
    var collection: List<CollectedGame>,
    var completedGames: List<CompletedGame>,
    var lists: List<CustomList>,
    var ratings: List<UserGameRating>,
    var gameOfYears: List<GameOfTheYear>,
    val customGames: List<UserCustomGame>,

    val psnLists: List<PSNList>,
    val xbnLists: List<XBNList>,

    val totals: AreaXUserTotals
) {
    /**
     * Every list, including the val ones (customGames, psnLists, xbnLists), starts empty, so until
     * the var lists are assigned, gameIds returns an empty list for every category.
     */
    constructor(user: AreaXUser) : this(
        id = user.id,
        username = user.username,
        psnUserId = user.psnUserId,
        xbnXuid = user.xbnXuid,
        xbnGamertag = user.xbnGamertag,
        steamId = user.steamId,
        avatarId = user.avatarId,
        premiumTier = user.premiumTier,

        wishlist = listOf(),
        backlog = listOf(),
        favourites = listOf(),
        collection = listOf(),
        completedGames = listOf(),
        lists = listOf(),
        ratings = listOf(),
        gameOfYears = listOf(),
        customGames = listOf(),
        psnLists = listOf(),
        xbnLists = listOf(),

        totals = user.totals
    )

    val allGameIds: List<String>
        get() {
            val gameIds = mutableListOf<String>()
            // Favourites are read directly because gameIds(FAVOURITES, ALL) keeps only entries
            // whose platform equals ALL. Reading them directly includes every favourite whatever
            // its platform.
            UserListType.entries.forEach { listType ->
                if (listType == UserListType.FAVOURITES) {
                    gameIds.addAll(favourites.map { it.gameId })
                } else {
                    gameIds.addAll(gameIds(listType, Platform.ALL))
                }
            }
            // One game can sit in several lists. For example, "g1" in both wishlist and backlog
            // appears once here. Stats and year-in-review categories add nothing.
            return gameIds.distinct()
        }

    /**
     * For wishlist, backlog, collection and completed, Platform.ALL means no filtering. Ratings,
     * reviews, GOTY and custom lists ignore platform. Every branch drops duplicate ids and keeps
     * first-occurrence order.
     */
    fun gameIds(listType: UserListType, platform: Platform): List<String> {
        return when(listType) {
            UserListType.WISHLIST -> {
                return if (platform == Platform.ALL) {
                    wishlist.map { it.gameId }.distinct()
                } else {
                    wishlist.filter { it.platform == platform }.map { it.gameId }.distinct()
                }
            }
            // This branch always matches the platform exactly, even when it is ALL.
            UserListType.FAVOURITES -> {
                favourites.filter { it.platform == platform }.map { it.gameId }.distinct()
            }
            UserListType.BACKLOG -> {
                return if (platform == Platform.ALL) {
                    backlog.map { it.gameId }.distinct()
                } else {
                    // A backlog entry has several platforms and matches if any of them equals the
                    // requested one.
                    backlog.filter { it.platforms.contains(platform) }.map { it.gameId }.distinct()
                }
            }
            UserListType.COLLECTION -> {
                return if (platform == Platform.ALL) {
                    collection.map { it.gameId }.distinct()
                } else {
                    collection.filter { it.platform == platform }.map { it.gameId }.distinct()
                }
            }
            UserListType.COMPLETED -> {
                return if (platform == Platform.ALL) {
                    completedGames.map { it.gameId }.distinct()
                } else {
                    completedGames.filter { it.platform == platform }.map { it.gameId }.distinct()
                }
            }
            UserListType.RATINGS -> {
                ratings.map { it.gameId }.distinct()
            }
            UserListType.REVIEWS -> {
                // Only MAIN-type ratings count as reviews, and only when a written review exists.
                ratings.filter { it.ratingType == GameRatingType.MAIN && it.hasWrittenReview }
                    .map { it.gameId }.distinct()
            }
            UserListType.GOTY -> {
                gameOfYears.map { it.gameId }.distinct()
            }
            UserListType.CUSTOM -> {
                lists.flatMap { it.gameIds }.distinct()
            }
            // These categories have no game ids of their own. They are listed because the when
            // must cover every enum entry to return a value.
            UserListType.STATS_FRANCHISES -> listOf()
            UserListType.STATS_COLLECTION -> listOf()
            UserListType.STATS_RATINGS -> listOf()
            UserListType.YEAR_IN_REVIEW -> listOf()
        }
    }

    /**
     * Keeps only MAIN-type ratings and drops every other rating type.
     */
    val mainRatings: List<UserGameRating>
        get() {
            return ratings.filter { it.ratingType == GameRatingType.MAIN }
        }

    fun collectionPlatforms(includeAll: Boolean): List<Platform> {
        // ALL is filtered out and then put back only at index 0, so it appears at most once and
        // first. For example, platforms [A, ALL, A] give [A], or [ALL, A] with includeAll.
        val platforms = collection.map { it.platform }.distinct().filter { it != Platform.ALL }.toMutableList()
        if (includeAll) {
            platforms.add(0, Platform.ALL)
        }
        return platforms
    }

    fun completedPlatforms(includeAll: Boolean): List<Platform> {
        // Follows the same ALL-first rule as collectionPlatforms, applied to completed games.
        val platforms = completedGames.map { it.platform }.distinct().filter { it != Platform.ALL }.toMutableList()
        if (includeAll) {
            platforms.add(0, Platform.ALL)
        }
        return platforms
    }

}
