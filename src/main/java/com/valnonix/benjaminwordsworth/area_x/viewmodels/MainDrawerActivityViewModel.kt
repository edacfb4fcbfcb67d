/*
 * Backs the main drawer screen with data from the user coordinator handed to BaseViewModel: which
 * game service types and bundles to show, avatar saving, and game ratings. A rating is first
 * written into the user's local rating list and then sent through the rating service, but only
 * when the user is logged in.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels

import android.graphics.Bitmap
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.ratings.UserGameRatingService
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.models.gameservice.GameServiceBundle
import com.valnonix.benjaminwordsworth.area_x.models.user.UserAvatar
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import java.util.Date

class MainDrawerActivityViewModel : BaseViewModel(LoggedInUserCoordinator()) {

    private val ratingsService = UserGameRatingService(NetworkCoordinator())

    fun getGameServiceTypes() : ArrayList<GameServiceType> {
        return userCoordinator.gameServicesToDisplay()
    }

    fun gameServiceBundlesToDisplay() : ArrayList<GameServiceBundle> {
        // Sorting on the negated flag puts logged-in bundles first, because false orders before
        // true; sortedBy is stable, so each group keeps the coordinator's order.
        return ArrayList(userCoordinator.gameServicesToDisplay().map { userCoordinator.gameServiceBundle(it) }.sortedBy { !it.loggedIn })
    }

    fun saveUserAvatar(bitmap: Bitmap, gameServiceType: GameServiceType) {
        userCoordinator.saveAvatar(bitmap, gameServiceType)
    }

    fun saveAvatar(avatar: UserAvatar) {
        // The safe cast makes this call do nothing when the coordinator is not a
        // LoggedInUserCoordinator.
        val userCoordinator = (userCoordinator as? LoggedInUserCoordinator)
        userCoordinator?.saveAvatar(avatar)
    }

    fun gameRated(
        game: Game,
        rating: Int
    ) {
       val ratings = userCoordinator.user.ratings.toMutableList()
        var userRating = ratings.firstOrNull {
            it.gameId == game.id && it.ratingType == GameRatingType.MAIN
        }
        // When the game has no MAIN rating yet, a new one is built with an empty id and the
        // current time for both dates.
        if(userRating == null) {
            userRating = UserRating(
                "", userCoordinator.user.id, game.id, GameRatingType.MAIN, rating, Date(), Date(), null, null, null, 0
            )
        }
        userRating.rating = rating
        // Removing every MAIN entry for the game, duplicates included, and then appending one
        // leaves a single MAIN rating per game. A found rating was already changed in place,
        // because toMutableList copies the list but not its items.
        val updatedRatings = ratings
            .filter { !(it.gameId == game.id && it.ratingType == GameRatingType.MAIN)  }
            .toMutableList()
        updatedRatings.add(userRating)
        userCoordinator.updateRatings(updatedRatings)
        if(userCoordinator.user.isLoggedIn) {
            ratingsService.updateRating(userCoordinator.user.id, userRating) {}
        }
    }

}
