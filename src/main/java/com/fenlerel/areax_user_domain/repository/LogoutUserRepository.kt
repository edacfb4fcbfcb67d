package com.fenlerel.areax_user_domain.repository

/**
 * A contract for logging out a logged in user.
 */
interface LogoutUserRepository {

    /**
     * Logs the user out and clears data associated with the user.
     */
    suspend fun logout()
}
