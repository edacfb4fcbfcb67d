package com.valnonix.benjaminwordsworth.area_x.models.xboxlive.stats

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.extensions.timeString
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.google.gson.annotations.SerializedName
import java.text.NumberFormat
import java.util.Locale

/**
 * Defines a model for an individual xbox live game user stat.
 *
 * @property groupProperties Properties of the user stat.
 * *
 * @property properties Additional properties of the user stat.
 * *
 * @property xuid The xbox live user id the stat belongs to.
 * *
 * @property scid The scid value as defined in the games sandbox.
 * *
 * @property name The name of the stat, ie. GamesPlayed.
 * *
 * @property type The type of the stat, ie. int, float, string etc.
 * *
 * @property value The value of the stat.
 */
data class XBLGameUserStat(
        @SerializedName("groupproperties") val groupProperties: XBLGameUserStatGroupProperties?,
        @SerializedName("properties") val properties: XBLGameUserStatProperties?,
        @SerializedName("xuid") val xuid: String?,
        @SerializedName("scid") val scid: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("value") val value: String?) {

    // Convenience Properties //
    val displayName: String
        get() {
            if (this.name == "MinutesPlayed") {
                return AppContext.instance.getString(R.string.total_time_played).capitalize()
            }

            // A non-empty properties display name wins over name; both missing gives "".
            return if (!this.properties?.displayName.isNullOrEmpty()) this.properties?.displayName ?:
                    this.name ?: "" else this.name ?: ""
        }
    /**
     * Same rules as displayName, except that MinutesPlayed uses the total_time_played_xbn label.
     */
    val xboxSpecificDisplayName: String
        get() {
            if (this.name == "MinutesPlayed") {
                return AppContext.instance.getString(R.string.total_time_played_xbn).capitalize()
            }

            return if (!this.properties?.displayName.isNullOrEmpty()) this.properties?.displayName ?:
                    this.name ?: "" else this.name ?: ""
        }
    val displayValue: String
        get() {
            if (this.name == "MinutesPlayed") {
                val minutes = this.value?.toIntOrNull()
                // Only a positive minute count is shown as a time; zero, negative or non-numeric
                // values fall through to the type-based formatting below.
                if (minutes != null && minutes > 0) {
                    // timeString is passed seconds, so a value of "90" minutes becomes 5400.
                    return (minutes * 60).timeString(true)
                }
            }

            // The type is compared case-insensitively. A parsed number is grouped for the default
            // locale, so an int "12345" shows "12,345" in an English locale. An unparsable value
            // gives null.
            val valueString =
                if(this.type?.toLowerCase().orEmpty() == "int" || this.type?.toLowerCase().orEmpty() == "integer") {
                    this.value?.toIntOrNull()?.let {
                        value -> NumberFormat.getNumberInstance(Locale.getDefault()).format(value)
                    }
                }
                else
                if(this.type?.toLowerCase().orEmpty() == "double") {
                    this.value?.toDoubleOrNull()?.let {
                        value -> NumberFormat.getNumberInstance(Locale.getDefault()).format(value)
                    }
                }
                else
                if(this.type?.toLowerCase().orEmpty() == "float") {
                    this.value?.toFloatOrNull()?.let {
                        value -> NumberFormat.getNumberInstance(Locale.getDefault()).format(value)
                    }
                }
                else null

            // An unknown type or a failed parse shows the raw value, and "" when the value is
            // null.
            return valueString ?: this.value ?: ""
        }
}
