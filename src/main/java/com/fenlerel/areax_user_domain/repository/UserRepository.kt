/*
 * Declares synchronous access to the current user's state. This covers the id, user, settings,
 * PSN, Steam and XBN users, lists, tags, premium tier and feature access, plus setters for those
 * three users.
 */
package com.fenlerel.areax_user_domain.repository

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.feature.PremiumFeature
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.list.UserList
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.user.User
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.psn_domain.model.user.PSNUser
import com.fenlerel.steam_domain.model.SteamUser
import com.fenlerel.tags_domain.model.UserListTag
import com.fenlerel.xbn_domain.model.user.XBNUser

interface UserRepository {

    fun userId(): String
    fun isDeviceUser(): Boolean
    /**
     * user, psnUser, steamUser, xbnUser and customList are nullable, while settings and
     * premiumTier always return a value.
     */
    fun user(): User?
    fun settings(): UserSettings
    fun psnUser(): PSNUser?
    fun steamUser(): SteamUser?
    fun xbnUser(): XBNUser?
    fun customList(id: String): CustomList?
    fun listsInOrder(includeHidden: Boolean): List<UserList>
    fun premiumTier(): PremiumTier
    /**
     * The tier is also offered as LiveData for observers, next to the one-shot premiumTier.
     */
    fun premiumTierLive(): LiveData<PremiumTier>
    fun listTags(): List<UserListTag>
    fun accessToFeature(feature: PremiumFeature): Boolean
    /**
     * includeAll is a flag on both platform lists, as includeHidden is on listsInOrder.
     */
    fun collectionPlatforms(includeAll: Boolean): List<Platform>
    fun completedPlatforms(includeAll: Boolean): List<Platform>
    fun setPsnUser(updatedPsnUser: PSNUser)
    fun setSteamUser(updatedSteamUser: SteamUser)
    fun setXbnUser(updatedXbnUser: XBNUser)
}
