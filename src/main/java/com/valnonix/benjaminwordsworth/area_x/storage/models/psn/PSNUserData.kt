/*
 * Room entity holding a PSN user's profile row, keyed on id. PSNUser embeds it and matches both of
 * its relations against this id.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.psn

import androidx.room.Entity
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = PSNUserData.TABLE_NAME, primaryKeys = ["id"])
class PSNUserData(var id: String,
                  val onlineId: String,
                  val aboutMe: String,
                  val friendCount: Int,
                  var accountUUID: String?,
                  val isPlus: Boolean): Parcelable {

    companion object {
        const val TABLE_NAME = "psnuserdata"
    }

}
