/*
 * Registers the settings destinations on a navigation graph, one composable per type-safe route
 * object, and wires each screen to shared navigation and UI state. The same padding values go to
 * every screen, and the same snackbar host goes to each screen that takes one. Navigation goes in
 * three ways: the main settings screen pushes whatever route its event carries, account settings
 * pushes the delete-account screen, and the editing screens pop back when they finish. Login
 * callbacks and the Google sign-in client are passed through untouched to the single screen that
 * takes each.
 */
package com.fenlerel.settings_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.fenlerel.settings_presentation.account.AccountSettingsScreen
import com.fenlerel.settings_presentation.account.delete.DeleteAccountScreen
import com.fenlerel.settings_presentation.collection.CollectionSettingsScreen
import com.fenlerel.settings_presentation.completed.CompletedSettingsScreen
import com.fenlerel.settings_presentation.lists.ListSettingsScreen
import com.fenlerel.settings_presentation.news.NewsSettingsScreen
import com.fenlerel.settings_presentation.notifications.NotificationSettingsScreen
import com.fenlerel.settings_presentation.profile_layout.ProfileLayoutSettingsScreen
import com.fenlerel.settings_presentation.psn.PSNSettingsScreen
import com.fenlerel.settings_presentation.ratings.RatingsSettingsScreen
import com.fenlerel.settings_presentation.settings.SettingsScreen
import com.fenlerel.settings_presentation.steam.SteamSettingsScreen
import com.fenlerel.settings_presentation.tags.TagsSettingsScreen
import com.fenlerel.settings_presentation.xbn.XBNSettingsScreen
import com.google.android.gms.auth.api.signin.GoogleSignInClient

/**
 * Declared as a NavGraphBuilder extension so a NavHost builder can add all of these destinations
 * in one call; the callers own the controller, snackbar host and sign-in client, and nothing here
 * creates them.
 */
fun NavGraphBuilder.settings(
    navController: NavController,
    paddingValues: PaddingValues,
    snackbarHostState : SnackbarHostState,
    googleAuthClient: GoogleSignInClient,
    onPsnLogin: () -> Unit,
    onXbnLogin: () -> Unit,
    onSteamLogin: () -> Unit
) {
    // The route inside each navigation event must match a destination registered in this graph or
    // elsewhere on the same controller, because the navigation library rejects routes it cannot
    // find.
    composable<SettingsRoute> {
            SettingsScreen(
                paddingValues = paddingValues,
                onNavigate = { event -> navController.navigate(event.route)},
                onPsnLogin = onPsnLogin,
                onXbnLogin = onXbnLogin,
                onSteamLogin = onSteamLogin
            )
    }
    // The delete-account screen is reached in this graph only through this callback, so it sits on
    // the back stack above account settings.
    composable<AccountSettingsRoute> {
        AccountSettingsScreen(paddingValues = paddingValues, onDeleteAccount = {navController.navigate(DeleteAccountRoute)})
    }
    composable<PSNSettingsRoute> {
        PSNSettingsScreen(paddingValues = paddingValues, snackbarHostState = snackbarHostState)
    }
    composable<XBNSettingsRoute> {
        XBNSettingsScreen(paddingValues = paddingValues, snackbarHostState = snackbarHostState)
    }
    composable<SteamSettingsRoute> {
        SteamSettingsScreen(paddingValues = paddingValues)
    }
    composable<NewsSettingsRoute> {
        NewsSettingsScreen(paddingValues = paddingValues)
    }
    // navigateUp pops this entry once the screen reports completion, so the user returns to the
    // screen that opened it, typically the main settings screen.
    composable<ProfileLayoutSettingsRoute> {
        ProfileLayoutSettingsScreen(
            snackbarHostState = snackbarHostState,
            paddingValues = paddingValues,
            onComplete = {navController.navigateUp()}
        )
    }
    composable<CustomListsSettingsRoute> {
        ListSettingsScreen(
            snackbarHostState = snackbarHostState,
            paddingValues = paddingValues,
            onComplete = {navController.navigateUp()}
        )
    }
    composable<CollectionSettingsRoute> {
        CollectionSettingsScreen(
            snackbarHostState = snackbarHostState,
            paddingValues = paddingValues,
            onComplete = {navController.navigateUp()}
        )
    }
    composable<RatingsSettingsRoute> {
        RatingsSettingsScreen(
            snackbarHostState = snackbarHostState,
            paddingValues = paddingValues,
            onComplete = {navController.navigateUp()}
        )
    }
    composable<CompletedGamesSettingsRoute> {
        CompletedSettingsScreen(
            snackbarHostState = snackbarHostState,
            paddingValues = paddingValues,
            onComplete = {navController.navigateUp()}
        )
    }
    composable<NotificationSettingsRoute> {
        NotificationSettingsScreen(paddingValues = paddingValues)
    }
    // The Google sign-in client reaches only this screen; no other destination here receives it.
    composable<DeleteAccountRoute> {
        DeleteAccountScreen(
            googleAuthClient = googleAuthClient,
            paddingValues = paddingValues
        )
    }
    composable<TagsSettingsRoute> {
        TagsSettingsScreen(paddingValues = paddingValues)
    }
}
