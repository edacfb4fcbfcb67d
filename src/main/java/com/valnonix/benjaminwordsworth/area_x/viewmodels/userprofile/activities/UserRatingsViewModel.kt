/*
 * Backs a ranked list of the user's rated games together with its sort and filter controls.
 * reloadData fetches the games of the TOP_RATED list through the user coordinator. sortFilterGames
 * then keeps only games rated under the current rating type, narrows them by platform collections,
 * sorts them and builds one timeline row per game. New sort and filter choices come in through
 * reloadWithUpdatedSortFilter, which stores them, re-sorts and saves them to local settings.
 * currentSortFilterData is shared state that the empty state, the subtitle, the sorting and rating
 * removal all read.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.constants.ValueConstants
import com.valnonix.benjaminwordsworth.area_x.engine.community.CommunityMetaDataService
import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.ReleaseDateUtility
import com.valnonix.benjaminwordsworth.area_x.engine.sortfilter.UserRatingsSortFilterProvider
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.RatingSortType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterContent
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterResult
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.UserRatingsSortFilterData
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserRatingsViewModel(
    list: UserList,
    var currentSortFilterData: UserRatingsSortFilterData,
    userCoordinator: UserCoordinator
): UserListViewModel(list, userCoordinator) {

    override val emptyStateTitle: String get() {
        return currentSortFilterData.ratingType.emptyStateTitle()
    }

    override val emptyStateIcon: Int? get() {
        return currentSortFilterData.ratingType.iconDrawable()
    }

    /**
     * One timeline row per sorted game. order is the visible position, and it is null for rows
     * that continue a run of equal ratings, so only the first game of a tie shows a number.
     */
    class RowData(
        val rating: Int,
        val image: Int,
        val order: Int?)

    private val sortFilterProvider = UserRatingsSortFilterProvider(userCoordinator)
    private val communityMetaService = CommunityMetaDataService()
    var games: MutableList<Game> = mutableListOf()
    /**
     * filteredGames and gameData stay index-aligned because sortFilterGames rebuilds both
     * together.
     */
    var filteredGames: MutableList<Game> = mutableListOf()

    var gameData = mutableListOf<RowData>()

    fun getSortFilterContent(): SortFilterContent {
        return sortFilterProvider.sortFilterContent(currentSortFilterData)
    }

    override fun reloadData(completion: () -> Unit) {
        super.reloadData(completion)
        userCoordinator.gamesForList(
            UserListType.TOP_RATED
        ) { gamesList ->
            GlobalScope.launch(Dispatchers.Main) {

                // A null result keeps the previous games and filteredGames, so isEmpty then
                // reflects the last sorted list.
                if (gamesList != null) {
                    games = gamesList.toMutableList()
                    sortFilterGames()
                }
                isEmpty = filteredGames.isEmpty()
                completion()
            }
        }
    }

    override fun listActions(): List<ListActionType> {
        // External users get the same actions minus ADD.
        if (userCoordinator.isExternalUser) {
            return listOf(
                ListActionType.FILTER,
                ListActionType.SHARE,
            )
        } else {
            return listOf(
                ListActionType.FILTER,
                ListActionType.SHARE,
                ListActionType.ADD,
            )
        }
    }

    /**
     * The filter data must be assigned before re-sorting, because sortFilterGames reads
     * currentSortFilterData rather than the argument.
     */
    private fun sortSelected(updatedFilterData: UserRatingsSortFilterData) {
        currentSortFilterData = updatedFilterData
        sortFilterGames()

        val settings = userCoordinator.localSettings
        settings.ratingSortFilter = updatedFilterData
        userCoordinator.saveLocalSettings(settings)
    }

    fun reloadWithUpdatedSortFilter(sortFilterResult: SortFilterResult): Boolean {
        val filterData = sortFilterProvider.ratingSortFilterData(sortFilterResult, currentSortFilterData)
        // When the provider yields null nothing is changed or saved, and false is returned.
        return filterData?.let {
            sortSelected(filterData)
            return true
        } ?: run {
            return false
        }
    }

    /**
     * Example: platforms [A, B] with the MAIN rating type gives "A title, B title". Three
     * platforms, or a non-MAIN type that adds its title as a prefix, switch every platform to its
     * short title.
     */
    fun sortFilterSubtitle(): String {
        // TODO : Localize
        val platforms = currentSortFilterData.platforms
        return if (platforms.contains(PlatformType.ALL) ||
            platforms.isEmpty()) {
            currentSortFilterData.ratingType.title() ?: ""
        } else {
            var filterLabel = if (currentSortFilterData.ratingType != GameRatingType.MAIN) {
                currentSortFilterData.ratingType.title() ?: ""
            } else {
                ""
            }
            val isMultiPlat = platforms.size > 2 || filterLabel.isNotEmpty()
            platforms.forEach {
                filterLabel += if (filterLabel.isNotEmpty()) {
                    if (isMultiPlat) ", " + it.titleShort() else ", " + it.title()
                } else if (isMultiPlat){
                    it.titleShort()
                } else {
                    it.title()
                }
            }
            filterLabel
        }
    }

    private fun sortFilterGames() {
        val sortType = currentSortFilterData.sortType
        val ratingType = currentSortFilterData.ratingType
        val user = userCoordinator.user
        // A rating of zero or more counts as rated. distinctBy drops repeated game ids so no game
        // gets two rows.
        val ratedGames = games.filter { user.ratingForGame(it.id, ratingType) >= 0 }
            .distinctBy { it.id }
        val platforms = currentSortFilterData.platforms
        var platformGames = ratedGames
        if (!platforms.contains(PlatformType.ALL) && platforms.isNotEmpty()) {
            // The ids are collected from the user's collections keyed by a selected platform, so a
            // rated game appears only if it sits in one of those collections.
            val ids: MutableList<String> = user.collectionMap
                .filterKeys { platforms.contains(it) }
                .map{ it.value }
                .flatten()
                .toMutableList()
            platformGames = ratedGames.filter { ids.contains(it.id) }
        }
        val dateUtility = ReleaseDateUtility()

        filteredGames = when (sortType) {
            RatingSortType.DESC -> platformGames.sortedByDescending { user.ratingForGame(it.id, ratingType) }.toMutableList()
            RatingSortType.ASC -> platformGames.sortedBy { user.ratingForGame(it.id, ratingType) }.toMutableList()
            // Games with no rating record have a null createdAt. Kotlin orders nulls first when
            // ascending, so these games come first for OLDEST_RATED and last for RECENT_RATED.
            RatingSortType.RECENT_RATED -> platformGames.sortedByDescending { user.userRatingForGame(it.id, ratingType)?.createdAt }.toMutableList()
            RatingSortType.OLDEST_RATED -> platformGames.sortedBy { user.userRatingForGame(it.id, ratingType)?.createdAt }.toMutableList()
            // Both release sorts use the approximate days until release across all platforms for
            // the user's territory, descending for RECENT_RELEASE and ascending for
            // OLDEST_RELEASE.
            RatingSortType.RECENT_RELEASE -> platformGames.sortedByDescending { dateUtility.approxDaysUntilRelease(it, PlatformType.ALL, userTerritory()) }.toMutableList()
            RatingSortType.OLDEST_RELEASE -> platformGames.sortedBy { dateUtility.approxDaysUntilRelease(it, PlatformType.ALL, userTerritory()) }.toMutableList()
        }

        gameData.clear()

        // Each row compares its rating with its neighbours. For ratings [9, 9, 9, 7]: index 0 has
        // a next of 9, so it gets top with order 1. Index 1 has a previous and a next of 9, so it
        // gets full with null. Index 2 has a previous of 9 and a next of 7, so it gets bottom with
        // null. Index 3 differs from its previous and has no next, so it gets single with order 4.
        // Positions after a tie therefore skip ahead.
        var previousRating: Int? = null
        filteredGames.forEachIndexed { index, game ->
            val rating = userCoordinator.user.ratingForGame(game.id, ratingType)
            // The last game has no next rating, so a tie run ends there.
            val nextRating = if (filteredGames.size > index + 1) {
                userCoordinator.user.ratingForGame(filteredGames[index + 1].id, ratingType)
            } else {
                null
            }

            if (index == 0) {
                if (nextRating != null && nextRating == rating) {
                    gameData.add(RowData(
                        rating,
                        R.drawable.ic_timeline_target_top,
                        index + 1))
                } else {
                    gameData.add(RowData(
                        rating,
                        R.drawable.ic_timeline_target_single,
                        index + 1))
                }
            } else {
                // Checking previousRating first means a game that matches the game before it never
                // starts a new numbered group.
                if (previousRating == rating && nextRating != null && nextRating == rating) {
                    gameData.add(RowData(
                        rating,
                        R.drawable.ic_timeline_target_full,
                        null))
                } else if (previousRating == rating) {
                    gameData.add(RowData(
                        rating,
                        R.drawable.ic_timeline_target_bottom,
                        null))
                } else if (nextRating == null || nextRating != rating) {
                    gameData.add(RowData(
                        rating,
                        R.drawable.ic_timeline_target_single,
                        index + 1))
                } else {
                    gameData.add(RowData(
                        rating,
                        R.drawable.ic_timeline_target_top,
                        index + 1))
                }
            }
            previousRating = rating
        }
        // isEmpty is set here as well, so a filter change that removes every game also updates the
        // empty state.
        isEmpty = filteredGames.isEmpty()
    }

    /**
     * Only the first rating matching both the game and the current rating type is removed. If none
     * matches, nothing happens.
     */
    fun removeRatingForGame(game: Game) {
        val rating = userCoordinator.user.ratings.toMutableList().firstOrNull {
            it.gameId == game.id && it.ratingType == currentSortFilterData.ratingType
        }

        rating?.let {
            userCoordinator.deleteRating(rating)
            // The community service receives the no-rating value as the new rating and the deleted
            // rating as the previous one.
            communityMetaService.gameRated(it.gameId, ValueConstants.noRatingValue, rating.rating)
        }
    }
}
