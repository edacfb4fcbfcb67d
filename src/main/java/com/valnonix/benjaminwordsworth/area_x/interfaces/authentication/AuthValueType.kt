/*
 * Lists the five kinds of value the authentication interfaces store or key.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.authentication

enum class AuthValueType {
    AUTH,
    REFRESH,
    PASSWORD,
    ACCESS,
    IDENTIFIER
}
