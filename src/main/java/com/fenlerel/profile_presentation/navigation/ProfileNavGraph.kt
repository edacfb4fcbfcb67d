/*
 * Registers the profile feature's screens as destinations of a Navigation Compose graph, each
 * keyed by a serializable route class. Each destination that has arguments decodes its route
 * object and gets the current ViewModelStoreOwner. It then builds that screen's view model from
 * the decoded arguments and the owner, and renders the screen with the padding, snackbar host and
 * callbacks passed in by the caller. Moves inside the feature go through the shared NavController:
 * navigate for forward steps and popBackStack for going up. PSN, XBN, Steam, settings, layout and
 * walkthrough events are passed out to the caller, and the function must run inside a NavHost
 * builder before any of these routes is navigated to.
 */
package com.fenlerel.profile_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType
import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.areax_user_domain.model.ratings.userGameRatingNavType
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.model.game.gameNavType
import com.fenlerel.profile_domain.model.SteamSectionType
import com.fenlerel.profile_presentation.backlog.BacklogScreen
import com.fenlerel.profile_presentation.backlog.backlogViewModel
import com.fenlerel.profile_presentation.collection.CollectionScreen
import com.fenlerel.profile_presentation.collection.collectionViewModel
import com.fenlerel.profile_presentation.completed.CompletedGamesScreen
import com.fenlerel.profile_presentation.completed.completedGamesViewModel
import com.fenlerel.profile_presentation.custom_list.CustomListScreen
import com.fenlerel.profile_presentation.custom_list.customListViewModel
import com.fenlerel.profile_presentation.custom_list.create.CreateCustomListScreen
import com.fenlerel.profile_presentation.custom_list.create.createCustomListViewModel
import com.fenlerel.profile_presentation.favourites.FavouritesScreen
import com.fenlerel.profile_presentation.favourites.favouritesViewModel
import com.fenlerel.profile_presentation.goty.GameOfTheYearScreen
import com.fenlerel.profile_presentation.goty.gameOfTheYearViewModel
import com.fenlerel.profile_presentation.profile.UserProfileScreen
import com.fenlerel.profile_presentation.profile.userProfileViewModel
import com.fenlerel.profile_presentation.profile_header.EditProfileHeaderScreen
import com.fenlerel.profile_presentation.ratings.UserRatingsScreen
import com.fenlerel.profile_presentation.ratings.userRatingsViewModel
import com.fenlerel.profile_presentation.reorder.ReorderListScreen
import com.fenlerel.profile_presentation.reorder.createReorderListViewModel
import com.fenlerel.profile_presentation.review.review.UserReviewScreen
import com.fenlerel.profile_presentation.review.review.userReviewViewModel
import com.fenlerel.profile_presentation.review.reviews.UserReviewsScreen
import com.fenlerel.profile_presentation.review.reviews.userReviewsViewModel
import com.fenlerel.profile_presentation.review.write.WriteReviewScreen
import com.fenlerel.profile_presentation.review.write.writeReviewViewModel
import com.fenlerel.profile_presentation.statistics.collection.CollectionStatsScreen
import com.fenlerel.profile_presentation.statistics.company.CompanyStatsScreen
import com.fenlerel.profile_presentation.statistics.company.createCompanyStatsViewModel
import com.fenlerel.profile_presentation.statistics.franchise.FranchiseStatsScreen
import com.fenlerel.profile_presentation.statistics.franchise_list.FranchiseListStatsScreen
import com.fenlerel.profile_presentation.statistics.franchise_list.createFranchiseStatsViewModel
import com.fenlerel.profile_presentation.statistics.ratings.RatingStatsScreen
import com.fenlerel.profile_presentation.wishlist.WishlistScreen
import com.fenlerel.profile_presentation.wishlist.wishlistViewModel
import kotlin.reflect.typeOf

/**
 * Every destination lambda captures these parameters, so one NavController, one padding value and
 * one SnackbarHostState serve all profile screens. The on... callbacks are never invoked here;
 * they are only forwarded to the screens that raise them.
 */
fun NavGraphBuilder.profile(
    navController: NavController,
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    onPsnClicked: (String, PSNListType, String) -> Unit,
    onXbnClicked: (String, XBNListType, String) -> Unit,
    onSteamClicked: (SteamSectionType, String) -> Unit,
    onSettingsClicked: () -> Unit,
    onProfileLayoutClicked: () -> Unit,
    onShowProWalkthrough: () -> Unit,
) {
    // Profile home: the userId from the route picks whose profile is loaded. Account, settings and
    // layout clicks are forwarded unchanged rather than resolved against navController here.
    composable<UserProfileRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<UserProfileRoute>()
        // Inside a NavHost destination this local is normally supplied by the back stack entry. A
        // view model created against it therefore lives while this entry stays on the stack and is
        // cleared when the entry is popped.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current

        // The local is nullable, and when no owner is present the destination composes nothing,
        // leaving an empty screen rather than a view model with no scope. Every destination below
        // that needs a view model repeats this guard.
        if (viewModelStoreOwner != null) {
            // The view model factory receives the user id and owner positionally here, unlike the
            // named arguments used by the list screens below.
            UserProfileScreen(
                viewModel = userProfileViewModel(
                    args.userId,
                    viewModelStoreOwner
                ),
                onNavigate = { navController.navigate(it.route) },
                onPsnClicked = onPsnClicked,
                onXbnClicked = onXbnClicked,
                onSteamClicked = onSteamClicked,
                onSettingsClicked = onSettingsClicked,
                onProfileLayoutClicked = onProfileLayoutClicked,
                paddingValues = paddingValues
            )
        }
    }

    // Wishlist, favourites and backlog share one shape: only userId is read from the route, and
    // the screen may either navigate forward or trigger the walkthrough callback.
    composable<WishlistRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<WishlistRoute>()
        val viewModelStoreOwner = LocalViewModelStoreOwner.current

        if (viewModelStoreOwner != null) {
            WishlistScreen(
                viewModel = wishlistViewModel(
                    userId = args.userId,
                    storeOwner = viewModelStoreOwner
                ),
                paddingValues = paddingValues,
                onShowProWalkthrough = onShowProWalkthrough,
                onNavigate = { navController.navigate(it.route) }
            )
        }
    }

    composable<FavouritesRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<FavouritesRoute>()
        val viewModelStoreOwner = LocalViewModelStoreOwner.current

        if (viewModelStoreOwner != null) {
            FavouritesScreen(
                viewModel = favouritesViewModel(
                    userId = args.userId,
                    storeOwner = viewModelStoreOwner
                ),
                paddingValues = paddingValues,
                onShowProWalkthrough = onShowProWalkthrough,
                onNavigate = { navController.navigate(it.route) }
            )
        }
    }

    composable<BacklogRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<BacklogRoute>()
        val viewModelStoreOwner = LocalViewModelStoreOwner.current

        if (viewModelStoreOwner != null) {
            BacklogScreen(
                viewModel = backlogViewModel(
                    userId = args.userId,
                    storeOwner = viewModelStoreOwner
                ),
                paddingValues = paddingValues,
                onShowProWalkthrough = onShowProWalkthrough,
                onNavigate = { navController.navigate(it.route) }
            )
        }
    }

    // Same setup as the list screens.
    composable<RatingsRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<RatingsRoute>()
        val viewModelStoreOwner = LocalViewModelStoreOwner.current

        if (viewModelStoreOwner != null) {
            UserRatingsScreen(
                viewModel = userRatingsViewModel(
                    userId = args.userId,
                    storeOwner = viewModelStoreOwner
                ),
                paddingValues = paddingValues,
                onShowProWalkthrough = onShowProWalkthrough,
                onNavigate = { navController.navigate(it.route) }
            )
        }
    }

    // Reviews list for one user; any move to another screen goes through onNavigate with the
    // target's route.
    composable<ReviewsRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<ReviewsRoute>()
        val viewModelStoreOwner = LocalViewModelStoreOwner.current

        if (viewModelStoreOwner != null) {
            UserReviewsScreen(
                viewModel = userReviewsViewModel(
                    userId = args.userId,
                    storeOwner = viewModelStoreOwner
                ),
                paddingValues = paddingValues,
                onShowProWalkthrough = onShowProWalkthrough,
                onNavigate = { navController.navigate(it.route) }
            )
        }
    }

    // Game is not a primitive type, so the route needs a NavType for it. Without this typeMap,
    // registering a route class with a Game property fails when the graph is built, and toRoute
    // could not rebuild the Game from the saved arguments.
    composable<ReviewRoute>(
        typeMap = mapOf(typeOf<Game>() to gameNavType)
    ) { backStackEntry ->
        val args = backStackEntry.toRoute<ReviewRoute>()
        val viewModelStoreOwner = LocalViewModelStoreOwner.current

        if (viewModelStoreOwner != null) {
            // Opening one review needs both the author's userId and the Game. The screen can move
            // on through onNavigate or go back with popBackStack.
            UserReviewScreen(
                viewModel = userReviewViewModel(
                    userId = args.userId,
                    game = args.game,
                    storeOwner = viewModelStoreOwner
                ),
                paddingValues = paddingValues,
                onNavigate = { navController.navigate(it.route) },
                onNavigateUp = { navController.popBackStack() }
            )
        }
    }

    // This route has two custom argument types, so both mappings must be present. Dropping
    // userGameRatingNavType breaks decoding of the review argument, just as dropping gameNavType
    // breaks decoding of game.
    composable<WriteReviewRoute>(
        typeMap = mapOf(
            typeOf<Game>() to gameNavType,
            typeOf<UserGameRating>() to userGameRatingNavType,
        )
    ) { backStackEntry ->
        val args = backStackEntry.toRoute<WriteReviewRoute>()
        val viewModelStoreOwner = LocalViewModelStoreOwner.current

        if (viewModelStoreOwner != null) {
            // The editor receives the shared SnackbarHostState for showing messages and leaves
            // only by popping itself. It is given no onNavigate, so it cannot push further
            // screens.
            WriteReviewScreen(
                viewModel = writeReviewViewModel(
                    game = args.game,
                    review = args.review,
                    storeOwner = viewModelStoreOwner
                ),
                paddingValues = paddingValues,
                snackbarHostState = snackbarHostState,
                onNavigateUp = { navController.popBackStack() }
            )
        }
    }

    // Collection and completed games carry a platform argument alongside userId, and
    // Platform.platform turns that raw route value into a Platform before the view model sees it.
    composable<CollectionRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<CollectionRoute>()
        val viewModelStoreOwner = LocalViewModelStoreOwner.current

        if (viewModelStoreOwner != null) {
            CollectionScreen(
                viewModel = collectionViewModel(
                    userId = args.userId,
                    platform = Platform.platform(args.platform),
                    storeOwner = viewModelStoreOwner
                ),
                paddingValues = paddingValues,
                onShowProWalkthrough = onShowProWalkthrough,
                onNavigate = { navController.navigate(it.route) }
            )
        }
    }

    composable<CompletedGamesRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<CompletedGamesRoute>()
        val viewModelStoreOwner = LocalViewModelStoreOwner.current

        if (viewModelStoreOwner != null) {
            CompletedGamesScreen(
                viewModel = completedGamesViewModel(
                    userId = args.userId,
                    platform = Platform.platform(args.platform),
                    storeOwner = viewModelStoreOwner
                ),
                paddingValues = paddingValues,
                onShowProWalkthrough = onShowProWalkthrough,
                onNavigate = { navController.navigate(it.route) }
            )
        }
    }

    // Game of the year takes only the userId and, unlike most list screens here, gets no
    // walkthrough callback.
    composable<GameOfTheYearRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<GameOfTheYearRoute>()
        val viewModelStoreOwner = LocalViewModelStoreOwner.current

        if (viewModelStoreOwner != null) {
            GameOfTheYearScreen(
                onNavigate = { navController.navigate(it.route) },
                paddingValues = paddingValues,
                viewModel = gameOfTheYearViewModel(
                    userId = args.userId,
                    storeOwner = viewModelStoreOwner
                )
            )
        }
    }

    // A single custom list is identified by the pair of userId and listId; the screen can push new
    // routes or pop back.
    composable<CustomListRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<CustomListRoute>()
        val viewModelStoreOwner = LocalViewModelStoreOwner.current

        if (viewModelStoreOwner != null) {
            CustomListScreen(
                onNavigate = { navController.navigate(it.route) },
                onNavigateUp = { navController.popBackStack() },
                viewModel = customListViewModel(
                    userId = args.userId,
                    listId = args.listId,
                    storeOwner = viewModelStoreOwner
                ),
                paddingValues = paddingValues
            )
        }
    }

    // The statistics screens below take no route arguments, so the back stack entry is ignored and
    // no view model is built here. Each screen gets only padding and a navigate callback.
    composable<CollectionStatsRoute> { _ ->
        CollectionStatsScreen(
            onNavigate = { navController.navigate(it.route) },
            paddingValues = paddingValues
        )
    }

    composable<RatingStatsRoute> { _ ->
        RatingStatsScreen(
            onNavigate = { navController.navigate(it.route) },
            paddingValues = paddingValues
        )
    }

    composable<FranchiseStatsRoute> { _ ->
        FranchiseStatsScreen(
            onNavigate = { navController.navigate(it.route) },
            paddingValues = paddingValues
        )
    }

    // Creating a list seeds CustomListEditData with the type, subType and filter from the route
    // and supplies no listId.
    composable<CreateCustomListRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<CreateCustomListRoute>()
        val viewModelStoreOwner = LocalViewModelStoreOwner.current

        if (viewModelStoreOwner != null) {
            CreateCustomListScreen(
                createCustomListViewModel(
                    data = CustomListEditData(
                        customListType = args.type,
                        subType = args.subType,
                        filter = args.filter
                    ),
                    storeOwner = viewModelStoreOwner
                ),
                // A new custom list opens in place of the create screen, so Back from it skips
                // the finished form.
                onListCreated = ProfileNavigateCustomList(navController, args),
                onPsnListCreated = ProfileCreateCustomListNavigateUpPsnList(navController),
                onXbnListCreated = ProfileCreateCustomListNavigateUpXbnList(navController),
                onListSaved = ProfileCreateCustomListNavigateUp(navController),
                snackbarHostState = snackbarHostState,
                paddingValues = paddingValues,
                onShowProWalkthrough = onShowProWalkthrough
            )
        }
    }

    // Editing reuses the create screen but seeds the data with the existing listId and its
    // listType. It also swaps in the Edit and NavigateUp callback objects, so each completion
    // takes the edit paths instead of the create ones.
    composable<EditCustomListRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<EditCustomListRoute>()
        val viewModelStoreOwner = LocalViewModelStoreOwner.current

        if (viewModelStoreOwner != null) {
            CreateCustomListScreen(
                createCustomListViewModel(
                    data = CustomListEditData(
                        listId = args.listId,
                        customListType = args.listType
                    ),
                    storeOwner = viewModelStoreOwner
                ),
                onListCreated = ProfileNavigateUpCustomList(navController),
                onPsnListCreated = ProfileEditCustomListNavigateUpPsnList(navController),
                onXbnListCreated = ProfileEditCustomListNavigateUpXbnList(navController),
                onListSaved = ProfileEditCustomListNavigateUp(navController),
                snackbarHostState = snackbarHostState,
                paddingValues = paddingValues,
                onShowProWalkthrough = onShowProWalkthrough
            )
        }
    }

    // The reorder screen is handed the list's id, type, game ids and platform straight from the
    // route, and it returns only by popping itself.
    composable<ReorderListRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<ReorderListRoute>()
        val viewModelStoreOwner = LocalViewModelStoreOwner.current

        if (viewModelStoreOwner != null) {
            ReorderListScreen(
                onNavigateUp = { navController.popBackStack() },
                viewModel = createReorderListViewModel(
                    listId = args.listId,
                    listType = args.listType,
                    gameIds = args.gameIds,
                    platform = args.platform,
                    storeOwner = viewModelStoreOwner
                ),
                paddingValues = paddingValues
            )
        }
    }

    // The company statistics screen is reached through UserGamesByCompanyRoute. Only the route's
    // type argument configures the view model, and the screen receives no navigation callbacks.
    composable<UserGamesByCompanyRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<UserGamesByCompanyRoute>()
        val viewModelStoreOwner = LocalViewModelStoreOwner.current

        if (viewModelStoreOwner != null) {
            CompanyStatsScreen(
                viewModel = createCompanyStatsViewModel(
                    type = args.type,
                    storeOwner = viewModelStoreOwner
                ),
                paddingValues = paddingValues
            )
        }
    }

    // Like the company screen, only the route's type argument drives the franchise list view
    // model, and no navigate or navigate-up callback is passed.
    composable<FranchiseListStatsRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<FranchiseListStatsRoute>()
        val viewModelStoreOwner = LocalViewModelStoreOwner.current

        if (viewModelStoreOwner != null) {
            FranchiseListStatsScreen(
                viewModel = createFranchiseStatsViewModel(
                    type = args.type,
                    storeOwner = viewModelStoreOwner
                ),
                paddingValues = paddingValues
            )
        }
    }

    // Editing the profile header needs no route arguments or view model from here; the screen can
    // navigate forward or pop back.
    composable<EditProfileHeaderRoute> { _ ->
        EditProfileHeaderScreen(
            paddingValues = paddingValues,
            onNavigate = { navController.navigate(it.route) },
            onNavigateUp = { navController.popBackStack() }
        )
    }
}
