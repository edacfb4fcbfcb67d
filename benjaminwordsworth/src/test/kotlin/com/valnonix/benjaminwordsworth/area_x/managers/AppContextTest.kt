/*
 * Checks that AppContext picks the territory from the device's locale, across several countries.
 */
package com.valnonix.benjaminwordsworth.area_x.managers

import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppContextTest {

    @Test
    fun territoryFollowsTheDeviceCountry() {
        val expected = mapOf(
            "fr-rFR" to Territory.EU, "en-rGB" to Territory.EU, "en-rAU" to Territory.AUSTRALIA,
            "en-rNZ" to Territory.NEW_ZEALAND, "en-rCA" to Territory.USA, "ja-rJP" to Territory.JAPAN,
            "pt-rBR" to Territory.WORLDWIDE
        )
        expected.forEach { (locale, territory) ->
            RuntimeEnvironment.setQualifiers(locale)
            // The locale string is the failure message, so a failure names the country that mapped
            // wrongly.
            assertEquals(locale, territory, AppContext.instance.territory())
        }
    }
}
