/*
 * Declares a suspending logout and a login-state check.
 */
package com.fenlerel.xbn_domain.repository

interface XBNLogoutRepository {
    suspend fun logout()
    suspend fun isLoggedIn(): Boolean
}
