package com.fenlerel.games_domain.use_case

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.game.UserCustomGame
import com.fenlerel.areax_user_domain.repository.UserCustomGameRepository

class UserCustomGameLiveUseCase(
    private val customGameRepository: UserCustomGameRepository
) {
    operator fun invoke(gameId: String, userId: String): LiveData<UserCustomGame?> {
        // Returns the repository's LiveData unchanged, so observers get whatever it emits for
        // gameId and userId.
        return customGameRepository.customGameLive(gameId, userId)
    }
}
