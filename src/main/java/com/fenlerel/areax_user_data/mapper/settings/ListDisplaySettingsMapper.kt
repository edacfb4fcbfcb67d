/*
 * Converts a user's list display settings between three shapes: the network response, the domain
 * ListDisplaySettings, and the storage entity. On the network path, each named list layout is
 * converted with its UserListConfigKey as listId, and only its collapsedLayout is kept.
 * Per-platform collection and completed layouts arrive as a JSON string keyed by platform number
 * and go through platformLayouts. The platinum list also carries an expanded JSON string that is
 * parsed into portrait and landscape configs. The storage path looks each list up by listId in a
 * flat layouts list, and toEntity flattens the domain model back into that list.
 */
package com.fenlerel.areax_user_data.mapper.settings

import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig
import com.fenlerel.areax_user_domain.model.settings.ListDisplaySettings
import com.fenlerel.areax_user_domain.model.settings.platinum.PSNPlatinumsListLayoutConfig
import com.fenlerel.core_domain.domain.extensions.toMap
import com.fenlerel.core_networking.dto.response.areax.settings.RspListDisplayConfig
import com.fenlerel.core_networking.dto.response.areax.settings.RspListDisplaySettings
import com.fenlerel.core_networking.dto.response.areax.settings.RspPlatinumsListDisplayConfigs
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.core_storage.entity.settings.ListDisplaySettingsDataEntity
import com.fenlerel.core_storage.entity.settings.ListDisplaySettingsEntity
import com.fenlerel.game_domain.model.game.Platform
import org.json.JSONObject

// MARK: - Network DTO Mapping

fun platformLayouts(
    layoutStr: String?,
    isCompleted: Boolean,
    userId: String,
    parentId: String
): Map<Platform, ListDisplayConfig> {
    // A null layoutStr becomes "", which org.json rejects as not starting with '{'. That failure,
    // like any malformed JSON, is caught, so null, blank or broken input gives an empty map and
    // therefore an empty result.
    val map = try {
        JSONObject(layoutStr ?: "").toMap()
    } catch (e: Exception) {
        mapOf<String, Any?>()
    }

    // Each top-level entry stands for one platform, and every failure path returns null so that
    // mapNotNull drops just that entry. If two keys resolve to the same platform, for example "1"
    // and "01" both becoming 1, the pair produced later overwrites the earlier one in the final
    // toMap.
    return map.mapNotNull {
        // check for hashmap type
        if (it.value is HashMap<*, *>) {
            // A key that is not numeric gives null here, and that result is still passed to
            // Platform.platform.
            val platform = Platform.platform(it.key.toIntOrNull())
            // Platform.NONE has no layout slot, so entries resolving to it are dropped.
            if (platform != Platform.NONE) {
                try {
                    // The same platform stores its collection and completed layouts under
                    // different list keys, so the flag decides which listId the resulting config
                    // carries.
                    val layoutKey = if (isCompleted) {
                        platform.completedLayoutKey
                    } else {
                        platform.collectionLayoutKey
                    }

                    // The nested map is serialised back to a JSON string so that JsonParser can
                    // decode it as a typed RspListDisplayConfig; a null string falls back to "",
                    // which decodes to nothing.
                    val json = JsonParser.toJson(it.value)
                    // Only the collapsed layout of each platform config is kept in the returned
                    // map.
                    JsonParser.fromJson<RspListDisplayConfig>(json ?: "")
                        ?.toConfig(
                            listId = layoutKey,
                            userId = userId,
                            parentId = parentId
                        )?.let { config ->
                            platform to config.collapsedLayout
                        }
                } catch (e: Exception) {
                    // A decoding or conversion error drops only this platform, and the other
                    // platforms in the same string are still mapped.
                    null
                }

            } else {
                null
            }
        } else {
            null
        }
    }.toMap()
}

/**
 * Builds the domain settings from the network response for userId. Every list that is missing from
 * the response becomes a default ListDisplayConfig instead of null, so callers always receive a
 * value for each named list.
 */
fun RspListDisplaySettings.toListDisplaySettings(
    userId: String
): ListDisplaySettings {

    // A missing settings id becomes "", and this parentId is handed to every nested config,
    // including the platinum portrait and landscape ones.
    val parentId = id ?: ""

    // handle platinum layouts mapping separately due to structure
    val platinumLayout = psnPlatinumsLayout?.toListDisplayConfig(
        listId = UserListConfigKey.PSN_PLATINUM.key,
        userId = userId,
        parentId = parentId
    )

    // These defaults survive when the platinum layout, its expanded JSON, or either orientation is
    // missing or cannot be parsed.
    var portraitLayout = PSNPlatinumsListLayoutConfig()
    var landscapeLayout = PSNPlatinumsListLayoutConfig()
    // The expanded layout is a JSON string inside the already converted platinum config, so it is
    // parsed only after platinumLayout exists; a null or blank string skips parsing entirely.
    val expandedLayoutJsonStr = platinumLayout?.expandedLayoutJsonStr
    if (!expandedLayoutJsonStr.isNullOrBlank()) {
        try {
            // Exceptions are swallowed here. An orientation already assigned before a failure is
            // kept: if portrait converts and landscape then throws, the result holds the parsed
            // portrait and the default landscape.
            val platinumLayouts = JsonParser.fromJson<RspPlatinumsListDisplayConfigs>(
                expandedLayoutJsonStr
            )
            // Portrait and landscape are converted independently, so a missing orientation leaves
            // only that one at its default.
            platinumLayouts?.portrait?.toConfig(
                parentId = parentId
            )?.let {
                portraitLayout = it
            }
            platinumLayouts?.landscape?.toConfig(
                parentId = parentId
            )?.let {
                landscapeLayout = it
            }
        } catch (e: Exception) {
        }
    }

    // The same pattern repeats for each named list below: convert with the list's own key, keep
    // collapsedLayout, and fall back to ListDisplayConfig() when the response field is absent or
    // conversion returns null.
    val wishPriority = wishlistLayout?.toListDisplayConfig(
        listId = UserListConfigKey.WISHLIST.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()

    val favPriority = favouritesLayout?.toListDisplayConfig(
        listId = UserListConfigKey.FAVOURITES.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()

    val backlogPriority = backlogLayout?.toListDisplayConfig(
        listId = UserListConfigKey.BACKLOG.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()

    val gotyPriority = gotyLayout?.toListDisplayConfig(
        listId = UserListConfigKey.GOTY.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()

    val ratingsPriority = ratingsLayout?.toListDisplayConfig(
        listId = UserListConfigKey.RATINGS.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()

    val reviewsPriority = reviewsLayout?.toListDisplayConfig(
        listId = UserListConfigKey.REVIEWS.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()

    val collectionStatsConfig = collectionStatsLayout?.toListDisplayConfig(
        listId = UserListConfigKey.STATS_COLLECTION.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()
    val ratingStatsConfig = ratingStatsLayout?.toListDisplayConfig(
        listId = UserListConfigKey.STATS_RATINGS.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()
    val franchiseStatsConfig = franchiseStatsLayout?.toListDisplayConfig(
        listId = UserListConfigKey.STATS_FRANCHISE.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()

    val yearInReviewConfig = yearInReviewLayout?.toListDisplayConfig(
        listId = UserListConfigKey.YEAR_IN_REVIEW.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()

    val psnProfileConfig = psnProfileLayout?.toListDisplayConfig(
        listId = UserListConfigKey.PSN_PROFILE.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()
    val psnTrophiesConfig = psnTrophiesLayout?.toListDisplayConfig(
        listId = UserListConfigKey.PSN_TROPHIES.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()
    val psnFriendsConfig = psnFriendsLayout?.toListDisplayConfig(
        listId = UserListConfigKey.PSN_FRIENDS.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()
    // Reuses platinumLayout from above instead of converting psnPlatinumsLayout a second time, so
    // the collapsed and expanded platinum data come from the same config.
    val psnPlatinumConfig = platinumLayout?.collapsedLayout ?: ListDisplayConfig()
    val psnCabinetConfig = psnCabinetLayout?.toListDisplayConfig(
        listId = UserListConfigKey.PSN_CABINET.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()

    val xbnAchievementsConfig = xbnAchievementsLayout?.toListDisplayConfig(
        listId = UserListConfigKey.XBN_ACHIEVEMENTS.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()
    val xbnFriendsConfig = xbnFriendsLayout?.toListDisplayConfig(
        listId = UserListConfigKey.XBN_FRIENDS.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()
    val xbnProfileConfig = xbnProfileLayout?.toListDisplayConfig(
        listId = UserListConfigKey.XBN_PROFILE.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()

    val xbnAchievementCompletionConfig = xbnAchievementCollectionLayout?.toListDisplayConfig(
        listId = UserListConfigKey.XBN_ACHIEVEMENT_COLLECTION.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()
    val xbnAwardsConfig = xbnAwardsLayout?.toListDisplayConfig(
        listId = UserListConfigKey.XBN_AWARDS.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()

    val steamAchievementsLayoutConfig = steamAchievementsLayout?.toListDisplayConfig(
        listId = UserListConfigKey.STEAM_ACHIEVEMENTS.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()
    val steamProfileLayoutConfig = steamProfileLayout?.toListDisplayConfig(
        listId = UserListConfigKey.STEAM_PROFILE.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()
    val steamFriendsLayoutConfig = steamFriendsLayout?.toListDisplayConfig(
        listId = UserListConfigKey.STEAM_FRIENDS.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()

    // Platform collection and completed configs as maps
    val platformCollectionConfigs: Map<Platform, ListDisplayConfig> = platformLayouts(
        layoutStr = collectionLayouts,
        isCompleted = false,
        userId = userId,
        parentId = parentId
    )
    // Reads a different response field from the collection call, and isCompleted = true makes each
    // config's listId come from completedLayoutKey.
    val platformCompletedConfigs: Map<Platform, ListDisplayConfig> = platformLayouts(
        layoutStr = completedGameLayouts,
        isCompleted = true,
        userId = userId,
        parentId = parentId
    )

    // id is mapped again with the same "" fallback as parentId, so the settings and their nested
    // configs agree on the parent id.
    return ListDisplaySettings(
        id = id ?: "",
        userId = userId,
        wishlistLayout = wishPriority,
        favouritesLayout = favPriority,
        backlogLayout = backlogPriority,
        gotyLayout = gotyPriority,
        ratingsLayout = ratingsPriority,
        reviewsLayout = reviewsPriority,
        collectionStatsLayout = collectionStatsConfig,
        ratingStatsLayout = ratingStatsConfig,
        franchiseStatsLayout = franchiseStatsConfig,
        yearInReviewLayout = yearInReviewConfig,
        // PlayStation
        psnProfileLayout = psnProfileConfig,
        psnTrophiesLayout = psnTrophiesConfig,
        psnFriendsLayout = psnFriendsConfig,
        psnCabinetLayout = psnCabinetConfig,
        psnPlatinumsLayout = psnPlatinumConfig,
        // XBN
        xbnProfileLayout = xbnProfileConfig,
        xbnAchievementsLayout = xbnAchievementsConfig,
        xbnFriendsLayout = xbnFriendsConfig,
        xbnAchievementCollectionLayout = xbnAchievementCompletionConfig,
        xbnAwardsLayout = xbnAwardsConfig,
        // Steam
        steamProfileLayout = steamProfileLayoutConfig,
        steamAchievementsLayout = steamAchievementsLayoutConfig,
        steamFriendsLayout = steamFriendsLayoutConfig,
        // PlayStation platinum list layouts
        psnPlatinumListLayoutPortrait = portraitLayout,
        psnPlatinumListLayoutLandscape = landscapeLayout,
        // Platform collection and completed configs
        collectionLayouts = platformCollectionConfigs,
        completedLayouts = platformCompletedConfigs
    )
}

// MARK: - Entity Mapping

fun ListDisplaySettingsEntity.toListDisplaySettings(): ListDisplaySettings {

    // Platform collection and completed configs as maps
    val platformCollectionConfigs = Platform.entries.mapNotNull { platform ->
        val layoutKey = platform.collectionLayoutKey
        // Platforms with no stored layout are left out of the map rather than given a default,
        // unlike the named lists below. If several entities share a listId, find keeps the first.
        layouts.find { it.listId == layoutKey }?.let { layoutEntity ->
            platform to layoutEntity.toListDisplayConfig()
        }
    }.toMap()

    // Same lookup as the collection map, but matched on completedLayoutKey, so the collection and
    // completed entries of one platform never collide.
    val platformCompletedConfigs = Platform.entries.mapNotNull { platform ->
        val layoutKey = platform.completedLayoutKey
        layouts.find { it.listId == layoutKey }?.let { layoutEntity ->
            platform to layoutEntity.toListDisplayConfig()
        }
    }.toMap()

    // Each named list is found by its UserListConfigKey in the flat layouts list; a list that was
    // never stored maps to a default ListDisplayConfig.
    return ListDisplaySettings(

        id = data.id,
        userId = data.userId,
        wishlistLayout = layouts.find {
            it.listId == UserListConfigKey.WISHLIST.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        favouritesLayout = layouts.find {
            it.listId == UserListConfigKey.FAVOURITES.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        backlogLayout = layouts.find {
            it.listId == UserListConfigKey.BACKLOG.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        gotyLayout = layouts.find {
            it.listId == UserListConfigKey.GOTY.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        ratingsLayout = layouts.find {
            it.listId == UserListConfigKey.RATINGS.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        reviewsLayout = layouts.find {
            it.listId == UserListConfigKey.REVIEWS.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        // stats
        collectionStatsLayout = layouts.find {
            it.listId == UserListConfigKey.STATS_COLLECTION.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        ratingStatsLayout = layouts.find {
            it.listId == UserListConfigKey.STATS_RATINGS.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        franchiseStatsLayout = layouts.find {
            it.listId == UserListConfigKey.STATS_FRANCHISE.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        yearInReviewLayout = layouts.find {
            it.listId == UserListConfigKey.YEAR_IN_REVIEW.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        psnProfileLayout = layouts.find {
            it.listId == UserListConfigKey.PSN_PROFILE.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        psnTrophiesLayout = layouts.find {
            it.listId == UserListConfigKey.PSN_TROPHIES.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        psnFriendsLayout = layouts.find {
            it.listId == UserListConfigKey.PSN_FRIENDS.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        psnCabinetLayout = layouts.find {
            it.listId == UserListConfigKey.PSN_CABINET.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        psnPlatinumsLayout = layouts.find {
            // Here the platinum collapsed layout is read like any other list by its key, with no
            // separate expanded-JSON parsing step.
            it.listId == UserListConfigKey.PSN_PLATINUM.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        xbnProfileLayout = layouts.find {
            it.listId == UserListConfigKey.XBN_PROFILE.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        xbnAchievementsLayout = layouts.find {
            it.listId == UserListConfigKey.XBN_ACHIEVEMENTS.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        xbnFriendsLayout = layouts.find {
            it.listId == UserListConfigKey.XBN_FRIENDS.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        xbnAchievementCollectionLayout = layouts.find {
            it.listId == UserListConfigKey.XBN_ACHIEVEMENT_COLLECTION.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        xbnAwardsLayout = layouts.find {
            it.listId == UserListConfigKey.XBN_AWARDS.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        steamProfileLayout = layouts.find {
            it.listId == UserListConfigKey.STEAM_PROFILE.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        steamAchievementsLayout = layouts.find {
            it.listId == UserListConfigKey.STEAM_ACHIEVEMENTS.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        steamFriendsLayout = layouts.find {
            it.listId == UserListConfigKey.STEAM_FRIENDS.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        // PlayStation platinum list layouts
        psnPlatinumListLayoutPortrait = platinumsListLayoutConfigs.find {
            // The first entity flagged as not landscape is taken as portrait; when none exists the
            // default config is used.
            !it.isLandscape
        }?.toConfig() ?: PSNPlatinumsListLayoutConfig(),
        psnPlatinumListLayoutLandscape = platinumsListLayoutConfigs.find {
            it.isLandscape
        }?.toConfig() ?: PSNPlatinumsListLayoutConfig(),
        // Platform collection and completed configs
        collectionLayouts = platformCollectionConfigs,
        completedLayouts = platformCompletedConfigs
    )
}

/**
 * Flattens the domain settings into one data row, a list of layout entities and the two platinum
 * orientation entities. Reading them back via ListDisplaySettingsEntity.toListDisplaySettings
 * finds lists by listId, so a round trip restores only the layouts whose entities carry the keys
 * that lookup expects.
 */
fun ListDisplaySettings.toEntity(): ListDisplaySettingsEntity {
    val data = ListDisplaySettingsDataEntity(
        id = id,
        userId = userId
    )

    // Every layout exposed by the domain model is stored as one entity in a single list, without
    // separating named lists from platform layouts.
    val layoutEntities = layouts.map { it.toEntity() }
    // Both orientations are always written, portrait with isLandscape = false and landscape with
    // true, which matches the isLandscape lookup used when reading entities back.
    val platinumLayouts = listOf(
        psnPlatinumListLayoutPortrait.toEntity(isLandscape = false),
        psnPlatinumListLayoutLandscape.toEntity(isLandscape = true)
    )
    return ListDisplaySettingsEntity(
        data = data,
        layouts = layoutEntities,
        platinumsListLayoutConfigs = platinumLayouts
    )
}
