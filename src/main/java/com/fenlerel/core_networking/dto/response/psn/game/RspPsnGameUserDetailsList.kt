/*
 * Wraps the titles array; a missing array decodes to null, not an empty list.
 */
package com.fenlerel.core_networking.dto.response.psn.game

import com.squareup.moshi.Json

data class RspPsnGameUserDetailsList(
    @Json(name = "titles") val titles: List<RspPsnGameUserDetails>?
)
