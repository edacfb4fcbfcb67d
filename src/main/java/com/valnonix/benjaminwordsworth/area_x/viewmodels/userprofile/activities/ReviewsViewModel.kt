/*
 * Builds the user's list of written reviews by pairing each main rating that has review text with
 * its loaded game, then filtering by platform and sorting. reloadData fetches the games for the
 * reviews list and rebuilds sortedReviews on the main thread before calling completion. A sort or
 * filter change goes through reloadWithUpdatedSortFilter into sortSelected, which re-sorts the
 * list and saves the choice in local settings. deleteReview clears a review's text through the
 * ratings service and puts the returned rating into the user's ratings. sortFilterSubtitle sums up
 * the current selection as one line of text.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities

import com.valnonix.benjaminwordsworth.area_x.engine.adapters.ratings.ReviewData
import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.ReleaseDateUtility
import com.valnonix.benjaminwordsworth.area_x.engine.sortfilter.UserRatingsSortFilterProvider
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.ratings.UserGameRatingService
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.RatingSortType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterContent
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterResult
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.UserRatingsSortFilterData
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReviewsViewModel(list: UserList,
                       currentSortFilterData: UserRatingsSortFilterData,
                       userCoordinator: UserCoordinator): UserListViewModel(list, userCoordinator) {

    init {
        // Turns off the inherited delete flag for this list. Reviews are removed through
        // deleteReview.
        isDeleteEnabled = false
    }

    /**
     * Recomputed on every read from currentSortFilterData, so it always matches the latest
     * selection.
     */
    val sortFilterContent: SortFilterContent
        get() = sortFilterProvider.sortFilterContent(currentSortFilterData)

    var currentSortFilterData: UserRatingsSortFilterData = currentSortFilterData
    var sortedReviews: List<ReviewData> = listOf()

    var games: List<Game> = mutableListOf()
    private val sortFilterProvider = UserRatingsSortFilterProvider(userCoordinator, includeRatingTypes = false)
    private val releaseUtil = ReleaseDateUtility()
    private val ratingsService = UserGameRatingService(NetworkCoordinator())


    override fun reloadData(completion: () -> Unit) {
        super.reloadData(completion = completion)

        userCoordinator.gamesForList(UserListType.REVIEWS) { list ->
            GlobalScope.launch(Dispatchers.Main) {
                // If the fetched list is null, games and sortedReviews keep their previous values.
                // isEmpty is still refreshed and completion is still called.
                list?.let {
                    games = it.toMutableList()
                    sortFilterGames()
                }
                isEmpty = sortedReviews.isEmpty()

                completion.invoke()
            }
        }
    }

    override fun listActions(): List<ListActionType>{
        // External users get every action except ADD.
        return if(userCoordinator.isExternalUser){
            listOf(ListActionType.FILTER, ListActionType.SHARE)
        }else{
            listOf(ListActionType.FILTER, ListActionType.SHARE, ListActionType.ADD)
        }
    }

    private fun sortSelected(updatedFilterData: UserRatingsSortFilterData) {
        currentSortFilterData = updatedFilterData

        sortFilterGames()

        // Remember the chosen sort/filter in the local settings
        val localSettings = userCoordinator.localSettings
        localSettings.ratingSortFilter = updatedFilterData
        userCoordinator.saveLocalSettings(localSettings)
    }

    fun reloadWithUpdatedSortFilter(result: SortFilterResult?): Boolean{
        val updated = sortFilterProvider.ratingSortFilterData(result, currentSortFilterData)

        // The provider returns null when the result yields no new data. In that case nothing is
        // re-sorted or saved, and the caller gets false.
        return updated?.let { filterData ->
            sortSelected(filterData)
            true
        } ?: run {
            false
        }
    }

    fun sortFilterSubtitle(): String {
        val selectedPlatforms = currentSortFilterData.platforms

        // If list is all, show sort type
        if(selectedPlatforms.contains(PlatformType.ALL) || selectedPlatforms.isEmpty()){
            return currentSortFilterData.sortType.title()
        }

        // Otherwise show selected platforms
        var title = ""
        val shortPlatformTitles:Boolean

        if(currentSortFilterData.ratingType != GameRatingType.MAIN){
            title = currentSortFilterData.ratingType.title()
        }

        // Short platform titles are used when more than two platforms are selected or a
        // rating-type prefix exists. For example, two platforms with the MAIN rating type give
        // full titles joined by ", ".
        if(selectedPlatforms.size > 2 || title.isNotEmpty()){
            shortPlatformTitles = true
        }else{
            shortPlatformTitles = false
        }

        // When a rating-type prefix is present, the first platform is also joined with ", "
        // because title is already non-empty.
        selectedPlatforms.forEach { platform ->
            title += if(title.isNotEmpty()){
                if(shortPlatformTitles){
                    ", ${platform.titleShort()}"
                }else{
                    ", ${platform.title()}"
                }
            }else{
                if(shortPlatformTitles){
                    "${platform.titleShort()}"
                }else{
                    "${platform.title()}"
                }
            }
        }

        return title
    }

    fun deleteReview(rating: UserRating, handler: (Result<UserRating>) -> Unit){
        // The copy keeps the score but has its title, body and summary cleared, so only the
        // written review is removed.
        val updatedRating = UserRating(rating)
        updatedRating.reviewTitle = null
        updatedRating.reviewBody = null
        updatedRating.reviewSummary = null

        ratingsService.updateRating(userCoordinator.user.id, updatedRating) { result ->
            GlobalScope.launch(Dispatchers.Main) {
                result.fold({ rating ->
                    val filteredRatings = userCoordinator.user.ratings.filter { it.gameId != rating.gameId || it.ratingType != GameRatingType.MAIN }.toMutableList()
                    filteredRatings.add(rating)

                    userCoordinator.updateRatings(filteredRatings)
                    handler.invoke(Result.success(rating))
                }, {
                    // On failure the error goes straight to the handler and the local ratings are
                    // left unchanged.
                    handler.invoke(Result.failure(it))
                })
            }
        }
    }

    fun sortFilterGames(){
        // Extract only reviews
        val reviews = userCoordinator.user.ratings.filter { it.ratingType == GameRatingType.MAIN && it.hasUserWrittenReview }
        val user = userCoordinator.user
        val selectedPlatforms = currentSortFilterData.platforms
        // Filtering applies only when specific platforms are chosen, which mirrors the subtitle
        // rule.
        val filterEnabled = !selectedPlatforms.contains(PlatformType.ALL) && selectedPlatforms.isNotEmpty()

        val filteredGames = reviews.mapNotNull { review ->
            val newGame = games.firstOrNull { it.id == review.gameId }

            newGame?.let { game ->
                if(filterEnabled){
                    // Matching uses the platforms the user lists for this game in their
                    // COLLECTION. A reviewed game with no collection platforms is excluded while
                    // filtering is on.
                    val supportedPlatforms = user.platformsForListType(UserListType.COLLECTION, review.gameId)

                    if(supportedPlatforms.any { selectedPlatforms.contains(it) }){
                        ReviewData(review, game)
                    }else{
                        null
                    }
                }else{
                    ReviewData(review, game)
                }
            }
        }

        sortedReviews = when(currentSortFilterData.sortType){
            // ASC and DESC order by the rating's score value.
            RatingSortType.ASC -> filteredGames.sortedBy { it.rating.rating }
            RatingSortType.DESC -> filteredGames.sortedByDescending { it.rating.rating }
            RatingSortType.RECENT_RATED -> filteredGames.sortedByDescending { it.rating.createdAt }.toMutableList()
            RatingSortType.OLDEST_RATED -> filteredGames.sortedBy { it.rating.createdAt }.toMutableList()
            // The arguments are swapped, so the order is descending by days until release and the
            // latest release comes first. For example, with game A at -100 and game B at -10,
            // compare(A,B) is (-10).compareTo(-100), which is positive, so B sorts before A.
            RatingSortType.RECENT_RELEASE -> filteredGames.sortedWith{ game1, game2 ->
                val diff1 = releaseUtil.approxDaysUntilRelease(game2.game, PlatformType.ALL, userTerritory())
                val diff2 = releaseUtil.approxDaysUntilRelease(game1.game, PlatformType.ALL, userTerritory())
                diff1.compareTo(diff2)
            }.toMutableList()
            // The order is ascending by days until release, so the game released longest ago comes
            // first.
            RatingSortType.OLDEST_RELEASE -> filteredGames.sortedWith{ game1, game2 ->
                val diff1 = releaseUtil.approxDaysUntilRelease(game1.game, PlatformType.ALL, userTerritory())
                val diff2 = releaseUtil.approxDaysUntilRelease(game2.game, PlatformType.ALL, userTerritory())
                diff1.compareTo(diff2)
            }.toMutableList()
        }
    }
}
