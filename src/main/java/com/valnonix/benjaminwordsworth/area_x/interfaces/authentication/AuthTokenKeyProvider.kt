package com.valnonix.benjaminwordsworth.area_x.interfaces.authentication

/**
 * Must supply a non-null key string for every AuthValueType value.
 */
interface AuthTokenKeyProvider {
    fun authTokenKey(
        type: AuthValueType
    ): String
}
