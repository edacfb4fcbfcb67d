package com.valnonix.benjaminwordsworth.area_x.managers

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.twitter.sdk.android.core.DefaultLogger
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig

class AppContext: Application() {

    companion object {

        /**
         * A singleton object that will appear and be accessible directly throughout the app.
         * Accessed with [AppContext.instance].
         */
        lateinit var instance: AppContext
            private set

        /** The same instance as [instance], for callers that ask for it by method. */
        @JvmName("appContext")
        fun getInstance(): AppContext = instance
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so later steps may read AppContext.instance; reading it before onCreate
        // runs throws UninitializedPropertyAccessException.
        instance = this
        ThemeHelper.applyUserSelectedTheme(this)
        Twitter.initialize(this)
        val config = TwitterConfig.Builder(this)
            .logger(DefaultLogger(Log.DEBUG)) //enable debug level logging
            .twitterAuthConfig(
                TwitterAuthConfig(
                    getString(R.string.com_twitter_sdk_android_CONSUMER_KEY),
                    getString(R.string.com_twitter_sdk_android_CONSUMER_SECRET)
                )
            ) //pass the created app Consumer KEY and Secret also called API Key and Secret
            .debug(true) //enable debug mode
            .build()

        //finally initialize twitter with created configs
        Twitter.initialize(config)
    }

    fun initialise() {}

    fun territory(): Territory {
        // Matching is exact and case-sensitive against two-letter upper-case codes, as returned by
        // Locale.getCountry.
        val euCodes = listOf("AT", "BE", "BG", "CY", "CZ", "DK", "EE","FI", "FR", "DE", "GR", "HR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "GB")
        val australiaCodes = listOf("AU", "FJ")
        val zealandCodes = listOf("NZ")
        val usaCodes = listOf("US", "CA")
        val japanCodes = listOf("JP")

        // A country in no list, including one the locale leaves unset, falls through to WORLDWIDE.
        val countryCode = resources.configuration.locale.country

        // Lists are checked in this order, so a code present in two lists gets the earlier
        // territory.
        return if (countryCode in euCodes) {
            Territory.EU
        } else if (countryCode in australiaCodes) {
            Territory.AUSTRALIA
        } else if (countryCode in zealandCodes) {
            Territory.NEW_ZEALAND
        } else if (countryCode in usaCodes) {
            Territory.USA
        } else if (countryCode in japanCodes) {
            Territory.JAPAN
        } else {
            Territory.WORLDWIDE
        }
    }

    /**
     * True only when getPackageInfo succeeds; NameNotFoundException gives false, and any other
     * exception propagates.
     */
    fun isPackageInstalled(packagename: String): Boolean {
        val packageManager = this.packageManager
        return try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES)
            true
        }
        catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
