/*
 * Keeps one user's data and settings in memory and serves the user, ratings, settings and
 * merge-service interfaces with no storage behind them. Each insert or replace call overwrites the
 * matching property on the held User and then calls its handler straight away on the calling
 * thread. Writes go through a safe call, so when user is null the data is dropped but the handler
 * still runs. The merge methods give the incoming data back as the merged result and leave the
 * other results empty.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user

import com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge.ListMergeResult
import com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge.RatingsMergeResult
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserDataMergeService
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserRatingsCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserSettingsCache
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserSettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.BacklogGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CompletedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.FavouriteGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.GameOfTheYear
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserData
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame

/**
 * user can be reassigned from outside at any time, and every write below goes to whatever User the
 * property holds at the moment of the call, so swapping it sends later inserts to the new object.
 */
class ExternalUserCache(
        var user: User?,
        var settings: UserSettings? = null) : UserCache, UserRatingsCache, UserSettingsCache, UserDataMergeService {

    /**
     * The no-argument form starts with neither user nor settings, so list inserts are lost until
     * user is assigned, while the settings insert works because it sets its own property.
     */
    constructor() : this(null)

    override fun insert(user: UserData, handler: () -> Unit) {
        // This replaces the whole data object rather than merging fields, and it is skipped when
        // user is null.
        this.user?.data = user
        handler()
    }

    override fun insertBacklog(backlog: List<BacklogGame>, userId: String, deleteMissing: Boolean, handler: () -> Unit) {
        // This is a whole-list replacement, so earlier backlog entries that are not in the new
        // list are gone afterwards.
        this.user?.backlog = backlog
        handler()
    }

    override fun insertWishlist(wishlist: List<WantedGame>, userId: String, deleteMissing: Boolean, handler: () -> Unit) {
        this.user?.wishlist = wishlist
        handler()
    }

    override fun insertCollection(collection: List<CollectedGame>, userId: String, deleteMissing: Boolean, handler: () -> Unit) {
        this.user?.collection = collection
        handler()
    }

    override fun insertCompletedGames(completedGames: List<CompletedGame>, userId: String, deleteMissing: Boolean, handler: () -> Unit) {
        this.user?.completedGames = completedGames
        handler()
    }

    override fun insertFavourites(favourites: List<FavouriteGame>, userId: String, deleteMissing: Boolean, handler: () -> Unit) {
        this.user?.favourites = favourites
        handler()
    }

    override fun insertGameOfTheYears(gotys: List<GameOfTheYear>, userId: String, deleteMissing: Boolean, handler: () -> Unit) {
        this.user?.gameOfYears = gotys
        handler()
    }

    override fun insertLists(lists: List<UserList>, handler: () -> Unit) {
        // Like the other inserts, this drops the held lists when user is null but still calls
        // handler.
        this.user?.lists = lists
        handler()
    }

    override fun deleteList(list: UserList) {

    }

    override fun replaceRatings(ratings: List<UserRating>, userId: String, handler: () -> Unit) {
        // The held ratings become exactly the given list, so any earlier rating not in it is gone
        // from the in-memory user.
        this.user?.ratings = ratings
        handler()
    }

    override fun deleteRatings(ratings: List<UserRating>, handler: () -> Unit) {

    }

    override fun update(ratings: List<UserRating>, ratingsToDelete: List<UserRating>, handler: () -> Unit) {
        // Only the first list is stored, so the held ratings end up equal to ratings as given.
        this.user?.ratings = ratings
        handler()
    }

    override fun insert(settings: UserSettings, handler: () -> Unit) {
        // Unlike the user inserts, this takes effect even when user is null, because settings is a
        // separate property.
        this.settings = settings
        handler()
    }

    override fun mergeUnsavedData(lists: List<UserList>, handler: (ListMergeResult) -> Unit) {
        // Every list comes back as merged with an empty second part, since this class keeps no
        // separate unsaved store.
        handler(ListMergeResult(lists, emptyList()))
    }

    /**
     * The handler receives (backlog, empty, empty), so the input passes through unchanged as the
     * first result.
     */
    override fun mergeUnsavedData(backlog: List<BacklogGame>, handler: (List<BacklogGame>, List<BacklogGame>, List<BacklogGame>) -> Unit) {
        handler(backlog, emptyList(), emptyList())
    }

    override fun clearUnsavedData(type: UserListType, unsaved: Boolean, deleted: Boolean) {

    }

    override fun mergeUnsavedRatings(ratings: List<UserRating>, userId: String, handler: (RatingsMergeResult) -> Unit) {
        // The ratings are reported as the merged set, and both other lists in the result are
        // empty.
        handler(RatingsMergeResult(ratings, emptyList(), emptyList()))
    }

    override fun clearUnsavedDeletedRatings() {

    }

    override fun clearUnsavedRatings() {

    }

    override fun mergeUnsavedCollection(collection: List<CollectedGame>, userId: String, completion: (List<CollectedGame>, List<CollectedGame>, List<Pair<String, List<PlatformType>>>) -> Unit) {
        // The platform-pair list is empty, so callers see no per-game platform changes from this
        // merge.
        completion(collection, emptyList(), emptyList())
    }

    override fun mergeUnsavedFavourites(favouriteGames: List<FavouriteGame>, userId: String, completion: (List<FavouriteGame>, List<FavouriteGame>, Map<String, List<PlatformType>>) -> Unit) {
        // Favourites come back whole, with an empty second list and an empty platform map.
        completion(favouriteGames, emptyList(), emptyMap())
    }

    override fun mergeUnsavedCompletedGames(collection: List<CompletedGame>, userId: String, completion: (List<CompletedGame>, List<CompletedGame>, List<Pair<String, List<PlatformType>>>) -> Unit) {
        completion(collection, emptyList(), emptyList())
    }

    override fun mergeUnsavedWishlist(wishlist: List<WantedGame>, userId: String, completion: (List<WantedGame>, List<WantedGame>, List<WantedGame>) -> Unit) {
        completion(wishlist, emptyList(), emptyList())
    }

    override fun mergeUnsavedGameOfTheYears(gotys: List<GameOfTheYear>, userId: String, completion: (List<GameOfTheYear>, List<GameOfTheYear>, List<GameOfTheYear>) -> Unit) {
        completion(gotys, emptyList(), emptyList())
    }
}
