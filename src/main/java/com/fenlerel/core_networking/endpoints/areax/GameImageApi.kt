/*
 * Contract for building game and franchise image URLs, downloading game images and renewing the
 * shared access signature.
 */
package com.fenlerel.core_networking.endpoints.areax

import android.graphics.Bitmap

interface GameImageApi {
    fun url(gameId: String, imageType: String): String

    suspend fun downloadGameImage(gameId: String, imageType: String): Bitmap?

    fun refreshSharedAccessSignature()

    fun franchiseUrl(franchiseId: String, imageType: String): String
}
