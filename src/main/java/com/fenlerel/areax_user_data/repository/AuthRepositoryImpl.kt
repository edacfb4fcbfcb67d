/*
 * Implements the AreaX AuthRepository over two HTTP APIs, turning network responses into domain
 * tokens and users wrapped in Result. Account creation goes through UserApi. Email/password
 * creation then logs in through AuthApi with the same credentials, while Google creation gets
 * tokens and user back directly. Email, username and refresh-token logins share one login call and
 * differ only in which ReqAuth arguments are non-null. Every public method catches exceptions and
 * returns them as failures instead of throwing.
 */
package com.fenlerel.areax_user_data.repository

import com.fenlerel.areax_user_data.mapper.toTokens
import com.fenlerel.areax_user_data.mapper.toUser
import com.fenlerel.areax_user_domain.model.AreaXAuthTokens
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.repository.AuthRepository
import com.fenlerel.core_networking.dto.request.areax.auth.ReqAuth
import com.fenlerel.core_networking.dto.request.areax.auth.ReqGoogleAuth
import com.fenlerel.core_networking.dto.request.areax.user.user.ReqCreateUser
import com.fenlerel.core_networking.dto.request.areax.user.user.ReqCreateUserWithGoogle
import com.fenlerel.core_networking.dto.response.areax.auth.RspAuth
import com.fenlerel.core_networking.endpoints.areax.AuthApi
import com.fenlerel.core_networking.endpoints.areax.UserApi

class AuthRepositoryImpl(
    private val api: AuthApi,
    private val userApi: UserApi
): AuthRepository{

    override suspend fun createNewUser(
        username: String,
        email: String,
        password: String,
        avatarId: Int?,
        psnId: String?,
        xbnId: String?,
        xbnGamertag: String?,
        steamId: String?
    ): Result<Pair<AreaXAuthTokens, AreaXUser>> {
        return try {
            // Absent optional fields are sent as placeholders, -1 for avatarId and empty strings
            // for the platform IDs, so the request never carries nulls.
            val user = ReqCreateUser(
                username = username,
                email = email,
                password = password,
                avatarId = avatarId ?: -1,
                psnId = psnId ?: "",
                xbnId = xbnId ?: "",
                xbnGamertag = xbnGamertag ?: "",
                steamId = steamId ?: ""
            )
            val response = userApi.createUser(user)

            val createdUser = response.body()?.toUser()
            // A successful status with an empty or unmappable body still counts as failure.
            if (response.isSuccessful && createdUser != null){
                // Log the new user in with the same credentials
                val authResponse = api.login(
                    ReqAuth(null, email, null, password, null)
                )
                // The returned pair comes from the login response; the mapped createdUser only
                // gates this step and is not itself returned.
                checkResponse(authResponse)
            } else {
                // The message is the raw error body with all double quotes removed, so a body of
                // "taken" in quotes becomes taken; with no error body the message is null.
                Result.failure(Exception(response.errorBody()?.string()?.replace("\"", "")))
            }
        } catch (e: Exception){
            Result.failure(e)
        }
    }

    override suspend fun createNewUserWithGoogle(
        username: String,
        token: String,
        avatarId: Int?,
        psnId: String?,
        xbnId: String?,
        xbnGamertag: String?,
        steamId: String?
    ): Result<Pair<AreaXAuthTokens, AreaXUser>> {
        return try {
            val user = ReqCreateUserWithGoogle(
                username = username,
                token = token,
                avatarId = avatarId ?: -1,
                psnId = psnId ?: "",
                xbnId = xbnId ?: "",
                xbnGamertag = xbnGamertag ?: "",
                steamId = steamId ?: ""
            )
            val response = userApi.createUser(user)

            // The Google creation response holds both user and tokens, so no follow-up login is
            // needed and both must map for success.
            val createdUser = response.body()?.user?.toUser()
            val tokens = response.body()?.tokens?.toTokens()
            if (response.isSuccessful && createdUser != null && tokens != null){
                Result.success(Pair(tokens, createdUser))
            } else {
                Result.failure(Exception(response.errorBody()?.string()?.replace("\"", "")))
            }
        } catch (e: Exception){
            Result.failure(e)
        }
    }

    override suspend fun authenticateEmail(email: String, password: String): Result<Pair<AreaXAuthTokens, AreaXUser>> {
        return try {
            // Email login fills the second and fourth ReqAuth arguments; username login below
            // fills the fourth and fifth, and token login the first and third.
            val response = api.login(
                ReqAuth(null, email, null, password, null)
            )
            checkResponse(response)
        } catch (e: Exception){
            Result.failure(e)
        }
    }

    override suspend fun authenticateUsername(username: String, password: String): Result<Pair<AreaXAuthTokens, AreaXUser>> {
        return try {
            val response = api.login(
                ReqAuth(null, null, null, password, username)
            )
            checkResponse(response)
        } catch (e: Exception){
            Result.failure(e)
        }
    }

    override suspend fun authenticateTokens(
        id: String,
        refresh: String
    ): Result<AreaXAuthTokens> {
        return try {
            val response = api.login(
                ReqAuth(id, null, refresh, null, null)
            )
            // Only tokens are read, so this succeeds even when the response has no user; missing
            // tokens give a failure with no message.
            val tokens = response.tokens?.toTokens()

            if (tokens != null) Result.success(tokens)
            else Result.failure(Exception())
        } catch (e: Exception){
            Result.failure(e)
        }
    }

    override suspend fun authenticateGoogleToken(
        token: String
    ): Result<Pair<AreaXAuthTokens, AreaXUser>> {
        return try {
            // The Google login call returns a response wrapper, so status and error body are
            // checked here as in account creation, not through checkResponse.
            val response = api.login(ReqGoogleAuth(token))
            val user = response.body()?.user?.toUser()
            val tokens = response.body()?.tokens?.toTokens()

            if (response.isSuccessful && user != null && tokens != null) Result.success(Pair(tokens, user))
            else Result.failure(Exception(response.errorBody()?.string()?.replace("\"", "")))
        } catch (e: Exception){
            Result.failure(e)
        }
    }

    /**
     * Helper function to check the response and return the result
     */
    private fun checkResponse(dto: RspAuth): Result<Pair<AreaXAuthTokens, AreaXUser>> {
        val user = dto.user?.toUser()
        val tokens = dto.tokens?.toTokens()

        // Both user and tokens must map; if either is null the result is a failure with an empty
        // Exception, so callers get no server message on this path.
        return if (user != null && tokens != null){
            Result.success(Pair(tokens, user))
        } else {
            Result.failure(Exception())
        }
    }
}
