/*
 * Registers the tab destinations (news, profile, game discover, connections) as one nested
 * navigation graph under NavRouteTab that opens on the profile tab. Each screen's navigation
 * requests go straight to the shared NavController by route. Profile-specific and settings clicks
 * go to callbacks supplied by the caller. Three of the tabs wrap their screen in the caller's
 * SaveableStateHolder, keyed by the tab's route, so their rememberSaveable state is restored when
 * the tab is entered again. Every screen receives the same PaddingValues.
 */
package com.fenlerel.areax.navigation.graph

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.connections_presentation.connections.ConnectionsScreen
import com.fenlerel.games_presentation.discover.GameDiscoverScreen
import com.fenlerel.news_feed_presentation.feed.NewsFeedScreen
import com.fenlerel.profile_domain.model.SteamSectionType
import com.fenlerel.profile_presentation.profile.UserProfileScreen
import com.fenlerel.profile_presentation.profile.UserProfileViewModel
import com.fenlerel.profile_presentation.profile.userProfileViewModel

/**
 * Extension on NavGraphBuilder, so a NavHost can add the whole tab graph with one call. The
 * stateHolder has to outlive tab switches for the keyed state to be kept.
 */
fun NavGraphBuilder.tabGraph(
    navController: NavController,
    paddingValues: PaddingValues,
    stateHolder: SaveableStateHolder,
    onPsnClicked: (username: String, type: PSNListType, skNs: String) -> Unit,
    onXbnClicked: (username: String, type: XBNListType, skName: String) -> Unit,
    onSteamClicked: (type: SteamSectionType, skSlug: String) -> Unit,
    onSettingsClicked: () -> Unit,
    onProfileLayoutClicked: () -> Unit,
    onShowProfile: (String) -> Unit,
    snackbarHostState: SnackbarHostState
) = navigation(
    startDestination = ProfileTabRoute.route,
    route = NavRouteTab.route,
) {
    composable(
        route = NewsTabRoute.route,
    ) {
        // The key must differ for each tab, because two tabs using the same key would share one
        // saved-state slot.
        stateHolder.SaveableStateProvider(key = NewsTabRoute.route) {
            NewsFeedScreen(
                snackbarHostState,
                paddingValues,
                onNavigate = { navController.navigate(it.route) },
                onSettingsSelected = onSettingsClicked
            )
        }
    }
    composable(
        route = ProfileTabRoute.route,
    ) {
        // Content is drawn only when a ViewModelStoreOwner is present; if there is none, this
        // destination renders nothing.
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            stateHolder.SaveableStateProvider(key = ProfileTabRoute.route) {
                // Passing this destination's store owner ties the view model's lifetime to this
                // back stack entry.
                val profileViewModel: UserProfileViewModel = userProfileViewModel(
                    userId = "",
                    storeOwner = viewModelStoreOwner
                )
                UserProfileScreen(
                    viewModel = profileViewModel,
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
    }

    composable(
        route = GameSearchTabRoute.route,
    ) {
        // Unlike the other tabs, this screen is not wrapped in the state holder, so no keyed saved
        // state is kept for it here.
        GameDiscoverScreen(
            paddingValues = paddingValues,
            onNavigate = { navController.navigate(it.route) },
        )
    }

    composable(
        route = ConnectionsTabRoute.route,
    ) {
        // Same owner check as the profile tab, but here the owner itself is not passed on to the
        // screen.
        LocalViewModelStoreOwner.current?.let {
            stateHolder.SaveableStateProvider(key = ConnectionsTabRoute.route) {
                ConnectionsScreen(
                    paddingValues = paddingValues,
                    onNavigate = { navController.navigate(it.route) },
                    onShowProfile = onShowProfile
                )
            }
        }
    }
}
