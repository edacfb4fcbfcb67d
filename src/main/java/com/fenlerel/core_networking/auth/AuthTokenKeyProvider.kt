/*
 * Maps each AuthValueType to a storage key name, or to null.
 */
package com.fenlerel.core_networking.auth

interface AuthTokenKeyProvider {
    fun authTokenKey(type: AuthValueType): String?
}
