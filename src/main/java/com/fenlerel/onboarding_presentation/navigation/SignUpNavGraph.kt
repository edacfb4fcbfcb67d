/*
 * Builds the nested sign-up flow as a navigation graph of six steps, starting at the interests
 * screen. Every step resolves the same SignUpViewModel, scoped to the sign-up graph's back stack
 * entry, so data entered on earlier steps stays available to later ones. The intermediate steps
 * move forward by navigating to the route carried in the event their screen emits, so the view
 * model's events decide which step comes next. The credentials step ends the flow by calling
 * onSignUpSuccess. The platform login callbacks and the Google client are only passed through to
 * the screens that use them.
 */
package com.fenlerel.onboarding_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.fenlerel.onboarding_presentation.sign_up.SignUpAvatarScreen
import com.fenlerel.onboarding_presentation.sign_up.SignUpCredentialsScreen
import com.fenlerel.onboarding_presentation.sign_up.SignUpInterestsScreen
import com.fenlerel.onboarding_presentation.sign_up.SignUpPsnScreen
import com.fenlerel.onboarding_presentation.sign_up.SignUpSteamScreen
import com.fenlerel.onboarding_presentation.sign_up.SignUpViewModel
import com.fenlerel.onboarding_presentation.sign_up.SignUpXbnScreen
import com.google.android.gms.auth.api.signin.GoogleSignInClient

/**
 * Extension on NavGraphBuilder, so it must be called inside a NavHost or another graph builder;
 * the same paddingValues is applied to every step.
 */
fun NavGraphBuilder.signUp(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    googleAuthClient: GoogleSignInClient,
    paddingValues: PaddingValues,
    onPsnLogin: () -> Unit,
    onXbnLogin: () -> Unit,
    onSteamLogin: () -> Unit,
    onSignUpSuccess: () -> Unit
){
    // The graph is identified by NavRouteSignUp; navigating to that route opens
    // SignUpInterestsRoute first.
    navigation<NavRouteSignUp>(
        startDestination = SignUpInterestsRoute
    ){
        composable<SignUpInterestsRoute> { navBackStackEntry ->
            val parentRoute = navBackStackEntry.destination.parent?.route
            // With no parent route, the view model is scoped to this screen's own entry and is not
            // shared with the other steps.
            val signUpViewModel: SignUpViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                // Keyed on the entry so the back stack lookup runs once per entry instead of on
                // every recomposition; getBackStackEntry throws if the parent graph is not on the
                // back stack.
                val parentEntry = remember(navBackStackEntry) {
                    navController.getBackStackEntry(parentRoute)
                }
                // Scoping to the parent entry returns the same instance to every step while the
                // graph stays on the back stack; the instance is cleared when the graph is popped.
                hiltViewModel(parentEntry)
            }
            SignUpInterestsScreen(
                viewModel = signUpViewModel,
                paddingValues = paddingValues,
                onContinue = { navigateEvent ->
                    navController.navigate(navigateEvent.route)
                }
            )
        }
        // Same graph-scoped view model pattern; the PlayStation login action is forwarded to the
        // screen unchanged.
        composable<SignUpPsnRoute> { navBackStackEntry ->
            val parentRoute = navBackStackEntry.destination.parent?.route
            val signUpViewModel: SignUpViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                val parentEntry = remember(navBackStackEntry) {
                    navController.getBackStackEntry(parentRoute)
                }
                hiltViewModel(parentEntry)
            }
            SignUpPsnScreen(
                viewModel = signUpViewModel,
                paddingValues = paddingValues,
                onContinue = { navigateEvent ->
                    navController.navigate(navigateEvent.route)
                },
                onPsnLogin = onPsnLogin
            )
        }
        // Same pattern, forwarding the Xbox login callback.
        composable<SignUpXbnRoute> { navBackStackEntry ->
            val parentRoute = navBackStackEntry.destination.parent?.route
            val signUpViewModel: SignUpViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                val parentEntry = remember(navBackStackEntry) {
                    navController.getBackStackEntry(parentRoute)
                }
                hiltViewModel(parentEntry)
            }
            SignUpXbnScreen(
                viewModel = signUpViewModel,
                paddingValues = paddingValues,
                onContinue = { navigateEvent ->
                    navController.navigate(navigateEvent.route)
                },
                onXbnLogin = onXbnLogin
            )
        }
        // Same pattern, forwarding the Steam login callback.
        composable<SignUpSteamRoute> { navBackStackEntry ->
            val parentRoute = navBackStackEntry.destination.parent?.route
            val signUpViewModel: SignUpViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                val parentEntry = remember(navBackStackEntry) {
                    navController.getBackStackEntry(parentRoute)
                }
                hiltViewModel(parentEntry)
            }
            SignUpSteamScreen(
                viewModel = signUpViewModel,
                paddingValues = paddingValues,
                onContinue = { navigateEvent ->
                    navController.navigate(navigateEvent.route)
                },
                onSteamLogin = onSteamLogin
            )
        }
        // Avatar step; like the interests step, it gets no extra callback and advances through the
        // event's route.
        composable<SignUpAvatarRoute> { navBackStackEntry ->
            val parentRoute = navBackStackEntry.destination.parent?.route
            val signUpViewModel: SignUpViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                val parentEntry = remember(navBackStackEntry) {
                    navController.getBackStackEntry(parentRoute)
                }
                hiltViewModel(parentEntry)
            }
            SignUpAvatarScreen(
                viewModel = signUpViewModel,
                paddingValues = paddingValues,
                onContinue = { navigateEvent ->
                    navController.navigate(navigateEvent.route)
                }
            )
        }
        // Final step; it also receives the Google sign-in client for the credentials screen.
        composable<SignUpCredentialsRoute> { navBackStackEntry ->
            val parentRoute = navBackStackEntry.destination.parent?.route
            val signUpViewModel: SignUpViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                val parentEntry = remember(navBackStackEntry) {
                    navController.getBackStackEntry(parentRoute)
                }
                hiltViewModel(parentEntry)
            }
            SignUpCredentialsScreen(
                viewModel = signUpViewModel,
                paddingValues = paddingValues,
                googleAuthClient = googleAuthClient,
                onContinue = { onSignUpSuccess() }
            )
        }
    }
}
