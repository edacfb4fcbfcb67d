/*
 * Returns a callback that opens a CustomListRoute built from the list's userId and id, first
 * popping the create-list entry inclusively.
 */
package com.fenlerel.profile_presentation.navigation

import androidx.navigation.NavController
import com.fenlerel.areax_user_domain.model.list.CustomList

internal fun ProfileNavigateCustomList(
    navController: NavController,
    route: CreateCustomListRoute
): (CustomList) -> Unit = {
    val popUpTo = ProfilePopUpToCustomList(route)
    navController.navigate(CustomListRoute(it.userId, it.id), popUpTo)
}
