/*
 * Maps a backlog entry from its response object into a Room row keyed by gameId alone, so there is
 * one row per game, and lets it pass between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the five fields in the same order: gameId, id,
 * platformsCsv, position, userId.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.user

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.extensions.toPlatforms
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameIdentifiable
import com.valnonix.benjaminwordsworth.area_x.models.user.backlog.GameBacklogRsp

@Entity(tableName = BacklogGame.TABLE_NAME, primaryKeys = ["gameId"])
data class BacklogGame (
    override val gameId: String,
    val id: String,
    var platformsCsv: String,
    var position: Int,
    var userId: String) : GameIdentifiable, Parcelable {

    constructor(rsp: GameBacklogRsp) : this(rsp.gameId, rsp.id, rsp.platforms, rsp.position.orZero(), rsp.userId)

    /**
     * Recomputed from platformsCsv on every read and never cached, so any change to platformsCsv
     * shows up at once.
     */
    val platforms: List<PlatformType>
        get() = platformsCsv.toPlatforms()

    companion object {
        const val TABLE_NAME = "backloggame"

        @JvmField
        val CREATOR: Parcelable.Creator<BacklogGame> = object : Parcelable.Creator<BacklogGame> {
            // Reads fields in the order writeToParcel writes them; a null string read back becomes
            // an empty string through orEmpty.
            override fun createFromParcel(parcel: Parcel) = BacklogGame(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readInt(),
                parcel.readString().orEmpty())

            override fun newArray(size: Int): Array<BacklogGame?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(gameId)
        out.writeString(id)
        out.writeString(this.platformsCsv)
        out.writeInt(this.position)
        out.writeString(userId)
    }
}
