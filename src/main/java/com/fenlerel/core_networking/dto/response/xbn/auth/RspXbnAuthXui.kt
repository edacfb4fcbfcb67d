/*
 * Wraps the display-claims identifier list; identifier returns the first entry with a non-empty
 * uhs, else null.
 */
package com.fenlerel.core_networking.dto.response.xbn.auth

import com.squareup.moshi.Json

data class RspXbnAuthXui(
    @Json(name = "xui")
    val identifiers: List<RspXbnIdentifiers>?,
) {
    val identifier: RspXbnIdentifiers?
        get() = identifiers?.firstOrNull {
            !it.uhs.isNullOrEmpty()
        }
}
