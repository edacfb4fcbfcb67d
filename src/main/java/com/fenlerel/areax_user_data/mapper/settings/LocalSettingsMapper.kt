/*
 * Converts user settings both ways between the stored form (LocalUserSettingsRaw and its
 * per-screen sort-filter records) and the domain LocalUserSettings. Reading goes through
 * toSettings, which decodes each nullable raw record with the matching toSortFilter or
 * toSortFilterData extension and uses a default when a record is absent. Writing goes through
 * LocalUserSettings.toRaw, which encodes every domain field back with the matching toRaw.
 * Enum-like domain values are stored as their value and read back by lookup functions on their own
 * types, and platform lists are stored as CSV strings. Several records nest a tag filter and share
 * one pair of tag converters.
 */
package com.fenlerel.areax_user_data.mapper.settings

import com.fenlerel.areax_user_data.mapper.sort_filter.toRaw
import com.fenlerel.areax_user_data.mapper.sort_filter.toSortFilter
import com.fenlerel.areax_user_data.model.settings.BacklogSortFilter
import com.fenlerel.areax_user_data.model.settings.CollectionSortFilter
import com.fenlerel.areax_user_data.model.settings.CompletedGamesSortFilter
import com.fenlerel.areax_user_data.model.settings.FavouritesSortFilter
import com.fenlerel.areax_user_data.model.settings.LocalUserSettingsRaw
import com.fenlerel.areax_user_data.model.settings.PSNFriendsSortFilter
import com.fenlerel.areax_user_data.model.settings.PSNGameSortFilter
import com.fenlerel.areax_user_data.model.settings.PSNPlatinumsSortFilter
import com.fenlerel.areax_user_data.model.settings.PSNShareTrophyConfigData
import com.fenlerel.areax_user_data.model.settings.PSNTrophyCabinetSortFilter
import com.fenlerel.areax_user_data.model.settings.PSNTrophySortFilter
import com.fenlerel.areax_user_data.model.settings.SteamGamesSortFilter
import com.fenlerel.areax_user_data.model.settings.TagSortFilter
import com.fenlerel.areax_user_data.model.settings.TagsSortFilter
import com.fenlerel.areax_user_data.model.settings.UserRatingsSortFilter
import com.fenlerel.areax_user_data.model.settings.WishlistSortFilter
import com.fenlerel.areax_user_data.model.settings.XBNAchievementCollectionSortFilter
import com.fenlerel.areax_user_data.model.settings.XBNAchievementSortFilter
import com.fenlerel.areax_user_data.model.settings.XBNAwardSortFilter
import com.fenlerel.areax_user_data.model.settings.XBNFriendSortFilter
import com.fenlerel.areax_user_data.model.settings.XBNGameSortFilter
import com.fenlerel.areax_user_domain.model.backlog.BacklogSortFilterData
import com.fenlerel.areax_user_domain.model.collection.CollectedGamesSortType
import com.fenlerel.areax_user_domain.model.collection.CollectionSortFilterData
import com.fenlerel.areax_user_domain.model.collection.CollectionSortType
import com.fenlerel.areax_user_domain.model.completed.CompletedGamesSortFilterData
import com.fenlerel.areax_user_domain.model.completed.CompletedGamesSortType
import com.fenlerel.areax_user_domain.model.favourite.FavouriteGamesSortFilterData
import com.fenlerel.areax_user_domain.model.ratings.UserRatingSortType
import com.fenlerel.areax_user_domain.model.ratings.UserRatingsSortFilterData
import com.fenlerel.areax_user_domain.model.settings.LocalUserSettings
import com.fenlerel.areax_user_domain.model.wishlist.WishlistFilterType
import com.fenlerel.areax_user_domain.model.wishlist.WishlistSortFilterData
import com.fenlerel.areax_user_domain.model.wishlist.WishlistSortType
import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_domain.domain.model.Language
import com.fenlerel.game_domain.extensions.csv
import com.fenlerel.game_domain.extensions.csvToPlatforms
import com.fenlerel.game_domain.model.game.GameRatingType
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.psn_domain.model.share.PSNShareTrophyConfig
import com.fenlerel.psn_domain.model.sort_filter.PSNFriendsSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNGamesSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNPlatinumSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophiesSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyCabinetSortFilterData
import com.fenlerel.steam_domain.model.sort_filter.SteamGamesSortFilterData
import com.fenlerel.tags_domain.model.sort_filter.ListTagFilterType
import com.fenlerel.tags_domain.model.sort_filter.ListTagsOperator
import com.fenlerel.tags_domain.model.sort_filter.TagSortFilterData
import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementCollectionSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNFriendSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNGameSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.award.XBNAwardSortFilterData

/**
 * Builds domain settings from the stored record; each nullable sort-filter record is decoded when
 * present and replaced by that screen's default when null, so the elvis operators keep every
 * sort-filter field of the result non-null. Reviews reuse the ratings converter but fall back to
 * UserRatingsSortFilterData.reviewDefault rather than default, so an absent reviews record gets
 * its own starting state. The four integer fields are decoded by the sort-type and language
 * lookups, the hidden-trophies flag passes through orFalse, and a null share config becomes
 * PSNShareTrophyConfig.default.
 */
fun LocalUserSettingsRaw.toSettings() =
    LocalUserSettings(
        favouritesSortFilterData = favouritesSortFilter?.toSortFilter()
            ?: FavouriteGamesSortFilterData.default,
        wishlistSortFilterData = wishlistSortFilter?.toSortFilter()
            ?: WishlistSortFilterData.default,
        backlogSortFilterData = backlogSortFilter?.toSortFilter()
            ?: BacklogSortFilterData.default,
        ratingsSortFilterData = ratingsSortFilter?.toSortFilter()
            ?: UserRatingsSortFilterData.default,
        collectionSortFilterData = collectionSortFilter?.toSortFilter()
            ?: CollectionSortFilterData.default,
        completedSortFilterData = completedGamesSortFilter?.toSortFilter()
            ?: CompletedGamesSortFilterData.default,
        reviewsSortFilterData = reviewsSortFilter?.toSortFilter()
            ?: UserRatingsSortFilterData.reviewDefault,

        psnGamesSortFilterData = psnGameSortFilter?.toSortFilter()
            ?: PSNGamesSortFilterData.default,
        psnTrophiesSortFilterData = psnTrophySortFilter?.toSortFilter()
            ?: PSNTrophiesSortFilterData.default,
        psnTrophyCabinetSortFilterData = psnTrophyCabinetSortFilter?.toSortFilter()
            ?: PSNTrophyCabinetSortFilterData.default,
        psnPlatinumSortFilterData = psnPlatinumsSortFilter?.toSortFilter()
            ?: PSNPlatinumSortFilterData.default,
        psnFriendsSortFilterData = psnFriendsSortFilter?.toSortFilter()
            ?: PSNFriendsSortFilterData.default,

        xbnGamesSortFilterData = xbnGameSortFilter?.toSortFilter()
            ?: XBNGameSortFilterData.default,
        xbnAchievementsSortFilterData = xbnAchievementSortFilter?.toSortFilter()
            ?: XBNAchievementSortFilterData.default,
        xbnFriendsSortFilterData = xbnFriendSortFilter?.toSortFilter()
            ?: XBNFriendSortFilterData.default,
        xbnAchievementCollectionSortFilterData = xbnAchievementCollectionSortFilter?.toSortFilter()
            ?: XBNAchievementCollectionSortFilterData.default,
        xbnAwardSortFilterData = xbnAwardSortFilter?.toSortFilter()
            ?: XBNAwardSortFilterData.DEFAULT,

        steamGamesSortFilterData = steamGamesSortFilter?.toSortFilter()
            ?: SteamGamesSortFilterData.default,

        collectionSortType = CollectionSortType.type(collectionSortInt),
        completedGamesSortType = CollectionSortType.type(
            completedGamesSortInt
        ),
        psnLanguage = Language.language(psnLanguageInt),
        xbnLanguage = Language.language(xbnLanguageInt),

        seenHiddenTrophiesPrompt = seenHiddenTrophiesPrompt.orFalse(),
        psnShareTrophyConfig = psnShareTrophyConfig?.toConfig() ?: PSNShareTrophyConfig.default,
    )

/**
 * Writes the domain settings back field by field with named arguments, so the argument order here
 * need not match toSettings. Every record built by a toRaw defined in this file is non-null, so
 * after a save through this function a later toSettings decodes those stored values for those
 * screens instead of taking the defaults. Sort types and languages are stored through their value,
 * the same values the lookups in toSettings take when reading them back.
 */
fun LocalUserSettings.toRaw() =
    LocalUserSettingsRaw(
        favouritesSortFilter = favouritesSortFilterData.toRaw(),
        backlogSortFilter = backlogSortFilterData.toRaw(),
        wishlistSortFilter = wishlistSortFilterData.toRaw(),
        ratingsSortFilter = ratingsSortFilterData.toRaw(),
        reviewsSortFilter = reviewsSortFilterData.toRaw(),

        psnGameSortFilter = psnGamesSortFilterData.toRaw(),
        psnTrophySortFilter = psnTrophiesSortFilterData.toRaw(),
        psnTrophyCabinetSortFilter = psnTrophyCabinetSortFilterData.toRaw(),
        psnPlatinumsSortFilter = psnPlatinumSortFilterData.toRaw(),
        psnFriendsSortFilter = psnFriendsSortFilterData.toRaw(),

        xbnGameSortFilter = xbnGamesSortFilterData.toRaw(),
        xbnAchievementSortFilter = xbnAchievementsSortFilterData.toRaw(),
        xbnFriendSortFilter = xbnFriendsSortFilterData.toRaw(),
        xbnAchievementCollectionSortFilter = xbnAchievementCollectionSortFilterData.toRaw(),
        xbnAwardSortFilter = xbnAwardSortFilterData.toRaw(),

        collectionSortInt = collectionSortType.value,
        completedGamesSortInt = completedGamesSortType.value,
        psnLanguageInt = psnLanguage.value,
        xbnLanguageInt = xbnLanguage.value,

        seenHiddenTrophiesPrompt = seenHiddenTrophiesPrompt,
        collectionSortFilter = collectionSortFilterData.toRaw(),
        completedGamesSortFilter = completedSortFilterData.toRaw(),
        steamGamesSortFilter = steamGamesSortFilterData.toRaw(),
        psnShareTrophyConfig = psnShareTrophyConfig.toConfig()
    )

// Tags
fun TagsSortFilterData.toRaw() =
    TagsSortFilter(
        tags = this.tags.map { it.toRaw() },
        operator = this.operator.value
    )

/**
 * Stores one tag filter with its id and name copied as they are and its filter type reduced to its
 * value; ListTagFilterType.type in TagSortFilter.toSortFilterData reverses that step.
 */
fun TagSortFilterData.toRaw() =
    TagSortFilter(
        tagId = tagId,
        tagName = tagName,
        filter = filterType.value
    )

/**
 * Decodes a stored tag group, converting each tag in list order and resolving the operator value
 * through ListTagsOperator.operator; it undoes TagsSortFilterData.toRaw, which writes the operator
 * as its value.
 */
fun TagsSortFilter.toSortFilterData() =
    TagsSortFilterData(
        tags = this.tags.map { it.toSortFilterData() },
        operator = ListTagsOperator.operator(this.operator)
    )

/**
 * Inverse of TagSortFilterData.toRaw: id and name pass through unchanged and the stored filter
 * value is looked up with ListTagFilterType.type.
 */
fun TagSortFilter.toSortFilterData() =
    TagSortFilterData(
        tagId = tagId,
        tagName = tagName,
        filterType = ListTagFilterType.type(this.filter)
    )

// Favourites
fun FavouritesSortFilter.toSortFilter() =
    FavouriteGamesSortFilterData(
        platform = Platform.platform(
            this.platform
        ),
        tags = this.tags?.toSortFilterData()
    )

/**
 * Stores the favourites filter as the platform value plus optional tags; a null tag filter stays
 * null, and on reading FavouritesSortFilter.toSortFilter turns the value back into a platform with
 * Platform.platform.
 */
fun FavouriteGamesSortFilterData.toRaw() =
    FavouritesSortFilter(
        platform = this.platform.value,
        tags = this.tags?.toRaw(),
    )

/**
 * Decodes the wishlist record: the sort and filter values each go through their own lookup type,
 * and a null tags record stays null rather than becoming an empty tag group.
 */
fun WishlistSortFilter.toSortFilter() =
    WishlistSortFilterData(
        sortType = WishlistSortType.type(sortType),
        filterType = WishlistFilterType.type(filterType),
        tags = this.tags?.toSortFilterData()
    )

/**
 * Inverse of WishlistSortFilter.toSortFilter, writing sortType and filterType as values so that
 * the lookups there can restore them.
 */
fun WishlistSortFilterData.toRaw() =
    WishlistSortFilter(
        sortType = this.sortType.value,
        filterType = this.filterType.value,
        tags = this.tags?.toRaw()
    )

// Backlog
fun BacklogSortFilter.toSortFilter() =
    BacklogSortFilterData(
        platform = Platform.platform(platform),
        tags = this.tags?.toSortFilterData()
    )

/**
 * Writes the backlog platform as its value along with the optional tags;
 * BacklogSortFilter.toSortFilter reads them back with Platform.platform and the tag converters.
 */
fun BacklogSortFilterData.toRaw() =
    BacklogSortFilter(
        platform = this.platform.value,
        tags = this.tags?.toRaw()
    )

// Ratings
fun UserRatingsSortFilter.toSortFilter() =
    UserRatingsSortFilterData(
        sortType = UserRatingSortType.type(sortType),
        ratingType = GameRatingType.type(ratingType),
        platforms = this.platformsCsv?.csvToPlatforms().orEmpty(),
        tags = this.tags?.toSortFilterData()
    )

/**
 * Encodes the ratings filter; the platform list is flattened with csv into platformsCsv, and the
 * reading side splits it again with csvToPlatforms, where a null CSV yields an empty list through
 * orEmpty. LocalUserSettings.toRaw calls this converter for both ratingsSortFilterData and
 * reviewsSortFilterData, so the two records share one layout.
 */
fun UserRatingsSortFilterData.toRaw() =
    UserRatingsSortFilter(
        sortType = this.sortType.value,
        ratingType = this.ratingType.value,
        platformsCsv = this.platforms.csv(),
        tags = this.tags?.toRaw()
    )

// Collection
fun CollectionSortFilter.toSortFilter() =
    CollectionSortFilterData(
        sortType = CollectedGamesSortType.type(sortType),
        platforms = this.platformsCsv?.csvToPlatforms().orEmpty(),
        tags = this.tags?.toSortFilterData()
    )

/**
 * Writes the collection filter as the sort type value, the platforms as CSV and the optional tags;
 * CollectionSortFilter.toSortFilter restores the sort type with CollectedGamesSortType.type, not
 * CollectionSortType, which toSettings uses for the separate collectionSortInt field.
 */
fun CollectionSortFilterData.toRaw() =
    CollectionSortFilter(
        sortType = this.sortType.value,
        platformsCsv = this.platforms.csv(),
        tags = this.tags?.toRaw()
    )

// Completed Games
fun CompletedGamesSortFilter.toSortFilter() =
    CompletedGamesSortFilterData(
        sortType = CompletedGamesSortType.type(sortType),
        platforms = this.platformsCsv?.csvToPlatforms().orEmpty(),
        tags = this.tags?.toSortFilterData()
    )

/**
 * Same layout as the collection writer, with the sort type read back through
 * CompletedGamesSortType.type; on reading, a null platformsCsv gives an empty platform list.
 */
fun CompletedGamesSortFilterData.toRaw() =
    CompletedGamesSortFilter(
        sortType = this.sortType.value,
        platformsCsv = this.platforms.csv(),
        tags = this.tags?.toRaw()
    )

// Steam Games
fun SteamGamesSortFilter.toSortFilter() =
    SteamGamesSortFilterData(
        tags = this.tags?.toSortFilterData()
    )

/**
 * The Steam games filter carries only tags, so the raw record holds nothing but the optional tag
 * group, and a null tag filter is written as null.
 */
fun SteamGamesSortFilterData.toRaw() =
    SteamGamesSortFilter(
        tags = this.tags?.toRaw()
    )
