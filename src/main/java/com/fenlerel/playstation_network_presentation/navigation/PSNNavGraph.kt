/*
 * Registers the PSN destinations on a NavGraphBuilder as type-safe routes and wires each one to
 * shared host state. Each destination decodes its route object with toRoute. Where a view model is
 * needed, it is built by a factory that receives the current ViewModelStoreOwner. The screen is
 * then given the shared padding, snackbar host and host callbacks. Game and trophy details are not
 * carried in most routes: they are read by id from the shared PSNInMemoryCache, so an earlier
 * screen must store them before navigating. One route instead carries its game inside the route
 * through custom NavTypes.
 */
package com.fenlerel.playstation_network_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.gameNavType
import com.fenlerel.playstation_network_domain.repository.PSNInMemoryCache
import com.fenlerel.playstation_network_presentation.auth.PSNLoginScreen
import com.fenlerel.playstation_network_presentation.custom.add.PSNAddCustomListItemsScreen
import com.fenlerel.playstation_network_presentation.custom.add.psnAddCustomListItemsViewModel
import com.fenlerel.playstation_network_presentation.custom.friend.PSNCustomFriendsListScreen
import com.fenlerel.playstation_network_presentation.custom.friend.psnCustomFriendsViewModel
import com.fenlerel.playstation_network_presentation.custom.game.PSNCustomGamesListScreen
import com.fenlerel.playstation_network_presentation.custom.game.psnCustomGamesViewModel
import com.fenlerel.playstation_network_presentation.custom.reorder.PSNCustomListReorderScreen
import com.fenlerel.playstation_network_presentation.custom.reorder.psnCustomListReorderItemsViewModel
import com.fenlerel.playstation_network_presentation.custom.trophy.PSNCustomTrophyListScreen
import com.fenlerel.playstation_network_presentation.custom.trophy.psnCustomTrophyViewModel
import com.fenlerel.playstation_network_presentation.friend.PSNFriendsScreen
import com.fenlerel.playstation_network_presentation.game.PSNGamesScreen
import com.fenlerel.playstation_network_presentation.game.psnGamesViewModel
import com.fenlerel.playstation_network_presentation.model.PSNGameTrophiesByIdData
import com.fenlerel.playstation_network_presentation.model.PSNGameByIdsNavType
import com.fenlerel.playstation_network_presentation.platinum.edit.PSNEditPlatinumsScreen
import com.fenlerel.playstation_network_presentation.platinum.list.PSNPlatinumScreen
import com.fenlerel.playstation_network_presentation.platinum.list.psnPlatinumsViewModel
import com.fenlerel.playstation_network_presentation.platinum.screenshot.PSNPlatinumScreenshotScreen
import com.fenlerel.playstation_network_presentation.profile.PSNProfileScreen
import com.fenlerel.playstation_network_presentation.profile.psnProfileViewModel
import com.fenlerel.playstation_network_presentation.trophy.PSNTrophiesScreen
import com.fenlerel.playstation_network_presentation.trophy.psnTrophiesViewModel
import com.fenlerel.playstation_network_presentation.trophy.details.PSNTrophyDetailsScreen
import com.fenlerel.playstation_network_presentation.trophy.details.psnTrophyDetailsViewModel
import com.fenlerel.playstation_network_presentation.trophy.share.PSNShareTrophyScreen
import com.fenlerel.playstation_network_presentation.trophy.share.psnShareTrophyViewModel
import com.fenlerel.playstation_network_presentation.trophy_cabinet.PSNTrophyCabinetScreen
import com.fenlerel.psn_domain.model.game.PSNGame
import kotlin.reflect.typeOf

/**
 * PSN navigation graph.
 */
fun NavGraphBuilder.psn(
    navController: NavController,
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    psnInMemoryCache: PSNInMemoryCache,
    onShowProWalkthrough: () -> Unit,
    onCustomiseList: (String) -> Unit,
    onCreateCustomList: (CustomListEditData) -> Unit,
) {
    //region Login
    composable<PSNLoginRoute> {
        // This navigation graph keeps no result from the login screen.
        PSNLoginScreen(
            snackbarHostState = snackbarHostState,
            onNavigate = NavigateUiEventHandler(navController),
            onNavigateUp = {
                navController.navigateUp()
            },
            paddingValues = paddingValues
        )
    }
    //endregion

    //region Games
    composable<PSNGamesRoute> { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<PSNGamesRoute>()
        // The screen renders only when a ViewModelStoreOwner is provided; if current is null the
        // let block is skipped and the destination shows nothing. The owner goes to the view model
        // factory together with the route's userId. onCreateCustomList is wrapped in
        // PsnGamesCreateCustomList inside remember keyed on the callback. The same wrapper
        // therefore survives recompositions and is rebuilt only when the host passes a different
        // callback.
        LocalViewModelStoreOwner.current?.let { owner ->
            PSNGamesScreen(
                viewModel = psnGamesViewModel(
                    userId = route.userId,
                    storeOwner = owner
                ),
                paddingValues = paddingValues,
                onNavigate = { navController.navigate(it) },
                onShowProWalkthrough = onShowProWalkthrough,
                onCustomiseList = onCustomiseList,
                onCreateCustomList = remember(onCreateCustomList) { PsnGamesCreateCustomList(onCreateCustomList) },
            )
        }
    }
    //endregion

    //region Game (Trophies)
    composable<PSNGameTrophiesRoute> { backstackEntry ->
        val route = backstackEntry.toRoute<PSNGameTrophiesRoute>()

        // Only the gameId travels in the route, so the game is looked up in the in-memory cache.
        // Because of the !!, the destination throws NullPointerException if nothing is cached
        // under that id, so the game must be stored before navigating here. domainGame is null
        // because no domain Game is available on this path, unlike the ids-based route below.
        LocalViewModelStoreOwner.current?.let { owner ->
            val psnGame = psnInMemoryCache.getGame(gameId = route.gameId)!!
            // Navigation events from this screen are forwarded as their route property rather than
            // as the event itself. The create-list callback always starts from a default
            // CustomListEditData and is remembered per host callback, so it stays the same lambda
            // across recompositions.
            PSNTrophiesScreen(
                viewModel = psnTrophiesViewModel(
                    game = psnGame,
                    domainGame = null,
                    userId = route.userId,
                    storeOwner = owner,
                ),
                paddingValues = paddingValues,
                onNavigate = { navController.navigate(it.route) },
                onNavigateUp = {
                    navController.navigateUp()
                },
                onShowProWalkthrough = onShowProWalkthrough,
                onCreateCustomList = remember(onCreateCustomList) { { onCreateCustomList(CustomListEditData()) } },
            )
        }
    }
    //endregion

    //region Trophy Details
    composable<PSNTrophyDetailsRoute> { backstackEntry ->
        val route = backstackEntry.toRoute<PSNTrophyDetailsRoute>()
        // The view model gets axGameId and userId straight from the route; only the trophy details
        // come from the cache, looked up with the route's gameId passed as trophyId. remember with
        // no keys reads the cache once when this destination first composes and reuses that result
        // on recomposition, so later cache updates are not seen while it stays composed.
        LocalViewModelStoreOwner.current?.let { owner ->
            val details = remember { psnInMemoryCache.getTrophyDetails(trophyId = route.gameId) }
            // The screen is built only with non-null details, so the view model factory never
            // receives a null trophy.
            if (details != null) {
                PSNTrophyDetailsScreen(
                    viewModel = psnTrophyDetailsViewModel(
                        axGameId = route.axGameId,
                        trophy = details,
                        userId = route.userId,
                        storeOwner = owner
                    ),
                    paddingValues = paddingValues,
                    onNavigate = NavigateUiEventHandler(navController),
                    onCreateCustomList = remember(onCreateCustomList) { PsnTrophyDetailsCreateCustomList(onCreateCustomList) },
                )
            } else {
                // When the cache holds no details for the id, the destination pops itself with
                // navigateUp, returning to the previous entry instead of showing the details
                // screen.
                navController.navigateUp()
            }
        }
    }
    //endregion

    //region Profile
    composable<PSNProfileRoute> { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<PSNProfileRoute>()
        // Uses the same owner guard as the games destination. The profile view model is built for
        // the route's userId, and the screen receives the host's walkthrough and list-customising
        // callbacks unchanged.
        LocalViewModelStoreOwner.current?.let { owner ->
            PSNProfileScreen(
                viewModel = psnProfileViewModel(
                    userId = route.userId,
                    storeOwner = owner
                ),
                paddingValues = paddingValues,
                onNavigate = NavigateUiEventHandler(navController),
                onShowProWalkthrough = onShowProWalkthrough,
                onCustomiseList = onCustomiseList,
            )
        }
    }
    //endregion

    //region Trophy Cabinet
    composable<PSNTrophyCabinetRoute> {
        // This destination reads no route arguments and builds no view model here, so it has no
        // ViewModelStoreOwner guard. Its new-list callback is the host's onCreateCustomList
        // wrapped in PsnTrophyCabinetCreateNewList and kept by remember until the callback
        // changes.
        PSNTrophyCabinetScreen(
            onNavigate = { navController.navigate(it) },
            onShowProWalkthrough = onShowProWalkthrough,
            onCustomiseList = onCustomiseList,
            onCreateNewList = remember(onCreateCustomList) { PsnTrophyCabinetCreateNewList(onCreateCustomList) },
            paddingValues = paddingValues
        )
    }
    //endregion

    //region Platinums
    composable<PSNPlatinumsRoute> { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<PSNPlatinumsRoute>()

        // The platinums view model is keyed by the userId from the route. As in the other guarded
        // destinations, nothing renders if no ViewModelStoreOwner is present.
        LocalViewModelStoreOwner.current?.let { owner ->
            PSNPlatinumScreen(
                onNavigate = NavigateUiEventHandler(navController),
                onShowProWalkthrough = onShowProWalkthrough,
                onCustomiseList = onCustomiseList,
                paddingValues = paddingValues,
                viewModel = psnPlatinumsViewModel(
                    userId = route.userId,
                    storeOwner = owner
                )
            )
        }
    }
    //endregion

    //region Friends
    composable<PSNFriendsRoute> {
        // No route arguments are read.
        PSNFriendsScreen(
            onNavigate = NavigateUiEventHandler(navController),
            onShowProWalkthrough = onShowProWalkthrough,
            onCustomiseList = onCustomiseList,
            paddingValues = paddingValues
        )
    }
    //endregion

    //region Game (trophies from Ids)
    composable<PSNGameTrophiesFromIdsRoute>(
        typeMap = mapOf(
            typeOf<PSNGameTrophiesByIdData>() to PSNGameByIdsNavType,
            typeOf<Game>() to gameNavType
        )
    ) { backstackEntry ->
        val route = backstackEntry.toRoute<PSNGameTrophiesFromIdsRoute>()
        // The typeMap above tells the navigation library how to encode and decode the route's
        // PSNGameTrophiesByIdData and Game fields; without it, toRoute could not rebuild
        // route.data. Here the game comes from the route instead of the cache: a PSNGame is built
        // from the domain game's name and psnTrophiesPlatform(). The domain game itself and the
        // userId stored inside route.data are passed alongside it, so this path never touches
        // PSNInMemoryCache.
        LocalViewModelStoreOwner.current?.let { owner ->
            PSNTrophiesScreen(
                viewModel = psnTrophiesViewModel(
                    game = PSNGame(
                        name = route.data.axGame.name,
                        platform = route.data.axGame.psnTrophiesPlatform()
                    ),
                    domainGame = route.data.axGame,
                    userId = route.data.userId,
                    storeOwner = owner,
                ),
                paddingValues = paddingValues,
                onNavigate = { navController.navigate(it.route) },
                onNavigateUp = {
                    navController.navigateUp()
                },
                onShowProWalkthrough = onShowProWalkthrough,
                onCreateCustomList = remember(onCreateCustomList) { { onCreateCustomList(CustomListEditData()) } },
            )
        }
    }
    //endregion

    //region Edit Platinums
    composable<PSNEditPlatinumsRoute> {
        // The edit screen is given only navigateUp and padding from this graph; no route arguments
        // are read and no view model is built here.
        PSNEditPlatinumsScreen(
            navigateUp = {
                navController.navigateUp()
            },
            paddingValues = paddingValues
        )
    }
    //endregion

    //region Platinum Screenshot
    composable<PSNPlatinumScreenshotRoute> {
        // A successful result from the screenshot screen pops back with navigateUp. The screen is
        // also handed the shared snackbar host.
        PSNPlatinumScreenshotScreen(
            onSuccess = {
                navController.navigateUp()
            },
            paddingValues = paddingValues,
            snackbarHostState = snackbarHostState
        )
    }
    //endregion

    //region Custom Games List
    composable<PSNCustomGamesListRoute> { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<PSNCustomGamesListRoute>()

        // The custom games list view model is keyed by the listId in the route rather than a user
        // id. Navigation events are passed to navigate as they are, and list creation goes through
        // PsnCustomGamesListCreateCustomList, remembered per host callback.
        LocalViewModelStoreOwner.current?.let { owner ->
            PSNCustomGamesListScreen(
                viewModel = psnCustomGamesViewModel(
                    listId = route.listId,
                    storeOwner = owner
                ),
                paddingValues = paddingValues,
                onNavigateUp = {
                    navController.navigateUp()
                },
                onNavigate = { navController.navigate(it) },
                onShowProWalkthrough = onShowProWalkthrough,
                onCustomiseList = onCustomiseList,
                onCreateCustomList = remember(onCreateCustomList) { PsnCustomGamesListCreateCustomList(onCreateCustomList) },
            )
        }
    }
    //endregion

    //region Custom Friends List
    composable<PSNCustomFriendsListRoute> { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<PSNCustomFriendsListRoute>()

        // The custom friends list view model is keyed by listId. Unlike the games and trophy
        // custom lists, this destination passes no create-list callback and routes its events
        // through NavigateUiEventHandler.
        LocalViewModelStoreOwner.current?.let { owner ->
            PSNCustomFriendsListScreen(
                viewModel = psnCustomFriendsViewModel(
                    listId = route.listId,
                    storeOwner = owner
                ),
                paddingValues = paddingValues,
                onNavigateUp = {
                    navController.navigateUp()
                },
                onNavigate = NavigateUiEventHandler(navController),
                onShowProWalkthrough = onShowProWalkthrough,
                onCustomiseList = onCustomiseList,
            )
        }
    }
    //endregion

    //region Custom Trophy List
    composable<PSNCustomTrophyListRoute> { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<PSNCustomTrophyListRoute>()

        // Follows the custom games list: a view model keyed by listId, events passed straight to
        // navigate, and its own create-list wrapper, PsnCustomTrophyListCreateCustomList,
        // remembered against the host callback.
        LocalViewModelStoreOwner.current?.let { owner ->
            PSNCustomTrophyListScreen(
                viewModel = psnCustomTrophyViewModel(
                    listId = route.listId,
                    storeOwner = owner
                ),
                paddingValues = paddingValues,
                onNavigateUp = {
                    navController.navigateUp()
                },
                onNavigate = { navController.navigate(it) },
                onShowProWalkthrough = onShowProWalkthrough,
                onCustomiseList = onCustomiseList,
                onCreateCustomList = remember(onCreateCustomList) { PsnCustomTrophyListCreateCustomList(onCreateCustomList) },
            )
        }
    }
    //endregion

    //region Add Items (PSN)
    composable<PSNAddCustomListItemsRoute> { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<PSNAddCustomListItemsRoute>()

        // Adding items needs only the listId. This graph gives the screen navigateUp and no
        // forward navigation callback.
        LocalViewModelStoreOwner.current?.let { owner ->
            PSNAddCustomListItemsScreen(
                viewModel = psnAddCustomListItemsViewModel(
                    listId = route.listId,
                    storeOwner = owner
                ),
                paddingValues = paddingValues,
                onNavigateUp = {
                    navController.navigateUp()
                },
            )
        }
    }
    //endregion

    //region Reorder Items
    composable<PSNReorderCustomListItemsRoute> { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<PSNReorderCustomListItemsRoute>()

        // Reordering works on the same listId and, like the add-items screen, receives only
        // navigateUp for leaving.
        LocalViewModelStoreOwner.current?.let { owner ->
            PSNCustomListReorderScreen(
                viewModel = psnCustomListReorderItemsViewModel(
                    listId = route.listId,
                    storeOwner = owner
                ),
                paddingValues = paddingValues,
                onNavigateUp = {
                    navController.navigateUp()
                }
            )
        }
    }
    //endregion

    //region Share Trophy
    composable<PSNShareTrophyRoute> { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<PSNShareTrophyRoute>()
        // Uses the same cache lookup pattern as trophy details, here keyed by the route's
        // trophyId. remember with no keys reads the cache once per composition of this
        // destination.
        LocalViewModelStoreOwner.current?.let { owner ->
            val details = remember { psnInMemoryCache.getTrophyDetails(trophyId = route.trophyId) }
            // Only non-null details reach the share view model, which takes the trophy and the
            // owner but no user id.
            if (details != null) {
                PSNShareTrophyScreen(
                    viewModel = psnShareTrophyViewModel(
                        trophy = details,
                        storeOwner = owner
                    ),
                    paddingValues = paddingValues,
                    snackbarHostState = snackbarHostState
                )
            } else {
                // With nothing cached for the trophyId, the destination pops itself instead of
                // rendering the share screen.
                navController.navigateUp()
            }
        }
    }
    //endregion
}
