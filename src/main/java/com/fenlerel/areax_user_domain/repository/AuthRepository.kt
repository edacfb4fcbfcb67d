package com.fenlerel.areax_user_domain.repository

import com.fenlerel.areax_user_domain.model.AreaXAuthTokens
import com.fenlerel.areax_user_domain.model.user.AreaXUser

/**
 * Authentication and creation of user tokens.
 */
interface AuthRepository {

    /**
     * Authenticate Areax user with an email address and password.
     */
    suspend fun authenticateEmail(email: String, password: String): Result<Pair<AreaXAuthTokens, AreaXUser>>

    /**
     * Authenticate Areax user with an username and password.
     */
    suspend fun authenticateUsername(username: String, password: String): Result<Pair<AreaXAuthTokens, AreaXUser>>

    /**
     * Authenticate Areax user with a google auth token.
     */
    suspend fun authenticateGoogleToken(token: String): Result<Pair<AreaXAuthTokens, AreaXUser>>

    /**
     * Create new Areax user with an email address and password.
     */
    suspend fun createNewUser(
        username: String,
        email: String,
        password: String,
        avatarId: Int?,
        psnId: String?,
        xbnId: String?,
        xbnGamertag: String?,
        steamId: String?
    ): Result<Pair<AreaXAuthTokens, AreaXUser>>

    /**
     * Create Areax user with a google auth token.
     */
    suspend fun createNewUserWithGoogle(
        username: String,
        token: String,
        avatarId: Int?,
        psnId: String?,
        xbnId: String?,
        xbnGamertag: String?,
        steamId: String?
    ): Result<Pair<AreaXAuthTokens, AreaXUser>>

    /**
     * Refresh auth tokens for Areax user.
     */
    suspend fun authenticateTokens(id: String, refresh: String): Result<AreaXAuthTokens>
}
