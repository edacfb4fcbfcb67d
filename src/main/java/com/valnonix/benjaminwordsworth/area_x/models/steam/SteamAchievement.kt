/*
 * Maps a Steam achievement JSON object through Gson and reads its loosely typed "hidden" value as
 * a boolean.
 */
package com.valnonix.benjaminwordsworth.area_x.models.steam

import com.google.gson.annotations.SerializedName

data class SteamAchievement(
    @SerializedName("name")
    val name:String?,
    @SerializedName("defaultvalue")
    val defaultValue:Int?,
    @SerializedName("displayName")
    val displayName:String?,
    @SerializedName("hidden")
    val hidden:Any?,
    @SerializedName("description")
    val description:String?,
    @SerializedName("icon")
    val iconUrl:String?,
    @SerializedName("icongray")
    val iconGrayUrl:String?
) {
    // "hidden" may arrive as a number or a boolean
    fun isHidden():Boolean {

        if(hidden == null)
            return false

        // With Gson's default settings, a JSON number put into an Any field arrives as a Double.
        // So for numeric input the Double branch is the one taken: 1 becomes 1.0, and 1.0 > 0.0
        // gives true.
        when(hidden) {

            is Int -> return hidden > 0
            is Float -> return hidden > 0f
            is Double -> return hidden > 0.0
            is Boolean -> return hidden
        }

        // Strings and any other types fall through and count as not hidden.
        return false
    }
}
