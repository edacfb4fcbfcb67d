/*
 * Builds the list of connection services to show, based on the logged-in user's display settings.
 */
package com.fenlerel.connections_domain.use_cases

import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.connections_domain.model.ConnectionsServiceType

class ConnectionServiceTypesUseCase(
    private val user: LoggedInUserRepository
) {

    /**
     * The settings are read again on every call, so a hidden-section change shows on the next
     * call. AREAX is always first, then PSN, XBN and STEAM in that fixed order, each only if its
     * profile section is not hidden. For example, if only XBN is hidden, the result is [AREAX,
     * PSN, STEAM].
     */
    operator fun invoke(): List<ConnectionsServiceType> {
        val displaySettings = user.settings().displaySettings
        val services = mutableListOf(
            ConnectionsServiceType.AREAX
        )

        // Add external account based on settings
        if(!displaySettings.hiddenProfileSections.contains(UserProfileSection.PSN)) {
            services.add(ConnectionsServiceType.PSN)
        }
        if(!displaySettings.hiddenProfileSections.contains(UserProfileSection.XBN)) {
            services.add(ConnectionsServiceType.XBN)

        }
        if(!displaySettings.hiddenProfileSections.contains(UserProfileSection.STEAM)) {
            services.add(ConnectionsServiceType.STEAM)
        }

        return services
    }
}
