/*
 * Carries the arguments for opening a user profile screen, passed as a Parcelable through
 * @Parcelize. Only the constructor properties are written to the parcel; startType is recomputed
 * from type on each read.
 */
package com.valnonix.benjaminwordsworth.area_x.models.navigation

import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.fragments.UserProfileFragment
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserProfileStartData(
    val type: UserProfileStartType,
    val userId: String,
    val itemId: String?,
    val platformType: PlatformType,
    val listType: UserListType?,
    val gameId: String?,
    val gameName: String?
) : Parcelable {

    /**
     * Maps each UserProfileStartType one-to-one onto the fragment's start page. The when must
     * cover every enum constant, so adding a constant to UserProfileStartType stops compilation
     * until a branch is added here.
     */
    val startType: UserProfileFragment.ProfileStartPage get() {
        return when (type) {
            UserProfileStartType.NONE -> UserProfileFragment.ProfileStartPage.NONE
            UserProfileStartType.CUSTOM_LIST -> UserProfileFragment.ProfileStartPage.CUSTOM_LIST
            UserProfileStartType.REVIEW -> UserProfileFragment.ProfileStartPage.REVIEW
            UserProfileStartType.COLLECTION -> UserProfileFragment.ProfileStartPage.COLLECTION
            UserProfileStartType.COMPLETED_GAMES -> UserProfileFragment.ProfileStartPage.COMPLETED_GAMES
            UserProfileStartType.LIST -> UserProfileFragment.ProfileStartPage.LIST
        }
    }
}
