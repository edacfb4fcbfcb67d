package com.fenlerel.areax_user_data.mapper.settings

import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.areax_user_domain.model.profile.UserProfileSectionLayout
import com.fenlerel.areax_user_domain.model.settings.DisplaySettings
import com.fenlerel.areax_user_domain.model.settings.UserProfileHeaderType
import com.fenlerel.areax_user_domain.model.settings.UserProfileLayoutSetting
import com.fenlerel.core_domain.domain.extensions.csvToInts
import com.fenlerel.core_domain.domain.extensions.csvToStrings
import com.fenlerel.core_domain.domain.extensions.csv
import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_domain.domain.extensions.orTrue
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.request.areax.settings.ReqDisplaySettings
import com.fenlerel.core_networking.dto.request.areax.settings.ReqSaveDisplaySettings
import com.fenlerel.core_networking.dto.request.areax.settings.ReqUserProfileLayoutSetting
import com.fenlerel.core_networking.dto.response.areax.settings.RspDisplaySettings
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.core_storage.entity.settings.DisplaySettingsDataEntity
import com.fenlerel.core_storage.entity.settings.DisplaySettingsEntity
import com.fenlerel.core_storage.entity.settings.UserProfileLayoutSettingEntity
import com.fenlerel.game_domain.extensions.csv
import com.fenlerel.game_domain.extensions.csvToPlatforms
import com.google.gson.internal.LinkedTreeMap

/**
 * Converts the network response into the domain model, filling every null field with a default:
 * empty strings and lists, zero for numbers, false for the hide and show flags, and true for the
 * three sync flags, so missing sync settings count as enabled.
 */
fun RspDisplaySettings.toDisplaySettings(): DisplaySettings {
    // Entries that are not numbers become null through toIntOrNull, and any entry for which
    // UserProfileSection.section returns null is dropped by mapNotNull, so unknown codes vanish
    // instead of failing.
    val mappedHiddenProfileItems = hiddenProfileItemsCsv?.csvToStrings()?.mapNotNull {
        UserProfileSection.section(it.toIntOrNull())
    } ?: listOf()
    val mappedProfileOrder = profileOrderCsv?.csvToStrings()?.mapNotNull {
        UserProfileSection.section(it.toIntOrNull())
    } ?: listOf()
    // This list is mutable because the three built-in list ids are inserted into it below when
    // they are missing.
    val mappedListOrder = listOrderCsv?.csvToStrings()?.toMutableList() ?: mutableListOf()

    // Each missing built-in id is inserted at index 0, so the checks run in reverse of the final
    // order. For example, ["x"] becomes ["fav","x"], then ["backlog","fav","x"], then
    // ["wishlist","backlog","fav","x"]. The contains checks keep an id from appearing twice, and
    // any id that is already present keeps its saved position.
    if (!mappedListOrder.contains(UserListType.FAVOURITES.listId())) {
        mappedListOrder.add(0, UserListType.FAVOURITES.listId())
    }

    if (!mappedListOrder.contains(UserListType.BACKLOG.listId())) {
        mappedListOrder.add(0, UserListType.BACKLOG.listId())
    }

    if (!mappedListOrder.contains(UserListType.WISHLIST.listId())) {
        mappedListOrder.add(0, UserListType.WISHLIST.listId())
    }

    // The settings id is computed once because it is also stamped onto each parsed profile layout
    // setting as its settingsId.
    val settingsId = this.id.orEmpty()

    return DisplaySettings(
        id = settingsId,
        userId = this.userId.orEmpty(),
        collectionHiddenPlatforms = this.collectionHiddenCsv?.csvToPlatforms() ?: listOf(),
        collectionPlatformOrder = this.collectionOrderCsv?.csvToPlatforms() ?: listOf(),
        completedHiddenPlatforms = this.completedGamesHiddenCsv?.csvToPlatforms() ?: listOf(),
        completedPlatformOrder = this.completedGamesOrderCsv?.csvToPlatforms() ?: listOf(),
        colorSchemeId = this.colorSchemeId.orZero(),
        fontId = this.fontId.orZero(),
        header = UserProfileHeaderType.header(this.header),
        headerFocus = this.headerFocus.orZero(),
        hiddenListIds = this.hiddenListsCsv?.csvToStrings() ?: listOf(),
        hiddenProfileSections = mappedHiddenProfileItems,
        profileItemOrder = mappedProfileOrder,
        homePage = this.homePage.orZero(),
        hideZeroAchievements = this.hideZeroAchievements.orFalse(),
        hideZeroTrophies = this.hideZeroTrophies.orFalse(),
        listOrder = mappedListOrder,
        phoneThemeInt = this.phoneThemeInt.orZero(),
        tabletThemeInt = this.tabletThemeInt.orZero(),
        syncPsn = this.syncPsn.orTrue(),
        syncXbn = this.syncXbl.orTrue(),
        syncSteam = this.syncSteam.orTrue(),
        hiddenNewsItems = hiddenNewsItemsCsv?.csvToInts() ?: listOf(),
        showHiddenPsnTrophies = this.psnShowHidden.orFalse(),
        listsLayoutJson = this.listsLayoutJson.orEmpty(),
        psnListOrder = psnListOrderCsv?.split(",") ?: listOf(),
        xbnListOrder = xbnListOrderCsv?.split(",") ?: listOf(),
        hiddenPsnLists = hiddenPsnListsCsv?.split(",") ?: listOf(),
        hiddenXbnLists = hiddenXbnListsCsv?.split(",") ?: listOf(),
        profileSettings = profileLayoutSettingsStr?.toProfileLayoutSettings(settingsId).orEmpty()
    )
}

/**
 * Reads stored settings into the domain model. The stored fields are read without null defaults.
 * List order gets the same built-in-id insertion as the network mapper, so both sources give the
 * same leading order when those ids are missing.
 */
fun DisplaySettingsEntity.toDisplaySettings(): DisplaySettings {
    // Profile sections are stored as their numeric values, the format written by toEntity, and
    // codes that section cannot resolve are dropped.
    val hiddenProfileItems = data.hiddenProfileItemsCsv.csvToStrings().mapNotNull {
        UserProfileSection.section(it.toIntOrNull())
    }
    val profileItemOrder = data.profileItemOrderCsv.csvToStrings().mapNotNull {
        UserProfileSection.section(it.toIntOrNull())
    }
    val mappedListOrder = data.listOrderCsv.csvToStrings().toMutableList()

    if (!mappedListOrder.contains(UserListType.FAVOURITES.listId())) {
        mappedListOrder.add(0, UserListType.FAVOURITES.listId())
    }

    if (!mappedListOrder.contains(UserListType.BACKLOG.listId())) {
        mappedListOrder.add(0, UserListType.BACKLOG.listId())
    }

    if (!mappedListOrder.contains(UserListType.WISHLIST.listId())) {
        mappedListOrder.add(0, UserListType.WISHLIST.listId())
    }

    return DisplaySettings(
        id = data.id,
        userId = data.userId,
        collectionHiddenPlatforms = data.collectionHiddenCsv.csvToPlatforms(),
        collectionPlatformOrder = data.collectionOrderCsv.csvToPlatforms(),
        completedHiddenPlatforms = data.completedHiddenCsv.csvToPlatforms(),
        completedPlatformOrder = data.completedOrderCsv.csvToPlatforms(),
        colorSchemeId = data.colorSchemeId,
        fontId = data.fontId,
        header = UserProfileHeaderType.header(data.header),
        headerFocus = data.headerFocus,
        hiddenListIds = data.hiddenListsCsv.csvToStrings(),
        hiddenProfileSections = hiddenProfileItems,
        profileItemOrder = profileItemOrder,
        homePage = data.homePage,
        hideZeroAchievements = data.hideZeroAchievements,
        hideZeroTrophies = data.hideZeroTrophies,
        listOrder = mappedListOrder,
        phoneThemeInt = data.phoneThemeInt,
        tabletThemeInt = data.tabletThemeInt,
        syncPsn = data.syncPsn,
        syncXbn = data.syncXbl,
        syncSteam = data.syncSteam,
        hiddenNewsItems = data.hiddenNewsItemsCsv.csvToInts(),
        showHiddenPsnTrophies = data.showHiddenPsnTrophies,
        listsLayoutJson = data.listsLayoutJson,
        psnListOrder = data.psnListOrderCsv.split(","),
        xbnListOrder = data.xbnListOrderCsv.split(","),
        hiddenPsnLists = data.hiddenPsnListsCsv.split(","),
        hiddenXbnLists = data.hiddenXbnListsCsv.split(","),
        profileSettings = profileSettings.mapNotNull { it.toProfileLayoutSettings() }
    )
}

/**
 * Wraps a stored data row and its separately stored layout rows into a DisplaySettingsEntity, so
 * loading goes through a single mapping path.
 */
fun DisplaySettingsDataEntity.toDisplaySettings(
    layoutSettings: List<UserProfileLayoutSettingEntity>
): DisplaySettings {
    return DisplaySettingsEntity(
        data = this,
        profileSettings = layoutSettings
    ).toDisplaySettings()
}

/**
 * Reverses DisplaySettingsEntity.toDisplaySettings. Profile sections are written as comma-joined
 * numeric values that the reader parses back with toIntOrNull. Any built-in list ids added on read
 * are saved here as part of listOrderCsv.
 */
fun DisplaySettings.toEntity(): DisplaySettingsEntity {
    val data = DisplaySettingsDataEntity(
        id = this.id,
        collectionHiddenCsv = collectionHiddenPlatforms.csv(),
        collectionOrderCsv = collectionPlatformOrder.csv(),
        completedHiddenCsv = completedHiddenPlatforms.csv(),
        completedOrderCsv = completedPlatformOrder.csv(),
        colorSchemeId = colorSchemeId,
        fontId = fontId,
        header = header.value,
        hiddenListsCsv = hiddenListIds.csv(),
        hiddenProfileItemsCsv = hiddenProfileSections.map { it.value }.joinToString(","),
        profileItemOrderCsv = profileItemOrder.map { it.value }.joinToString(","),
        homePage = homePage,
        hideZeroAchievements = hideZeroAchievements,
        hideZeroTrophies = hideZeroTrophies,
        listOrderCsv = listOrder.csv(),
        phoneThemeInt = phoneThemeInt,
        tabletThemeInt = tabletThemeInt,
        userId = userId,
        syncPsn = syncPsn,
        syncXbl = syncXbn,
        syncSteam = syncSteam,
        hiddenNewsItemsCsv = hiddenNewsItems.joinToString(","),
        showHiddenPsnTrophies = showHiddenPsnTrophies,
        headerFocus = headerFocus,
        listsLayoutJson = listsLayoutJson,
        psnListOrderCsv = psnListOrder.joinToString(","),
        xbnListOrderCsv = xbnListOrder.joinToString(","),
        hiddenPsnListsCsv = hiddenPsnLists.joinToString(","),
        hiddenXbnListsCsv = hiddenXbnLists.joinToString(",")
    )

    // Layout settings are returned beside the data row rather than inside it, so a caller can
    // store them as their own entities.
    return DisplaySettingsEntity(
        data = data,
        profileSettings = profileSettings.map { it.toEntity() }
    )
}

/**
 * Parses a JSON object whose keys are section track keys and whose values are objects holding "l"
 * for the layout code and "c" for the column count, tagging each result with the given settings
 * id. Sections that have no key, or whose value is not an object, are skipped. The result follows
 * the order of UserProfileSection.entries, not the order in the JSON.
 */
fun String.toProfileLayoutSettings(id: String): List<UserProfileLayoutSetting> {
    val list = mutableListOf<UserProfileLayoutSetting>()
    // Gson exceptions raised while parsing or iterating are caught below, so the caller receives a
    // list rather than an error.
    try {
        // Parsing into an untyped LinkedTreeMap makes Gson return JSON numbers as Double by
        // default, which is why the reads below fall back to Double.
        val dict = JsonParser.gson.fromJson(this, LinkedTreeMap::class.java)
        // The loop follows the enum order, so each section yields at most one setting even if the
        // JSON is unusual.
        for (section in UserProfileSection.entries) {
            (dict[section.getTrackKey()] as? Map<*, *>)?.let {
                // The code tries Int first and then converts a Double. For example,
                // {"l":2.0,"c":3.0} gives layout code 2 and 3 columns. If "l" is absent, null is
                // passed to UserProfileSectionLayout.type.
                val layoutInt = it["l"] as? Int ?: (it["l"] as? Double)?.toInt()
                val layoutType = UserProfileSectionLayout.type(layoutInt)

                // A missing or non-numeric column count defaults to 1.
                val columns = it["c"] as? Int ?: (it["c"] as? Double)?.toInt() ?: 1

                list.add(UserProfileLayoutSetting(
                    settingsId = id,
                    section = section,
                    layout = layoutType,
                    numberOfColumns = columns
                ))
            }
        }
    } catch (e: Exception) {
        // Malformed JSON keeps whatever settings were parsed so far
    }
    return list
}

/**
 * Builds the save request. The userId argument fills both the inner settings and the outer
 * wrapper, and the settings' own userId field is not read here. Profile layouts are serialised as
 * a JSON object keyed by track key, the shape that toProfileLayoutSettings parses back.
 */
fun DisplaySettings.toRequest(userId: String): ReqSaveDisplaySettings {
    val settings = ReqDisplaySettings(
        id = id,
        userId = userId,
        profileOrderCsv = profileItemOrder.map { it.value }.joinToString(","),
        hiddenProfileItemsCsv = hiddenProfileSections.map { it.value }.joinToString(","),
        phoneMode = phoneThemeInt,
        tabletMode = tabletThemeInt,
        hiddenListsCsv = hiddenListIds.csv(),
        hideZeroTrophies = hideZeroTrophies,
        hideZeroAchievements = hideZeroAchievements,
        listOrderCsv = listOrder.csv(),
        colorSchemeId = colorSchemeId,
        fontId = fontId,
        collectionOrderCsv = collectionPlatformOrder.csv(),
        hiddenCollectionCsv = collectionHiddenPlatforms.csv(),
        completedOrderCsv = completedPlatformOrder.csv(),
        hiddenCompletedCsv = completedHiddenPlatforms.csv(),
        homePage = homePage,
        headerType = header.value,
        syncPsn = syncPsn,
        syncXbn = syncXbn,
        syncSteam = syncSteam,
        hiddenNewsPublishersCsv = hiddenNewsItems.joinToString(","),
        showHiddenPsnTrophies = showHiddenPsnTrophies,
        listsLayoutJson = listsLayoutJson,
        xbnListOrderCsv = xbnListOrder.joinToString(","),
        psnListOrderCsv = psnListOrder.joinToString(","),
        hiddenPsnListsCsv = hiddenPsnLists.joinToString(","),
        hiddenXbnListsCsv = hiddenXbnLists.joinToString(","),
        profileLayoutJson = JsonParser.toJson(profileSettings.toReqProfileLayoutSettings())
    )
    // The same userId appears both on the wrapper and inside the nested settings.
    return ReqSaveDisplaySettings(
        userId = userId,
        settings = settings
    )
}

/**
 * Keys each setting by its section's track key. If two settings share a section, the later one
 * overwrites the earlier, so each section is sent at most once.
 */
fun List<UserProfileLayoutSetting>.toReqProfileLayoutSettings(): Map<String, ReqUserProfileLayoutSetting> {
    val map = mutableMapOf<String, ReqUserProfileLayoutSetting>()
    forEach {
        map[it.section.getTrackKey()] = it.toRequest()
    }
    return map
}

/**
 * The short field names l and c match the keys that toProfileLayoutSettings reads when it parses
 * the layout JSON.
 */
fun UserProfileLayoutSetting.toRequest(): ReqUserProfileLayoutSetting {
    return ReqUserProfileLayoutSetting(
        l = layout.value,
        c = numberOfColumns
    )
}
