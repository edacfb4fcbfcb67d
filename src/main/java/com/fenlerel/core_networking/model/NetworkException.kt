/*
 * Exception holding a status code and optional message; its base message stays null.
 */
package com.fenlerel.core_networking.model

data class NetworkException(
    val statusCode: Int,
    val errorMessage: String?
): Exception()
