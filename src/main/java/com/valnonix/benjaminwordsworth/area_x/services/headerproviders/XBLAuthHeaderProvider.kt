/*
 * Builds headers for the XBL3.0 scheme. The cached auth value is JSON that is parsed into token
 * data, and its user hash and JWT form the Authorization header. The logged-in user's language is
 * added as Accept-Language.
 */
package com.valnonix.benjaminwordsworth.area_x.services.headerproviders

import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthTokenCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthValueType
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.authentication.XBLTokenData
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkAuthHeaderProvider
import com.google.gson.Gson

class XBLAuthHeaderProvider(private val tokenCache: AuthTokenCache,
                            private val gson: Gson = JsonParser.gson): NetworkAuthHeaderProvider {
    override fun networkAuthHeaders(): Map<String, String> {
        return tokenCache.token(AuthValueType.AUTH)?.let {
            try {
                // The cached value must be JSON that Gson can map to XBLTokenData; any exception
                // in this block goes to the catch below.
                val decodedToken: XBLTokenData = gson.fromJson(it, XBLTokenData::class.java)
                // A missing identifiers block or hash leaves x= empty, giving "XBL3.0 x=;"
                // followed by the JWT.
                val headers = mutableMapOf(
                    Pair("Authorization", "XBL3.0 x=${decodedToken.identifiers?.uhs ?: ""};${decodedToken.jwt}")
                )
                headers["Accept-Language"] = LoggedInUser.xbnLanguage.bcp47
                return@let headers
            } catch (ex: Exception) {
                // Null falls through to the elvis below, so a malformed token yields no headers at
                // all, just as a missing token does.
                return@let null
            }
        } ?: emptyMap()
    }

}
