/*
 * Lists the walkthrough items newer than the version stored as last used, and passes an empty
 * string to the provider when no version is stored.
 */
package com.fenlerel.walkthrough_domain.use_case

import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.walkthrough_domain.model.NewVersionItem
import com.fenlerel.walkthrough_domain.util.NewVersionWalkthroughProvider

class NewVersionItemsUseCase(
    private val userPreferences: UserPreferences,
) {

    operator fun invoke(): List<NewVersionItem> {
        val lastVersion = userPreferences.lastAppVersionUsed()

        return NewVersionWalkthroughProvider.newVersionItems(lastVersion = lastVersion.orEmpty())
    }
}
