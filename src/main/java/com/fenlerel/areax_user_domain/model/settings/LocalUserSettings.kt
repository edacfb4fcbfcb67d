/*
 * Holds the user's locally kept preferences. These cover the sort and filter state of each list
 * screen and each PSN, Xbox and Steam screen, the sort order of the collection and completed
 * views, one language per platform, whether the hidden trophies prompt has been seen, and the PSN
 * trophy share setup. Every property is a var, so a holder can update one setting in place, or use
 * the data class copy() to get a changed instance. The companion's default fills each field from
 * that type's own default or a fixed starting value.
 */
package com.fenlerel.areax_user_domain.model.settings

import com.fenlerel.areax_user_domain.model.backlog.BacklogSortFilterData
import com.fenlerel.areax_user_domain.model.collection.CollectionSortFilterData
import com.fenlerel.areax_user_domain.model.collection.CollectionSortType
import com.fenlerel.areax_user_domain.model.completed.CompletedGamesSortFilterData
import com.fenlerel.areax_user_domain.model.favourite.FavouriteGamesSortFilterData
import com.fenlerel.areax_user_domain.model.ratings.UserRatingsSortFilterData
import com.fenlerel.areax_user_domain.model.wishlist.WishlistSortFilterData
import com.fenlerel.core_domain.domain.model.Language
import com.fenlerel.psn_domain.model.share.PSNShareTrophyConfig
import com.fenlerel.psn_domain.model.sort_filter.PSNFriendsSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNGamesSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNPlatinumSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophiesSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyCabinetSortFilterData
import com.fenlerel.steam_domain.model.sort_filter.SteamGamesSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementCollectionSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNFriendSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNGameSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.award.XBNAwardSortFilterData

/**
 * The constructor has no default arguments, so every field must be passed on each construction.
 * Two pairs of fields share a type but are kept apart: ratingsSortFilterData and
 * reviewsSortFilterData are both UserRatingsSortFilterData, and collectionSortType and
 * completedGamesSortType are both CollectionSortType. A change to one field of a pair leaves the
 * other unchanged. Generated equals and hashCode read the current var values, so a hash taken
 * before an in-place change no longer matches after it.
 */
data class LocalUserSettings(
    // Sort / Filter data for list screen
    var favouritesSortFilterData: FavouriteGamesSortFilterData,
    var wishlistSortFilterData: WishlistSortFilterData,
    var backlogSortFilterData: BacklogSortFilterData,
    var ratingsSortFilterData: UserRatingsSortFilterData,
    var collectionSortFilterData: CollectionSortFilterData,
    var completedSortFilterData: CompletedGamesSortFilterData,
    var reviewsSortFilterData: UserRatingsSortFilterData,

    // Sort / Filter data for platforms
    var psnGamesSortFilterData: PSNGamesSortFilterData,
    var psnTrophiesSortFilterData: PSNTrophiesSortFilterData,
    var psnTrophyCabinetSortFilterData: PSNTrophyCabinetSortFilterData,
    var psnPlatinumSortFilterData: PSNPlatinumSortFilterData,
    var psnFriendsSortFilterData: PSNFriendsSortFilterData,
    var xbnGamesSortFilterData: XBNGameSortFilterData,
    var xbnAchievementsSortFilterData: XBNAchievementSortFilterData,
    var xbnFriendsSortFilterData: XBNFriendSortFilterData,
    var xbnAchievementCollectionSortFilterData: XBNAchievementCollectionSortFilterData,
    var xbnAwardSortFilterData: XBNAwardSortFilterData,
    var steamGamesSortFilterData: SteamGamesSortFilterData,

    // Sort data for collection
    var collectionSortType: CollectionSortType,
    var completedGamesSortType: CollectionSortType,

    // PSN data
    var psnLanguage: Language,

    // XBOX data
    var xbnLanguage: Language,

    // Hidden trophies prompt
    var seenHiddenTrophiesPrompt: Boolean,

    var psnShareTrophyConfig: PSNShareTrophyConfig
) {
    /**
     * default is a single shared instance, and its properties are vars. An in-place assignment on
     * it is therefore seen by every reader of default. copy() gives a separate top-level object,
     * but the copy is shallow, so nested sort filter objects stay shared.
     */
    companion object {
        /**
         * Named arguments let this list run in a different order from the constructor without
         * effect, for example collection before ratings. The reviews field takes
         * UserRatingsSortFilterData.reviewDefault rather than default, so the two user ratings
         * fields can start differently. Both collection views start sorted by TOTAL_GAMES, both
         * platform languages start as ENGLISH_US, and the prompt flag starts false.
         */
        val default = LocalUserSettings(
            // Sort / Filter data for list screen
            favouritesSortFilterData = FavouriteGamesSortFilterData.default,
            wishlistSortFilterData = WishlistSortFilterData.default,
            backlogSortFilterData = BacklogSortFilterData.default,
            collectionSortFilterData = CollectionSortFilterData.default,
            completedSortFilterData = CompletedGamesSortFilterData.default,
            ratingsSortFilterData = UserRatingsSortFilterData.default,
            reviewsSortFilterData = UserRatingsSortFilterData.reviewDefault,

            // Sort / Filter data for platforms
            psnGamesSortFilterData = PSNGamesSortFilterData.default,
            psnTrophiesSortFilterData = PSNTrophiesSortFilterData.default,
            psnTrophyCabinetSortFilterData = PSNTrophyCabinetSortFilterData.default,
            psnPlatinumSortFilterData = PSNPlatinumSortFilterData.default,
            psnFriendsSortFilterData = PSNFriendsSortFilterData.default,
            xbnGamesSortFilterData = XBNGameSortFilterData.default,
            xbnAchievementsSortFilterData = XBNAchievementSortFilterData.default,
            xbnFriendsSortFilterData = XBNFriendSortFilterData.default,
            xbnAchievementCollectionSortFilterData = XBNAchievementCollectionSortFilterData.default,
            xbnAwardSortFilterData = XBNAwardSortFilterData.DEFAULT,
            steamGamesSortFilterData = SteamGamesSortFilterData.default,

            // Sort data for collection
            collectionSortType = CollectionSortType.TOTAL_GAMES,
            completedGamesSortType = CollectionSortType.TOTAL_GAMES,

            // PSN data
            psnLanguage = Language.ENGLISH_US,

            // XBOX data
            xbnLanguage = Language.ENGLISH_US,

            // Hidden trophies prompt
            seenHiddenTrophiesPrompt = false,

            // PSN Share
            psnShareTrophyConfig = PSNShareTrophyConfig.default
        )
    }
}
