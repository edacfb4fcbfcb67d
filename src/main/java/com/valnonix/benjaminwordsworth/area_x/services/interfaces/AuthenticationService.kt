/*
 * Supplies stored refresh and access tokens and refreshes them for a user, reporting through a
 * Result callback.
 */
package com.valnonix.benjaminwordsworth.area_x.services.interfaces

interface AuthenticationService {
    fun refreshToken(): String?
    fun accessToken(): String?
    fun refreshTokens(dispatcher: NetworkDispatcher, userId: String, handler: (Result<String>) -> Unit)
}
