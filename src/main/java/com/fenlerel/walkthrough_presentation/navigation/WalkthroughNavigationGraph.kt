/*
 * Registers the walkthrough destination on a navigation graph: the typed route
 * NewVersionWalkthroughRoute shows NewVersionScreen, which receives the caller's padding and both
 * callbacks unchanged.
 */
package com.fenlerel.walkthrough_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.fenlerel.walkthrough_domain.util.NewVersionWalkthroughRoute
import com.fenlerel.walkthrough_presentation.new_version.NewVersionScreen

fun NavGraphBuilder.walkthrough(
    navController: NavController,
    paddingValues: PaddingValues,
    onFinishNewVersionWalkthrough: () -> Unit,
    onShowProWalkthrough: () -> Unit
) {
    // The destination is keyed by the route type, so navigating with a NewVersionWalkthroughRoute
    // value opens this screen.
    composable<NewVersionWalkthroughRoute> {
        NewVersionScreen(
            paddingValues = paddingValues,
            onFinish = onFinishNewVersionWalkthrough,
            onShowProWalkthrough = onShowProWalkthrough
        )
    }
}
