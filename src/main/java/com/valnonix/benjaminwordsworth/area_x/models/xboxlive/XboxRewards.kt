/*
 * Gson model for a reward whose value arrives untyped, with getValue reading it as an Int.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class XboxRewards (
    @SerializedName("value") val valueObj: Any?,
    @SerializedName("valueType") val valueType: String?
): Serializable {
    fun getValue(): Int? {
        try {
            if (valueType == "Int" || valueType == "Integer") {
                if (valueObj != null) {
                    // Parsing through Double also accepts text such as "5.0", and fractions are
                    // truncated, so 12.7 gives 12.
                    return valueObj.toString().toDouble().toInt()
                }
            }
        } catch (ex: Exception) { }

        // Other value types and parse failures both end here as null.
        return null
    }
}
