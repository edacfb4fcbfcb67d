/*
 * Room query result that joins one PSN user row with its trophy summary and avatar rows, then
 * converts them into the app's domain user or friend models. Both relations match child rows whose
 * userId equals data.id. A user with no stored summary therefore gets null, and one with no avatar
 * rows gets an empty list.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.psn

import androidx.room.Embedded
import androidx.room.Relation
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNUserHelper
import com.valnonix.benjaminwordsworth.area_x.interfaces.ProfileAvatar
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNFriend
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNUser as User
import kotlinx.parcelize.Parcelize

@Parcelize
class PSNUser(@Embedded val data: PSNUserData,
              @Relation(parentColumn = "id", entityColumn = "userId") var summary: PSNUserTrophySummary?,
              @Relation(parentColumn = "id", entityColumn = "userId") val avatars: List<PSNUserAvatar>): Parcelable, ProfileAvatar {

    val accountId: String
        get() = data.id

    val onlineId: String
        get() = data.onlineId

    /**
     * Recomputed on every read by passing this whole object to PSNUserHelper.
     */
    override val mainProfileAvatarUrl: String? get() = PSNUserHelper.largestAvatarUrl(this)

    /**
     * Each avatar is mapped to its domain form and copied into a new ArrayList. A null summary
     * stays null.
     */
    fun toUser(): User {
        return User(
                data.id,
                data.onlineId,
                data.aboutMe,
                summary?.toSummary(),
                avatars
                        .map(PSNUserAvatar::toAvatar)
                        .let { ArrayList(it) },
                null
        )
    }

    fun toFriend(): PSNFriend {
        return PSNFriend(
                onlineId,
                data.aboutMe,
                data.isPlus,
                false,
                avatars
                        .map(PSNUserAvatar::toAvatar),
                null,
                accountId
        )
    }

}
