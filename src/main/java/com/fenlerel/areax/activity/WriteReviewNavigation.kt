package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.profile_presentation.navigation.WriteReviewRoute

/**
 * Navigates to the write review screen for the specified game and rating.
 *
 * @property navController Navigation controller responsible for transitions.
 */
internal class WriteReviewNavigation(private val navController: NavHostController) : (Game, UserGameRating?) -> Unit {
    /**
     * The game and rating travel inside the route itself rather than being cached beforehand,
     * unlike ReviewNavigation. The rating screens hand over a rating only once one is saved; without
     * one there is no review to write.
     */
    override fun invoke(game: Game, rating: UserGameRating?) {
        navController.navigate(route = WriteReviewRoute(game, rating ?: return))
    }
}
