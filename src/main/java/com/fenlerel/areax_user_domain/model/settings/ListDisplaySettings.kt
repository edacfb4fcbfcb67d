/*
 * Holds one user's display configuration for each list screen: a ListDisplayConfig per fixed
 * screen across general lists, stats and the PSN, Xbox and Steam sections, per-platform maps for
 * collection and completed lists, and two PSN platinum list configs for portrait and landscape.
 * The layout overloads map each list-type enum to its stored config. Where no stored field
 * applies, or a map lacks the platform, they return a freshly built default ListDisplayConfig. The
 * layouts property flattens every ListDisplayConfig into one list, and default builds an instance
 * in which every config is default-constructed and both maps are empty.
 */
package com.fenlerel.areax_user_domain.model.settings

import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.list.UserPsnListType
import com.fenlerel.areax_user_domain.model.list.UserSteamListType
import com.fenlerel.areax_user_domain.model.list.UserXbnListType
import com.fenlerel.areax_user_domain.model.settings.platinum.PSNPlatinumsListLayoutConfig
import com.fenlerel.game_domain.model.game.Platform

/**
 * As a data class, equality and copy cover every field, so changing one screen's layout means
 * copying with that single field replaced.
 */
data class ListDisplaySettings(
    val id: String,
    val userId: String,
    val wishlistLayout: ListDisplayConfig,
    val favouritesLayout: ListDisplayConfig,
    val backlogLayout: ListDisplayConfig,
    val gotyLayout: ListDisplayConfig,
    val ratingsLayout: ListDisplayConfig,
    val reviewsLayout: ListDisplayConfig,
    val collectionStatsLayout: ListDisplayConfig,
    val ratingStatsLayout: ListDisplayConfig,
    val franchiseStatsLayout: ListDisplayConfig,
    val yearInReviewLayout: ListDisplayConfig,
    val psnProfileLayout: ListDisplayConfig,
    val psnTrophiesLayout: ListDisplayConfig,
    val psnFriendsLayout: ListDisplayConfig,
    val psnCabinetLayout: ListDisplayConfig,
    val psnPlatinumsLayout: ListDisplayConfig,
    val xbnProfileLayout: ListDisplayConfig,
    val xbnAchievementsLayout: ListDisplayConfig,
    val xbnFriendsLayout: ListDisplayConfig,
    val xbnAchievementCollectionLayout: ListDisplayConfig,
    val xbnAwardsLayout: ListDisplayConfig,
    val steamProfileLayout: ListDisplayConfig,
    val steamAchievementsLayout: ListDisplayConfig,
    val steamFriendsLayout: ListDisplayConfig,
    val psnPlatinumListLayoutPortrait: PSNPlatinumsListLayoutConfig,
    val psnPlatinumListLayoutLandscape: PSNPlatinumsListLayoutConfig,
    val collectionLayouts: Map<Platform, ListDisplayConfig>,
    val completedLayouts: Map<Platform, ListDisplayConfig>,
) {
    /**
     * Rebuilt on every access, so callers get a new list each time. It holds the 23 fixed configs
     * in declared order, except that steamFriendsLayout comes before steamAchievementsLayout. The
     * map values follow them. The two PSNPlatinumsListLayoutConfig fields are a different type and
     * are not included.
     */
    val layouts: List<ListDisplayConfig>
        get() {
            val temp = mutableListOf<ListDisplayConfig>(
                wishlistLayout,
                favouritesLayout,
                backlogLayout,
                gotyLayout,
                ratingsLayout,
                reviewsLayout,
                collectionStatsLayout,
                ratingStatsLayout,
                franchiseStatsLayout,
                yearInReviewLayout,
                psnProfileLayout,
                psnTrophiesLayout,
                psnFriendsLayout,
                psnCabinetLayout,
                psnPlatinumsLayout,
                xbnProfileLayout,
                xbnAchievementsLayout,
                xbnFriendsLayout,
                xbnAchievementCollectionLayout,
                xbnAwardsLayout,
                steamProfileLayout,
                steamFriendsLayout,
                steamAchievementsLayout
            )
            // Platform keys are dropped and values are appended in the maps' iteration order,
            // collection first and then completed. With 2 collection entries and 1 completed entry
            // the result has 23 + 2 + 1 = 26 items.
            collectionLayouts.forEach { _, value ->
                temp.add(value)
            }
            completedLayouts.forEach { _, value ->
                temp.add(value)
            }
            return temp
        }

    /**
     * The when has no else branch, so adding a constant to UserListType fails compilation until it
     * is mapped here.
     */
    fun layout(listType: UserListType): ListDisplayConfig {
        return when(listType) {
            UserListType.WISHLIST -> wishlistLayout
            UserListType.BACKLOG -> backlogLayout
            UserListType.FAVOURITES -> favouritesLayout
            UserListType.RATINGS -> ratingsLayout
            UserListType.GOTY -> gotyLayout
            // COLLECTION, COMPLETED and CUSTOM have no single stored field and get a new default
            // instance on each call, so edits made to the returned object are not kept in these
            // settings. Per-platform collection and completed configs come from collectionLayout
            // and completedLayout instead.
            UserListType.COLLECTION -> ListDisplayConfig()
            UserListType.COMPLETED -> ListDisplayConfig()
            UserListType.REVIEWS -> reviewsLayout
            UserListType.STATS_COLLECTION -> collectionStatsLayout
            UserListType.STATS_RATINGS -> ratingStatsLayout
            UserListType.STATS_FRANCHISES -> franchiseStatsLayout
            UserListType.YEAR_IN_REVIEW -> yearInReviewLayout
            UserListType.CUSTOM -> ListDisplayConfig()
        }
    }

    /**
     * A missing platform yields a new default config, and the map is not updated. With
     * default(userId), both maps are empty, so every platform falls back this way.
     */
    fun collectionLayout(platform: Platform): ListDisplayConfig {
        return collectionLayouts[platform] ?: com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig()
    }

    /**
     * Same lookup and fallback as collectionLayout, but reading completedLayouts.
     */
    fun completedLayout(platform: Platform): ListDisplayConfig {
        return completedLayouts[platform] ?: com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig()
    }

    /**
     * GAMES resolves to the trophies config. Neither platinum portrait nor platinum landscape
     * config can be reached through this overload, only psnPlatinumsLayout.
     */
    fun layout(psnListType: UserPsnListType): ListDisplayConfig {
        return when(psnListType) {
            UserPsnListType.GAMES -> psnTrophiesLayout
            UserPsnListType.PROFILE -> psnProfileLayout
            UserPsnListType.FRIENDS -> psnFriendsLayout
            UserPsnListType.CABINET -> psnCabinetLayout
            UserPsnListType.PLATINUMS -> psnPlatinumsLayout
        }
    }

    /**
     * GAMES resolves to the achievements config and COLLECTION to the achievement-collection
     * config. Like the other overloads, it is exhaustive without an else branch.
     */
    fun layout(xbnListType: UserXbnListType): ListDisplayConfig {
        return when(xbnListType) {
            UserXbnListType.GAMES -> xbnAchievementsLayout
            UserXbnListType.PROFILE -> xbnProfileLayout
            UserXbnListType.FRIENDS -> xbnFriendsLayout
            UserXbnListType.COLLECTION -> xbnAchievementCollectionLayout
            UserXbnListType.AWARDS -> xbnAwardsLayout
        }
    }

    /**
     * Covers the three Steam list types, each backed by its own stored field with no fallback.
     */
    fun layout(steamListType: UserSteamListType): ListDisplayConfig {
        return when(steamListType) {
            UserSteamListType.GAMES -> steamAchievementsLayout
            UserSteamListType.PROFILE -> steamProfileLayout
            UserSteamListType.FRIENDS -> steamFriendsLayout
        }
    }

    companion object {
        /**
         * Every ListDisplayConfig and both platinum configs use their no-argument constructors,
         * and both maps start empty. As a result, layouts on this instance has exactly 23 entries,
         * and every platform lookup takes the fallback path.
         */
        fun default(userId: String) = ListDisplaySettings(
            id = "",
            userId = userId,
            wishlistLayout = com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig(),
            favouritesLayout = com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig(),
            backlogLayout = com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig(),
            gotyLayout = com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig(),
            ratingsLayout = com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig(),
            reviewsLayout = com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig(),
            collectionStatsLayout = com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig(),
            ratingStatsLayout = com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig(),
            franchiseStatsLayout = com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig(),
            yearInReviewLayout = com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig(),
            psnProfileLayout = com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig(),
            psnTrophiesLayout = com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig(),
            psnFriendsLayout = com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig(),
            psnCabinetLayout = com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig(),
            xbnProfileLayout = com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig(),
            psnPlatinumsLayout = com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig(),
            xbnAchievementsLayout = com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig(),
            xbnFriendsLayout = com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig(),
            xbnAchievementCollectionLayout = com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig(),
            xbnAwardsLayout = com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig(),
            steamProfileLayout = com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig(),
            steamAchievementsLayout = com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig(),
            steamFriendsLayout = com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig(),
            psnPlatinumListLayoutPortrait = PSNPlatinumsListLayoutConfig(),
            psnPlatinumListLayoutLandscape = PSNPlatinumsListLayoutConfig(),
            collectionLayouts = emptyMap(),
            completedLayouts = emptyMap()
        )
    }
}
