/*
 * Returns true only when the current build's version name is exactly "5.0.0"; any other name gives
 * false.
 */
package com.fenlerel.walkthrough_domain.use_case

import com.fenlerel.core_domain.domain.repository.BuildRepository

class ShowPremiumAfterNewVersionUseCase(
    private val buildRepository: BuildRepository,
) {

    operator fun invoke(): Boolean {
        val currentVersion = buildRepository.versionName()

        return currentVersion == "5.0.0"
    }
}
