package com.valnonix.benjaminwordsworth.area_x.storage

import com.valnonix.benjaminwordsworth.area_x.enums.misc.Language
import com.valnonix.benjaminwordsworth.area_x.models.user.settings.UserLocalSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserPersistenceCoordinatorTest {

    @Test
    fun localSettingsAreKeptInPreferencesAndReadBack() {
        val coordinator = UserPersistenceCoordinator()
        val settings = UserLocalSettings.emptyInstance().apply {
            psnLanguageInt = Language.FRENCH.value
            hasUserBeenAskedToSignUp = true
        }
        coordinator.saveLocalSettings(settings)

        // The save runs on a background thread.
        repeat(100) { if (coordinator.getLocalSettings() == null) Thread.sleep(20) }
        val stored = coordinator.getLocalSettings()!!
        assertEquals(settings, stored)
        assertEquals(Language.FRENCH, stored.psnLanguage)
    }
}
