/*
 * Fills the whole screen with a Material3 Surface painted in the theme's background color and
 * composes the main activity content inside it. MainActivityOnCreateContent invokes it from within
 * AreaXTheme, so the color is read from that theme.
 */
package com.fenlerel.areax.activity

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.fenlerel.core_ui.navigation.NavRoute

internal class MainActivityOnCreateSurface(
    private val tabBarRoutes: List<NavRoute>,
    private val activity: MainActivity,
    private val startScreen: NavRoute,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier
                .fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            // Constructed and invoked in one step, so a new wrapper instance is made each time
            // this block recomposes.
            MainActivityContent(tabBarRoutes, activity, startScreen, navController)()
        }
    }
}
