/*
 * Reports whether a login exists and ends it, and both calls suspend.
 */
package com.fenlerel.psn_domain.repository

interface PSNLogoutRepository {
    suspend fun isLoggedIn(): Boolean
    suspend fun logout()
}
