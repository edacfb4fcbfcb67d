package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType

/**
 * Routes XBN list navigation based on the selected list type.
 *
 * @property navController Navigation controller for transitioning between screens.
 * @property activity Owning activity providing helper routes.
 */
internal class XbnListNavigation(
    private val navController: NavHostController,
    private val activity: MainActivity
) : (String, XBNListType, String) -> Unit {
    /**
     * The activity's xbnRoute builds the route from all three values; listType picks the
     * destination screen there.
     */
    override fun invoke(listId: String, listType: XBNListType, userId: String) {
        navController.navigate(activity.xbnRoute(listId, listType, userId))
    }
}
