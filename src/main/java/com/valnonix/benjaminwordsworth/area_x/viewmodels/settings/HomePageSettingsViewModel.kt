/*
 * Lets a user choose which news publishers show on the home page. A publisher counts as selected
 * whenever it is absent from the hidden publishers in display settings.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.settings

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsPublisher
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

class HomePageSettingsViewModel(
    userCoordinator: UserCoordinator
): BaseViewModel(userCoordinator) {

    /**
     * There is one header row with a null publisher, then one row for every publisher except NONE.
     */
    val settings = listOf(
        HomePageSettingType(null, AppContext.getInstance().getString(R.string.home_settings_news_title))
    ) + NewsPublisher.values().filter { it != NewsPublisher.NONE }.map { HomePageSettingType(it) }

    fun isPublisherSelected(publisher: NewsPublisher): Boolean {
        return !userCoordinator.settings.displaySettings.hiddenNewsPublishers.contains(publisher)
    }

    fun publisherChangedSelection(publisher: NewsPublisher, selected: Boolean) {
        val settings = userCoordinator.settings.displaySettings
        val hidden = settings.hiddenNewsPublishers.toMutableList()
        // The copied list changes only when the requested state differs, so no publisher is added
        // twice. It is then stored as comma-separated publisher values before updateSettings is
        // called.
        if (selected && hidden.contains(publisher)) {
            hidden.remove(publisher)
        } else if (!selected && !hidden.contains(publisher)) {
            hidden.add(publisher)
        }
        settings.data.hiddenNewsItemsCsv = hidden.joinToString(",") { it.value.toString() }
        userCoordinator.updateSettings(settings)
    }

}
