/*
 * Wraps a non-null list of ids, which Moshi serializes under the ids key.
 */
package com.fenlerel.core_networking.dto.request.areax.company

import com.squareup.moshi.Json

data class ReqCompanies(
    @Json(name = "ids") val ids: List<String>
)
