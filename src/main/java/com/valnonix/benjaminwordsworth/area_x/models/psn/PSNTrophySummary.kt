/*
 * Turns a Gson-parsed account trophy summary into PSNUserTrophySummary for the caller's account
 * id, defaulting each missing number to zero. It is Serializable, which its nested PSNTrophyTotals
 * also is.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUserTrophySummary
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PSNTrophySummary(@SerializedName("progress") val progress: Int?,
                                 @SerializedName("trophyLevel") val level: Int?,
                                 @SerializedName("earnedTrophies") val totals: PSNTrophyTotals?,
                                 @SerializedName("tier") val tier: Int?): Serializable {

    /**
     * The arguments are positional, and level is passed before progress, the reverse of the
     * declaration order, so keep them matched to the constructor.
     */
    fun toSummary(accountId: String): PSNUserTrophySummary =
            PSNUserTrophySummary(
                    accountId,
                    level ?: 0,
                    progress ?: 0,
                    totals?.bronze ?: 0,
                    totals?.silver ?: 0,
                    totals?.gold ?: 0,
                    totals?.platinum ?: 0,
                    tier ?: 0)
}
