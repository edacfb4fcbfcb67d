/*
 * Lists the features a user can pick during onboarding, each giving a localized title and a
 * drawable icon. Both lookups are exhaustive when expressions, so adding a constant will not
 * compile until both are extended. FEATURES is an ordered list that places LIST_CREATION before
 * RATINGS, unlike declaration order, so its indices do not match ordinal().
 */
package com.valnonix.benjaminwordsworth.area_x.enums.onboarding

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

enum class OnboardingFeature () {
    PSN,
    XBN,
    STEAM,
    NEWS,
    COLLECTION,
    RATINGS,
    LIST_CREATION;

    /**
     * Reads the string from the AppContext singleton on every call, so the text comes from the
     * resources current at that moment.
     */
    fun title() : String {
        return when (this) {
            PSN -> AppContext.instance.getString(R.string.feature_select_psn)
            XBN -> AppContext.instance.getString(R.string.feature_select_xbn)
            STEAM -> AppContext.instance.getString(R.string.feature_select_steam)
            NEWS -> AppContext.instance.getString(R.string.feature_select_news)
            COLLECTION -> AppContext.instance.getString(R.string.feature_select_collection)
            RATINGS -> AppContext.instance.getString(R.string.feature_select_ratings)
            LIST_CREATION -> AppContext.instance.getString(R.string.feature_select_lists)
        }
    }

    /**
     * Returns a drawable resource ID, not a loaded drawable, so callers must resolve it
     * themselves.
     */
    fun icon() : Int {
        return when (this) {
            PSN -> R.drawable.ic_psn_trophy_platinum
            XBN -> R.drawable.xbox_onboarding
            STEAM -> R.drawable.steam_logo
            NEWS -> R.drawable.news_onboarding
            COLLECTION -> R.drawable.collection_onboarding
            RATINGS -> R.drawable.ratings_onboarding
            LIST_CREATION -> R.drawable.lists_onboarding
        }
    }

    companion object {
        val FEATURES = listOf(
            PSN,
            XBN,
            STEAM,
            NEWS,
            COLLECTION,
            LIST_CREATION,
            RATINGS)
    }
}
