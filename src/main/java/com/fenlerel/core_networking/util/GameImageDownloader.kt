/*
 * Provides game and franchise image access backed by one shared SAS token. The token is looked up
 * in memory, then in preferences, and fetched from the API when it is missing or expired, all
 * under a mutex. Downloads wait for that lookup, while the URL builders only read the in-memory
 * token and never trigger a fetch.
 */
package com.fenlerel.core_networking.util

import com.fenlerel.core_networking.di.NetworkHosts

import android.graphics.Bitmap
import com.fenlerel.core_domain.domain.preferences.Preferences
import com.fenlerel.core_networking.dto.request.areax.image.ReqImage
import com.fenlerel.core_networking.endpoints.areax.AreaXApi
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class GameImageDownloader(
    private val imageDownloader: AreaXImageDownloader,
    private val api: AreaXApi,
    private val preferences: Preferences
): GameImageApi {
    /**
     * Set only after a successful API fetch; a token read from preferences is used but not stored
     * here.
     */
    private var cachedToken: String? = null
    /**
     * Expiry of the token in use, parsed from the token itself; null counts as expired.
     */
    private var cachedDate: Date? = null
    private val tokenPrefsKey = "gameSASToken"
    /**
     * Serializes lookup and fetch so concurrent callers do not fetch at the same time, and later
     * callers see the token the first one cached.
     */
    private val tokenMutex = Mutex()

    override fun refreshSharedAccessSignature() {
        // Fire-and-forget warm-up: the token is discarded, but the caches are filled.
        GlobalScope.launch(Dispatchers.IO) {
            sharedAccessSignature()
        }
    }

    override suspend fun downloadGameImage(
        gameId: String,
        imageType: String
    ): Bitmap? {
        val sasToken = sharedAccessSignature() ?: return null
        val req = ReqImage(imageType, gameId, "gamerichdata", sasToken)

        return imageDownloader.downloadGameImage(req)
    }

    override fun url(gameId: String, imageType: String): String {
        if (gameId.isEmpty()) return ""
        // Returns "" until a fetch has filled cachedToken. The token is appended right after
        // imageType with no separator.
        val token = cachedToken ?: return ""

        return NetworkHosts.blobAccountUrl.format("gamerichdata") + "$gameId/$imageType$token&&api-version=2017-04-17"
    }

    override fun franchiseUrl(franchiseId: String, imageType: String): String {
        if (franchiseId.isEmpty()) return ""
        val token = cachedToken ?: return ""

        return NetworkHosts.blobAccountUrl.format("gamerichdata") + "$franchiseId/$imageType$token&&api-version=2017-04-17"
    }

    private suspend fun sharedAccessSignature(): String? {
        return tokenMutex.withLock {
        var token = cachedToken

        if (token == null) {
            token = preferences.getString(tokenPrefsKey)
        }

        token?.let {
            if (cachedDate == null) {
                cachedDate = dateForToken(it)
            }

            if (!hasTokenExpired(cachedDate)) {
                // This is a non-local return out of withLock, and the lock is still released.
                return it
            }
        }

        try {
            val response = api.gameSharedAccessSignature()
            cachedToken = response
            cachedDate = dateForToken(response)

            return response
        } catch (error: Exception) {
            // A failed fetch yields no token
        }

        return null
        }
    }

    private fun hasTokenExpired(date: Date?): Boolean {
        if (date == null) {
            return true
        }

        val current = Date()
        return date < current
    }

    private fun dateForToken(token: String): Date? {
        if (token.isEmpty()) {
            return null
        }

        if (!token.contains("se=")) {
            return null
        }

        // The text after the first "se=" holds the expiry, but only the day before "T" is parsed,
        // at midnight local time. A token therefore counts as expired from the start of its expiry
        // day. The "T" check looks at the whole token.
        var dateString = token.substring(token.indexOf("se=") + 3)
        if (!token.contains("T")) {
            return null
        }

        dateString = dateString.substringBefore("T")
        val fmt = SimpleDateFormat("yyyy-MM-dd")
        return fmt.parse(dateString)
    }
}
