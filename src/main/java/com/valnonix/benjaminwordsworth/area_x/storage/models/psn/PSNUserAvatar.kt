/*
 * Room entity for one avatar URL of a PSN user. The composite key on userId and size allows at
 * most one row per size for each user. toAvatar drops userId when converting to the domain model.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.psn

import androidx.room.Entity
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNUserAvatars
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = PSNUserAvatar.TABLE_NAME, primaryKeys = ["userId", "size"])
data class PSNUserAvatar(val userId: String,
                         val size: String,
                         val url: String): Parcelable {

    companion object {
        const val TABLE_NAME = "psnuseravatar"
    }

    fun toAvatar(): PSNUserAvatars {
        return PSNUserAvatars(
                size = size,
                avatarUrl = url
        )
    }
}
