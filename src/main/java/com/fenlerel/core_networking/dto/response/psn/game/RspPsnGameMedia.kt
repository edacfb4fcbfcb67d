/*
 * Wraps the images array of a media block; null when the key is absent.
 */
package com.fenlerel.core_networking.dto.response.psn.game

import com.squareup.moshi.Json

data class RspPsnGameMedia(
    @Json(name = "images") val images: List<RspPsnGameImage>?
)
