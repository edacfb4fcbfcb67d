/*
 * Reads the logged-in user's current display settings and which platform accounts are linked, then
 * builds a new section order, hidden list and per-section layouts from the chosen interests. All
 * three results are assigned onto the settings object that was read, and that same object is sent
 * back through one repository update at the end. The existing hidden list and layouts are the
 * starting point, and entries are only added or replaced.
 */
package com.fenlerel.onboarding_domain.use_cases

import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.areax_user_domain.model.profile.UserProfileSectionLayout
import com.fenlerel.areax_user_domain.model.settings.DisplaySettings
import com.fenlerel.areax_user_domain.model.settings.UserProfileLayoutSetting
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.onboarding_domain.model.SignUpInterest

/**
 * Maps [SignUpInterest] selections to profile section order, visibility, and layout.
 *
 * Linked platforms (PSN/XBN/Steam) come first in the order, followed by the selected
 * interests in the order PSN → XBN → Steam → Lists → Ratings → Collection, then the
 * remaining sections in [UserProfileSection.DEFAULT_ORDER]. Some interests have no
 * profile section (e.g. News).
 *
 * When interests are selected, unlinked platforms, Collection (with Completed and Stats)
 * and Ratings are hidden unless they were picked. Layout is only adjusted when fewer than
 * three interest sections are selected: a picked, linked platform hides every section that
 * was not picked, and picked sections get a vertical layout.
 */
class UpdateDisplaySettingsForInterestsUseCase(
    private val loggedInUserRepository: LoggedInUserRepository,
) {
    /**
     * Every repository read happens first. The order, hidden list and layouts are then built
     * locally, and the single write is the last step.
     */
    suspend operator fun invoke(interests: List<SignUpInterest>) {

        val displaySettings = loggedInUserRepository.settings().displaySettings
        // Layouts are keyed by section, so an override below replaces that section's entry instead
        // of adding a second one. If profileSettings holds two entries for one section,
        // associateBy keeps only the last.
        val layoutSettingsMutable = displaySettings.profileSettings.associateBy { it.section }.toMutableMap()
        // A platform counts as linked when the repository returns a non-null user for it.
        val hasPsn = loggedInUserRepository.psnUser() != null
        val hasXbn = loggedInUserRepository.xbnUser() != null
        val hasSteam = loggedInUserRepository.steamUser() != null
        val order = mutableListOf<UserProfileSection>()
        // Starts from the sections already hidden. Nothing below removes an entry, so a section
        // hidden before stays hidden.
        val hidden = displaySettings.hiddenProfileSections.toMutableList()

        // Linked platforms lead the order even when they were not picked as interests.
        if (hasPsn) {
            order.add(UserProfileSection.PSN)
        }
        if (hasXbn) {
            order.add(UserProfileSection.XBN)
        }
        if (hasSteam) {
            order.add(UserProfileSection.STEAM)
        }

        // NEWS maps to null and is dropped. Picking only News leaves this empty, so the order is
        // linked platforms plus DEFAULT_ORDER, and the hidden sections and layouts keep their
        // previous entries.
        val interestSections = interests.mapNotNull { interest -> interest.section() }

        if (interestSections.isNotEmpty()) {
            // The contains checks keep a linked platform, already placed above, from being added a
            // second time.
            if (!order.contains(UserProfileSection.PSN) && interestSections.contains(UserProfileSection.PSN)) {
                order.add(UserProfileSection.PSN)
            }
            if (!order.contains(UserProfileSection.XBN) && interestSections.contains(UserProfileSection.XBN)) {
                order.add(UserProfileSection.XBN)
            }
            if (!order.contains(UserProfileSection.STEAM) && interestSections.contains(UserProfileSection.STEAM)) {
                order.add(UserProfileSection.STEAM)
            }


            // Lists, Ratings and Collection follow in this fixed order, whatever order the
            // interests arrived in.
            if (interestSections.contains(UserProfileSection.LISTS)) {
                order.add(UserProfileSection.LISTS)
            }
            if (interestSections.contains(UserProfileSection.RATINGS)) {
                order.add(UserProfileSection.RATINGS)
            }
            if (interestSections.contains(UserProfileSection.COLLECTION)) {
                order.add(UserProfileSection.COLLECTION)
            }
        }

        // Fills in the rest from DEFAULT_ORDER and skips sections already placed, so no section is
        // added twice.
        UserProfileSection.DEFAULT_ORDER.forEach { section ->
            if (section !in order) {
                order.add(section)
            }
        }

        if (interestSections.isNotEmpty()) {
            // An unlinked platform is hidden unless it was picked. A picked but unlinked platform
            // keeps whatever visibility it had.
            if (!hasPsn && UserProfileSection.PSN !in interestSections && UserProfileSection.PSN !in hidden) {
                hidden.add(UserProfileSection.PSN)
            }
            if (!hasXbn && UserProfileSection.XBN !in interestSections && UserProfileSection.XBN !in hidden) {
                hidden.add(UserProfileSection.XBN)
            }
            if (!hasSteam && UserProfileSection.STEAM !in interestSections && UserProfileSection.STEAM !in hidden) {
                hidden.add(UserProfileSection.STEAM)
            }

            // Completed and Stats are hidden together with Collection only when Collection is
            // newly hidden here. If Collection was already hidden, they are left as they were.
            if (UserProfileSection.COLLECTION !in interestSections && UserProfileSection.COLLECTION !in hidden) {
                hidden.add(UserProfileSection.COLLECTION)
                if (UserProfileSection.COMPLETED !in hidden) hidden.add(UserProfileSection.COMPLETED)
                if (UserProfileSection.STATS !in hidden) hidden.add(UserProfileSection.STATS)
            }

            if (UserProfileSection.RATINGS !in interestSections && UserProfileSection.RATINGS !in hidden) {
                hidden.add(UserProfileSection.RATINGS)
            }

            // The size counts every mapped entry, duplicates included. LISTS and RATING give 2 and
            // take this branch, while LISTS, RATING and COLLECTION give 3 and skip every layout
            // change.
            if (interestSections.size < 3) {
                // Every section not picked, taken from all UserProfileSection entries rather than
                // from DEFAULT_ORDER.
                val toOthers = UserProfileSection.entries.filter { it !in interestSections }
                // A picked and linked platform adds every unpicked section to hidden. For example,
                // PSN linked with interests PSN and LISTS hides everything except PSN and LISTS,
                // and PSN gets a vertical layout with 2 columns even when it is the only pick.
                if (UserProfileSection.PSN in interestSections && hasPsn) {
                    toOthers.forEach {
                        hidden.add(it)
                    }
                    layoutSettingsMutable[UserProfileSection.PSN] = UserProfileLayoutSetting(
                        settingsId = displaySettings.id,
                        section = UserProfileSection.PSN,
                        layout = UserProfileSectionLayout.VERTICAL,
                        numberOfColumns = 2
                    )
                }
                // XBN and Steam use 1 column when they are the only pick and 2 otherwise. For
                // example, XBN picked alone and linked gives a vertical layout with 1 column.
                if (UserProfileSection.XBN in interestSections && hasXbn) {
                    toOthers.forEach {
                        hidden.add(it)
                    }
                    layoutSettingsMutable[UserProfileSection.XBN] = UserProfileLayoutSetting(
                        settingsId = displaySettings.id,
                        section = UserProfileSection.XBN,
                        layout = UserProfileSectionLayout.VERTICAL,
                        numberOfColumns = if (interestSections.size == 1) 1 else 2
                    )
                }
                if (UserProfileSection.STEAM in interestSections && hasSteam) {
                    toOthers.forEach {
                        hidden.add(it)
                    }
                    layoutSettingsMutable[UserProfileSection.STEAM] = UserProfileLayoutSetting(
                        settingsId = displaySettings.id,
                        section = UserProfileSection.STEAM,
                        layout = UserProfileSectionLayout.VERTICAL,
                        numberOfColumns = if (interestSections.size == 1) 1 else 2
                    )
                }

                // Lists changes layout only when it is the sole pick, becoming vertical with 2
                // columns. With one other pick it keeps its existing layout.
                if (UserProfileSection.LISTS in interestSections && interestSections.size == 1) {
                    layoutSettingsMutable[UserProfileSection.LISTS] = UserProfileLayoutSetting(
                        settingsId = displaySettings.id,
                        section = UserProfileSection.LISTS,
                        layout = UserProfileSectionLayout.VERTICAL,
                        numberOfColumns = 2
                    )
                }
                // Ratings becomes vertical whenever it is picked in this branch: 1 column when
                // alone, 2 with one other pick.
                if (UserProfileSection.RATINGS in interestSections) {
                    layoutSettingsMutable[UserProfileSection.RATINGS] = UserProfileLayoutSetting(
                        settingsId = displaySettings.id,
                        section = UserProfileSection.RATINGS,
                        layout = UserProfileSectionLayout.VERTICAL,
                        numberOfColumns = if (interestSections.size == 1) 1 else 2
                    )
                }
            }
        }

        // The settings object read at the start is changed in place, and that same object is
        // passed to the repository as the update.
        displaySettings.profileSettings = layoutSettingsMutable.values.toList()
        displaySettings.profileItemOrder = order
        displaySettings.hiddenProfileSections = hidden
        loggedInUserRepository.updateDisplaySettings(displaySettings)
    }

    /**
     * The when has no else branch, so a new SignUpInterest value needs a mapping here before it
     * compiles.
     */
    private fun SignUpInterest.section(): UserProfileSection? = when (this) {
        SignUpInterest.LISTS -> UserProfileSection.LISTS
        SignUpInterest.COLLECTION -> UserProfileSection.COLLECTION
        SignUpInterest.NEWS -> null
        SignUpInterest.XBN -> UserProfileSection.XBN
        SignUpInterest.PSN -> UserProfileSection.PSN
        SignUpInterest.STEAM -> UserProfileSection.STEAM
        SignUpInterest.RATING -> UserProfileSection.RATINGS
    }
}
