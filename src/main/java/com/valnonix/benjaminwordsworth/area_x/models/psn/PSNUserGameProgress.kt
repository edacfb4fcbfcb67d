/*
 * Gson-mapped per-user progress for one game, flattened by toUserProgress into the storage
 * PSNGameUserProgress.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameUserProgress
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PSNUserGameProgress(
    @SerializedName("earnedTrophies") val totals: PSNTrophyTotals?,
    @SerializedName("onlineId") val onlineId: String?,
    @SerializedName("progress") val progress: Int?
) : Serializable {

    /**
     * gameId comes from the caller because this model holds no game field. A missing progress or
     * total counts as 0, so a null earnedTrophies gives all-zero trophy counts.
     */
    fun toUserProgress(gameId: String): PSNGameUserProgress {
        return PSNGameUserProgress(
            gameId,
            onlineId ?: "",
            progress ?: 0,
            totals?.bronze ?: 0,
            totals?.silver ?: 0,
            totals?.gold ?: 0,
            totals?.platinum ?: 0
        )
    }

}
