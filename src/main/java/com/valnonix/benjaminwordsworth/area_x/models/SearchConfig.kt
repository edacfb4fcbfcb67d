/*
 * Carries search settings as a Parcelable, so they can be placed in an Intent or Bundle.
 * @Parcelize writes only the three constructor properties.
 */
package com.valnonix.benjaminwordsworth.area_x.models

import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList

import kotlinx.parcelize.Parcelize

@Parcelize
class SearchConfig (

    val list: UserList?,
    val platformType: PlatformType?,
    val fullScreen: Boolean

): Parcelable {

    /**
     * This is computed, not parceled. It is false only for a GOTY list; a null list or any other
     * type gives true.
     */
    val displaySelectedMarkers: Boolean
        get() {
            return when (list?.type) {
                UserListType.GOTY -> false
                else -> true
            }
        }
}
