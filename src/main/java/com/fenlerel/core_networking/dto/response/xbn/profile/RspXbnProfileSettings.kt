/*
 * Moshi model of one id/value profile setting, with the value kept untyped as Any.
 */
package com.fenlerel.core_networking.dto.response.xbn.profile

import com.squareup.moshi.Json

data class RspXbnProfileSettings(
    @Json(name = "id")
    val key: String?,
    @Json(name = "value")
    val value: Any?
)
