/*
 * Filters a user's game ratings or reviews by tag selection, by owned platform and, for ratings
 * only, by rating type, then orders them by one of six sort keys. Both public methods run the same
 * pipeline: tag filtering first, then a platform check against the user's collected games, then
 * one sort chosen by sortType. Release-date sorts use the two private releaseDate overloads, which
 * pick the game's platform from the collection and resolve a date for the device territory. The
 * object keeps no state, so the collection is searched again for each item.
 */
package com.fenlerel.profile_domain.util.ratings

import com.fenlerel.areax_user_domain.model.collection.CollectedGame
import com.fenlerel.areax_user_domain.model.ratings.UserGameRatingItem
import com.fenlerel.areax_user_domain.model.ratings.UserGameReview
import com.fenlerel.areax_user_domain.model.ratings.UserRatingSortType
import com.fenlerel.areax_user_domain.model.ratings.UserRatingsSortFilterData
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.util.GameReleaseDateUtil
import com.fenlerel.game_domain.util.TerritoryUtil
import com.fenlerel.sort_filter_domain.util.ListTagsFilterer
import com.fenlerel.tags_domain.model.UserListTag
import java.util.Date

object RatingsSorter {

    suspend fun sortRatings(
        ratings: List<UserGameRatingItem>,
        sortFilterData: UserRatingsSortFilterData,
        tags: List<UserListTag>,
        collection: List<CollectedGame>
    ): List<UserGameRatingItem> {
        // Tag filtering runs first; its result is then narrowed to items whose ratingType equals
        // the selected one, so ratings of any other type never reach the sort.
        var filteredItems = ListTagsFilterer.filter(
            items = ratings,
            tags = tags,
            sortFilterData = sortFilterData.tags,
            parentId = null
        )
            .filter {
                it.ratingType == sortFilterData.ratingType
            }
            .toMutableList()

        // The platform filter is skipped when the selection is empty or contains Platform.ALL; for
        // example, platforms = [ALL, X] keeps every item.
        if (
            sortFilterData.platforms.isNotEmpty() &&
            !sortFilterData.platforms.contains(Platform.ALL)
        ) {
            // An item survives only if some collection entry for its game has a selected platform;
            // a game missing from the collection yields an empty platform list, so any() is false
            // and the item is dropped.
            filteredItems = filteredItems.filter { item ->
                collection.filter {
                    it.gameId == item.game.id
                }.map { it.platform }.any { platform ->
                    sortFilterData.platforms.contains(platform)
                }
            }.toMutableList()
        }

        // The when covers every sort type and each branch returns a new list; sortedBy is stable,
        // so tied keys keep their filtered order.
        when (sortFilterData.sortType) {
            UserRatingSortType.ASC -> {
                return filteredItems.sortedBy { it.rating }
            }
            UserRatingSortType.DESC -> {
                return filteredItems.sortedByDescending { it.rating }
            }
            UserRatingSortType.RECENT_RATED -> {
                return filteredItems.sortedByDescending { it.createdAt }
            }
            UserRatingSortType.OLDEST_RATED -> {
                return filteredItems.sortedBy { it.createdAt }
            }
            UserRatingSortType.RECENT_RELEASE -> {
                // A null release date compares lower than any date, so items without a resolvable
                // date end up last here and first under OLDEST_RELEASE.
                return filteredItems.sortedByDescending { item ->
                    releaseDate(
                        rating = item,
                        collection = collection
                    )
                }
            }
            UserRatingSortType.OLDEST_RELEASE -> {
                return filteredItems.sortedBy { item ->
                    releaseDate(
                        rating = item,
                        collection = collection
                    )
                }
            }
        }
    }

    suspend fun sortReviews(
        reviews: List<UserGameReview>,
        sortFilterData: UserRatingsSortFilterData,
        collection: List<CollectedGame>,
        tags: List<UserListTag>
    ): List<UserGameReview> {
        // Unlike sortRatings, reviews are not narrowed by rating type.
        var filteredItems = ListTagsFilterer.filter(
            items = reviews,
            tags = tags,
            sortFilterData = sortFilterData.tags,
            parentId = null
        )

        if (
            sortFilterData.platforms.isNotEmpty() &&
            !sortFilterData.platforms.contains(Platform.ALL)
        ) {
            // Same ownership rule as for ratings: games not in the collection are removed.
            filteredItems = filteredItems.filter { item ->
                collection.filter {
                    it.gameId == item.game.id
                }.map { it.platform }.any { platform ->
                    sortFilterData.platforms.contains(platform)
                }
            }
        }

        when (sortFilterData.sortType) {
            UserRatingSortType.ASC -> {
                return filteredItems.sortedBy { it.rating }
            }
            UserRatingSortType.DESC -> {
                return filteredItems.sortedByDescending { it.rating }
            }
            UserRatingSortType.RECENT_RATED -> {
                // dateRated serves as the rated-time key here, where ratings use createdAt.
                return filteredItems.sortedByDescending { it.dateRated }
            }
            UserRatingSortType.OLDEST_RATED -> {
                return filteredItems.sortedBy { it.dateRated }
            }
            UserRatingSortType.RECENT_RELEASE -> {
                return filteredItems.sortedByDescending { item ->
                    releaseDate(
                        review = item,
                        collection = collection
                    )
                }
            }
            UserRatingSortType.OLDEST_RELEASE -> {
                return filteredItems.sortedBy { item ->
                    releaseDate(
                        review = item,
                        collection = collection
                    )
                }
            }
        }
    }

    private fun releaseDate(
        rating: UserGameRatingItem,
        collection: List<CollectedGame>
    ): Date? {
        // Only the first collection entry for the game sets the platform, so a game owned on two
        // platforms uses whichever comes first; an unowned game falls back to Platform.ALL.
        val game = collection.firstOrNull {
            it.gameId == rating.game.id
        }
        val platform = game?.platform ?: Platform.ALL
        // The territory is read from the device on each call; a null from releaseDateForGame skips
        // dateFrom and the method returns null.
        return GameReleaseDateUtil.releaseDateForGame(
            game = rating.game,
            platform = platform,
            territory = TerritoryUtil.deviceTerritory()
        )?.let {
            GameReleaseDateUtil.dateFrom(
                date = it
            )
        }
    }


    /**
     * Same lookup as the rating overload, keyed on the review's game.
     */
    private fun releaseDate(
        review: UserGameReview,
        collection: List<CollectedGame>
    ): Date? {
        val game = collection.firstOrNull {
            it.gameId == review.game.id
        }
        val platform = game?.platform ?: Platform.ALL
        return GameReleaseDateUtil.releaseDateForGame(
            game = review.game,
            platform = platform,
            territory = TerritoryUtil.deviceTerritory()
        )?.let {
            GameReleaseDateUtil.dateFrom(
                date = it
            )
        }
    }
}
