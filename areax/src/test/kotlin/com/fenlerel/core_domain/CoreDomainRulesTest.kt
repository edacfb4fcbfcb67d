/*
 * Checks core domain helpers and preference storage against fixed inputs. The helpers covered are
 * CSV splitting and joining, duration and version parsing, Roman numeral comparison, URL-safe
 * Base64, email checks and stored language codes. Robolectric supplies the Application whose
 * preferences file the last test writes to.
 */
package com.fenlerel.core_domain

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.core_domain.data.preferences.UserPreferencesImpl
import com.fenlerel.core_domain.domain.extensions.csv
import com.fenlerel.core_domain.domain.extensions.csvToInts
import com.fenlerel.core_domain.domain.extensions.csvToStrings
import com.fenlerel.core_domain.domain.extensions.encodeBase64UrlToString
import com.fenlerel.core_domain.domain.extensions.isDifferentRomanNumeral
import com.fenlerel.core_domain.domain.extensions.toTimeInSeconds
import com.fenlerel.core_domain.domain.extensions.toVersionInteger
import com.fenlerel.core_domain.domain.model.Language
import com.fenlerel.core_domain.domain.utils.EmailValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreDomainRulesTest {

    @Test
    fun csvHelpersDropEmptyAndInvalidEntries() {
        // The empty entry between the commas and the trailing one after "b" are dropped, not
        // returned as empty strings.
        assertEquals(listOf("a", "b"), "a,,b,".csvToStrings())
        // A part that is not a number, here "x", is skipped rather than failing the whole parse.
        assertEquals(listOf(3, 7), "3,x,7".csvToInts())
        assertEquals("a,b", listOf("a", "b").csv())
    }

    @Test
    fun timeAndVersionStringsAreParsed() {
        // One hour and thirty minutes: 3600 + 1800 = 5400 seconds.
        assertEquals(5400, "1h30m".toTimeInSeconds())
        // Minor 10 must outrank minor 9, so the expected 11000 sits above the 10900 expected for
        // "1.9", where the missing patch part counts as zero.
        assertEquals(11000, "1.10.0".toVersionInteger())
        assertEquals(10900, "1.9".toVersionInteger())
        assertNull(null.toVersionInteger())
    }

    @Test
    fun romanNumeralsAndUrlSafeBase64() {
        assertTrue("Final Fantasy VII".isDifferentRomanNumeral("Final Fantasy VIII"))
        assertFalse("Halo II".isDifferentRomanNumeral("halo ii"))
        // "???" is three 0x3F bytes, which standard Base64 writes as "Pz8/". The URL-safe alphabet
        // swaps "/" for "_", and three bytes need no padding.
        assertEquals("Pz8_", "???".encodeBase64UrlToString())
    }

    @Test
    fun emailValidatorAcceptsOnlyAddresses() {
        assertTrue(EmailValidator.isValidEmail("player@example.com"))
        assertFalse(EmailValidator.isValidEmail("player"))
        assertFalse(EmailValidator.isValidEmail(""))
    }

    @Test
    fun storedLanguageCodesMapBack() {
        // Stored code 21 is expected to map back to SPANISH, and a missing code falls back to NONE
        // instead of failing.
        assertEquals(Language.SPANISH, Language.language(21))
        assertEquals(Language.NONE, Language.language(null))
        assertEquals("en-US", Language.ENGLISH_US.bcp47)
    }

    @Test
    fun preferencesReadBackListsAndMissingValues() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = UserPreferencesImpl(app.getSharedPreferences("test", Context.MODE_PRIVATE))

        assertNull(prefs.getLoggedInUserId())
        assertNull(prefs.dateLastAppReviewRequested())
        prefs.setPsnGamesMatched(listOf("g1", "g2"))
        prefs.setWishlistNotificationAlarmRequestCodes(listOf(3, 7))
        prefs.setLoggedInUserId("u1")
        prefs.clear()

        // After clear() the matched games read back as an empty list, not null.
        assertEquals(emptyList<String>(), prefs.getPsnGamesMatched())
        assertNull(prefs.getLoggedInUserId())
        // The alarm codes are not among the keys clear() removes.
        assertEquals(listOf(3, 7), prefs.getWishlistNotificationAlarmRequestCodes())
    }
}
