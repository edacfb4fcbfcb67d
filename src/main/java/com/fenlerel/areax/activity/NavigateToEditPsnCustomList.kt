/*
 * Function object that opens the custom list editor for the given list id, always tagging the
 * route with the PSN list type.
 */
package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.areax_user_domain.model.list.CustomListType
import com.fenlerel.profile_presentation.navigation.EditCustomListRoute

internal class NavigateToEditPsnCustomList(
    private val navController: NavHostController
): (String) -> Unit {
    override fun invoke(id: String) {
        navController.navigate(EditCustomListRoute(listId = id, listType = CustomListType.PSN))
    }
}
