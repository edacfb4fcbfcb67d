/*
 * Registers the login and password-reset destinations directly on the caller's graph, keyed by
 * serializable route objects rather than strings. Both screens share one controller and the host's
 * padding.
 */
package com.fenlerel.onboarding_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.fenlerel.onboarding_presentation.login.LoginScreen
import com.fenlerel.onboarding_presentation.password_reset.PasswordResetScreen
import com.google.android.gms.auth.api.signin.GoogleSignInClient

fun NavGraphBuilder.onboarding(
    navController: NavController,
    googleAuthClient: GoogleSignInClient,
    paddingValues: PaddingValues,
    onLogin: () -> Unit,
    snackbarHostState: SnackbarHostState,
) {

    composable<LoginRoute> {
        LoginScreen(
            snackbarHostState = snackbarHostState,
            googleAuthClient = googleAuthClient,
            onSuccess = { onLogin() },
            onResetPassword = { navController.navigate(PasswordResetRoute) },
            paddingValues = paddingValues,
        )
    }

    composable<PasswordResetRoute> {
        PasswordResetScreen(
            paddingValues = paddingValues,
            onNavigateUp = { navController.navigateUp() },
        )
    }
}
