/*
 * Defines the storage contract for a user's profile and each of their game lists, with lists
 * scoped by a user id string. Every write reports back through a no-argument callback, so callers
 * learn only that it finished, not what changed. Most of these callbacks default to an empty
 * lambda and may be left out.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces

import com.valnonix.benjaminwordsworth.area_x.storage.models.user.BacklogGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CompletedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.FavouriteGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.GameOfTheYear
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserData
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame

interface UserCache {

    fun insert(user: UserData, handler: () -> Unit = {})

    /**
     * Unlike the other inserts, this handler has no default, so every caller must supply one.
     */
    fun insertLists(lists: List<UserList>, handler: () -> Unit)

    /**
     * The per-game inserts share one shape: the items, the owning user id, a deleteMissing flag
     * chosen per call, and an optional callback.
     */
    fun insertCollection(collection: List<CollectedGame>, userId: String,
                             deleteMissing: Boolean, handler: () -> Unit = {})

    fun insertWishlist(wishlist: List<WantedGame>, userId: String,
                                     deleteMissing: Boolean, handler: () -> Unit = {})

    fun insertFavourites(favourites: List<FavouriteGame>, userId: String,
                                       deleteMissing: Boolean, handler: () -> Unit = {})

    fun insertBacklog(backlog: List<BacklogGame>, userId: String,
                         deleteMissing: Boolean, handler: () -> Unit = {})

    fun insertCompletedGames(completedGames: List<CompletedGame>, userId: String,
                      deleteMissing: Boolean, handler: () -> Unit = {})

    fun insertGameOfTheYears(gotys: List<GameOfTheYear>, userId: String,
                             deleteMissing: Boolean, handler: () -> Unit = {})

    fun deleteList(list: UserList)

}
