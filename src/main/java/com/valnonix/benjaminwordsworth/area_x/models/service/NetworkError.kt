package com.valnonix.benjaminwordsworth.area_x.models.service

/**
 * errorMessage becomes the Throwable message with no cause; it defaults to null, statusCode to 0.
 */
data class NetworkError(val errorMessage: String? = null, val statusCode: Int = 0): Throwable(errorMessage, null) {

    companion object {
        /**
         * Fixed "Unauthorised" message with HTTP status 401.
         */
        fun unathotizedError(): NetworkError{
            return NetworkError("Unauthorised",401)
        }
    }
}
