/*
 * Returns a callback taking a CustomList that discards it and only calls navigateUp.
 */
package com.fenlerel.profile_presentation.navigation

import androidx.navigation.NavController
import com.fenlerel.areax_user_domain.model.list.CustomList

internal fun ProfileNavigateUpCustomList(navController: NavController): (CustomList) -> Unit = {
    navController.navigateUp()
}
