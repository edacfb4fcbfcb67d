/*
 * Implements the user repository by chaining a user token request, an XSTS authorization, a
 * profile request and an achievements request, and by caching the results through three DAOs.
 * authenticate drives the whole flow. It exchanges the access token, authorizes the resulting
 * bridge token and saves all tokens as JSON. It then caches the profile and achievements and reads
 * the user back from the user DAO. The read methods only convert stored rows to domain users.
 * Errors reach callers as Result.failure from authenticate and fetchProfile, while the caching
 * helpers swallow them.
 */
package com.fenlerel.xbn_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.auth.AuthTokenRepository
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.core_networking.dto.request.xbn.auth.ReqXbnAuth
import com.fenlerel.core_networking.dto.request.xbn.auth.ReqXbnXstsAuth
import com.fenlerel.core_networking.dto.request.xbn.profile.ReqXbnProfile
import com.fenlerel.core_networking.dto.response.xbn.auth.RspXbnTokenData
import com.fenlerel.core_networking.endpoints.xbn.XBNProfileApi
import com.fenlerel.core_networking.endpoints.xbn.XBNTitleHubApi
import com.fenlerel.core_networking.endpoints.xbn.XBNUserAuthApi
import com.fenlerel.core_networking.endpoints.xbn.XBNXstsAuthApi
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.core_storage.dao.xbn.game.XBNGameDataDao
import com.fenlerel.core_storage.dao.xbn.game.XBNGameUserDataDao
import com.fenlerel.core_storage.dao.xbn.user.XBNUserDao
import com.fenlerel.xbn_data.mapper.toEntity
import com.fenlerel.xbn_data.mapper.toGame
import com.fenlerel.xbn_data.mapper.toUser
import com.fenlerel.xbn_domain.model.user.XBNUser
import com.fenlerel.xbn_domain.repository.XBNUserRepository

class XBNUserRepositoryImpl(
    private val userAuthApi: XBNUserAuthApi,
    private val xstsAuthApi: XBNXstsAuthApi,
    private val profileApi: XBNProfileApi,
    private val titlesApi: XBNTitleHubApi,
    private val tokenRepository: AuthTokenRepository,
    private val userDao: XBNUserDao,
    private val gameDao: XBNGameDataDao,
    private val userGameDao: XBNGameUserDataDao
) : XBNUserRepository {

    override fun cachedUserSync(xuid: String): XBNUser? {
        return userDao.userSync(xuid)?.toUser()
    }

    override fun cachedUserLive(xuid: String): LiveData<XBNUser?> {
        // The LiveData mapping re-emits a converted user on each DAO emission and yields null
        // while no row exists for the xuid.
        return userDao.userLive(xuid).map { it?.toUser() }
    }

    /**
     * The returned user is read from the database rather than from the network responses. If
     * profile caching silently failed, the read fails and so does the whole call.
     */
    override suspend fun authenticate(
        accessToken: String,
        refreshToken: String,
    ): Result<XBNUser> {
        try {
            val userResponse = userAuthApi.authenticate(
                ReqXbnAuth(accessToken)
            )
            val userAuthToken = userResponse.body()
            // A successful status with an empty body still counts as failure here.
            if (!userResponse.isSuccessful || userAuthToken == null) {
                return Result.failure(Exception())
            }

            val xstsResponse = xstsAuthApi.authorize(
                ReqXbnXstsAuth(
                    userAuthToken.token.orEmpty()
                )
            )
            val xstsAuthToken = xstsResponse.body()
            // The identifier carries the xuid and gamer tag that every later step uses, so without
            // it the flow stops.
            val identifier = xstsAuthToken?.xui?.identifier
                ?: return Result.failure(Exception())

            if (!xstsResponse.isSuccessful) {
                return Result.failure(Exception())
            }

            // The stored bundle combines the caller's OAuth tokens with the bridge token from the
            // first step and the JWT from the second.
            saveTokens(
                RspXbnTokenData(
                    accessToken = accessToken,
                    refreshToken = refreshToken,
                    bridgeToken = userAuthToken.token.orEmpty(),
                    jwt = xstsAuthToken?.token.orEmpty(),
                    identifiers = identifier
                )
            )

            // Order matters: the profile must be cached before the user row is read back below.
            fetchAndCacheProfile(identifier.xuid.orEmpty(), identifier.gamerTag.orEmpty())
            fetchAndCacheAchievements(identifier.xuid.orEmpty())
            val user = userDao.user(identifier.xuid.orEmpty())?.toUser()
                ?: return Result.failure(Exception())

            return Result.success(user)
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    override suspend fun fetchAndCacheProfile(xuid: String, gamerTag: String) {
        try {
            // A missing or unparseable xuid falls back through orZero, so for example "abc"
            // becomes null and then the request goes out for id 0.
            val xuidLong = xuid.toLongOrNull().orZero()
            val response = profileApi.profile(
                ReqXbnProfile(
                    claims = profileClaims(),
                    userIds = listOf(xuidLong)
                )
            )
            val user = response.body()?.users?.firstOrNull()?.toEntity(gamerTag)
            // The cache is only written when the call succeeded and the first returned user mapped
            // to an entity. Otherwise the existing row is left as it was.
            if (response.isSuccessful && user != null) {
                userDao.insert(user)
            }
        } catch(e: Exception) { }
    }

    /**
     * This sends the same request as the caching variant, but it maps straight to a domain user
     * and never writes to the database.
     */
    override suspend fun fetchProfile(
        xuid: String,
        gamerTag: String
    ): Result<XBNUser> {
        try {
            val xuidLong = xuid.toLongOrNull().orZero()
            val response = profileApi.profile(
                ReqXbnProfile(
                    claims = profileClaims(),
                    userIds = listOf(xuidLong)
                )
            )
            val user = response.body()?.users?.firstOrNull()?.toUser(gamerTag)
            return if (user != null) {
                Result.success(user)
            } else {
                Result.failure(Exception())
            }
        } catch(e: Exception) {
            return Result.failure(e)
        }
    }

    private suspend fun fetchAndCacheAchievements(xuid: String) {
        try {
            val xuidLong = xuid.toLongOrNull().orZero()
            // The title hub takes the id as a text selector, so xuid 123 is sent as "xuid(123)".
            val response = titlesApi.achievements("xuid($xuidLong)")
            // Entries whose mapping returns null are dropped before anything is stored.
            val games = response.body()?.games?.mapNotNull { it.toEntity() }
            if (!response.isSuccessful || games.isNullOrEmpty()) {
                return
            }

            // Shared game data and per-user progress go to separate DAOs, and games without user
            // data add nothing to the second insert.
            gameDao.insertGames(games.map { it.data })
            userGameDao.insertGames(games.mapNotNull { it.userData })
            val list = gameDao.games()
            list.map { it.toGame() }
        } catch (e: Exception) {

        }
    }

    /**
     * All tokens are stored as one JSON string under the AUTH type. A null serialization is saved
     * as an empty string, and any error leaves storage untouched.
     */
    private fun saveTokens(tokens: RspXbnTokenData) {
        try {
            val json = JsonParser.toJson(tokens)
            tokenRepository.saveToken(json.orEmpty(), AuthValueType.AUTH)
        } catch(e: Exception) { }
    }

    /**
     * These claim names tell the profile endpoint which settings to return for each requested
     * user.
     */
    private fun profileClaims(): List<String> {
        return listOf(
            "AccountTier",
            "PreferredColor",
            "Watermarks",
            "Bio",
            "RealName",
            "TenureLevel",
            "GameDisplayPicRaw",
            "Location",
            "Gamerscore"
        )
    }
}
