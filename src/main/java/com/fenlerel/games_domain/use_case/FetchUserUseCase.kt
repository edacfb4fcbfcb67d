package com.fenlerel.games_domain.use_case

import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.repository.AreaXUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository

class FetchUserUseCase(
    private val userRepository: AreaXUserRepository,
    private val settingsRepository: SettingsRepository
) {
    suspend operator fun invoke(userId: String): Result<Pair<AreaXUser, UserSettings>> {
        // If the user cannot be fetched, the call stops here and returns that same error.
        val user = userRepository.fetch(userId).getOrElse { error ->
            return Result.failure(error)
        }
        // Failing to load settings, or loading none, is not fatal: default settings for this user
        // id are used instead.
        val settings = settingsRepository.fetch(userId).getOrNull() ?: UserSettings(userId = userId)
        return Result.success(user to settings)
    }
}
