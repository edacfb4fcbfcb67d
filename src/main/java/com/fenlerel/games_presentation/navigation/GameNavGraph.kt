/*
 * Registers two destinations on a navigation graph: a game detail screen and a game search screen.
 * Both pass null for every transition and for the size transform, so neither destination defines
 * animations of its own. The game destination reads its gameId from the typed route on its back
 * stack entry. It builds the view model against the current ViewModelStoreOwner. Navigation events
 * from either screen go through the shared NavController. Review, trophy, achievement, user, list
 * and walkthrough actions are handed to the caller's callbacks unchanged.
 */
package com.fenlerel.games_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.games_presentation.game.GameScreen
import com.fenlerel.games_presentation.game.gameViewModel
import com.fenlerel.games_presentation.search.GameSearchScreen

/**
 * The same padding, snackbar host and controller are given to both screens, so messages and insets
 * are shared across these destinations.
 */
fun NavGraphBuilder.game(
    navController: NavController,
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    onReviewGame: (Game, UserGameRating?) -> Unit,
    onShowTrophies: (Game) -> Unit,
    onShowAchievements: (Game) -> Unit,
    onShowReview: (UserGameRating, Game, AreaXUser) -> Unit,
    onShowCustomList: (CustomList, AreaXUser) -> Unit,
    onShowUser: (AreaXUser, UserSettings) -> Unit,
    onShowProWalkthrough: () -> Unit,
) {
    composable<GameRoute>(
        enterTransition = null,
        popEnterTransition = null,
        exitTransition = null,
        popExitTransition = null,
        sizeTransform = null
    ) {
        // Decodes the back stack entry's arguments back into a GameRoute, which supplies the id
        // for the view model below.
        val route = it.toRoute<GameRoute>()
        val storeOwner = LocalViewModelStoreOwner.current
        // When no ViewModelStoreOwner is provided in the composition, this destination draws
        // nothing rather than building a view model without an owner.
        if (storeOwner != null) {
            // A navigation event from the screen pushes its event.route onto the controller, while
            // up-navigation pops the back stack.
            GameScreen(
                viewModel = gameViewModel(
                    route.gameId,
                    storeOwner
                ),
                paddingValues = paddingValues,
                snackbarHostState = snackbarHostState,
                onNavigate = { event ->
                    navController.navigate(event.route)
                },
                onNavigateUp = {
                    navController.navigateUp()
                },
                onReviewGame = onReviewGame,
                onShowTrophies = onShowTrophies,
                onShowAchievements = onShowAchievements,
                onShowReview = onShowReview,
                onShowCustomList = onShowCustomList,
                onShowUser = onShowUser,
                onShowProWalkthrough = onShowProWalkthrough,
            )
        }

    }

    // Search takes no route arguments and forwards only the review callback, so the game-detail
    // callbacks are not used here.
    composable<GameSearchRoute>(
        enterTransition = null,
        popEnterTransition = null,
        exitTransition = null,
        popExitTransition = null,
        sizeTransform = null
    ) {
        GameSearchScreen(
            snackbarHostState = snackbarHostState,
            paddingValues = paddingValues,
            onNavigateUp = {
                navController.navigateUp()
            },
            onReviewGame = onReviewGame
        )
    }
}
