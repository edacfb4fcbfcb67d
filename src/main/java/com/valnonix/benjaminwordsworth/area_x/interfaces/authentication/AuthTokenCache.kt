/*
 * Declares storage of token strings keyed by AuthValueType, with reads that may yield null, single
 * deletes and a full clear.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.authentication

interface AuthTokenCache {
    fun token(
        type: AuthValueType
    ): String?

    fun saveToken(
        token: String,
        type: AuthValueType
    )

    fun clear()

    fun deleteToken(
        type: AuthValueType
    )
}
