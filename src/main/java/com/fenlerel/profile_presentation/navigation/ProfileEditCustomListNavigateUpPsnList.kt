/*
 * Returns a callback taking a PSNList that discards the list and just calls navigateUp.
 */
package com.fenlerel.profile_presentation.navigation

import androidx.navigation.NavController
import com.fenlerel.areax_user_domain.model.psn_list.PSNList

internal fun ProfileEditCustomListNavigateUpPsnList(navController: NavController): (PSNList) -> Unit = {
    navController.navigateUp()
}
