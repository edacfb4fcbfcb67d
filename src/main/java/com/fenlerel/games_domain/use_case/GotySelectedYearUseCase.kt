/*
 * Gives the user repository's year for the game as a string, empty when null.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository

class GotySelectedYearUseCase(
    private val user: LoggedInUserRepository
) {
    operator fun invoke(gameId: String): String{
        return user.gotyYear(gameId, true)?.toString() ?: ""
    }
}
