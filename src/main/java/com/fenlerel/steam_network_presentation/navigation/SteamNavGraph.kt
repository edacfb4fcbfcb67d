/*
 * Registers the Steam destinations of a Compose navigation graph: login, games, achievements,
 * profile and friends. Each destination except login decodes its typed route from the back stack
 * entry and builds its view model from the route's arguments and the current ViewModelStoreOwner.
 * Screen navigation events are sent to the shared navController using the event's route, while
 * padding, the snackbar host and the callbacks pass through unchanged.
 */
package com.fenlerel.steam_network_presentation.navigation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.foundation.layout.PaddingValues
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute

import com.fenlerel.steam_domain.model.SteamGame
import com.fenlerel.steam_domain.model.SteamGameNavType
import com.fenlerel.steam_network_presentation.achievement.SteamAchievementsScreen
import com.fenlerel.steam_network_presentation.achievement.steamAchievementsViewModel
import com.fenlerel.steam_network_presentation.friend.SteamFriendsScreen
import com.fenlerel.steam_network_presentation.friend.steamFriendsViewModel
import com.fenlerel.steam_network_presentation.game.SteamGamesScreen
import com.fenlerel.steam_network_presentation.game.steamGamesViewModel
import com.fenlerel.steam_network_presentation.login.SteamLoginScreen
import com.fenlerel.steam_network_presentation.profile.SteamProfileScreen
import com.fenlerel.steam_network_presentation.profile.steamProfileViewModel

import kotlin.reflect.typeOf

/**
 * Extension on NavGraphBuilder, so it must be called inside a NavHost graph builder; every
 * destination here shares the same navController, padding and callbacks.
 */
fun NavGraphBuilder.steam(
    navController: NavController,
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    onShowProWalkthrough: () -> Unit,
    onCustomiseList: (String) -> Unit,
) {
    // Login reads no route arguments and is the only destination given the snackbar host and a
    // navigate-up action.
    composable<SteamLoginRoute> {
        SteamLoginScreen(
            snackbarHostState = snackbarHostState,
            onNavigate = { navController.navigate(it.route) },
            onNavigateUp = { navController.navigateUp() },
            paddingValues = paddingValues
        )
    }

    // The route's userId selects whose games the view model loads, so navigating with a different
    // userId yields a different screen state.
    composable<SteamGamesRoute> { backStackEntry ->
        val route: SteamGamesRoute = backStackEntry.toRoute()
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        // When no ViewModelStoreOwner is present, the let block is skipped and the destination
        // composes nothing, with no error shown.
        viewModelStoreOwner?.let {
            SteamGamesScreen(
                viewModel = steamGamesViewModel(route.userId, it),
                paddingValues = paddingValues,
                onShowProWalkthrough = onShowProWalkthrough,
                onNavigate = { uiEvent -> navController.navigate(uiEvent.route) },
                onCustomiseList = onCustomiseList
            )
        }
    }

    // The game argument needs a custom nav type to be passed through the route.
    composable<SteamAchievementsRoute>(
        typeMap = mapOf(typeOf<SteamGame>() to SteamGameNavType)
    ) { backStackEntry ->
        val route: SteamAchievementsRoute = backStackEntry.toRoute()
        // Same null-owner rule as the games destination; the decoded game and userId are both
        // handed to the view model factory.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        viewModelStoreOwner?.let {
            // Only onNavigate-free screen among the data screens, so achievements cannot start
            // navigation from here.
            SteamAchievementsScreen(
                viewModel = steamAchievementsViewModel(route.userId, route.game, it),
                paddingValues = paddingValues
            )
        }
    }

    // Profile mirrors games, minus the pro walkthrough callback.
    composable<SteamProfileRoute> { backStackEntry ->
        val route: SteamProfileRoute = backStackEntry.toRoute()
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        viewModelStoreOwner?.let {
            SteamProfileScreen(
                viewModel = steamProfileViewModel(route.userId, it),
                paddingValues = paddingValues,
                onNavigate = { uiEvent -> navController.navigate(uiEvent.route) },
                onCustomiseList = onCustomiseList
            )
        }
    }

    // Friends follows the same pattern as profile, with the view model keyed by the route's
    // userId.
    composable<SteamFriendsRoute> { backStackEntry ->
        val route: SteamFriendsRoute = backStackEntry.toRoute()
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        viewModelStoreOwner?.let {
            SteamFriendsScreen(
                viewModel = steamFriendsViewModel(route.userId, it),
                paddingValues = paddingValues,
                onNavigate = { uiEvent -> navController.navigate(uiEvent.route) },
                onCustomiseList = onCustomiseList
            )
        }
    }
}
