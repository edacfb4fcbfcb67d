package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType

/**
 * Same navigation as [XbnListNavigation].
 *
 * @property navController Navigation controller used for transitions.
 * @property activity Host activity providing route helpers.
 */
internal class NavigateToXbnList(
    private val navController: NavHostController,
    private val activity: MainActivity
) : (String, XBNListType, String) -> Unit {
    /**
     * Identical to XbnListNavigation; both hand route building to xbnRoute, so a change there
     * affects both.
     */
    override fun invoke(listId: String, listType: XBNListType, userId: String) {
        navController.navigate(activity.xbnRoute(listId, listType, userId))
    }
}
