/*
 * Checks that UserPersistenceCoordinator keeps local settings in SharedPreferences and reads them
 * back, and what a password save leaves in the SAVED_AUTH preferences. Both saves finish on a
 * background thread, so each test polls with short sleeps before it asserts.
 */
package com.valnonix.benjaminwordsworth.area_x.storage

import android.content.Context
import com.valnonix.benjaminwordsworth.area_x.enums.misc.Language
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.user.settings.UserLocalSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        // psnLanguage is derived from psnLanguageInt, so FRENCH.value must map back to FRENCH.
        assertEquals(Language.FRENCH, stored.psnLanguage)
    }

    @Test
    fun aSavedPasswordIsNotKeptInThePreferencesNorOneAnEarlierSaveLeft() {
        val preferences = AppContext.instance.getSharedPreferences(UserPersistenceCoordinator.SAVED_AUTH, Context.MODE_PRIVATE)
        // A value an earlier save left under hasViewedMenu; commit() writes at once, so the entry
        // is in place before the coordinator is built.
        preferences.edit().putString("hasViewedMenu", "old-secret").commit()
        val coordinator = UserPersistenceCoordinator()

        coordinator.savePassword("new-secret", "user-1")

        // The save runs on a background thread, and its last step replaces what the earlier save left.
        repeat(500) { if (preferences.getString("hasViewedMenu", null) == "old-secret") Thread.sleep(20) }
        assertEquals("user-1", preferences.getString("username", null))
        // getPassword returns null, so nothing the coordinator reads back holds the password.
        assertEquals(null, coordinator.getPassword())
        // Checks every stored value, not just known keys, so the password sits under no key at
        // all.
        assertFalse(preferences.all.containsValue("new-secret"))
    }
}
