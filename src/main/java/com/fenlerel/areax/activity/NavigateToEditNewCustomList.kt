/*
 * Function object that opens the custom list editor for a given list id, leaving listType at the
 * route's default.
 */
package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.profile_presentation.navigation.EditCustomListRoute

internal class NavigateToEditNewCustomList(
    private val navController: NavHostController
): (String) -> Unit {
    override fun invoke(id: String) {
        navController.navigate(EditCustomListRoute(listId = id))
    }
}
