/*
 * Saves edits to a user's written review of a game. saveReview copies the user's stored rating of
 * the same game and type, or the passed-in rating when there is none. It sets the title and body
 * on the copy and sends it through the ratings service. When the service answers, it switches to
 * the main thread, stores the saved rating in the local repo, swaps it into the user's rating list
 * and reports to the handler. isEditOfExistingReview reads only the rating given at construction.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.review

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.ratings.UserGameRatingService
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.valnonix.benjaminwordsworth.area_x.storage.repos.UserRatingRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EditReviewViewModel(val rating: UserRating,
                          val game: Game,
                          user: UserCoordinator) : BaseViewModel(user) {

    private val ratingsService: UserGameRatingService = UserGameRatingService(NetworkCoordinator())
    val cache = UserRatingRepo()

    /**
     * The result comes from the rating passed in, not from the copy that saveReview builds and
     * sends.
     */
    fun isEditOfExistingReview(): Boolean {
        return this.rating.hasUserWrittenReview
    }

    fun saveReview(review: String, tagline: String?, handler: (Result<UserRating>) -> Unit) {

        // Edits go on a new UserRating built from the user's current copy of rating (which holds
        // the server's id once its save has answered); this.rating's fields are not assigned here.
        val replacement = UserRating(userCoordinator.user.ratings.find { it.gameId == rating.gameId && it.ratingType == rating.ratingType } ?: rating)
        // A null tagline clears any title on the copy, while the body is always overwritten.
        replacement.reviewTitle = tagline
        replacement.reviewBody = review

        ratingsService.updateRating(userCoordinator.user.id, replacement) { result ->
            GlobalScope.launch(Dispatchers.Main) {

                // The service callback is checked only after switching to Main, so the cache, the
                // profile and the handler are all touched on the main thread.
                val err = result.exceptionOrNull()
                if (err == null) {
                    val rating = result.getOrThrow()
                    cache.insertRating(rating)

                    // update profile: replace the rating of this type for this game with the saved one
                    val ratings = userCoordinator.user.ratings.filter { r -> (r.gameId != rating.gameId) || (r.ratingType != rating.ratingType) }.toMutableList()
                    ratings.add(rating)

                    // On failure neither the cache nor the profile is changed, and the error goes
                    // straight to the handler.
                    userCoordinator.updateRatings(ratings)

                    handler(Result.success(rating))
                } else {
                    handler(Result.failure(err))
                }

            }
        }
    }

}
