/*
 * Holds the four per-type trophy counts parsed from JSON, nested in the summary, group and
 * user-group responses. Every accessor treats a null count as zero. It also converts to the
 * storage class of the same name, which is why that class is written fully qualified.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PSNTrophyTotals(@SerializedName("bronze") val bronze: Int?,
                                @SerializedName("silver") val silver: Int?,
                                @SerializedName("gold") val gold: Int?,
                                @SerializedName("platinum") val platinum: Int?): Serializable {

    /**
     * For example, bronze 10, silver null, gold 2 and platinum 1 give 13.
     */
    fun totalTrophies(): Int = ((bronze ?: 0) + (silver ?: 0) + (gold ?: 0) + (platinum ?: 0))

    /**
     * The when is an expression with no else, so it must cover every PSNTrophyType constant, and
     * adding a constant will not compile until a branch is added here.
     */
    fun totalTrophies(trophyType: PSNTrophyType): Int = when(trophyType) {
        PSNTrophyType.BRONZE -> bronze ?: 0
        PSNTrophyType.SILVER -> silver ?: 0
        PSNTrophyType.GOLD -> gold ?: 0
        PSNTrophyType.PLATINUM -> platinum ?: 0
    }

    fun toTotals(gameId: String): com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNTrophyTotals =
            com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNTrophyTotals(gameId, bronze ?: 0, silver ?: 0, gold ?: 0, platinum ?: 0)
}
