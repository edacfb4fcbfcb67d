/*
 * Holds mutable, nullable language integers that Moshi maps to psn_language and xbn_language.
 */
package com.fenlerel.core_networking.dto.local

import com.squareup.moshi.Json

data class LocalSettingsBasic(
    @Json(name = "psn_language")
    var psnLanguageInt: Int?,
    @Json(name = "xbn_language")
    var xbnLanguageInt: Int?
)
