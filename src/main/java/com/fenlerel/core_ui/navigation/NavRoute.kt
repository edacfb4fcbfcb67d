package com.fenlerel.core_ui.navigation

/**
 * A destination with a route key that is distinct from every other route's.
 */
interface NavRoute {
    val route: String
}
