/*
 * Holds one game row plus every trophy, user-progress and group row that Room finds with a gameId
 * equal to the game's id, so a single query returns a game's whole trophy picture. List relations
 * come back empty when no rows match, and single-row relations come back null. writeToParcel and
 * createFromParcel walk the fields in one fixed order, so the two must change together.
 * trophyTotals, trophies(groupId) and userTrophy(id) work from the loaded lists without querying
 * again.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies

import androidx.room.Ignore
import androidx.room.Embedded
import androidx.room.Relation
import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameData
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNTrophyTotals

data class PSNGameTrophyData(
    @Embedded val data: PSNGameData,
    @Relation(parentColumn = "id", entityColumn = "gameId") val trophies: List<PSNGameTrophy>,
    @Relation(parentColumn = "id", entityColumn = "gameId") val trophyData: PSNGameTrophyGroups?,
    @Relation(parentColumn = "id", entityColumn = "gameId") val userTrophies: List<PSNGameUserTrophy>,
    @Relation(parentColumn = "id", entityColumn = "gameId") val userTrophyData: PSNGameUserTrophyGroups?,
    @Relation(parentColumn = "id", entityColumn = "gameId") val groupData: PSNGameGroups?,
    @Relation(parentColumn = "id", entityColumn = "gameId") val groups: List<PSNTrophyGroup>,
    @Relation(parentColumn = "id", entityColumn = "gameId") val userGroupData: PSNGameUserGroups?,
    @Relation(parentColumn = "id", entityColumn = "gameId") val userGroups: List<PSNTrophyUserGroup>
) : Parcelable {
    /**
     * Room ignores this constructor and builds instances through the primary one. It wraps only
     * the game row, so every list is empty and every single relation is null.
     */
    @Ignore constructor(gameData: com.valnonix.benjaminwordsworth.area_x.models.psn.PSNGameData): this(
        data = gameData.game.data,
        trophies = listOf(),
        trophyData = null,
        userTrophies = listOf(),
        userTrophyData = null,
        groupData = null,
        groups = listOf(),
        userGroupData = null,
        userGroups = listOf()
    )

    /**
     * Each nullable single record is preceded by an int flag: 0 for absent, 1 for present, as
     * writeToParcel writes it. Reading any field out of order shifts every later read.
     */
    companion object CREATOR : Parcelable.Creator<PSNGameTrophyData> {
        // Lists are stored as a count followed by each element's own parcel data
        override fun createFromParcel(parcel: Parcel): PSNGameTrophyData = PSNGameTrophyData(
            parcel.readParcelable<PSNGameData>(PSNGameData::class.java.classLoader)!!,
            trophies = List(parcel.readInt()) { PSNGameTrophy.CREATOR.createFromParcel(parcel) },
            trophyData = if (parcel.readInt() == 0) null else PSNGameTrophyGroups.CREATOR.createFromParcel(parcel),
            userTrophies = List(parcel.readInt()) { PSNGameUserTrophy.CREATOR.createFromParcel(parcel) },
            userTrophyData = if (parcel.readInt() == 0) null else PSNGameUserTrophyGroups.CREATOR.createFromParcel(parcel),
            groupData = if (parcel.readInt() == 0) null else PSNGameGroups.CREATOR.createFromParcel(parcel),
            groups = List(parcel.readInt()) { parcel.readParcelable<PSNTrophyGroup>(PSNTrophyGroup::class.java.classLoader)!! },
            userGroupData = if (parcel.readInt() == 0) null else PSNGameUserGroups.CREATOR.createFromParcel(parcel),
            userGroups = List(parcel.readInt()) { PSNTrophyUserGroup.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<PSNGameTrophyData?> = arrayOfNulls(size)
    }

    /**
     * Recomputed from the trophy list on each access, with one pass per type. For example, three
     * bronze trophies and one gold give bronze 3, silver 0, gold 1 and platinum 0. The user's
     * earned trophies play no part.
     */
    val trophyTotals: PSNTrophyTotals
        get() = PSNTrophyTotals(
            gameId = data.id,
           bronze = trophies.filter { it.trophyType == PSNTrophyType.BRONZE }.size,
           silver = trophies.filter { it.trophyType == PSNTrophyType.SILVER }.size,
           gold = trophies.filter { it.trophyType == PSNTrophyType.GOLD }.size,
           platinum = trophies.filter { it.trophyType == PSNTrophyType.PLATINUM }.size
        )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(data, flags)
        parcel.writeInt(trophies.size)
        trophies.forEach { it.writeToParcel(parcel, flags) }
        if (trophyData == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            trophyData.writeToParcel(parcel, flags)
        }
        parcel.writeInt(userTrophies.size)
        userTrophies.forEach { it.writeToParcel(parcel, flags) }
        if (userTrophyData == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            userTrophyData.writeToParcel(parcel, flags)
        }
        if (groupData == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            groupData.writeToParcel(parcel, flags)
        }
        parcel.writeInt(groups.size)
        // Unlike the other lists, each group is written with writeParcelable, which puts the class
        // name first. createFromParcel must therefore read groups with readParcelable to stay in
        // step.
        groups.forEach { parcel.writeParcelable(it, flags) }
        if (userGroupData == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            userGroupData.writeToParcel(parcel, flags)
        }
        parcel.writeInt(userGroups.size)
        userGroups.forEach { it.writeToParcel(parcel, flags) }
    }

    /**
     * Keeps the loaded order and gives an empty list when no trophy carries this group id.
     */
    fun trophies(groupId: String): List<PSNGameTrophy> =
        trophies.filter { it.trophyGroupId == groupId }

    /**
     * Gives the user's progress record for a trophy, or null when the user has none. If several
     * records share the id, the first one wins.
     */
    fun userTrophy(id: Int): PSNGameUserTrophy? =
        userTrophies.firstOrNull { it.trophyId == id }
}
