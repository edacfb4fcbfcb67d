/*
 * Holds one trophy's details as Gson reads them, with the JSON keys fromUser and comparedUser
 * mapped to the user's and the compared user's progress. Every field is nullable, so a key missing
 * from the JSON leaves its field null.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType
import com.google.gson.annotations.SerializedName

data class PSNTrophyDetails(@SerializedName("fromUser") val userProgress: PSNUserTrophyProgress?,
                       @SerializedName("comparedUser") val friendProgress: PSNUserTrophyProgress?,
                       @SerializedName("trophyDetail")  val trophyDetail : String?,
                       @SerializedName("trophyEarnedRate") val trophyEarnedRate : Double?,
                       @SerializedName("trophyHidden") val trophyHidden : Boolean?,
                       @SerializedName("trophyIconUrl") val trophyIconUrl : String?,
                       @SerializedName("trophyId") val trophyId : Int?,
                       @SerializedName("trophyName") val trophyName : String?,
                       @SerializedName("trophyRare") val trophyRare : String?,
                       @SerializedName("trophyType") val trophyType : String?) {

    /**
     * Passes the raw, possibly null, trophyType string to PSNTrophyType.value.
     */
    fun getType(): PSNTrophyType {
        return PSNTrophyType.value(trophyType)
    }
}
