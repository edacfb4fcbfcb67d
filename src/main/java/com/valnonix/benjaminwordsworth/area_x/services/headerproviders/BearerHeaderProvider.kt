/*
 * Turns the cached auth token into an Authorization header using the Bearer scheme, which callers
 * attach to outgoing requests.
 */
package com.valnonix.benjaminwordsworth.area_x.services.headerproviders

import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthTokenCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.authentication.AuthValueType
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkAuthHeaderProvider

class BearerHeaderProvider(private val tokenCache: AuthTokenCache): NetworkAuthHeaderProvider {
    override fun networkAuthHeaders(): Map<String, String> {
        // When no token is cached, the provider returns an empty map rather than a header with an
        // empty value.
        return tokenCache.token(AuthValueType.AUTH)?.let {
            return@let mapOf(
                Pair("Authorization", "Bearer $it")
            )
        } ?: emptyMap()
    }
}
