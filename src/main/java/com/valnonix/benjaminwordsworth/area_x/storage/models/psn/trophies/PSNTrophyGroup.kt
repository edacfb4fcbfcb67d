/*
 * Room entity for one trophy group of a game, keyed by groupId and gameId together, holding the
 * count of each trophy grade; totals repackages those counts with the gameId.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies

import androidx.room.Entity
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNTrophyTotals
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = PSNTrophyGroup.TABLE_NAME, primaryKeys = ["groupId", "gameId"])
data class PSNTrophyGroup (val groupId: String, val gameId: String, val groupName: String, val groupIconUrl: String, val groupDetail: String, val bronze: Int, val silver: Int, val gold: Int, val platinum: Int): Parcelable {

    /**
     * Built anew on every read from the immutable counts.
     */
    val totals: PSNTrophyTotals
        get() {
            return PSNTrophyTotals(gameId, bronze, silver, gold, platinum)
        }

    companion object {

        const val TABLE_NAME = "psntrophygroup"
    }
}
