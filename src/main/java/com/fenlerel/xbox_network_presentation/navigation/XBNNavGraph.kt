/*
 * Registers the Xbox-network destinations on a Compose navigation graph, with one composable block
 * for each type-safe route. Each block decodes its route arguments with toRoute, builds its view
 * model against the current ViewModelStoreOwner, and passes the screen the shared padding,
 * snackbar host and callbacks from the caller. Forward navigation goes through the single
 * NavController, either directly or through adapter helpers built from it, and back actions pop
 * the stack. Several destinations look up game and achievement objects by id in XBNInMemoryCache
 * and assert them non-null, so the cache must already hold those entries when the destination
 * composes. List creation and customisation are handed back to the caller through
 * onCreateCustomList and onCustomiseList.
 */
package com.fenlerel.xbox_network_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.gameNavType
import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbox_network_domain.repository.XBNInMemoryCache
import com.fenlerel.xbox_network_presentation.achievement.collection.XBNAchievementCollectionScreen
import com.fenlerel.xbox_network_presentation.achievement.detail.XBNAchievementDetailScreen
import com.fenlerel.xbox_network_presentation.achievement.detail.xbnAchievementDetailViewModel
import com.fenlerel.xbox_network_presentation.achievement.game.XBNAchievementsScreen
import com.fenlerel.xbox_network_presentation.achievement.game.xbnAchievementsViewModel
import com.fenlerel.xbox_network_presentation.auth.XBNLoginScreen
import com.fenlerel.xbox_network_presentation.award.detail.XBNAwardDetailScreen
import com.fenlerel.xbox_network_presentation.award.detail.xbnAwardDetailViewModel
import com.fenlerel.xbox_network_presentation.award.list.XBNAwardsScreen
import com.fenlerel.xbox_network_presentation.award.list.xbnAwardsViewModel
import com.fenlerel.xbox_network_presentation.award.share.XBNAwardsShareScreen
import com.fenlerel.xbox_network_presentation.custom.achievement.XBNCustomAchievementsListScreen
import com.fenlerel.xbox_network_presentation.custom.achievement.xbnCustomAchievementsViewModel
import com.fenlerel.xbox_network_presentation.custom.add.XBNAddCustomListItemsScreen
import com.fenlerel.xbox_network_presentation.custom.add.xbnAddCustomListItemsViewModel
import com.fenlerel.xbox_network_presentation.custom.award.XBNCustomAwardsListScreen
import com.fenlerel.xbox_network_presentation.custom.award.xbnCustomAwardsViewModel
import com.fenlerel.xbox_network_presentation.custom.friend.XBNCustomFriendsListScreen
import com.fenlerel.xbox_network_presentation.custom.friend.xbnCustomFriendsViewModel
import com.fenlerel.xbox_network_presentation.custom.game.XBNCustomGamesListScreen
import com.fenlerel.xbox_network_presentation.custom.game.xbnCustomGamesViewModel
import com.fenlerel.xbox_network_presentation.custom.reorder.XBNCustomListReorderScreen
import com.fenlerel.xbox_network_presentation.custom.reorder.xbnCustomListReorderItemsViewModel
import com.fenlerel.xbox_network_presentation.friend.XBNFriendsScreen
import com.fenlerel.xbox_network_presentation.game.XBNGamesScreen
import com.fenlerel.xbox_network_presentation.game.xbnGamesViewModel
import com.fenlerel.xbox_network_presentation.model.XBNGameAchievementsByIdData
import com.fenlerel.xbox_network_presentation.model.XBNGameAchievementsByIdsNavType
import com.fenlerel.xbox_network_presentation.profile.XBNProfileScreen
import com.fenlerel.xbox_network_presentation.profile.xbnProfileViewModel
import kotlin.reflect.typeOf

/**
 * Being an extension on NavGraphBuilder, this is called inside a NavHost builder block. Every
 * parameter is captured by the destination lambdas and reused on every composition. navController
 * receives every navigate and popBackStack call made from these destinations.
 */
fun NavGraphBuilder.xbn(
    navController: NavController,
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    xbnInMemoryCache: XBNInMemoryCache,
    onShowProWalkthrough: () -> Unit,
    onCustomiseList: (String) -> Unit,
    onCreateCustomList: (CustomListEditData) -> Unit
) {
    // Login has no route arguments and no view model built here. Its up and forward navigation
    // come from helpers built from navController.
    composable<XBNLoginRoute> {
        XBNLoginScreen(
            snackbarHostState = snackbarHostState,
            onNavigateUp = xbnLoginNavigateUp(navController),
            onNavigate = xbnLoginNavigate(navController),
            paddingValues = paddingValues
        )
    }

    // remember keyed on onCreateCustomList keeps the adapter lambda's identity stable across
    // recompositions. It rebuilds the adapter only when the caller passes a different callback.
    composable<XBNGamesRoute> {
        // toRoute rebuilds the route object from the back-stack entry's arguments, so userId is
        // the value given when this route was navigated to.
        val obj = it.toRoute<XBNGamesRoute>()
        // When no ViewModelStoreOwner is provided, let skips the block and nothing is drawn.
        // Inside a NavHost the owner is the back-stack entry, so the view model lasts as long as
        // this entry.
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            XBNGamesScreen(
                xbnGamesViewModel(obj.userId, viewModelStoreOwner),
                paddingValues,
                onShowProWalkthrough = onShowProWalkthrough,
                onNavigate = { navController.navigate(it) },
                onCustomiseList = onCustomiseList,
                onCreateCustomList =
                    remember(onCreateCustomList) { xbnGamesCreateCustomList(onCreateCustomList) }
            )
        }
    }

    // The game is read from the cache by gameId, and the !! means a missing entry throws
    // NullPointerException during composition. sharedGame is null here, unlike the ids-based route
    // further down, which supplies one.
    composable<XBNGameAchievementsRoute> {
        val obj = it.toRoute<XBNGameAchievementsRoute>()
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            XBNAchievementsScreen(
                viewModel = xbnAchievementsViewModel(
                    userId = obj.userId,
                    game = xbnInMemoryCache.getGame(obj.gameId)!!,
                    sharedGame = null,
                    storeOwner = viewModelStoreOwner
                ),
                paddingValues = paddingValues,
                onShowAchievementDetail = { event: UIEvent.Navigate ->
                    navController.navigate(event.route)
                },
                onNavToPro = onShowProWalkthrough,
                onCreateCustomList =
                    remember(onCreateCustomList) { xbnGameAchievementsCreateCustomList(onCreateCustomList) }
            )
        }
    }

    // The achievement is fetched with a composite key from XBNAchievement.customId(gameId,
    // achievementId), so it must be cached under that same key. Its game must also be cached by
    // gameId, and both lookups are asserted non-null.
    composable<XBNAchievementDetailsRoute> {
        val obj = it.toRoute<XBNAchievementDetailsRoute>()
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            XBNAchievementDetailScreen(
                viewModel = xbnAchievementDetailViewModel(
                    userId = obj.userId,
                    achievement = xbnInMemoryCache.getAchievement(
                        XBNAchievement.customId(
                            gameId = obj.gameId,
                            achievementId = obj.achievementId
                        )
                    )!!,
                    game = xbnInMemoryCache.getGame(gameId = obj.gameId)!!,
                    storeOwner = viewModelStoreOwner
                ),
                paddingValues = paddingValues,
                onNavigate = { event: UIEvent.Navigate -> navController.navigate(event.route) },
                onCreateCustomList =
                    remember(onCreateCustomList) { xbnAchievementDetailsCreateCustomList(onCreateCustomList) }
            )
        }
    }

    // The profile screen follows the user-scoped pattern: userId plus owner make the view model.
    // Its onNavigate passes any route object straight to navController.
    composable<XBNProfileRoute> {
        val obj = it.toRoute<XBNProfileRoute>()
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            XBNProfileScreen(
                xbnProfileViewModel(obj.userId, viewModelStoreOwner),
                paddingValues,
                onNavigate = { navController.navigate(it) },
                onShowProWalkthrough = onShowProWalkthrough,
                onCustomiseList = onCustomiseList,
            )
        }

    }

    // This destination takes no route arguments and builds no view model. Navigation and list
    // creation both go through adapter lambdas, and only the list-creation adapter is remembered.
    composable<XBNAchievementCollectionRoute> {
        XBNAchievementCollectionScreen(
            paddingValues = paddingValues,
            onNavigate = XbnNavigateToAnyLambda(navController),
            onShowProWalkthrough = onShowProWalkthrough,
            onCustomiseList = onCustomiseList,
            onCreateCustomList = remember(onCreateCustomList) { XbnAchievementsFilterLambda(onCreateCustomList) },
        )
    }

    // The friends screen gets only a navigation adapter and the shared callbacks. No view model is
    // built here, and no onCreateCustomList is passed.
    composable<XBNFriendsRoute> {
        XBNFriendsScreen(
            onNavigate = XbnNavigateRouteLambda(navController),
            onShowProWalkthrough = onShowProWalkthrough,
            paddingValues = paddingValues,
            onCustomiseList = onCustomiseList,
        )
    }

    // This route carries custom-typed arguments. typeMap pairs each of those Kotlin types with the
    // NavType that encodes and decodes it. Type-safe navigation cannot register a route whose
    // non-primitive argument types lack such an entry.
    composable<XBNGameAchievementsFromIdsRoute>(
        typeMap = mapOf(
            typeOf<XBNGameAchievementsByIdData>() to XBNGameAchievementsByIdsNavType,
            typeOf<Game>() to gameNavType
        )
    ){ backStackEntry ->
        val obj = backStackEntry.toRoute<XBNGameAchievementsFromIdsRoute>()

        // No cache lookup happens here. An XBNGame is built from the shared game's name, and the
        // shared game itself goes in as sharedGame, so this path works even when the game was
        // never cached.
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            XBNAchievementsScreen(
                viewModel = xbnAchievementsViewModel(
                    userId = obj.data.userId,
                    game = XBNGame(obj.data.axGame.name),
                    sharedGame = obj.data.axGame,
                    storeOwner = viewModelStoreOwner
                ),
                paddingValues = paddingValues,
                onShowAchievementDetail = { event: UIEvent.Navigate ->
                    navController.navigate(event.route)
                },
                onNavToPro = onShowProWalkthrough,
                onCreateCustomList =
                    remember(onCreateCustomList) { XbnGamesFilterLambda(onCreateCustomList) }
            )
        }

    }

    // Custom-list destinations are keyed by listId rather than userId. onNavigateUp pops the back
    // stack, and popBackStack returns false without effect when there is nothing to pop.
    composable<XBNCustomGamesListRoute> {
        val obj = it.toRoute<XBNCustomGamesListRoute>()
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            XBNCustomGamesListScreen(
                viewModel = xbnCustomGamesViewModel(obj.listId, viewModelStoreOwner),
                paddingValues = paddingValues,
                onNavigate = XbnNavigateToAnyAltLambda(navController),
                onNavigateUp = { navController.popBackStack() },
                onShowProWalkthrough = onShowProWalkthrough,
                onCustomiseList = onCustomiseList,
                onCreateCustomList =
                    remember(onCreateCustomList) { XbnGamesFilterAltLambda(onCreateCustomList) },
            )
        }

    }

    // The friends list passes listId to its view model and gets a navigation adapter built from
    // navController. Unlike the other custom lists, it has no list-creation callback.
    composable<XBNCustomFriendsListRoute> {
        val obj = it.toRoute<XBNCustomFriendsListRoute>()
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            XBNCustomFriendsListScreen(
                viewModel = xbnCustomFriendsViewModel(obj.listId, viewModelStoreOwner),
                paddingValues = paddingValues,
                onNavigate = xbnCustomFriendsListNavigate(navController),
                onNavigateUp = { navController.popBackStack() },
                onShowProWalkthrough = onShowProWalkthrough,
                onCustomiseList = onCustomiseList
            )
        }

    }

    // The achievements custom list has the same wiring as the games list, with its own navigation
    // and list-creation adapters.
    composable<XBNCustomAchievementsListRoute> {
        val obj = it.toRoute<XBNCustomAchievementsListRoute>()
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            XBNCustomAchievementsListScreen(
                viewModel = xbnCustomAchievementsViewModel(obj.listId, viewModelStoreOwner),
                paddingValues = paddingValues,
                onNavigate = xbnCustomAchievementsListNavigate(navController),
                onNavigateUp = { navController.popBackStack() },
                onShowProWalkthrough = onShowProWalkthrough,
                onCustomiseList = onCustomiseList,
                onCreateCustomList =
                    remember(onCreateCustomList) { xbnCustomAchievementsListCreateCustomList(onCreateCustomList) },
            )
        }

    }

    // The add-items screen receives only listId and a way back. No forward navigation or list
    // callbacks are passed in.
    composable<XBNAddCustomListItemsRoute> { backStackEntry ->
        val obj = backStackEntry.toRoute<XBNAddCustomListItemsRoute>()
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            XBNAddCustomListItemsScreen(
                viewModel = xbnAddCustomListItemsViewModel(obj.listId, viewModelStoreOwner),
                paddingValues = paddingValues,
                onNavigateUp = { navController.popBackStack() }
            )
        }
    }

    // Like the add-items screen, the reorder screen is limited to listId and popping itself off
    // the stack.
    composable<XBNReorderCustomListItemsRoute> { backStackEntry ->
        val obj = backStackEntry.toRoute<XBNReorderCustomListItemsRoute>()
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            XBNCustomListReorderScreen(
                viewModel = xbnCustomListReorderItemsViewModel(obj.listId, viewModelStoreOwner),
                paddingValues = paddingValues,
                onNavigateUp = { navController.popBackStack() }
            )
        }
    }

    // onShareAwards pushes XBNAwardsShareRoute, an argument-free route. Its destination at the end
    // of this graph pops itself on success, which returns here.
    composable<XBNAwardsRoute> { backStackEntry ->
        val obj = backStackEntry.toRoute<XBNAwardsRoute>()
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            XBNAwardsScreen(
                viewModel = xbnAwardsViewModel(obj.userId, viewModelStoreOwner),
                paddingValues = paddingValues,
                onShowProWalkthrough = onShowProWalkthrough,
                onNavigate = xbnAwardsNavigate(navController),
                onCustomiseList = onCustomiseList,
                onCreateCustomList =
                    remember(onCreateCustomList) { xbnAwardsCreateCustomList(onCreateCustomList) },
                onShareAwards = {
                    navController.navigate(XBNAwardsShareRoute)
                }
            )
        }
    }

    // Award details need the game from the cache, asserted non-null as elsewhere. No onNavigate is
    // given, so this screen has no forward navigation wired from here.
    composable<XBNAwardDetailsRoute> {
        val obj = it.toRoute<XBNAwardDetailsRoute>()
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            XBNAwardDetailScreen(
                xbnAwardDetailViewModel(
                    obj.userId,
                    xbnInMemoryCache.getGame(obj.gameId)!!,
                    viewModelStoreOwner
                ),
                paddingValues = paddingValues,
                onCreateCustomList =
                    remember(onCreateCustomList) { xbnAwardDetailsCreateCustomList(onCreateCustomList) }
            )
        }
    }

    // Only listId is read from the decoded object, and it goes to the awards list view model.
    // Everything else matches the other custom-list destinations.
    composable<XBNCustomAwardsListRoute> {
        // The arguments are read through the games-list route type
        val obj = it.toRoute<XBNCustomGamesListRoute>()
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            XBNCustomAwardsListScreen(
                viewModel = xbnCustomAwardsViewModel(obj.listId, viewModelStoreOwner),
                paddingValues = paddingValues,
                onNavigate = xbnCustomAwardsListNavigate(navController),
                onNavigateUp = { navController.popBackStack() },
                onShowProWalkthrough = onShowProWalkthrough,
                onCustomiseList = onCustomiseList,
                onCreateCustomList =
                    remember(onCreateCustomList) { xbnCustomAwardsListCreateCustomList(onCreateCustomList) },
            )
        }
    }

    // onSuccess pops this entry, so the user returns to whatever is below it on the stack. That is
    // the awards screen when this destination was reached through onShareAwards.
    composable<XBNAwardsShareRoute> {
        XBNAwardsShareScreen(
            onSuccess = { navController.popBackStack() },
            paddingValues = paddingValues,
            snackbarHostState = snackbarHostState
        )
    }
}
