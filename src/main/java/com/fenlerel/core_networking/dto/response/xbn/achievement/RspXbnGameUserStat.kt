/*
 * Wraps one decoded user statistic and derives display text from its raw name, type and string
 * value. Both name getters prefer a non-empty display name from properties. The value getter
 * formats numbers with the device's default locale. The stat named MinutesPlayed is special-cased
 * in all three getters.
 */
package com.fenlerel.core_networking.dto.response.xbn.achievement

import com.fenlerel.core_domain.domain.extensions.timeString
import com.squareup.moshi.Json
import java.text.NumberFormat
import java.util.Locale

data class RspXbnGameUserStat(
    @Json(name = "groupproperties") val groupProperties: RspXbnGameUserStatGroupProperties?,
    @Json(name = "properties") val properties: RspXbnGameUserStatProperties?,
    @Json(name = "xuid") val xuid: String?,
    @Json(name = "scid") val scid: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "value") val value: String?,
) {
    /**
     * Standard display name (prefers XBN properties, fallback to API name)
     */
    val displayName: String?
        get() {
            // Special cases
            if (name == "MinutesPlayed") return "Total time played"

            // An empty properties display name counts as missing, so the raw name is used, and
            // that name may itself be null.
            return properties?.displayName?.takeIf { it.isNotEmpty() } ?: name
        }
    
    /**
     * Standard display value (formatted)
     */
    val displayValue: String?
        get() {
            // Special cases
            if (name == "MinutesPlayed") {
                val minutes = value?.toIntOrNull()
                // Only a positive, parsable minute count is converted to seconds for timeString.
                // Zero, negative or non-numeric minutes fall through to the type-based formatting
                // below.
                if (minutes != null && minutes > 0) {
                    return timeString(minutes * 60, true)
                }
            }
            
            // Format value based on type
            val valueType = type ?: ""
            
            return when {
                // Type matching ignores case. For example, type "Int" with value "12345" gives
                // "12,345" in an English locale. A value that fails to parse is returned
                // unchanged, and unknown or missing types return the raw value.
                valueType.lowercase() == "int" || valueType.lowercase() == "integer" -> {
                    val intValue = value?.toIntOrNull()
                    if (intValue != null) NumberFormat.getNumberInstance(Locale.getDefault()).format(intValue) else value
                }

                valueType.lowercase() == "double" -> {
                    val doubleValue = value?.toDoubleOrNull()
                    if (doubleValue != null) NumberFormat.getNumberInstance(Locale.getDefault()).format(doubleValue) else value
                }

                valueType.lowercase() == "float" -> {
                    val floatValue = value?.toFloatOrNull()
                    if (floatValue != null) NumberFormat.getNumberInstance(Locale.getDefault()).format(floatValue) else value
                }

                else -> value
            }
        }
    
    /**
     * Xbox-specific display name (prefers XBN properties, fallback to API name or empty)
     */
    val xboxSpecificDisplayName: String?
        get() {
            // Special cases
            if (name == "MinutesPlayed") return "Time played (XBN)"

            // Unlike displayName, this falls back to an empty string, so it never returns null.
            return properties?.displayName?.takeIf { it.isNotEmpty() } ?: name.orEmpty()
        }
}
