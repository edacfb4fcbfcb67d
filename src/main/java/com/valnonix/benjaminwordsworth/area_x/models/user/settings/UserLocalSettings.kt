/*
 * Holds a user's locally saved list, sort, filter, platform and language choices as raw nullable
 * ints, int lists and sort-filter objects, each mapped to a JSON key through Gson's
 * SerializedName. Read-only properties turn each raw value into its enum or data object. Some fall
 * back to a fixed default when the stored value or its lookup gives null, while others pass null
 * on to callers. platformsForGameFeed returns a section's saved platform list in preference to
 * that section's default set. emptyInstance builds a settings object with every field null except
 * the sign-up flag.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.settings

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.RatingSortType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.CollectionSortType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.WishlistFilterType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.WishlistSortType
import com.valnonix.benjaminwordsworth.area_x.enums.misc.Language
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.GameSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNFriendSortType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNGameSortType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNPlatformSortType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophySortType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XBLAchievementSortType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XboxLiveFriendSortType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XboxLiveGameSortType
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.UserRatingsSortFilterData
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.WishlistSortFilterData
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.psn.PSNGamesSortFilterData
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.psn.PSNTrophiesSortFilterData
import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var, so a key missing from the JSON leaves its field null. The getters
 * below decide whether that null becomes a default or is passed through.
 */
public data class UserLocalSettings(@SerializedName("wishlist_sort") var wishlistSortInt: Int?,
                                    @SerializedName("favourites_platform") var favouritesPlatformInt: Int?,
                                    @SerializedName("ratings_filter") var ratingsFilterInt: Int?,
                                    @SerializedName("psn_games_sort") var psnGameSortInt: Int?,
                                    @SerializedName("psn_friends_sort") var psnFriendSortInt: Int?,
                                    @SerializedName("xbl_games_sort") var xblGameSortInt: Int?,
                                    @SerializedName("xbl_friends_sort") var xblUserSortInt: Int?,
                                    @SerializedName("xbl_collection_sort") var xblAchievementCollectionSortInt: Int?,
                                    @SerializedName("recent_releases") var recentReleasesPlatformInts: ArrayList<Int>?,
                                    @SerializedName("recent_ratings") var recentRatingsPlatformInts: ArrayList<Int>?,
                                    @SerializedName("future_releases") var futureReleasesPlatformInts: ArrayList<Int>?,
                                    @SerializedName("meta_ratings") var metaRatingsPlatformInts: ArrayList<Int>?,
                                    @SerializedName("asked_to_sign_up") var hasUserBeenAskedToSignUp: Boolean?,
                                    @SerializedName("backlog_platform") var backlogPlatformInt: Int?,
                                    @SerializedName("collection_sort") var collectionSortInt: Int?,
                                    @SerializedName("completed_sort") var completedGamesSortInt: Int?,
                                    @SerializedName("ratings_sort_filter") var ratingSortFilter: UserRatingsSortFilterData?,
                                    @SerializedName("psn_cabinet_sort") var psnCabinetSortInt: Int?,
                                    @SerializedName("psn_plats_sort") var psnPlatinumsSortInt: Int?,
                                    @SerializedName("psn_tro_sort") var psnTrophiesSortFilter: PSNTrophiesSortFilterData?,
                                    @SerializedName("psnGameSortFilter") var psnGameSortFilter: PSNGamesSortFilterData?,
                                    @SerializedName("wishlist_sort_filter") var wishlistSortFilter: WishlistSortFilterData?,
                                    @SerializedName("reviews_sort_filter") var reviewSortFilter: UserRatingsSortFilterData?,
                                    @SerializedName("psn_language") var psnLanguageInt: Int?,
                                    @SerializedName("xbn_language") var xbnLanguageInt: Int?) {

    val wishlistSortType: WishlistSortType
        get() {
            // When the lookup yields null, MOST_WANTED is used, so callers always get a sort type.
            return WishlistSortType.type(this.wishlistSortInt) ?: WishlistSortType.MOST_WANTED
        }

    // There is no default here, unlike the sort getters, so a null from the lookup reaches callers
    // as "no platform".
    val favouritesPlatform: PlatformType?
        get() {
            return PlatformType.platform(this.favouritesPlatformInt)
        }

    val collectionSortType: CollectionSortType
        get() {
            // The collection and completed-games screens share CollectionSortType but read
            // separate stored ints, and both default to TOTAL_GAMES.
            return CollectionSortType.type(this.collectionSortInt) ?: CollectionSortType.TOTAL_GAMES
        }

    val completedGamesSortType: CollectionSortType
        get() {
            return CollectionSortType.type(this.completedGamesSortInt) ?: CollectionSortType.TOTAL_GAMES
        }

    val backlogPlatform: PlatformType?
        get() {
            return PlatformType.platform(this.backlogPlatformInt)
        }

    // A saved object is returned as the same reference. Otherwise a new default (DESC, MAIN) is
    // built on every call, so edits to that default are lost unless it is assigned back to
    // ratingSortFilter.
    val ratingsFilter: UserRatingsSortFilterData
        get() {
            ratingSortFilter?.let {
                return it
            }

            return UserRatingsSortFilterData(RatingSortType.DESC.value, GameRatingType.MAIN.value, "")
        }

    // Uses the same defaults as ratingsFilter but reads its own stored field, so ratings and
    // reviews keep independent sort state.
    val reviewsFilter: UserRatingsSortFilterData
        get() {
            reviewSortFilter?.let {
                return it
            }

            return UserRatingsSortFilterData(RatingSortType.DESC.value, GameRatingType.MAIN.value, "")
        }

    val wishlistFilter: WishlistSortFilterData
        get() {
            wishlistSortFilter?.let {
                return it
            }

            // This default uses RELEASE_DATE with filter ALL. It reads a different field from
            // wishlistSortType, which defaults to MOST_WANTED, so the two can disagree.
            return WishlistSortFilterData(WishlistSortType.RELEASE_DATE.value, WishlistFilterType.ALL.value)
        }

    val psnGameSortType: PSNGameSortType?
        get() {
            return PSNGameSortType.type(this.psnGameSortInt)
        }

    val psnFriendSortType: PSNFriendSortType?
        get() {
            return PSNFriendSortType.type(this.psnFriendSortInt)
        }

    val psnCabinetSortType: PSNTrophySortType?
        get() {
            // EARNED_RECENT is handed to the lookup as its second argument. The property is still
            // typed nullable, so callers must handle null.
            return PSNTrophySortType.type(this.psnCabinetSortInt, PSNTrophySortType.EARNED_RECENT)
        }

    val psnPlatinumSortType: PSNTrophySortType?
        get() {
            return PSNTrophySortType.type(this.psnPlatinumsSortInt, PSNTrophySortType.EARNED_RECENT)
        }

    val psnTrophiesSortType: PSNTrophySortType?
        get() {
            // Reads the sort type from inside the trophies sort-filter object. STANDARD is used
            // when either the object or its sortType is null.
            this.psnTrophiesSortFilter?.sortType?.let {
                return it
            }

            return PSNTrophySortType.STANDARD
        }

    val xblGameSortType: XboxLiveGameSortType?
        get() {
            return XboxLiveGameSortType.type(this.xblGameSortInt)
        }

    val xblFriendSortType: XboxLiveFriendSortType?
        get() {
            return XboxLiveFriendSortType.type(this.xblUserSortInt)
        }

    val xblAchievementCollectionSortType: XBLAchievementSortType?
        get() {
            // Uses the achievement-collection lookup rather than a plain type lookup on the stored
            // int.
            return XBLAchievementSortType.typeForAchievementCollection(this.xblAchievementCollectionSortInt)
        }

    val psnGamesFilter: PSNGamesSortFilterData
        get() {
            psnGameSortFilter?.let {
                return it
            }

            // With no saved filter, the default is seeded from psnGameSortInt if set, else
            // RECENTLY_PLAYED. The platform is ALL, passed in its string form.
            return PSNGamesSortFilterData(this.psnGameSortInt ?: PSNGameSortType.RECENTLY_PLAYED.value, PSNPlatformSortType.ALL.value.toString())
        }

    val psnLanguage: Language?
        get() {
            return Language.language(this.psnLanguageInt)
        }

    val xbnLanguage: Language?
        get() {
            return Language.language(this.xbnLanguageInt)
        }

    // Saved platform choices for the section win over the section's default platforms
    fun platformsForGameFeed(type: GameSectionType): ArrayList<PlatformType> {
        // Each branch of the when sets both the stored list (ints) and the section's default set
        // (types), so both are definitely assigned before the checks below.
        val ints: ArrayList<Int>?
        val types = when (type) {
            GameSectionType.RECENT_RELEASES -> {
                ints = this.recentReleasesPlatformInts
                // Recent releases, recently rated and top rated fall back to CURRENT_GEN, while
                // future releases fall back to RELEASES.
                PlatformType.CURRENT_GEN
            }
            GameSectionType.RECENTLY_RATED -> {
                ints = this.recentRatingsPlatformInts
                PlatformType.CURRENT_GEN
            }
            GameSectionType.FUTURE_RELEASES -> {
                ints = this.futureReleasesPlatformInts
                PlatformType.RELEASES
            }
            GameSectionType.TOP_RATED -> {
                ints = this.metaRatingsPlatformInts
                PlatformType.CURRENT_GEN
            }
            else -> {
                // Sections other than the four above have neither a saved list nor a default, so
                // the method ends at the empty list.
                ints = null
                null
            }
        }

        // Any non-null saved list wins, including an empty one, so an empty saved list does not
        // fall back to defaults. For example, FUTURE_RELEASES with futureReleasesPlatformInts null
        // returns PlatformType.RELEASES, while with a saved list it returns PlatformType.platforms
        // of that list.
        ints?.let {
            return PlatformType.platforms(it)
        }

        types?.let {
            return it
        }

        // This is reached only for sections outside the four handled cases.
        return ArrayList()
    }

    companion object {
        fun emptyInstance(): UserLocalSettings {
            // There are 25 positional arguments. hasUserBeenAskedToSignUp is false and the other
            // 24 are null, so every getter on a fresh instance returns its default or null.
            return UserLocalSettings(null, null, null, null, null, null, null, null, null, null, null, null, false,
                    null, null, null, null, null, null, null, null, null, null, null, null)
        }
    }
}
