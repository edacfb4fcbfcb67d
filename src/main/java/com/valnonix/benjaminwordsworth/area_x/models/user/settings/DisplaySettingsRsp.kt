/*
 * Converts a Gson-deserialized display-settings response into the stored DisplaySettings model.
 * Gson fills the fields from the JSON keys named in SerializedName. toSettings then copies each
 * field into a DisplaySettingsData, replacing nulls with fixed fallbacks. It also parses the
 * profile_layout JSON string into one UserProfileLayoutSetting for each section type found there.
 * If the layout string is malformed, the flat settings are still returned, with an empty or partly
 * filled profile list.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.settings

import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionLayout
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.settings.AppTheme
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.DisplaySettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.DisplaySettingsData
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserProfileLayoutSetting
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

/**
 * Many fields are nullable because the response may omit them or send null, so toSettings supplies
 * its own fallback for each rather than relying only on constructor defaults.
 */
class DisplaySettingsRsp(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("profile_order")
    var profileOrderCsv: String? = "",
    @SerializedName("profile_hidden")
    var hiddenProfileItemsCsv: String? = "",
    @SerializedName("list_order")
    var listOrderCsv: String? = "",
    @SerializedName("list_hidden")
    var hiddenListsCsv: String? = "",
    @SerializedName("hide_0_tro")
    var hideZeroTrophies: Boolean = false,
    @SerializedName("hide_0_ach")
    var hideZeroAchievements: Boolean = false,
    @SerializedName("mode_phone")
    var phoneThemeInt: Int? = AppTheme.DARK.value,
    @SerializedName("mode_tablet")
    var tabletThemeInt: Int? = AppTheme.DARK.value,
    @SerializedName("col_order")
    var collectionOrderCsv: String? = null,
    @SerializedName("col_hidden")
    var collectionHiddenCsv: String? = null,
    @SerializedName("comp_order")
    var completedGamesOrderCsv: String? = null,
    @SerializedName("comp_hidden")
    var completedGamesHiddenCsv: String? = null,
    @SerializedName("scheme_id")
    val colorSchemeId: Int?,
    @SerializedName("font_id")
    val fontId: Int?,
    @SerializedName("home_page")
    val homePage: Int?,
    @SerializedName("header")
    val header: Int?,
    @SerializedName("list_settings")
    var listDisplaySettings: ListDisplaySettingsRsp?,
    @SerializedName("sync_psn")
    var syncPsn: Boolean?,
    @SerializedName("sync_xbl")
    var syncXbl: Boolean?,
    @SerializedName("sync_steam")
    var syncSteam: Boolean?,
    @SerializedName("news_hidden")
    var hiddenNewsItemsCsv: String?,
    @SerializedName("psn_show_hidden")
    var psnShowHidden: Boolean?,
    @SerializedName("profile_layout")
    val profileLayoutSettingsStr: String?,
) {
    // The userId written into the result comes from the parameter, not the field of the same name.
    // When fields are null, colorSchemeId, fontId and homePage become 1, header becomes 0, both
    // themes become DARK, the sync flags become true, showHiddenPsnTrophies becomes false, and
    // every CSV becomes an empty string.
    fun toSettings(userId: String): DisplaySettings {
        // profileSettings starts empty and is filled only by the layout parsing below.
        val settings = DisplaySettings(
            data = DisplaySettingsData(
                id = id,
                collectionHiddenCsv = this.collectionHiddenCsv ?: "",
                collectionOrderCsv = this.collectionOrderCsv ?: "",
                completedHiddenCsv = completedGamesHiddenCsv ?: "",
                completedOrderCsv = completedGamesOrderCsv ?: "",
                colorSchemeId = colorSchemeId ?: 1,
                fontId = this.fontId ?: 1,
                header = this.header ?: 0,
                hiddenListsCsv = this.hiddenListsCsv ?: "",
                hiddenProfileItemsCsv = this.hiddenProfileItemsCsv ?: "",
                profileItemOrderCsv = this.profileOrderCsv ?: "",
                homePage = this.homePage ?: 1,
                hideZeroAchievements = this.hideZeroAchievements,
                hideZeroTrophies = hideZeroTrophies,
                listOrderCsv = this.listOrderCsv ?: "",
                phoneThemeInt = this.phoneThemeInt ?: AppTheme.DARK.value,
                tabletThemeInt = this.tabletThemeInt ?: AppTheme.DARK.value,
                userId = userId,
                syncPsn = this.syncPsn ?: true,
                syncXbl = this.syncXbl ?: true,
                syncSteam = syncSteam ?: true,
                hiddenNewsItemsCsv = this.hiddenNewsItemsCsv ?: "",
                showHiddenPsnTrophies = this.psnShowHidden ?: false,
            ),
            profileSettings = arrayListOf()
        )
        // When no layout string is present, the returned settings contain no profile layout
        // entries.
        if (profileLayoutSettingsStr != null) {
            try {
                val gson = JsonParser.gson
                // The layout JSON is read as a generic map keyed by section, so unknown keys are
                // ignored. Invalid JSON, or JSON that is not an object, throws and lands in the
                // catch below.
                val data = gson.fromJson(profileLayoutSettingsStr, LinkedTreeMap::class.java) as Map<Any, Any>
                // Looks up every section type by its trackKey. A section is skipped if its key is
                // absent or its value is not a JSON object.
                UserProfileSectionType.values().forEach {
                    val sectionData = data[it.trackKey] as? Map<Any, Any>
                    if (sectionData != null) {
                        // Gson reads JSON numbers as Double, so fall back to that when the value isn't an Int
                        val layoutType =
                            UserProfileSectionLayout.type((sectionData["l"] as? Int)
                                ?: (sectionData["l"] as? Double)?.toInt())
                        // The column count falls back to 1 when "c" is missing or not numeric. For
                        // example, {"l":2} gives 1 column, while {"c":3.0} gives 3.
                        val colSize =
                            ((sectionData["c"] as? Int)
                                ?: (sectionData["c"] as? Double)?.toInt()) ?: 1

                        // Entries are appended one at a time, so an exception in a later section
                        // leaves the earlier entries in place. settingsId reuses this response's
                        // id, linking each entry to the data built above.
                        settings.profileSettings += UserProfileLayoutSetting(
                            settingsId = id,
                            profileType = it,
                            layout = layoutType,
                            numberOfColumns = colSize
                        )
                    }
                }
            } catch (_: Exception) {}
        }
        // The settings are returned even if layout parsing failed partway.
        return settings
    }
}
