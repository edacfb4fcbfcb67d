package com.fenlerel.xbox_network_domain.use_case.game

import android.content.Context
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.repository.XBNGameRepository

class FetchXbnGamesUseCase(
    private val repository: XBNGameRepository,
    private val context: Context
) {

    /**
     * All three identifiers are passed through unchanged, so the repository decides which one to
     * use. The context is supplied at construction, not by callers.
     */
    suspend operator fun invoke(
        xuid: String,
        areaxUserId: String,
        gamertag: String,
        cacheResults: Boolean
    ): Result<List<XBNGame>> {
        return repository.fetchGames(
            xuid = xuid,
            areaxUserId = areaxUserId,
            gamertag = gamertag,
            cacheResults = cacheResults,
            context = context
        )
    }

}
