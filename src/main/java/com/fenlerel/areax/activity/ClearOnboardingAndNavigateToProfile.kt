/*
 * Wraps the clearOnboardingAndNavigateToProfile navigation extension in a no-argument function
 * object, so callers need no NavHostController.
 */
package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.areax.navigation.clearOnboardingAndNavigateToProfile

internal class ClearOnboardingAndNavigateToProfile(
    private val navController: NavHostController
): () -> Unit {
    override fun invoke() {
        navController.clearOnboardingAndNavigateToProfile()
    }
}
