/*
 * Shows or hides one news publisher by adding or removing its value in the user's hidden news
 * items, then saves the display settings in the background. Nothing is returned, and the caller
 * does not wait for the save.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.news_domain.model.NewsPublisher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ToggleNewsPublisherSettingUseCase(
    private val user: LoggedInUserRepository
) {
    operator fun invoke(
        publisher: NewsPublisher,
        isHidden: Boolean
    ) {
        val displaySettings = user.settings().displaySettings
        val hiddenNewsItems = user.settings().displaySettings.hiddenNewsItems.toMutableList()

        // Hiding an already hidden publisher, or showing a visible one, returns early, so no
        // update is launched.
        when {
            hiddenNewsItems.contains(publisher.value) && !isHidden -> {
                hiddenNewsItems.remove(publisher.value)
            }
            !hiddenNewsItems.contains(publisher.value) && isHidden -> {
                hiddenNewsItems.add(publisher.value)
            }
            else -> return
        }

        displaySettings.hiddenNewsItems = hiddenNewsItems

        // The update runs on the IO dispatcher after `invoke` has returned, and its result is not
        // read here.
        GlobalScope.launch(Dispatchers.IO) {
            user.updateDisplaySettings(displaySettings)
        }
    }
}
