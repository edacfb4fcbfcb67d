package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.areax_user_data.repository.ExternalUserRepositoryImpl
import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.areax_user_domain.model.ratings.UserGameRatingItem
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.model.user.User
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.profile_presentation.navigation.ReviewRoute

/**
 * Caches the rating for the user as an external user and navigates to the review screen.
 *
 * @property activity Owner activity that exposes the user repository provider.
 * @property navController Controls route transitions for the review flow.
 */
internal class ReviewNavigation(
    private val activity: MainActivity,
    private val navController: NavHostController
) : (UserGameRating, Game, AreaXUser) -> Unit {
    override fun invoke(rating: UserGameRating, game: Game, user: AreaXUser) {
        // A new repository is built on every call from the passed user, with settings built from
        // the user id alone.
        val userRepository = ExternalUserRepositoryImpl(
            User(user),
            UserSettings(user.id)
        )
        // Only this one rating is cached, as a single item paired with its game.
        userRepository.cacheRatings(
            listOf(
                UserGameRatingItem(
                    rating,
                    game
                )
            )
        )
        // The repository is registered before navigating, since the route carries only the user id
        // and game, not the rating.
        activity.userRepositoryProvider.cacheExternalUser(userRepository)
        navController.navigate(route = ReviewRoute(user.id, game))
    }
}
