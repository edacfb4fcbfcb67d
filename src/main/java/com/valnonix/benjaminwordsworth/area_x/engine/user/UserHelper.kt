/*
 * Answers questions about a user's game data. It decides whether a user is logged in, picks a
 * coordinator for a user bundle, gathers game identifiers for each list type with an optional
 * platform filter, and orders a collection's platforms for display. Wishlist, top-rated and custom
 * lists are handed to one shared lists helper. The helper holds no other state, so calls can come
 * in any order.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.ExternalUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.lists.UserListsHelper
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.CollectionSortType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User

object UserHelper {
    /**
     * One instance is shared by every call. It is used only for the wishlist, top-rated and custom
     * list cases.
     */
    private val listsHelper = UserListsHelper()

    fun isUserLoggedIn(user: User): Boolean {
        // Login rests only on the id: an empty id counts as logged out.
        return user.id.isNotEmpty()
    }

    fun userCoordinatorFromBundle(bundle: UserBundle): UserCoordinator {
        // A device user gets a fresh coordinator that takes nothing from the bundle. Any other
        // bundle wraps its user, or a new User() when null, and its settings in an
        // ExternalUserCache, and passes the platform profiles through unchanged.
        if (bundle.isDeviceUser) {
            return LoggedInUserCoordinator()
        } else {
            val userCache = ExternalUserCache(
                user = bundle.user ?: User(),
                settings = bundle.settings
            )

            return ExternalUserCoordinator(
                externalUserCache = userCache,
                psnUserProfile = bundle.psnUser,
                xboxLiveProfile = bundle.xboxLiveUser,
                steamUser = bundle.steamUser
            )
        }
    }

    fun allGamesIds(user: User): ArrayList<String> {
        val gameIds = mutableSetOf<String>()
        // Every list type is queried with PlatformType.ALL, so no platform filter applies. The set
        // removes ids that appear in more than one list, and the stats and year-in-review types
        // add nothing.
        UserListType.values().forEach { listType ->
            val identifiers = gameIdsForUser(
                user = user,
                listType = listType,
                platform = PlatformType.ALL
            )
            gameIds.addAll(identifiers)
        }
        val gameIdsKeys = gameIds.toList()
        val gameIdsArray = ArrayList(gameIdsKeys)
        return gameIdsArray
    }

    /**
     * Get the appropriate list of game identifiers for a given user, list type and platform.
     */
    fun gameIdsForUser(
        user: User,
        listType: UserListType,
        platform: PlatformType
    ): List<String> {
        return when (listType) {
            UserListType.FAVOURITES -> {
                // With ALL, the filter passes every entry; otherwise an entry's single platform
                // must equal the one requested.
                user.favourites.filter { if (platform == PlatformType.ALL) true else it.platform == platform }
                    .map { it.gameId }
                    .distinct()
            }
            UserListType.COLLECTION -> {
                user.collection
                    .filter { if (platform == PlatformType.ALL) true else it.platform == platform }
                    .map { it.gameId }
                    .distinct()
            }
            UserListType.COMPLETED -> {
                user.completedGames
                    .filter { if (platform == PlatformType.ALL) true else it.platform == platform }
                    .map { it.gameId }
                    .distinct()
            }
            UserListType.GOTY -> {
                // Game-of-the-year entries ignore the platform argument.
                user.gameOfYears
                    .map { it.gameId }
                    .distinct()
            }
            UserListType.BACKLOG -> {
                // Backlog entries carry several platforms and match when any of them equals the
                // requested platform.
                user.backlog
                    .filter { if (platform == PlatformType.ALL) true else it.platforms.contains(platform) }
                    .map { it.gameId }
                    .distinct()
            }
            UserListType.REVIEWS -> {
                // This case ignores the platform and skips distinct(), so the list can repeat a
                // game id.
                user.ratings
                    .filter { it.hasUserWrittenReview }
                    .map { it.gameId }
            }
            UserListType.WISHLIST -> {
                listsHelper.wishlistGameIds(
                    wishlist = user.wishlist,
                    platform = platform
                )
            }
            UserListType.TOP_RATED -> {
                listsHelper.ratingsGamesIds(user.ratings)
            }
            UserListType.CUSTOM -> {
                listsHelper.cutomListsGameIds(user.lists)
            }
            // Stats and year-in-review types have no game id list and yield empty.
            UserListType.STATS_COLLECTION -> {
                emptyList()
            }
            UserListType.STATS_RATINGS -> {
                emptyList()
            }
            UserListType.YEAR_IN_REVIEW -> {
                emptyList()
            }
            UserListType.STATS_FRANCHISES -> {
                emptyList()
            }
        }
    }

    fun gameCollectionPlatforms(
        gameCollection: Map<PlatformType, List<String>>,
        sortType: CollectionSortType,
        customOrder: List<PlatformType>,
        hiddenPlatforms: List<PlatformType>
    ): List<PlatformType> {
        val platformTypeKeys = gameCollection.keys

        // TOTAL_GAMES sorts by list size, largest first. For example, {ALL: 5, PS5: 3, SWITCH: 7}
        // sorts to SWITCH, ALL, PS5, and the step below then moves ALL to the front: ALL, SWITCH,
        // PS5.
        val preFilteredSortedPlatformKeys: MutableList<PlatformType> = when (sortType) {
            CollectionSortType.TOTAL_GAMES -> {
                gameCollection.keys.sortedByDescending {
                    gameCollection[it]?.size
                }.toMutableList()
            }

            CollectionSortType.CUSTOM -> {
                // The saved order is kept as given, including platforms the collection lacks.
                // Collection keys missing from it are appended in key order, except NONE.
                val customOrderFormatted = customOrder.toMutableList()
                val missingPlatforms = platformTypeKeys.filter { !customOrderFormatted.contains(it) }
                if (missingPlatforms.isNotEmpty()) {
                    missingPlatforms.forEach { platform ->
                        if (platform != PlatformType.NONE) {
                            customOrderFormatted.add(platform)
                        }
                    }
                }
                // ALL is added at the front only when the custom order lacks it. If the user
                // placed ALL elsewhere, that position is kept.
                if (!customOrderFormatted.contains(PlatformType.ALL)) {
                    customOrderFormatted.add(0, PlatformType.ALL)
                }
                customOrderFormatted
            }

            CollectionSortType.RELEASE_EARLIEST -> {
                platformTypeKeys.sortedBy {
                    it.releaseOrder
                }.toMutableList()
            }

            CollectionSortType.RELEASE_LATEST -> {
                platformTypeKeys.sortedByDescending {
                    it.releaseOrder
                }.toMutableList()
            }

            CollectionSortType.ALPHABETICAL -> {
                gameCollection.keys.sortedBy {
                    it.title()
                }.toMutableList()
            }

            else -> mutableListOf()
        }

        // Every sort except CUSTOM puts ALL first, even when the collection has no ALL key. An
        // unmatched sort type therefore yields just [ALL].
        if (sortType != CollectionSortType.CUSTOM) {
            preFilteredSortedPlatformKeys.remove(PlatformType.ALL)
            preFilteredSortedPlatformKeys.add(0, PlatformType.ALL)
        }

        // Hidden platforms are removed last, so hiding ALL drops it even after it was pinned
        // first.
        val sortedPlatformKeys = preFilteredSortedPlatformKeys.filter { !hiddenPlatforms.contains(it) }.toMutableList()

        return sortedPlatformKeys
    }
}
