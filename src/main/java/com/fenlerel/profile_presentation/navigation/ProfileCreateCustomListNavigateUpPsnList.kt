/*
 * Returns a callback taking a PSNList that ignores the list and only calls navigateUp.
 */
package com.fenlerel.profile_presentation.navigation

import androidx.navigation.NavController
import com.fenlerel.areax_user_domain.model.psn_list.PSNList

internal fun ProfileCreateCustomListNavigateUpPsnList(navController: NavController): (PSNList) -> Unit = {
    navController.navigateUp()
}
