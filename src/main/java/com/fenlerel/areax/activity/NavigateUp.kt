package com.fenlerel.areax.activity

import androidx.navigation.NavHostController

/**
 * Delegate that navigates to the previous screen
 * @property navController NavHostController
 */
internal class NavigateUp(
    private val navController: NavHostController
): () -> Unit {
    /**
     * The Boolean returned by navigateUp is discarded, so callers cannot tell whether it moved.
     */
    override fun invoke() {
        navController.navigateUp()
    }
}
