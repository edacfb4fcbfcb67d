/*
 * Holds a user's locally stored settings as one JSON object that Moshi maps field by field, using
 * the @Json names rather than the property names as keys. Most list screens keep their own
 * sort-and-filter object, while language and prompt settings are plain Int or Boolean values.
 * Every property is nullable, so null marks a setting with no stored value.
 */
package com.fenlerel.areax_user_data.model.settings

import com.squareup.moshi.Json

/**
 * The first fifteen properties are read-only vals and the last nine are vars that can be changed
 * on an existing instance, which also changes its data-class equals and hashCode. Ratings and
 * reviews share the UserRatingsSortFilter type but use separate keys, so each keeps its own state.
 */
data class LocalUserSettingsRaw(
    @Json(name = "favourites")
    val favouritesSortFilter: FavouritesSortFilter?,
    @Json(name = "backlog")
    val backlogSortFilter: BacklogSortFilter?,
    @Json(name = "wishlist")
    val wishlistSortFilter: WishlistSortFilter?,
    @Json(name = "ratings")
    val ratingsSortFilter: UserRatingsSortFilter?,
    @Json(name = "reviews")
    val reviewsSortFilter: UserRatingsSortFilter?,
    @Json(name = "psn_games_1")
    val psnGameSortFilter: PSNGameSortFilter?,
    @Json(name = "psn_trophies_1")
    val psnTrophySortFilter: PSNTrophySortFilter?,
    @Json(name = "psn_trophy_cab_2")
    val psnTrophyCabinetSortFilter: PSNTrophyCabinetSortFilter?,
    @Json(name = "psn_platinums_1")
    val psnPlatinumsSortFilter: PSNPlatinumsSortFilter?,
    @Json(name = "psn_friends")
    val psnFriendsSortFilter: PSNFriendsSortFilter?,
    @Json(name = "xbn_games_1")
    val xbnGameSortFilter: XBNGameSortFilter?,
    @Json(name = "xbn_achievement_1")
    val xbnAchievementSortFilter: XBNAchievementSortFilter?,
    @Json(name = "xbn_friends")
    val xbnFriendSortFilter: XBNFriendSortFilter?,
    @Json(name = "xbn_ach_col_1")
    val xbnAchievementCollectionSortFilter: XBNAchievementCollectionSortFilter?,
    @Json(name = "xbn_medals")
    val xbnAwardSortFilter: XBNAwardSortFilter?,
    @Json(name = "collection_sort")
    var collectionSortInt: Int? = null,
    @Json(name = "completed_sort")
    var completedGamesSortInt: Int? = null,
    @Json(name = "psn_language")
    var psnLanguageInt: Int?,
    @Json(name = "xbn_language")
    var xbnLanguageInt: Int?,
    @Json(name = "hidden_trophies_prompt")
    var seenHiddenTrophiesPrompt: Boolean? = null,
    @Json(name = "collection_sort_filter")
    var collectionSortFilter: CollectionSortFilter? = null,
    @Json(name = "completed_sort_filter")
    var completedGamesSortFilter: CompletedGamesSortFilter? = null,
    @Json(name = "steam_games_sort_filter")
    var steamGamesSortFilter: SteamGamesSortFilter? = null,
    @Json(name = "psn_share_trophy_config")
    var psnShareTrophyConfig: PSNShareTrophyConfigData? = null
)
