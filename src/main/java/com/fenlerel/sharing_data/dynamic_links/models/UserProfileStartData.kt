/*
 * Parcelable arguments describing what to open for a user profile; @Parcelize generates the parcel
 * code, so every field type must be parcelable.
 */
package com.fenlerel.sharing_data.dynamic_links.models

import android.os.Parcelable
import com.fenlerel.game_domain.model.game.Platform
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserProfileStartData(
    val type: UserProfileStartType,
    val userId: String,
    val itemId: String?,
    val platformType: Platform,
    val listType: Int?,
    val gameId: String?,
    val gameName: String?
): Parcelable
