/*
 * Builds the data a user profile screen needs: which sections to show, which menu options to
 * offer, and the follow or unfollow flow toward the profile's owner. It owns one child view model
 * per profile section, each built from the same UserCoordinator. It reads settings, the profile's
 * user and the external-user flag from that coordinator. Follow and unfollow share one busy flag,
 * so a second call returns at once while a request is pending. On success, each updates the local
 * connections cache, sends a local broadcast, then reports back to the caller on the main thread.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile

import android.content.Intent
import android.graphics.Bitmap

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.friends.ConnectionType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserAvatarType
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserProfileOption
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.SortFilterBundle
import com.valnonix.benjaminwordsworth.area_x.services.operations.followers.FollowUserTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.followers.UnfollowUserTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.community.UserConnection
import com.valnonix.benjaminwordsworth.area_x.storage.repos.community.UserConnectionsRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.sections.UserCollectionSectionViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.sections.UserCompletedGamesSectionViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.sections.UserListSectionViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.sections.UserPSNSectionViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.sections.UserRatingsSectionViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.sections.UserStatsSectionViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.sections.UserSteamSectionViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.sections.UserXboxLiveSectionViewModel

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Each instance serves one profile, given by the coordinator passed in, and creates all its
 * section view models eagerly with it.
 */
class UserProfileViewModel(userCoordinator: UserCoordinator) : BaseViewModel(userCoordinator) {

    /**
     * List, ratings, collection and completed-games sections of the profile, each sharing this
     * view model's coordinator.
     */
    val listViewModel                   = UserListSectionViewModel(userCoordinator)
    val ratingsViewModel                = UserRatingsSectionViewModel(userCoordinator)
    val collectionViewModel             = UserCollectionSectionViewModel(userCoordinator)
    val completedGamesViewModel         = UserCompletedGamesSectionViewModel(userCoordinator)

    /**
     * Game-service and stats sections, built the same way.
     */
    val psnViewModel                    = UserPSNSectionViewModel(userCoordinator)
    val xboxLiveViewModel               = UserXboxLiveSectionViewModel(userCoordinator)
    val steamViewModel                  = UserSteamSectionViewModel(userCoordinator)
    val statsViewModel                  = UserStatsSectionViewModel(userCoordinator)

    /**
     * Local store of follow connections: a successful follow writes to it and a successful
     * unfollow deletes from it.
     */
    internal val friendsCache = UserConnectionsRepo()

    /**
     * Set before a follow or unfollow request is sent and cleared on the main thread once it
     * answers; while set, both followUser and unfollowUser return at once without calling their
     * handler.
     */
    internal var isUpdatingFollowStatus = AtomicBoolean(false)

    // Sections To Display
    fun sectionsToDisplay(): List<UserProfileSectionType> {
        // Keeps the user's configured profileOrder and drops hidden sections; for example, with
        // order A, B, C where B is hidden and C has hideForExternalUser, the owner sees A, C and a
        // visitor sees only A.
        val displaySettings = userCoordinator.settings.displaySettings
        val order = displaySettings.profileOrder
        val hiddenSections = displaySettings.hiddenItems()

        return when (userCoordinator.isExternalUser) {
            true    -> order.filter { !it.hideForExternalUser && !hiddenSections.contains(it) }
            false   -> order.filter { !hiddenSections.contains(it) }
        }
    }

    // Avatar Selection
    fun saveUserAvatar(bitmap: Bitmap, gameServiceType: GameServiceType) {
        userCoordinator.saveAvatar(bitmap, gameServiceType)
    }

    /**
     * Offers every UserAvatarType as a choice, titled with the localized choose_new_avatar string.
     */
    fun sortFilterItems() = SortFilterBundle(UserAvatarType.values().toList(), AppContext.instance.getString(R.string.choose_new_avatar), null)

    // Options
    fun options(): List<UserProfileOption> {
        // The owner gets the full menu; a visitor gets exactly one option, FOLLOW or UNFOLLOW,
        // depending on whether the device user already follows this profile.
        return when (userCoordinator.isExternalUser) {
            false -> listOf(UserProfileOption.SHOW_HIDE, UserProfileOption.CREATE_LIST, UserProfileOption.SHARE, UserProfileOption.SETTINGS)
            true -> {
                if (userCoordinator.doesDeviceUserFollowUser()) {
                    listOf(UserProfileOption.UNFOLLOW)
                } else {
                    listOf(UserProfileOption.FOLLOW)
                }
            }
        }
    }

    // Follow User
    fun followUser(handler: (Boolean) -> Unit) {
        if (isUpdatingFollowStatus.get()) return

        // The profile being shown is the one being followed; the device user, from LoggedInUser,
        // is the follower.
        val followingUser = userCoordinator.user
        val ownerUserId = followingUser.id
        val followingUserId = LoggedInUser.user.id

        // Make sure user ids are valid and not equal to device user id
        if (ownerUserId != followingUserId && ownerUserId.isNotEmpty() && followingUserId.isNotEmpty()) {
            isUpdatingFollowStatus.set(true)
            Analytics.logEvent(AnalyticType.FOLLOWED)

            // Send Follow Request
            FollowUserTask(ownerUserId, followingUserId, LoggedInUser.user.username).executeRequest(networkCoordinator) {
                // A null result means the request failed, so the cache and broadcast steps run
                // only for a non-null result.
                it?.let {
                    val userConnection = UserConnection(followingUser.data, followingUserId, ConnectionType.FOLLOWING)
                    // The "followed" broadcast carries the new connection and goes out only after
                    // the cache save completes.
                    friendsCache.saveFollowing(userConnection){
                        val intent = Intent("followed")
                        intent.putExtra("user", userConnection)
                        LocalBroadcastManager.getInstance(AppContext.instance).sendBroadcast(intent)
                    }
                }

                // Runs whether or not the request succeeded, clearing the busy flag and reporting
                // a non-null result as success, on the main thread.
                GlobalScope.launch(Dispatchers.Main) {
                    isUpdatingFollowStatus.set(false)
                    handler(it != null)
                }
            }
        }
    }

    // Unfollow User
    fun unfollowUser(handler: (Boolean) -> Unit) {
        // Mirrors followUser and shares its busy flag, so a pending follow also blocks an
        // unfollow.
        if (isUpdatingFollowStatus.get()) return

        val followingUser = userCoordinator.user
        val ownerUserId = followingUser.id
        val followingUserId = LoggedInUser.user.id

        // Make sure user ids are valid and not equal to device user id
        if (ownerUserId != followingUserId && ownerUserId.isNotEmpty() && followingUserId.isNotEmpty()) {
            isUpdatingFollowStatus.set(true)
            Analytics.logEvent(AnalyticType.UNFOLLOWED)

            // Send Unfollow Request
            UnfollowUserTask(ownerUserId, followingUserId).executeRequest(networkCoordinator) {
                it?.let {
                    val userConnection = UserConnection(followingUser.data, followingUserId, ConnectionType.FOLLOWING)
                    // Removes the pair from the cache, then sends an "unfollowed" broadcast with a
                    // connection built from the profile's data.
                    friendsCache.deleteFollowing(ownerUserId, followingUserId){
                        val intent = Intent("unfollowed")
                        intent.putExtra("user", userConnection)
                        LocalBroadcastManager.getInstance(AppContext.instance).sendBroadcast(intent)
                    }
                }

                // As in followUser, this clears the flag and tells the handler whether a result
                // came back.
                GlobalScope.launch(Dispatchers.Main) {
                    isUpdatingFollowStatus.set(false)
                    handler(it != null)
                }
            }
        }
    }


    /**
     * True only when viewing another user's profile that the device user does not follow yet.
     */
    fun displayFollowButton() = userCoordinator.isExternalUser && !userCoordinator.doesDeviceUserFollowUser()
}
