/*
 * Lets ReviewsAdapter pass review taps to its host, which opens the detail or the options sheet.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.userprofile

import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating

interface ReviewsListener {
    fun displayReview(rating: UserRating, game: Game)
    fun displayReviewOptions(rating: UserRating, game: Game)
}
