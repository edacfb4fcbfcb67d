/*
 * Identity claims from the display-claims list, from which RspXbnAuthXui picks one by uhs; every
 * field is a nullable string under a short JSON name.
 */
package com.fenlerel.core_networking.dto.response.xbn.auth

import com.squareup.moshi.Json

data class RspXbnIdentifiers(
    @Json(name = "gtg")
    val gamerTag: String?,

    @Json(name = "xid")
    val xuid: String?,

    @Json(name = "uhs")
    val uhs: String?,

    @Json(name = "agg")
    val agg: String?,

    @Json(name = "usr")
    val usr: String?,

    @Json(name = "utr")
    val utr: String?,

    @Json(name = "prv")
    val prv: String?,
)
