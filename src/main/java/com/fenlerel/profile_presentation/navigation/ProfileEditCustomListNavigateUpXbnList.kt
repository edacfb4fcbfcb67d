/*
 * Returns a callback taking an XBNList that discards the list and just calls navigateUp.
 */
package com.fenlerel.profile_presentation.navigation

import androidx.navigation.NavController
import com.fenlerel.areax_user_domain.model.xbn_list.XBNList

internal fun ProfileEditCustomListNavigateUpXbnList(navController: NavController): (XBNList) -> Unit = {
    navController.navigateUp()
}
