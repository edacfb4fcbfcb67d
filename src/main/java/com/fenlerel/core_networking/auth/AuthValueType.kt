/*
 * Lists the token kinds that the cache and key providers are keyed by.
 */
package com.fenlerel.core_networking.auth

enum class AuthValueType {
    AUTH,
    REFRESH,
    PASSWORD,
    ACCESS,
    IDENTIFIER
}
