/*
 * Applies a user's onboarding feature choices to their display settings. It picks the home page,
 * orders the profile sections with linked accounts first, and hides sections that were neither
 * linked nor chosen. When at most two sections were chosen, it also enlarges a few of their
 * layouts. The settings object is changed in place, and a counter records each change, so the
 * caller gets the object back only when something must be saved. viewType turns each feature into
 * its profile section.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.onboarding

import com.valnonix.benjaminwordsworth.area_x.enums.navigation.PageType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionLayout
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.onboarding.OnboardingFeature
import com.valnonix.benjaminwordsworth.area_x.extensions.toCsv
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.DisplaySettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserProfileLayoutSetting

object OnboardingDisplaySettingCreator {
    /**
     * Returns the same displaySettings instance after mutating it, or null when order, hidden
     * items, home page and layouts are all unchanged. For example, with only PSN linked and STEAM
     * and RATINGS chosen, the order starts PSN, STEAM, RATINGS, followed by the rest of
     * defaultOrder.
     */
    fun displaySettings(displaySettings: DisplaySettings, selectedFeatures: List<OnboardingFeature>): DisplaySettings? {
        // Captured before any change so the final comparison is against the stored order.
        val defaultSection = displaySettings.profileOrder
        val containsPSN = LoggedInUser.psnUser != null
        val containsXBox = LoggedInUser.xblUser != null
        val containsSteam = LoggedInUser.steamUser != null
        // Counts changes; any value above zero makes the method return the settings instead of
        // null.
        var dirtyTracker = 0

        val desiredSection = mutableListOf<UserProfileSectionType>()
        val settingsKeyMap = mutableMapOf<UserProfileSectionType, UserProfileLayoutSetting>()
        for(s in displaySettings.profileSettings){
            // Keyed by section type, so if two stored settings share a type the later one wins.
            settingsKeyMap[s.profileType] = s
        }
        // A copy, so the layout overrides below replace single sections while the others keep
        // their stored settings; mutableMapOf keeps insertion order, so new keys go to the end.
        var settingsDirtyTracker = mutableMapOf<UserProfileSectionType, UserProfileLayoutSetting>()
        settingsKeyMap.forEach {
            settingsDirtyTracker[it.key] = it.value
        }

        // Choosing features but not NEWS moves a HOME home page to PROFILE; an empty selection
        // leaves it as it is.
        if(selectedFeatures.isNotEmpty() && !selectedFeatures.contains(OnboardingFeature.NEWS) && displaySettings.homePage == PageType.HOME){
            displaySettings.data.homePage = PageType.PROFILE.value
            dirtyTracker++
        }

        // Linked accounts lead the order: PSN, then Xbox, then Steam.
        if (containsPSN)
            desiredSection.add(UserProfileSectionType.PSN)
        if (containsXBox)
            desiredSection.add(UserProfileSectionType.XBOX_LIVE)
        if (containsSteam)
            desiredSection.add(UserProfileSectionType.STEAM)

        val selectedViewTypes = selectedFeatures.mapNotNull { viewType(it) }
        if(selectedViewTypes.isNotEmpty()){
            // Chosen platforms that are not linked come next; the contains checks keep each
            // section once.
            if(selectedViewTypes.contains(UserProfileSectionType.PSN) && !desiredSection.contains(UserProfileSectionType.PSN))
                desiredSection.add(UserProfileSectionType.PSN)
            if(selectedViewTypes.contains(UserProfileSectionType.XBOX_LIVE) && !desiredSection.contains(UserProfileSectionType.XBOX_LIVE))
                desiredSection.add(UserProfileSectionType.XBOX_LIVE)
            if(selectedViewTypes.contains(UserProfileSectionType.STEAM) && !desiredSection.contains(UserProfileSectionType.STEAM))
                desiredSection.add(UserProfileSectionType.STEAM)
            // Only platform sections are in the list at this point, so these adds cannot repeat.
            if(selectedViewTypes.contains(UserProfileSectionType.LISTS)) {
                desiredSection.add(UserProfileSectionType.LISTS)
            }
            if(selectedViewTypes.contains(UserProfileSectionType.RATINGS)) {
                desiredSection.add(UserProfileSectionType.RATINGS)
            }
            if(selectedViewTypes.contains(UserProfileSectionType.COLLECTION)){
                desiredSection.add(UserProfileSectionType.COLLECTION)
            }
        }

        // Appends each remaining default section once, so no section from defaultOrder is missing.
        for (section in UserProfileSectionType.defaultOrder){
            if(!desiredSection.contains(section))
                desiredSection.add(section)
        }

        // Hidden items and layouts change only when some feature maps to a section; choosing only
        // NEWS skips this block.
        if(selectedViewTypes.isNotEmpty()){
            val hiddenItems = displaySettings.hiddenItems().toMutableList()
            // A platform is hidden when it is neither linked nor chosen.
            if(!containsPSN && !selectedViewTypes.contains(UserProfileSectionType.PSN) && !hiddenItems.contains(UserProfileSectionType.PSN)){
                hiddenItems.add(UserProfileSectionType.PSN)
            }
            if(!containsXBox && !selectedViewTypes.contains(UserProfileSectionType.XBOX_LIVE) && !hiddenItems.contains(UserProfileSectionType.XBOX_LIVE)){
                hiddenItems.add(UserProfileSectionType.XBOX_LIVE)
            }
            if(!containsSteam && !selectedViewTypes.contains(UserProfileSectionType.STEAM) && !hiddenItems.contains(UserProfileSectionType.STEAM)){
                hiddenItems.add(UserProfileSectionType.STEAM)
            }

            // Skipping COLLECTION also hides COMPLETED and STATS, but only when COLLECTION was not
            // already hidden.
            if(!selectedViewTypes.contains(UserProfileSectionType.COLLECTION) && !hiddenItems.contains(UserProfileSectionType.COLLECTION)) {
                hiddenItems.add(UserProfileSectionType.COLLECTION)
                if(!hiddenItems.contains(UserProfileSectionType.COMPLETED))
                    hiddenItems.add(UserProfileSectionType.COMPLETED)
                if(!hiddenItems.contains(UserProfileSectionType.STATS))
                    hiddenItems.add(UserProfileSectionType.STATS)
            }
            if(!selectedViewTypes.contains(UserProfileSectionType.RATINGS) && !hiddenItems.contains(UserProfileSectionType.RATINGS)){
                hiddenItems.add(UserProfileSectionType.RATINGS)
            }

            // With only a few selections, hide the remaining sections and enlarge the selected ones
            if(selectedViewTypes.size <= 2){
                // Computed once, before any block below adds to hiddenItems: sections neither
                // chosen nor hidden yet, which a chosen and linked platform then hides.
                val desiredItems = UserProfileSectionType.values().filter { !selectedViewTypes.contains(it) && !hiddenItems.contains(it) }
                if(selectedViewTypes.contains(UserProfileSectionType.PSN) && containsPSN){
                    for(item in desiredItems){
                        hiddenItems.add(item)
                    }
                    // PSN always gets size 2, while Xbox and Steam get 1 as the sole choice and 2
                    // otherwise.
                    settingsDirtyTracker[UserProfileSectionType.PSN] = UserProfileLayoutSetting(displaySettings.id, UserProfileSectionType.PSN, UserProfileSectionLayout.VERTICAL, 2)
                    dirtyTracker++
                }
                if(selectedViewTypes.contains(UserProfileSectionType.XBOX_LIVE) && containsXBox){
                    for(item in desiredItems){
                        hiddenItems.add(item)
                    }
                    val defaultSize = if(selectedViewTypes.size == 1) 1 else 2
                    settingsDirtyTracker[UserProfileSectionType.XBOX_LIVE] = UserProfileLayoutSetting(displaySettings.id, UserProfileSectionType.XBOX_LIVE, UserProfileSectionLayout.VERTICAL, defaultSize)
                    dirtyTracker++
                }
                if(selectedViewTypes.contains(UserProfileSectionType.STEAM) && containsSteam){
                    for(item in desiredItems){
                        hiddenItems.add(item)
                    }
                    val defaultSize = if(selectedViewTypes.size == 1) 1 else 2
                    settingsDirtyTracker[UserProfileSectionType.STEAM] = UserProfileLayoutSetting(displaySettings.id, UserProfileSectionType.STEAM, UserProfileSectionLayout.VERTICAL, defaultSize)
                    dirtyTracker++
                }
                // LISTS is enlarged only when it is the one choice.
                if(selectedViewTypes.contains(UserProfileSectionType.LISTS) && selectedViewTypes.size == 1){
                    settingsDirtyTracker[UserProfileSectionType.LISTS] = UserProfileLayoutSetting(displaySettings.id, UserProfileSectionType.LISTS, UserProfileSectionLayout.VERTICAL, 2)
                    dirtyTracker++
                }
                if(selectedViewTypes.contains(UserProfileSectionType.RATINGS)){
                    val defaultSize = if(selectedViewTypes.size == 1) 1 else 2
                    settingsDirtyTracker[UserProfileSectionType.RATINGS] = UserProfileLayoutSetting(displaySettings.id, UserProfileSectionType.RATINGS, UserProfileSectionLayout.VERTICAL, defaultSize)
                    dirtyTracker++
                }
                // dirtyTracker also counts the home page change, so the layout list can be
                // rewritten even when no layout was overridden.
                if(dirtyTracker> 0) {
                    displaySettings.profileSettings = settingsDirtyTracker.values.toList()
                    dirtyTracker++
                }
            }

            // List equality is order-sensitive, so the same items in a new order also count as a
            // change.
            if(hiddenItems != displaySettings.hiddenItems()) {
                displaySettings.data.hiddenProfileItemsCsv =
                    hiddenItems.toList().map { it.value.toString() }.toCsv()
                dirtyTracker++
            }
        }

        // A changed order is written and returned at once; otherwise the counter decides between
        // the settings and null.
        if(desiredSection != defaultSection){
            displaySettings.data.profileItemOrderCsv = desiredSection.map { it.value.toString() }.toCsv()
            return displaySettings
        }
        else if(dirtyTracker > 0){
            return displaySettings
        }
        else return null
    }

    /**
     * NEWS has no profile section and returns null, so mapNotNull in displaySettings drops it.
     */
    private fun viewType(feature: OnboardingFeature): UserProfileSectionType? {
        return when(feature){
            OnboardingFeature.PSN -> UserProfileSectionType.PSN
            OnboardingFeature.XBN -> UserProfileSectionType.XBOX_LIVE
            OnboardingFeature.STEAM -> UserProfileSectionType.STEAM
            OnboardingFeature.NEWS -> null
            OnboardingFeature.COLLECTION -> UserProfileSectionType.COLLECTION
            OnboardingFeature.RATINGS -> UserProfileSectionType.RATINGS
            OnboardingFeature.LIST_CREATION -> UserProfileSectionType.LISTS
        }
    }
}
