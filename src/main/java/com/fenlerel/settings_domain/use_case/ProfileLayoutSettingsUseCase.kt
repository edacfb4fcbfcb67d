/*
 * Builds the profile layout settings data. It takes the saved section order and appends any
 * default sections it lacks. It pairs each section with its saved layout, or with a default layout
 * when none is stored.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.areax_user_domain.model.profile.UserProfileSectionLayout
import com.fenlerel.areax_user_domain.model.settings.UserProfileLayoutSetting
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.settings_domain.model.ProfileLayoutSettingsData

class ProfileLayoutSettingsUseCase(
    private val loggedInUserRepository: LoggedInUserRepository
) {
    operator fun invoke(): ProfileLayoutSettingsData {
        val settings = loggedInUserRepository.settings().displaySettings
        val sortedSettings = settings.profileItemOrder.toMutableList()

        // Sections missing from the saved order are appended in DEFAULT_ORDER order, so every
        // default section appears in the result.
        UserProfileSection.DEFAULT_ORDER.forEach {
            if (sortedSettings.contains(it).not()) sortedSettings.add(it)
        }

        // isProfileHomePage is true only when homePage is 0. layouts matches profileOrder index by
        // index. A section with no stored setting gets a horizontal layout with 2 columns, tied to
        // the current settings id.
        return ProfileLayoutSettingsData(
            isProfileHomePage = settings.homePage == 0,
            profileOrder = sortedSettings,
            hiddenSections = settings.hiddenProfileSections,
            layouts = sortedSettings.map { section ->
                settings.profileSettings.firstOrNull { it.section == section }
                    ?: UserProfileLayoutSetting(
                        settingsId = settings.id,
                        section = section,
                        layout = UserProfileSectionLayout.HORIZONTAL,
                        numberOfColumns = 2
                    )
            }
        )
    }
}
