/*
 * Moshi model of an achievement reward whose raw value is typed only by a separate valueType
 * string.
 */
package com.fenlerel.core_networking.dto.response.xbn.achievement

import com.squareup.moshi.Json

data class RspXbnAchievementReward(
    @Json(name = "value") val valueObj: Any?,
    @Json(name = "valueType") val valueType: String?
) {
    val value: Int? get() {
        return try {
            // Only "Int" or "Integer" yield a number. The value goes through its string form and
            // Double, so "5" or 5.0 give 5. Parse failures are caught and give null.
            if (valueType == "Int" || valueType == "Integer")
                valueObj?.toString()?.toDouble()?.toInt()
            else
                null
        } catch (_: Exception) {
            null
        }
    }
}
