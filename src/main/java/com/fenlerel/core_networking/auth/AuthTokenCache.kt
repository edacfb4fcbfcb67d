/*
 * Stores and removes tokens one type at a time, or all at once.
 */
package com.fenlerel.core_networking.auth

interface AuthTokenCache {
    fun token(type: AuthValueType): String?
    fun saveToken(token: String, type: AuthValueType)
    fun deleteToken(type: AuthValueType)
    fun clear()
}
