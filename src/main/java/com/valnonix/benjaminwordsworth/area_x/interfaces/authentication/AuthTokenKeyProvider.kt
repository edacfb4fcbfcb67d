package com.valnonix.benjaminwordsworth.area_x.interfaces.authentication

/**
 * Supplies the key string for each AuthValueType value; null where a provider keeps no such value.
 */
interface AuthTokenKeyProvider {
    fun authTokenKey(
        type: AuthValueType
    ): String?
}
