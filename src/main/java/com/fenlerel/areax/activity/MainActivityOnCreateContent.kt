/*
 * A callable composable that wraps the main screen's surface in AreaXTheme, passing its four
 * constructor values through unchanged.
 */
package com.fenlerel.areax.activity

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.fenlerel.core_ui.navigation.NavRoute
import com.fenlerel.core_ui.theme.AreaXTheme

internal class MainActivityOnCreateContent(
    private val tabBarRoutes: List<NavRoute>,
    private val activity: MainActivity,
    private val startScreen: NavRoute,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke() {
        // Everything composed inside runs within AreaXTheme, including the surface's background
        // color lookup.
        AreaXTheme {
            MainActivityOnCreateSurface(tabBarRoutes, activity, startScreen, navController)()
        }
    }
}
