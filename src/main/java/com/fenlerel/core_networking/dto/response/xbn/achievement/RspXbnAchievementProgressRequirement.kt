/*
 * Holds one achievement progress requirement as decoded by Moshi. It keeps the raw current and
 * target values untyped and exposes them as nullable Doubles through computed getters.
 */
package com.fenlerel.core_networking.dto.response.xbn.achievement

import com.squareup.moshi.Json

data class RspXbnAchievementProgressRequirement(
    @Json(name = "current") val currentProgressValue: Any?,
    @Json(name = "target") val targetValueValue: Any?,
    @Json(name = "id") val id: String?,
    @Json(name = "ruleParticipationType") val ruleParticipationType: String?,
    @Json(name = "operationType") val operationType: String?,
    @Json(name = "valueType") val valueType: String?,
) {
    val currentProgress: Double?
        get() {
            // Accepts any listed numeric type or a numeric string, so "5" and 5 both become 5.0.
            // Booleans, objects and null give null. The value is recomputed on each read.
            return when (val value = currentProgressValue) {
                is Double -> value.toDouble()
                is String -> value.toDouble()
                is Int -> value.toDouble()
                is Float -> value.toDouble()
                is Long -> value.toDouble()
                else -> null
            }
        }

    val targetValue: Double?
        get() {
            // Applies the same conversion to the target, so current and target come out in one
            // type, for example 3.0 of 10.0.
            return when (val value = targetValueValue) {
                is Double -> value.toDouble()
                is String -> value.toDouble()
                is Int -> value.toDouble()
                is Float -> value.toDouble()
                is Long -> value.toDouble()
                else -> null
            }
        }
}
