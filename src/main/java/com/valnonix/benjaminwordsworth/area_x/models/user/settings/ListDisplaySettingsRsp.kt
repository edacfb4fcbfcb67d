/*
 * Maps a server response, in which each list screen's layout is a JSON document carried as a
 * string, into a stored ListDisplaySettings. toSettings pairs the response id with the caller's
 * userId. It then passes the layout fields one by one, in a fixed order, to addConfig. addConfig
 * decodes each string into a ListDisplayConfigRsp, converts it, and appends the result to one
 * shared list. Null or unparseable layouts add nothing, so the result can hold fewer configs than
 * there are fields.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.settings

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.user.ListDisplayConfigRsp
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.ListDisplaySettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.ListDisplaySettingsData
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.ListDisplayConfig
import com.google.gson.annotations.SerializedName

/**
 * Layout fields are plain strings, not nested objects, so their JSON must be parsed a second time
 * after the outer response is read.
 */
data class ListDisplaySettingsRsp (
    @SerializedName("id")               var id: String                      = "",
    @SerializedName("wishlist_layout")  var wishlistLayout: String?,
    @SerializedName("favs_layout")      var favouritesLayout: String?,
    @SerializedName("backlog_layout")   var backlogLayout: String?,
    @SerializedName("goty_layout")      var gotyLayout: String?,
    @SerializedName("ratings_layout")   var ratingsLayout: String?,
    @SerializedName("psn_pr_layout")    var psnProfileLayout: String?,
    @SerializedName("psn_ty_layout")    var psnTrophiesLayout: String?,
    @SerializedName("psn_fri_layout")   var psnFriendsLayout: String?,
    @SerializedName("xbl_pr_layout")    var xblProfileLayout: String?,
    @SerializedName("xbl_ach_layout")   var xblAchievementsLayout: String?,
    @SerializedName("xbl_fri_layout")   var xblFriendsLayout: String?,
    @SerializedName("steam_pr_layout")  var steamProfileLayout: String?,
    @SerializedName("steam_ach_layout") var steamAchievementsLayout: String?,
    @SerializedName("steam_fri_layout") var steamFriendsLayout: String?,
    @SerializedName("collection_layouts") var collectionLayouts: String?,
    @SerializedName("completed_layouts") var completedGameLayouts: String?
) {
    fun toSettings(userId: String) : ListDisplaySettings {
        val data = ListDisplaySettingsData(id, userId)

        // Configs land in call order, so a layout's index depends on which earlier ones decoded:
        // with wishlist null and favourites valid, favourites sits at index 0.
        val configs = mutableListOf<ListDisplayConfig>()

        addConfig(wishlistLayout, configs, "")
        addConfig(favouritesLayout, configs, "")
        addConfig(backlogLayout, configs, "")
        addConfig(gotyLayout, configs, "")
        addConfig(ratingsLayout, configs, "")
        addConfig(psnProfileLayout, configs, "")
        addConfig(psnTrophiesLayout, configs, "")
        addConfig(psnFriendsLayout, configs, "")
        addConfig(xblProfileLayout, configs, "")
        addConfig(xblAchievementsLayout, configs, "")
        addConfig(xblFriendsLayout, configs, "")
        addConfig(steamProfileLayout, configs, "")
        addConfig(steamAchievementsLayout, configs, "")
        addConfig(steamFriendsLayout, configs, "")

        return ListDisplaySettings(data, configs)
    }

    /**
     * Mutates configs in place: a null config is ignored, and any exception from parsing or
     * toConfig is swallowed, leaving configs unchanged.
     */
    fun addConfig(config: String?, configs: MutableList<ListDisplayConfig>, listId: String) {
        config?.let {
            try {
                configs.add(JsonParser.gson.fromJson(it, ListDisplayConfigRsp::class.java).toConfig(listId, "", ""))
            } catch (e: Exception) {
                // Unparseable layouts are skipped
            }
        }
    }
}
