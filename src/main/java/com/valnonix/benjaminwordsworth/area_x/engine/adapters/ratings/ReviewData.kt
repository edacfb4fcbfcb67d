/*
 * Pairs a UserRating with a Game; data-class equality compares both fields.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.ratings

import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating

data class ReviewData(val rating: UserRating, val game: Game)
