/*
 * Holds the display layout chosen for each list, statistics view and platform section, as read
 * from a JSON settings response through Moshi. Every value is a nullable string, so a key missing
 * from the payload leaves its property null rather than failing the parse, and callers need to
 * handle null for each section.
 */
package com.fenlerel.core_networking.dto.response.areax.settings

import com.squareup.moshi.Json

data class RspListDisplaySettings(
        @Json(name = "id")
        var id: String?,

        @Json(name = "wishlist_layout")
        var wishlistLayout: String?,

        @Json(name = "favs_layout")
        var favouritesLayout: String?,

        @Json(name = "backlog_layout")
        var backlogLayout: String?,

        @Json(name = "goty_layout")
        var gotyLayout: String?,

        @Json(name = "ratings_layout")
        var ratingsLayout: String?,

        @Json(name = "reviews_layout")
        var reviewsLayout: String?,

        //Stats
        @Json(name = "stats_layout")
        val collectionStatsLayout: String?,

        @Json(name = "stats_rating_layout")
        val ratingStatsLayout: String?,

        @Json(name = "stats_franchise_layout")
        val franchiseStatsLayout: String?,

        @Json(name = "year_review_layout")
        val yearInReviewLayout: String?,


        // Play station
        @Json(name = "psn_pr_layout")
        var psnProfileLayout: String?,

        @Json(name = "psn_ty_layout")
        var psnTrophiesLayout: String?,

        @Json(name = "psn_fri_layout")
        var psnFriendsLayout: String?,

        @Json(name = "psn_cab_layout")
        var psnCabinetLayout: String?,

        @Json(name = "psn_pl_layout")
        var psnPlatinumsLayout: String?,

        // Xbox
        @Json(name = "xbl_pr_layout")
        var xbnProfileLayout: String?,

        @Json(name = "xbl_ach_layout")
        var xbnAchievementsLayout: String?,

        @Json(name = "xbl_fri_layout")
        var xbnFriendsLayout: String?,

        @Json(name = "xbl_ach_col_layout")
        var xbnAchievementCollectionLayout: String?,

        @Json(name = "xbn_medals_layout")
        var xbnAwardsLayout: String?,

        // Steam
        @Json(name = "steam_pr_layout")
        var steamProfileLayout: String?,

        @Json(name = "steam_ach_layout")
        var steamAchievementsLayout: String?,

        @Json(name = "steam_fri_layout")
        var steamFriendsLayout: String?,


        @Json(name = "collection_layouts")
        var collectionLayouts: String?,

        @Json(name = "completed_layouts")
        var completedGameLayouts: String?,
) {
}
