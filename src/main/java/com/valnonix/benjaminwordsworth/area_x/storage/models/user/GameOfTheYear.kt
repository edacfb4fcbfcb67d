/*
 * Stores one user's game-of-the-year pick as a Room row and lets it be passed between Android
 * components as a Parcelable. Two constructors turn nullable response objects into the non-null
 * fields. writeToParcel and CREATOR must write and read the same four fields in the same order.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.user

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameIdentifiable
import com.valnonix.benjaminwordsworth.area_x.models.game.GameUserGameOfTheYearRsp
import com.valnonix.benjaminwordsworth.area_x.models.user.goty.UserGameOfTheYearRsp

/**
 * All four columns form the key, so a user can hold the same game for the same year twice only if
 * one row is a runner-up and the other is not.
 */
@Entity(tableName = GameOfTheYear.TABLE_NAME, primaryKeys = ["userId", "year", "gameId", "runnerUp"])
data class GameOfTheYear(
    override val gameId: String,
    val userId: String,
    val year: Int,
    val runnerUp: Boolean
) : GameIdentifiable, Parcelable {
    /**
     * A null gameId or userId becomes an empty string and a null runnerUp becomes false, so a
     * partial response still builds a row.
     */
    constructor(rsp: UserGameOfTheYearRsp) : this(
        rsp.gameId.orEmpty(),
        rsp.userId.orEmpty(),
        rsp.year.orZero(),
        rsp.runnerUp ?: false
    )

    constructor(rsp: GameUserGameOfTheYearRsp) : this(
        rsp.gameId.orEmpty(),
        rsp.userId.orEmpty(),
        rsp.year.orZero(),
        rsp.runnerUp ?: false
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameId)
        parcel.writeString(userId)
        parcel.writeInt(year)
        // The Boolean is stored as an Int, and CREATOR treats any nonzero value as true.
        parcel.writeInt(if (runnerUp) 1 else 0)
    }

    companion object {
        const val TABLE_NAME = "gameofyear"

        @JvmField
        val CREATOR: Parcelable.Creator<GameOfTheYear> =
            object : Parcelable.Creator<GameOfTheYear> {
                override fun createFromParcel(parcel: Parcel) =
                    parcel.run {
                        GameOfTheYear(
                            readString()!!,
                            readString()!!,
                            readInt(),
                            readInt() != 0
                        )
                    }

                override fun newArray(size: Int) = arrayOfNulls<GameOfTheYear>(size)
            }
    }
}
