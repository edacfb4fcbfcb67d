/*
 * Stores the current build's version name as the last version used, so later lookups return only
 * items newer than this build.
 */
package com.fenlerel.walkthrough_domain.use_case

import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_domain.domain.repository.BuildRepository

class NewVersionSeenUseCase(
    private val userPreferences: UserPreferences,
    private val buildRepository: BuildRepository,
) {

    operator fun invoke() {
        val currentVersion = buildRepository.versionName()

        userPreferences.setAppVersionsUsed(version = currentVersion)
    }
}
