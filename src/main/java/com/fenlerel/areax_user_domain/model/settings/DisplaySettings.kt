/*
 * Holds one user's preferences for themes, fonts, the profile header, the order and visibility of
 * platforms, lists, profile sections and news items, and the sync toggles for the three networks.
 * A companion factory builds a starting set for a given user.
 */
package com.fenlerel.areax_user_domain.model.settings

import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.game_domain.model.game.Platform

/**
 * Every property is a var, so an instance can be changed in place as well as duplicated through
 * the generated copy(). The generated equals and hashCode cover all thirty constructor properties,
 * so two settings objects match only when every list holds equal elements in the same order.
 */
data class DisplaySettings(
    var id: String,
    var userId: String,
    var collectionHiddenPlatforms: List<Platform>,
    var collectionPlatformOrder: List<Platform>,
    var completedHiddenPlatforms: List<Platform>,
    var completedPlatformOrder: List<Platform>,
    var colorSchemeId: Int,
    var fontId: Int,
    var header: UserProfileHeaderType,
    var headerFocus: Float,
    var hiddenListIds: List<String>,
    var hiddenProfileSections: List<UserProfileSection>, // Display Settings
    var profileItemOrder: List<UserProfileSection>, // Display Settings
    var homePage: Int,
    var hideZeroAchievements: Boolean,
    var hideZeroTrophies: Boolean,
    var listOrder: List<String>,
    var phoneThemeInt: Int,
    var tabletThemeInt: Int,
    var syncPsn: Boolean, // Sync Settings
    var syncXbn: Boolean, // Sync Settings
    var syncSteam: Boolean, // Sync Settings
    var hiddenNewsItems: List<Int>,
    var showHiddenPsnTrophies: Boolean,
    var listsLayoutJson: String,
    var psnListOrder: List<String>,
    var xbnListOrder: List<String>,
    var hiddenPsnLists: List<String>,
    var hiddenXbnLists: List<String>,
    var profileSettings: List<UserProfileLayoutSetting>,
) {
    companion object {
        /**
         * The result is tied to the given userId. All hidden-item and ordering lists start empty
         * except profileItemOrder, which takes UserProfileSection.DEFAULT_ORDER. The numeric ids
         * and theme ints start at 0 and the header at STANDARD. PSN, Xbox and Steam syncing all
         * start enabled, while every hide and show flag starts false.
         */
        fun default(userId: String): DisplaySettings {
            return DisplaySettings(
                id = "",
                userId = userId,
                collectionHiddenPlatforms = listOf(),
                collectionPlatformOrder = listOf(),
                completedHiddenPlatforms = listOf(),
                completedPlatformOrder = listOf(),
                colorSchemeId = 0,
                fontId = 0,
                header = UserProfileHeaderType.STANDARD,
                headerFocus = 0f,
                hiddenListIds = emptyList(),
                hiddenProfileSections = emptyList(),
                profileItemOrder = UserProfileSection.DEFAULT_ORDER,
                homePage = 0,
                hideZeroAchievements = false,
                hideZeroTrophies = false,
                listOrder = listOf(),
                phoneThemeInt = 0,
                tabletThemeInt = 0,
                syncPsn = true,
                syncXbn = true,
                syncSteam = true,
                hiddenNewsItems = emptyList(),
                showHiddenPsnTrophies = false,
                listsLayoutJson = "",
                psnListOrder = emptyList(),
                xbnListOrder = emptyList(),
                hiddenPsnLists = emptyList(),
                hiddenXbnLists = emptyList(),
                profileSettings = listOf(),
            )
        }
    }
}
