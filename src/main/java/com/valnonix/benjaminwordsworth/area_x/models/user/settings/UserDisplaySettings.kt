/*
 * Holds a user's display preferences as a Gson-mapped record whose JSON keys come from the
 * SerializedName annotations, with section order and hidden sets kept as comma-separated strings.
 * Of its members, only hiddenItems reads these fields, turning the hidden profile CSV into section
 * types.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.settings

import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.settings.AppTheme
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.DisplaySettings
import com.google.gson.annotations.SerializedName

/**
 * Kotlin construction defaults both theme ints to AppTheme.DARK.value and all three sync flags to
 * true, while the order and hidden CSVs start as empty or null.
 */
data class UserDisplaySettings(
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

	@SerializedName("sync_psn")
	var syncPsn: Boolean? = true,

	@SerializedName("sync_xbl")
	var syncXbl: Boolean? = true,

	@SerializedName("sync_steam")
	var syncSteam: Boolean? = true,


	@SerializedName("news_hidden")
	var hiddenNewsItemsCsv: String? = null,

	@SerializedName("psn_show_hidden")
	var psnShowHidden: Boolean? = false,


	@SerializedName("profile_layout")
	var profileLayoutStr: String? = null,


) {

	fun toSettings(userId: String): DisplaySettings {
		return DisplaySettings()
	}


	// Parses the hidden profile section ids from the comma-separated list
	fun hiddenItems(): ArrayList<UserProfileSectionType> {
		// A null CSV leaves list null, so an empty result is returned; for example " 4, ,9"
		// becomes ["4","9"] after trimming and dropping blanks.
		val list = hiddenProfileItemsCsv?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }
		val hidden = arrayListOf<UserProfileSectionType>()
		if (list?.isNotEmpty() == true) list.forEach {
			// toInt throws NumberFormatException on a non-numeric entry, and ids that init maps to
			// null are skipped rather than added.
			val type = UserProfileSectionType.init(it.toInt())
			if (type != null) {
				hidden.add(type)
			}
		}
		return hidden
	}

}
