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
    // A null, empty or malformed layout string makes JSONObject throw, so any of them yields an
    // empty map rather than an error.
    val map = try {
        JSONObject(layoutStr ?: "").toMap()
    } catch (e: Exception) {
        mapOf<String, Any?>()
    }

    // Keys are platform ids as strings. Entries whose value is not a HashMap are dropped. If two
    // keys resolve to the same platform, the pair that comes later wins in the final toMap.
    return map.mapNotNull {
        // check for hashmap type
        if (it.value is HashMap<*, *>) {
            // A non-numeric key becomes null here. Any key that resolves to Platform.NONE is
            // skipped.
            val platform = Platform.platform(it.key.toIntOrNull())
            if (platform != Platform.NONE) {
                try {
                    // Both maps share one JSON shape. The only difference is whether each config
                    // is tagged with the collection key or the completed key, which the entity
                    // mapping later looks up.
                    val layoutKey = if (isCompleted) {
                        platform.completedLayoutKey
                    } else {
                        platform.collectionLayoutKey
                    }

                    // The nested value is re-serialised and parsed into the DTO. A failure
                    // anywhere in this round trip drops only this platform, not the whole map.
                    val json = JsonParser.toJson(it.value)
                    JsonParser.fromJson<RspListDisplayConfig>(json ?: "")
                        ?.toConfig(
                            configKey = layoutKey,
                            userId = userId,
                            parentId = parentId
                        )?.let { config ->
                            platform to config.collapsedLayout
                        }
                } catch (e: Exception) {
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
 * Converts the network settings to the domain model. Any list missing from the response, or
 * failing to convert, falls back to a default ListDisplayConfig.
 */
fun RspListDisplaySettings.toListDisplaySettings(
    userId: String
): ListDisplaySettings {

    // A missing id becomes an empty string and is passed as the parent id of every config.
    val parentId = id ?: ""

    // handle platinum layouts mapping separately due to structure
    val platinumLayout = psnPlatinumsLayout?.toListDisplayConfig(
        configKey = UserListConfigKey.PSN_PLATINUM.key,
        userId = userId,
        parentId = parentId
    )

    // These defaults survive when there is no expanded JSON or it fails to parse. Each orientation
    // also keeps its default independently when its own side is missing.
    var portraitLayout = PSNPlatinumsListLayoutConfig()
    var landscapeLayout = PSNPlatinumsListLayoutConfig()
    // Unlike every other list, the platinum layout's expanded JSON is used. It carries separate
    // portrait and landscape configs, while the other lists keep only the collapsed layout.
    val expandedLayoutJsonStr = platinumLayout?.expandedLayoutJsonStr
    if (!expandedLayoutJsonStr.isNullOrBlank()) {
        // Parse errors are swallowed on purpose, so one bad platinum payload cannot stop the rest
        // of the settings from mapping.
        try {
            val platinumLayouts = JsonParser.fromJson<RspPlatinumsListDisplayConfigs>(
                expandedLayoutJsonStr
            )
            platinumLayouts?.portrait?.toConfig(
                parent = parentId
            )?.let {
                portraitLayout = it
            }
            platinumLayouts?.landscape?.toConfig(
                parent = parentId
            )?.let {
                landscapeLayout = it
            }
        } catch (e: Exception) {
        }
    }

    // The wishlist layout is stored as collectionPriority. The entity mapping reads the WISHLIST
    // key into the same field, so both sides must change together.
    val wishPriority = wishlistLayout?.toListDisplayConfig(
        configKey = UserListConfigKey.WISHLIST.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()

    val favPriority = favouritesLayout?.toListDisplayConfig(
        configKey = UserListConfigKey.FAVOURITES.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()

    val backlogPriority = backlogLayout?.toListDisplayConfig(
        configKey = UserListConfigKey.BACKLOG.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()

    val gotyPriority = gotyLayout?.toListDisplayConfig(
        configKey = UserListConfigKey.GOTY.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()

    val ratingsPriority = ratingsLayout?.toListDisplayConfig(
        configKey = UserListConfigKey.RATINGS.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()

    val reviewsPriority = reviewsLayout?.toListDisplayConfig(
        configKey = UserListConfigKey.REVIEWS.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()

    val collectionStatsConfig = collectionStatsLayout?.toListDisplayConfig(
        configKey = UserListConfigKey.STATS_COLLECTION.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()
    val ratingStatsConfig = ratingStatsLayout?.toListDisplayConfig(
        configKey = UserListConfigKey.STATS_RATINGS.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()
    val franchiseStatsConfig = franchiseStatsLayout?.toListDisplayConfig(
        configKey = UserListConfigKey.STATS_FRANCHISE.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()

    val yearInReviewConfig = yearInReviewLayout?.toListDisplayConfig(
        configKey = UserListConfigKey.YEAR_IN_REVIEW.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()

    val psnProfileConfig = psnProfileLayout?.toListDisplayConfig(
        configKey = UserListConfigKey.PSN_PROFILE.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()
    val psnTrophiesConfig = psnTrophiesLayout?.toListDisplayConfig(
        configKey = UserListConfigKey.PSN_TROPHIES.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()
    val psnFriendsConfig = psnFriendsLayout?.toListDisplayConfig(
        configKey = UserListConfigKey.PSN_FRIENDS.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()
    // This reuses the platinum config built above instead of converting the DTO a second time. It
    // ends up as playstationTrophyTypePriority.
    val psnPlatinumConfig = platinumLayout?.collapsedLayout ?: ListDisplayConfig()
    val psnCabinetConfig = psnCabinetLayout?.toListDisplayConfig(
        configKey = UserListConfigKey.PSN_CABINET.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()

    val xbnAchievementsConfig = xbnAchievementsLayout?.toListDisplayConfig(
        configKey = UserListConfigKey.XBN_ACHIEVEMENTS.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()
    val xbnFriendsConfig = xbnFriendsLayout?.toListDisplayConfig(
        configKey = UserListConfigKey.XBN_FRIENDS.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()
    val xbnProfileConfig = xbnProfileLayout?.toListDisplayConfig(
        configKey = UserListConfigKey.XBN_PROFILE.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()

    // The XBN_ACHIEVEMENT_COLLECTION key feeds xboxAchievementCompletionPriority. The entity
    // mapping uses the same pairing.
    val xbnAchievementCompletionConfig = xbnAchievementCollectionLayout?.toListDisplayConfig(
        configKey = UserListConfigKey.XBN_ACHIEVEMENT_COLLECTION.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()
    val xbnAwardsConfig = xbnAwardsLayout?.toListDisplayConfig(
        configKey = UserListConfigKey.XBN_AWARDS.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()

    val steamAchievementsLayoutConfig = steamAchievementsLayout?.toListDisplayConfig(
        configKey = UserListConfigKey.STEAM_ACHIEVEMENTS.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()
    val steamProfileLayoutConfig = steamProfileLayout?.toListDisplayConfig(
        configKey = UserListConfigKey.STEAM_PROFILE.key,
        userId = userId,
        parentId = parentId
    )?.collapsedLayout ?: ListDisplayConfig()
    val steamFriendsLayoutConfig = steamFriendsLayout?.toListDisplayConfig(
        configKey = UserListConfigKey.STEAM_FRIENDS.key,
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
    // Completed configs are keyed by completedLayoutKey, so entity lookups must use the same
    // per-platform keys.
    val platformCompletedConfigs: Map<Platform, ListDisplayConfig> = platformLayouts(
        layoutStr = completedGameLayouts,
        isCompleted = true,
        userId = userId,
        parentId = parentId
    )

    return ListDisplaySettings(
        id = id ?: "",
        userId = userId,
        collectionPriority = wishPriority,
        favouritePriority = favPriority,
        backlogPriority = backlogPriority,
        gotyPriority = gotyPriority,
        ratingsPriority = ratingsPriority,
        reviewsPriority = reviewsPriority,
        statsCollectionPriority = collectionStatsConfig,
        statsRatingsPriority = ratingStatsConfig,
        statsFranchisePriority = franchiseStatsConfig,
        yearInReviewPriority = yearInReviewConfig,
        // PlayStation
        playstationProfilePriority = psnProfileConfig,
        playstationTrophyListPriority = psnTrophiesConfig,
        playstationFriendsListPriority = psnFriendsConfig,
        playstationCabinetPriority = psnCabinetConfig,
        playstationTrophyTypePriority = psnPlatinumConfig,
        // XBN
        xboxProfilePriority = xbnProfileConfig,
        xboxAchievementListPriority = xbnAchievementsConfig,
        xboxFriendsListPriority = xbnFriendsConfig,
        xboxAchievementCompletionPriority = xbnAchievementCompletionConfig,
        xboxAwardsPriority = xbnAwardsConfig,
        // Steam
        steamProfilePriority = steamProfileLayoutConfig,
        steamAchievementListPriority = steamAchievementsLayoutConfig,
        steamFriendsListPriority = steamFriendsLayoutConfig,
        // PlayStation platinum list layouts
        psnPlatinumListLayoutPortrait = portraitLayout,
        psnPlatinumListLayoutLandscape = landscapeLayout,
        // Platform collection and completed configs
        platformCollectionPriorities = platformCollectionConfigs,
        platformCompletedPriorities = platformCompletedConfigs
    )
}

// MARK: - Entity Mapping

fun ListDisplaySettingsEntity.toListDisplaySettings(): ListDisplaySettings {

    // Platform collection and completed configs as maps
    val platformCollectionConfigs = Platform.entries.mapNotNull { platform ->
        val layoutKey = platform.collectionLayoutKey
        // Platforms with no stored layout are left out of the map instead of getting a default.
        // When several rows share a listId, find takes the first.
        layouts.find { it.listId == layoutKey }?.let { layoutEntity ->
            platform to layoutEntity.toListDisplayConfig()
        }
    }.toMap()

    val platformCompletedConfigs = Platform.entries.mapNotNull { platform ->
        val layoutKey = platform.completedLayoutKey
        layouts.find { it.listId == layoutKey }?.let { layoutEntity ->
            platform to layoutEntity.toListDisplayConfig()
        }
    }.toMap()

    return ListDisplaySettings(

        id = data.id,
        userId = data.userId,
        collectionPriority = layouts.find {
            // Each field is matched by the same UserListConfigKey used when mapping from the
            // network. A missing row gives a default config.
            it.listId == UserListConfigKey.WISHLIST.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        favouritePriority = layouts.find {
            it.listId == UserListConfigKey.FAVOURITES.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        backlogPriority = layouts.find {
            it.listId == UserListConfigKey.BACKLOG.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        gotyPriority = layouts.find {
            it.listId == UserListConfigKey.GOTY.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        ratingsPriority = layouts.find {
            it.listId == UserListConfigKey.RATINGS.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        reviewsPriority = layouts.find {
            it.listId == UserListConfigKey.REVIEWS.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        // stats
        statsCollectionPriority = layouts.find {
            it.listId == UserListConfigKey.STATS_COLLECTION.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        statsRatingsPriority = layouts.find {
            it.listId == UserListConfigKey.STATS_RATINGS.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        statsFranchisePriority = layouts.find {
            it.listId == UserListConfigKey.STATS_FRANCHISE.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        yearInReviewPriority = layouts.find {
            it.listId == UserListConfigKey.YEAR_IN_REVIEW.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        playstationProfilePriority = layouts.find {
            it.listId == UserListConfigKey.PSN_PROFILE.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        playstationTrophyListPriority = layouts.find {
            it.listId == UserListConfigKey.PSN_TROPHIES.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        playstationFriendsListPriority = layouts.find {
            it.listId == UserListConfigKey.PSN_FRIENDS.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        playstationCabinetPriority = layouts.find {
            it.listId == UserListConfigKey.PSN_CABINET.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        playstationTrophyTypePriority = layouts.find {
            // The PSN_PLATINUM row maps to playstationTrophyTypePriority, matching the network
            // mapping.
            it.listId == UserListConfigKey.PSN_PLATINUM.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        xboxProfilePriority = layouts.find {
            it.listId == UserListConfigKey.XBN_PROFILE.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        xboxAchievementListPriority = layouts.find {
            it.listId == UserListConfigKey.XBN_ACHIEVEMENTS.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        xboxFriendsListPriority = layouts.find {
            it.listId == UserListConfigKey.XBN_FRIENDS.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        xboxAchievementCompletionPriority = layouts.find {
            it.listId == UserListConfigKey.XBN_ACHIEVEMENT_COLLECTION.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        xboxAwardsPriority = layouts.find {
            it.listId == UserListConfigKey.XBN_AWARDS.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        steamProfilePriority = layouts.find {
            it.listId == UserListConfigKey.STEAM_PROFILE.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        steamAchievementListPriority = layouts.find {
            it.listId == UserListConfigKey.STEAM_ACHIEVEMENTS.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        steamFriendsListPriority = layouts.find {
            it.listId == UserListConfigKey.STEAM_FRIENDS.key
        }?.toListDisplayConfig() ?: ListDisplayConfig(),
        // PlayStation platinum list layouts
        psnPlatinumListLayoutPortrait = platinumsListLayoutConfigs.find {
            // Portrait is the first row with isLandscape false and landscape is the first with it
            // true. A missing row gives a default layout.
            !it.isLandscape
        }?.toConfig() ?: PSNPlatinumsListLayoutConfig(),
        psnPlatinumListLayoutLandscape = platinumsListLayoutConfigs.find {
            it.isLandscape
        }?.toConfig() ?: PSNPlatinumsListLayoutConfig(),
        // Platform collection and completed configs
        platformCollectionPriorities = platformCollectionConfigs,
        platformCompletedPriorities = platformCompletedConfigs
    )
}

/**
 * Reading back depends on each layout entity's listId matching the keys looked up in the entity
 * mapping above.
 */
fun ListDisplaySettings.toEntity(): ListDisplaySettingsEntity {
    val data = ListDisplaySettingsDataEntity(
        id = id,
        userId = userId
    )

    val layoutEntities = layouts.map { it.toEntity() }
    // Exactly two platinum rows are always written. The reader picks them by isLandscape, so their
    // order in this list does not matter.
    val platinumLayouts = listOf(
        psnPlatinumListLayoutPortrait.toEntity(isLandscape = false),
        psnPlatinumListLayoutLandscape.toEntity(isLandscape = true)
    )
    return ListDisplaySettingsEntity(
        data = data,
        layouts = layoutEntities,
        platinumLayouts = platinumLayouts
    )
}
