/*
 * Maps a display-settings JSON response onto one immutable Kotlin object for Moshi. Each @Json
 * annotation ties a wire key to a differently named property, so renaming a property leaves the
 * expected key unchanged, while editing a name string changes which JSON key is read. One
 * property, list_settings, nests a further response type.
 */
package com.fenlerel.core_networking.dto.response.areax.settings

import com.squareup.moshi.Json

/**
 * Every property is nullable, so a key that is absent or sent as null becomes null rather than
 * failing the parse, and callers must apply their own defaults. Order, hidden and layout values
 * stay raw strings; nothing here splits or decodes them.
 */
data class RspDisplaySettings(
    @Json(name="id") val id: String?,
    @Json(name="userId") val userId: String?,
    @Json(name="profile_order") val profileOrderCsv: String?,
    @Json(name="profile_hidden") val hiddenProfileItemsCsv: String?,
    @Json(name="list_order") val listOrderCsv: String?,
    @Json(name="list_hidden") val hiddenListsCsv: String?,
    @Json(name="hide_0_tro") val hideZeroTrophies: Boolean?,
    @Json(name="hide_0_ach") val hideZeroAchievements: Boolean?,
    @Json(name="mode_phone") val phoneThemeInt: Int?,
    @Json(name="mode_tablet") val tabletThemeInt: Int?,
    @Json(name="col_order") val collectionOrderCsv: String?,
    @Json(name="col_hidden") val collectionHiddenCsv: String?,
    @Json(name="comp_order") val completedGamesOrderCsv: String?,
    @Json(name="comp_hidden") val completedGamesHiddenCsv: String?,
    @Json(name="scheme_id") val colorSchemeId: Int?,
    @Json(name="font_id") val fontId: Int?,
    @Json(name="home_page") val homePage: Int?,
    @Json(name="header") val header: Int?,
    @Json(name="header_focus") val headerFocus: Float?,
    @Json(name = "list_settings") val listDisplaySettings: RspListDisplaySettings?,
    @Json(name = "sync_psn") val syncPsn: Boolean?,
    @Json(name = "sync_xbl") val syncXbl: Boolean?,
    @Json(name = "sync_steam") val syncSteam: Boolean?,
    @Json(name = "news_hidden") val hiddenNewsItemsCsv: String?,
    @Json(name = "psn_show_hidden") val psnShowHidden: Boolean?,
    @Json(name = "lists_layout") val listsLayoutJson: String?,
    @Json(name = "psn_list_order") val psnListOrderCsv: String?,
    @Json(name = "xbn_list_order") val xbnListOrderCsv: String?,
    @Json(name = "psn_hidden") val hiddenPsnListsCsv: String?,
    @Json(name = "xbn_hidden") val hiddenXbnListsCsv: String?,
    @Json(name = "profile_layout") val profileLayoutSettingsStr: String?
)
