package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType

/**
 * Navigates to the appropriate PSN list screen based on the selected [PSNListType].
 *
 * @property navController Navigation controller.
 * @property activity Host activity for route helper methods.
 */
internal class PsnListNavigation(
    private val navController: NavHostController,
    private val activity: MainActivity
) : (String, PSNListType, String) -> Unit {
    /**
     * The activity's psnRoute builds the route from all three values, so the list type picks the
     * destination there, not here.
     */
    override fun invoke(listId: String, listType: PSNListType, userId: String) {
        navController.navigate(activity.psnRoute(listId, listType, userId))
    }
}
