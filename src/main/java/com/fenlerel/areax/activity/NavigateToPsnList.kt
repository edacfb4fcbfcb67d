package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType

/**
 * Same navigation as [PsnListNavigation].
 *
 * @property navController Navigation controller.
 * @property activity Host activity for route helpers.
 */
internal class NavigateToPsnList(
    private val navController: NavHostController,
    private val activity: MainActivity
) : (String, PSNListType, String) -> Unit {
    /**
     * Behaves the same as PsnListNavigation; a change to one likely needs the same change in the
     * other.
     */
    override fun invoke(listId: String, listType: PSNListType, userId: String) {
        navController.navigate(activity.psnRoute(listId, listType, userId))
    }
}
