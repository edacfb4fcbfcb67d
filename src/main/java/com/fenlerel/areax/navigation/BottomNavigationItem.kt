/*
 * Holds one bottom tab's normal and selected image resources and its route.
 */
package com.fenlerel.areax.navigation

import com.fenlerel.core_ui.navigation.NavRoute

data class BottomNavigationItem(
    val resource: Int,
    val selectedResource: Int,
    val route: NavRoute
)
