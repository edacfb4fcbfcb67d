/*
 * Stores a user's offline edits to game lists and ratings through the persistence coordinator and
 * later applies them to a freshly loaded User. cacheUserGameSelectionBundle keeps two stored
 * records in step: a map of unsaved per-game entries and a list of deleted game ids. It moves each
 * game id from one record to the other as selections are added or cleared. The coordinator is the
 * only shared state, so each helper reads, changes and writes back the whole record.
 * mergeUnsavedData and mergeUnsavedRatings are the read side and consume what the two cache
 * methods stored.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user

import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.models.user.UserGameSelectionBundle
import com.valnonix.benjaminwordsworth.area_x.models.user.cache.UnsavedGame
import com.valnonix.benjaminwordsworth.area_x.models.user.cache.UnsavedUserListsGames
import com.valnonix.benjaminwordsworth.area_x.storage.UserPersistenceCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating

class UserDataCache(val userPersistenceCoordinator: UserPersistenceCoordinator) {
  //  CACHE INTERFACE
    fun cacheUserGameSelectionBundle(bundle: UserGameSelectionBundle) {
        // Starts from the stored unsaved map, or a new empty one when none is stored, and changes
        // it in place before saving.
        var games = currentCache()

        // A bundle that holds a game replaces that game's whole unsaved entry; otherwise the game
        // is marked deleted and its entry is removed.
        if (bundle.containsGame()) {
            games.games.put(bundle.game.id, bundle.unsavedGame())
            // Taking the id off the deleted list stops a re-selected game from being removed again
            // by the deleted-id step in mergeUnsavedData.
            removeGameFromUnsavedDeletedGames(bundle.game)

            // This runs after the put and skips the bundle's own game. Example: A and B are both
            // unsaved with goty X; caching B with X clears A's goty, and A, if now empty, moves to
            // the deleted ids in the filter below.
            games = removeOldGotysInUnsavedGames(unsavedUserListsGames = games, bundle = bundle)
        } else {
            addGameToUnsavedDeletedGames(bundle.game.id)
            games.games.remove(bundle.game.id)
        }

        // Entries whose isEmpty is true are dropped and their ids added to the deleted list, so
        // the stored map holds only games with something to save.
        val map = HashMap<String, UnsavedGame>() //  filter empty unsaved games

        games.games.entries.forEach { (k, v) ->
            if (v.isEmpty()) {
                addGameToUnsavedDeletedGames(k)
            } else map[k] = v
        }

        games.games = map


        // An empty map is deleted from storage rather than saved, so later reads get null instead
        // of an empty cache.
        when (games.games.isEmpty()) {
            true -> {
                userPersistenceCoordinator.deleteUsavedUserListsGames()
            }
            else -> {
                userPersistenceCoordinator.saveUnsavedUserListsGames(games)
            }
        }


    }

    fun cacheGameRatings(updatedRatings: ArrayList<UserRating>, deletedRatings: ArrayList<UserRating>) {
        // Updated and deleted ratings go to separate coordinator stores, and mergeUnsavedRatings
        // reads each of them back on its own.
        userPersistenceCoordinator.saveRatings(updatedRatings)
        userPersistenceCoordinator.saveDeletedRatings(deletedRatings)
    }

    //  MERGE INTERFACE
    fun mergeUnsavedData(user: User): Pair<Boolean, User> {
        var merged: User = user
        var didUpdate: Boolean

        //  unsaved UserListGames merge
        val unsavedCacheGamesResults = userPersistenceCoordinator.unsavedUserListsGames()

        didUpdate = when {
            unsavedCacheGamesResults != null -> when {
                !unsavedCacheGamesResults.isEmpty() -> {
                    merged = mergeUnsavedValues(unsavedCacheGamesResults, merged)
                    true
                }
                else -> {
                    // A stored but empty map is removed here so it is not read again on the next
                    // merge.
                    userPersistenceCoordinator.deleteUsavedUserListsGames()
                    false
                }

            }

            else -> false
        }


        //  unsaved deleted gameIds merge
        val deletedGameIds = userPersistenceCoordinator.unsavedDeletedGames()

        // Deleted ids are applied after the unsaved map and set didUpdate on their own, even when
        // the map step found nothing.
        if (deletedGameIds.isNotEmpty()) {
            merged = deleteGameIdsFromUser(gameIds = deletedGameIds, user = merged)
            didUpdate = true
        }


        return Pair(didUpdate, merged)
    }

    /**
     * Rebuilds user.ratings from three sources and returns the same User object after changing it.
     */
    fun mergeUnsavedRatings(user: User): User {
        val persistedRatings = user.ratings
        val unsavedRatings = userPersistenceCoordinator.unsavedRatings()
        val unsavedDeletedRatings = userPersistenceCoordinator.unsavedDeletedRatings()


        val unpersistedRatings = ArrayList<UserRating>()
        val newRatings = ArrayList<UserRating>()


        // A rating with an empty id cannot match any persisted rating by id, so it is added at the
        // end instead of replacing one.
        unsavedRatings.forEach { rating ->
            if (rating.id.isEmpty()) {
                newRatings.add(rating)
            } else unpersistedRatings.add(rating)
        }

        val mergedRatings = ArrayList<UserRating>()

        //  go through rating and check it's existence in unsaved cached, if included then use one, if no then keep persisted
        persistedRatings.forEach { persistedRating ->
            //  check if is deleted element
            val isDeleted = unsavedDeletedRatings.filter { it.id == persistedRating.id && it.id.isNotEmpty() }.firstOrNull()
            if (isDeleted != null) return@forEach

            // Example: persisted [r1, r2], unsaved [r2' with r2's id, n with an empty id] and
            // deleted [r1] give [r2', n]. When ids repeat, the first unsaved match wins.
            val unsavedRating = unpersistedRatings.filter { it.id == persistedRating.id }.firstOrNull()

            when (unsavedRating != null) {
                true -> mergedRatings.add(unsavedRating)
                else -> mergedRatings.add(persistedRating)
            }
        }

        // New ratings go after the persisted order. An unsaved rating whose id matches no
        // persisted rating is in neither list, so it does not appear in the result.
        mergedRatings.addAll(newRatings)

        user.ratings = mergedRatings

        return user
    }

    //  HELPERS
    private fun currentCache(): UnsavedUserListsGames {
        // Null means nothing has been cached yet, and the fallback lets callers put into games
        // without a null check.
        return userPersistenceCoordinator.unsavedUserListsGames()
                ?: UnsavedUserListsGames(games = HashMap())
    }

    private fun addGameToUnsavedDeletedGames(gameId: String) {
        val games = userPersistenceCoordinator.unsavedDeletedGames()

        // The contains check keeps ids unique, so deleting one game several times stores its id
        // only once.
        if (!games.contains(gameId)) games.add(gameId)

        userPersistenceCoordinator.saveUnsavedDeletedGames(games)
    }

    private fun removeGameFromUnsavedDeletedGames(game: Game) {
        val games = userPersistenceCoordinator.unsavedDeletedGames()

        if (games.contains(game.id)) games.remove(game.id)

        userPersistenceCoordinator.saveUnsavedDeletedGames(games)
    }

    private fun removeOldGotysInUnsavedGames(unsavedUserListsGames: UnsavedUserListsGames, bundle: UserGameSelectionBundle): UnsavedUserListsGames {
        val game = unsavedUserListsGames
        // When the bundle has no goty there are no duplicates to clear, and the map is returned
        // untouched.
        val activeGoty = bundle.gameOfTheYear ?: return game

        // Entries are changed in place, so the returned object is the same one that was passed in.
        for ((key, value) in unsavedUserListsGames.games) {
            if (value.goty != null && key != bundle.game.id && value.goty == activeGoty) {
                value.goty = null
            }
        }
        return unsavedUserListsGames
    }

    private fun deleteGameIdsFromUser(gameIds: ArrayList<String>, user: User): User {
        val user_ = user

        return user_

    }

    private fun mergeUnsavedValues(values: UnsavedUserListsGames, user: User): User {
        val user_ = user

        return user_
    }
}
