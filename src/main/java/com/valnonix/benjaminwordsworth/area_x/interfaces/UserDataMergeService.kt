/*
 * Declares how a user's unsaved list and rating changes are reconciled against a supplied set of
 * items. Each merge call delivers its result through a callback rather than a return value,
 * sorting items into groups to add, edit or replace, and delete. The clear methods take no items
 * and return nothing.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces

import com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge.ListMergeResult
import com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge.RatingsMergeResult
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.BacklogGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CompletedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.FavouriteGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.GameOfTheYear
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame

interface UserDataMergeService {

    fun clearUnsavedData(type: UserListType, unsaved: Boolean, deleted: Boolean)

    fun clearUnsavedRatings()

    fun clearUnsavedDeletedRatings()

    /**
     * Two overloads share this name. After generic erasure, the JVM tells them apart by the
     * handler's arity: one argument here, three below.
     */
    fun mergeUnsavedData(lists: List<UserList>, handler: (listResult: ListMergeResult) -> Unit)

    /**
     * The backlog result arrives in three groups, ordered delete, replace, add.
     */
    fun mergeUnsavedData(backlog: List<BacklogGame>,
                         handler: (toDelete: List<BacklogGame>, toReplace: List<BacklogGame>,
                                   toAdd: List<BacklogGame>) -> Unit)

    /**
     * Deletions for completed games and the collection arrive as pairs of a String key and its
     * platforms. The wishlist instead returns whole items, and favourites a map from the key to
     * platforms.
     */
    fun mergeUnsavedCompletedGames(
        collection: List<CompletedGame>, userId: String,
        completion: (toAdd: List<CompletedGame>, toEdit: List<CompletedGame>,
                     toDelete: List<Pair<String, List<PlatformType>>>) -> Unit)

    fun mergeUnsavedCollection(
        collection: List<CollectedGame>, userId: String,
        completion: (toAdd: List<CollectedGame>, toEdit: List<CollectedGame>,
                     toDelete: List<Pair<String, List<PlatformType>>>) -> Unit)

    fun mergeUnsavedWishlist(wishlist: List<WantedGame>, userId: String,
                         completion: (toAdd: List<WantedGame>, toEdit: List<WantedGame>,
                                      toDelete: List<WantedGame>) -> Unit)

    fun mergeUnsavedFavourites(
        favouriteGames: List<FavouriteGame>, userId: String,
        completion: (toAdd: List<FavouriteGame>, toEdit: List<FavouriteGame>,
                     toDelete: Map<String, List<PlatformType>>) -> Unit)

    /**
     * Game of the year results have no edit group; they split deletions into those with a platform
     * and those without.
     */
    fun mergeUnsavedGameOfTheYears(
        gotys: List<GameOfTheYear>, userId: String,
        completion: (toAdd: List<GameOfTheYear>, toDeleteWithPlatform: List<GameOfTheYear>,
                     toDeleteWithoutPlatform: List<GameOfTheYear>) -> Unit)

    /**
     * Ratings come back as one RatingsMergeResult instead of separate lists.
     */
    fun mergeUnsavedRatings(ratings : List<UserRating>, userId: String,
                            handler : (toUpsert: RatingsMergeResult) -> Unit)

}
