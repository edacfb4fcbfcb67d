/*
 * Derives a Territory from the device locale's country code and keeps it in a process-wide field.
 * The overload taking resources computes and stores the value on its first call. cacheTerritory
 * runs that overload early. The no-argument overload only reads the stored value and returns USA
 * until it has been set.
 */
package com.fenlerel.game_domain.util

import android.content.res.Resources
import com.fenlerel.game_domain.model.game.Territory

object TerritoryUtil {

    /**
     * Stays null until the first resources-based call, after which that call always returns it, so
     * later locale changes are ignored.
     */
    private var cachedTerritory: Territory? = null

    fun deviceTerritory(resources: Resources): Territory {
        if (cachedTerritory != null) return cachedTerritory!!

        val euCountries = arrayOf("AT", "BE", "BG", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HR",
            "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "GB")
        val auCountries = arrayOf("AU", "FJ")
        val nzCountries = arrayOf("NZ")
        val usCountries = arrayOf("US", "CA")
        val jpCountries = arrayOf("JP")

        // Codes are matched exactly against the lists below, so an unlisted code such as "BR" ends
        // in WORLDWIDE.
        val contryCode = resources.configuration.locale.country

        return if (euCountries.toList().contains(contryCode)) {
            cachedTerritory = Territory.EU; Territory.EU
        } else if (auCountries.toList().contains(contryCode)) {
            cachedTerritory =  Territory.AUSTRALIA; Territory.AUSTRALIA
        } else if (nzCountries.toList().contains(contryCode)) {
            cachedTerritory =  Territory.NEW_ZEALAND; Territory.NEW_ZEALAND
        } else if (usCountries.toList().contains(contryCode)) {
            cachedTerritory =  Territory.USA; Territory.USA
        } else if (jpCountries.toList().contains(contryCode)) {
            cachedTerritory =  Territory.JAPAN; Territory.JAPAN
        } else {
            cachedTerritory =  Territory.WORLDWIDE; Territory.WORLDWIDE
        }
    }

    fun deviceTerritory(): Territory {
        // Returns USA, not WORLDWIDE, when nothing has been computed yet.
        return cachedTerritory ?: Territory.USA
    }

    fun cacheTerritory(resources: Resources) {
        deviceTerritory(resources)
    }
}
