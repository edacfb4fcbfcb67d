/*
 * Returns a callback taking an XBNList that ignores the list and only calls navigateUp.
 */
package com.fenlerel.profile_presentation.navigation

import androidx.navigation.NavController
import com.fenlerel.areax_user_domain.model.xbn_list.XBNList

internal fun ProfileCreateCustomListNavigateUpXbnList(navController: NavController): (XBNList) -> Unit = {
    navController.navigateUp()
}
