/*
 * Starts a background match of the signed-in user's cached PSN, XBN and Steam games using the
 * sign-up match settings. invoke returns at once, and the work runs on Dispatchers.Default in
 * GlobalScope, so it is not tied to the caller's lifecycle. Inside the coroutine the three
 * platforms are checked one after another, in that order. Only a platform whose linked account
 * exists is matched, and each match passes syncUser as true and the user's id.
 */
package com.fenlerel.onboarding_domain.use_cases

import com.fenlerel.areax_user_domain.model.matching.GameMatchConfig
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.util.UserGameMatcher
import com.fenlerel.psn_domain.repository.PSNGameRepository
import com.fenlerel.steam_domain.repository.SteamGameRepository
import com.fenlerel.xbn_domain.repository.XBNGameRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MatchServiceGamesUseCase(
    private val userRepository: LoggedInUserRepository,
    private val psnGameRepository: PSNGameRepository,
    private val xbnGameRepository: XBNGameRepository,
    private val steamGameRepository: SteamGameRepository,
    private val gameMatcher: UserGameMatcher
) {

    operator fun invoke() {
        // With no logged-in user, nothing is launched. The user read here is captured, so its id
        // is used even if the user changes before the coroutine runs.
        val user = userRepository.user() ?: return

        GlobalScope.launch(Dispatchers.Default) {
            // Each platform is checked on its own, so a user with only Steam linked skips the
            // first two blocks and matches Steam only.
            if (userRepository.psnUser() != null) {
                val psnGames = psnGameRepository.cachedGames()
                this@MatchServiceGamesUseCase.gameMatcher.matchPsnGames(
                    games = psnGames,
                    config = GameMatchConfig.signUpConfig,
                    syncUser = true,
                    userId = user.id
                )
            }

            if (userRepository.xbnUser() != null) {
                val xbnGames = xbnGameRepository.cachedGames()
                this@MatchServiceGamesUseCase.gameMatcher.matchXbnGames(
                    games = xbnGames,
                    config = GameMatchConfig.signUpConfig,
                    syncUser = true,
                    userId = user.id
                )
            }

            if (userRepository.steamUser() != null) {
                val steamGames = steamGameRepository.cachedGames()
                this@MatchServiceGamesUseCase.gameMatcher.matchSteamGames(
                    games = steamGames,
                    config = GameMatchConfig.signUpConfig,
                    syncUser = true,
                    userId = user.id
                )
            }
        }
    }
}
