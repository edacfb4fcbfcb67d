/*
 * Decides at app launch whether to open the walkthrough route, and returns null when it should
 * not.
 */
package com.fenlerel.walkthrough_domain.util

import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_domain.domain.repository.BuildRepository

class NewVersionWalkthroughRouter(
    private val userPreferences: UserPreferences,
    private val buildRepository: BuildRepository,
) {

    fun walkthroughRouteForAppLaunch(): Any? {
        val lastVersion = userPreferences.lastAppVersionUsed()

        // A null or blank stored version skips the walkthrough.
        if (!lastVersion.isNullOrBlank() && NewVersionWalkthroughProvider.newVersionItems(lastVersion) .isNotEmpty()) {
            return NewVersionWalkthroughRoute
        }
        // The current version is stored only on the no-walkthrough path; when the route is
        // returned, the stored version is left unchanged here.
        userPreferences.setAppVersionsUsed(buildRepository.versionName())

        return null
    }
}
