package com.fenlerel.areax_user_domain.repository

import com.fenlerel.areax_user_domain.model.backlog.BacklogGameItem
import com.fenlerel.areax_user_domain.model.collection.CollectedGameItem
import com.fenlerel.areax_user_domain.model.completed.CompletedGameItem
import com.fenlerel.areax_user_domain.model.favourite.FavouriteGameItem
import com.fenlerel.areax_user_domain.model.goty.GameOfTheYearItem
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.ratings.UserGameRatingItem
import com.fenlerel.areax_user_domain.model.wishlist.WantedGameItem
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.xbn_domain.model.game.XBNGame

/**
 * A retrieval contract for any user data needed for either the logged in user
 * or any external users accounts.
 */
interface ExternalUserRepository: UserRepository {

    //region Methods
    /**
     * Returns the list of games in the wishlist.
     */
    fun wishlistGameItems(): List<WantedGameItem>

    /**
     * Returns the list of backlog games.
     */
    fun backlogGameItems(): List<BacklogGameItem>

    /**
     * Returns the list of collected games in the collection for the provided [platform].
     */
    fun collectedGameItems(platform: Platform): List<CollectedGameItem>

    /**
     * Returns the list of completed games items for the provided [platform].
     */
    fun completedGameItems(platform: Platform): List<CompletedGameItem>

    /**
     * Returns the list of favourited games for the user.
     */
    fun favouriteGameItems(): List<FavouriteGameItem>

    /**
     * Returns the list of game of the year items for the user.
     */
    fun gameOfTheYearItems(): List<GameOfTheYearItem>

    /**
     * Returns the list of ratings for the user.
     */
    fun ratingGameItems(): List<UserGameRatingItem>

    /**
     * Returns a mapping of collected games by platform.
     */
    fun collection(): Map<Platform, List<CollectedGameItem>>

    /**
     * Returns a mapping of completed games by platform.
     */
    fun completedGames(): Map<Platform, List<CompletedGameItem>>

    /**
     * Caches a list of wanted game items.
     */
    fun cacheWishlist(items: List<WantedGameItem>)

    /**
     * Caches a list of backlog game items.
     */
    fun cacheBacklog(items: List<BacklogGameItem>)

    /**
     * Caches a list of collected game items for the provided [platform].
     */
    fun cacheCollection(items: List<CollectedGameItem>, platform: Platform)

    /**
     * Caches a mapping of collected games by platform.
     */
    fun cacheCollection(items: Map<Platform, List<CollectedGameItem>>)

    /**
     * Caches a list of completed games items for the provided [platform].
     */
    fun cacheCompletedGames(items: List<CompletedGameItem>, platform: Platform)

    /**
     * Caches a mapping of completed games by platform.
     */
    fun cacheCompletedGames(items: Map<Platform, List<CompletedGameItem>>)

    /**
     * Caches a list of favourites for the user.
     */
    fun cacheFavourites(items: List<FavouriteGameItem>)

    /**
     * Caches a list of game of the year items for the user.
     */
    fun cacheGameOfTheYears(items: List<GameOfTheYearItem>)

    /**
     * Caches a list of ratings for the user.
     */
    fun cacheRatings(items: List<UserGameRatingItem>)

    /**
     * Caches a list of psn games for the user.
     */
    fun cachePsnGames(games: List<PSNGame>)

    /**
     * Returns the list of cached psn games for a user.
     */
    fun cachedPsnGames(): List<PSNGame>

    /**
     * Caches a list of xbn games for the user.
     */
    fun cacheXbnGames(games: List<XBNGame>)

    /**
     * Returns the list of cached xbn games for a user.
     */
    fun cachedXbnGames(): List<XBNGame>

    /**
     * Updates the list of platforms that have games in the collection.
     */
    fun updateCollectionPlatforms(platforms: List<Platform>)

    /**
     * Updates the list of platforms that have games in the completed games.
     */
    fun updateCompletedGamesPlatforms(platforms: List<Platform>)

    /**
     * Updates the list of custom lists for the user.
     */
    fun updateCustomLists(lists: List<CustomList>)
    //endregion
}
