/*
 * Room entity storing at most one trophy summary per user, keyed on userId. PSNUser loads it
 * through its relation and converts it to the domain summary.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.psn

import androidx.room.Entity
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNTrophySummary
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = PSNUserTrophySummary.TABLE_NAME, primaryKeys = ["userId"])
data class PSNUserTrophySummary(val userId: String,
                                val level: Int,
                                val progress: Int,
                                val bronze: Int,
                                    val silver: Int,
                                    val gold: Int,
                                    val platinum: Int,
                                val tier: Int): Parcelable {

    companion object {
        const val TABLE_NAME = "psnusertrophysum"
    }

    /**
     * Built anew on each read from the four trophy counts, with an empty string as its first
     * argument.
     */
    val totals: PSNTrophyTotals
        get() = PSNTrophyTotals(
                "",
                bronze,
                silver,
                gold,
                platinum
        )

    /**
     * Note the argument order: progress is passed before level, the reverse of this class's field
     * order.
     */
    fun toSummary(): PSNTrophySummary {
        return PSNTrophySummary(
                progress,
                level,
                totals.toTotals(),
                tier
        )
    }
}
