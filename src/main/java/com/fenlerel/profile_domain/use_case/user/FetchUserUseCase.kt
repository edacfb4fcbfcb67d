/*
 * Loads a user by id together with that user's settings and returns both as one Result; settings
 * are requested only after the user fetch succeeds.
 */
package com.fenlerel.profile_domain.use_case.user

import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.repository.AreaXUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository

class FetchUserUseCase(
    private val userRepository: AreaXUserRepository,
    private val settingsRepository: SettingsRepository
) {
    suspend operator fun invoke(
        userId: String
    ): Result<Pair<AreaXUser, UserSettings>> {
        // A failed user fetch ends invoke here with that same exception, so the settings fetch
        // never runs.
        val user = userRepository.fetch(userId).getOrElse {
            return Result.failure(it)
        }

        // Missing settings fall back to a fresh default for this user
        val settings = settingsRepository.fetch(userId).getOrElse {
            UserSettings(userId = userId)
        }

        return Result.success(Pair(user, settings))
    }
}
