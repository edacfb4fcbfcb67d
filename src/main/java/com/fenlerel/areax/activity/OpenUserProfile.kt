/*
 * Stores the given user and settings through the activity's userRepositoryProvider, then navigates
 * to UserProfileRoute for that user's id.
 */
package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.profile_presentation.navigation.UserProfileRoute

internal class OpenUserProfile(
    private val activity: MainActivity,
    private val navController: NavHostController
): (AreaXUser, UserSettings) -> Unit {
    override fun invoke(
        user: AreaXUser,
        settings: UserSettings
    ) {
        activity
            .userRepositoryProvider
            .cacheExternalUser(
                user = user,
                settings = settings
            )

        // The route carries only the id, not the user or settings cached just before.
        navController.navigate(UserProfileRoute(user.id))
    }
}
