package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.profile_presentation.navigation.UserProfileRoute

/**
 * Navigates to the [UserProfileRoute] via [NavHostController] for the given [userId]
 */
internal class NavigateToUserProfileById(
    private val navController: NavHostController
): (String) -> Unit {
    /**
     * The userId is passed unchanged. Nothing is cached first, unlike OpenUserProfile.
     */
    override fun invoke(userId: String) {
        navController.navigate(UserProfileRoute(userId))
    }
}
