package com.valnonix.benjaminwordsworth.area_x.storage.models.settings

import androidx.room.Ignore
import androidx.room.Embedded
import androidx.room.Relation
import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.PageType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsPublisher
import com.valnonix.benjaminwordsworth.area_x.enums.settings.AppTheme
import com.valnonix.benjaminwordsworth.area_x.extensions.putIfNotNull
import com.valnonix.benjaminwordsworth.area_x.extensions.toPlatforms
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser

/**
 * Hold different settings for the app display data
 *
 */
data class DisplaySettings(

    @Embedded var data: DisplaySettingsData,

    @Relation(parentColumn = "id", entityColumn = "settingsId")
    var profileSettings: List<UserProfileLayoutSetting>

): Parcelable {

    companion object {

        private const val COLLECTION_ITEM_SEPARATOR = ","

        private const val PROFILE_ITEM_SEPARATOR = ","

        @JvmField
        val CREATOR: Parcelable.Creator<DisplaySettings> = object : Parcelable.Creator<DisplaySettings> {
            // This must mirror writeToParcel: the data block first, then the layout count, then
            // each layout item.
            override fun createFromParcel(source: Parcel): DisplaySettings {
                val data = DisplaySettingsData.CREATOR.createFromParcel(source)
                // Layout settings are written as a count followed by each item
                val size = source.readInt()
                val settings = ArrayList<UserProfileLayoutSetting>(size)
                for (i in 0 until size) {
                    settings.add(UserProfileLayoutSetting.CREATOR.createFromParcel(source))
                }
                return DisplaySettings(
                    data,
                    settings
                )
            }

            override fun newArray(size: Int): Array<DisplaySettings?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Ignore constructor(): this(DisplaySettingsData(), listOf())

    /**
     * Get the ID for this settings data
     *
     * @return      row id
     */
    val id: String get() {
        return data.id
    }

    /**
     * Get the phone app theme
     *
     * @return      the [AppTheme]
     */
    val phoneTheme: AppTheme get() {
        return AppTheme.theme(data.phoneThemeInt)
    }

    /**
     * Get the list of ordered [PlatformType] items for the display
     *
     * @return      list of platforms
     */
    val collectionOrder: List<PlatformType> get() {
        return data.collectionOrderCsv.toPlatforms()
    }

    /**
     * Get the list of hidden [PlatformType] items for the display
     *
     * @return      list of platforms
     */
    val hiddenCollectionPlatforms: List<PlatformType> get() {
        return data.collectionHiddenCsv.toPlatforms()
    }

    /**
     * Get the list of ordered [PlatformType] items for the display when showing completed games
     *
     * @return      list of platforms
     */
    val completedGamesOrder: List<PlatformType> get() {
        return data.completedOrderCsv.toPlatforms()
    }

    /**
     * Get the list of hidden [PlatformType] items for the display when showing completed games
     *
     * @return      list of platforms
     */
    val hiddenCompletedGamesPlatforms: List<PlatformType> get() {
        return data.completedHiddenCsv.toPlatforms()
    }

    /**
     * Get the list of hidden user list ids
     *
     * @return      list of ids
     */
    val hiddenListIds: List<String> get() {
        // Splitting an empty CSV yields a list holding one empty string, not an empty list.
        return data.hiddenListsCsv.split(COLLECTION_ITEM_SEPARATOR)
    }

    /**
     * Get the profile section order
     *
     * @return      list of [UserProfileSectionType] ordered for display
     */
    val profileOrder: List<UserProfileSectionType> get() {
        // Blank tokens are dropped before parsing, but any other token that is not an integer
        // makes toInt throw. Null results from init and types outside defaultOrder are discarded.
        // If nothing usable remains, including for an empty CSV, the default order is returned
        // instead.
        val types = data.profileItemOrderCsv.split(PROFILE_ITEM_SEPARATOR).map { it.trim() }.filter { it.isNotEmpty() }
        val order = if (types.isNotEmpty()) {
            types.mapNotNull { UserProfileSectionType.init(it.toInt()) }.filter{ UserProfileSectionType.defaultOrder.contains(it) }.toMutableList()
        } else {
            mutableListOf()
        }
        if (order.isEmpty()) {
            order.addAll(UserProfileSectionType.defaultOrder)
        }
        return order
    }

    /**
     * Get the hidden profile section items
     *
     * @return      list of [UserProfileSectionType] hidden from view
     */
    fun hiddenItems(): List<UserProfileSectionType> {
        // Unlike getProfileOrder, types are not checked against defaultOrder and there is no
        // fallback, so an empty CSV means nothing is hidden. A token that is not an integer
        // throws.
        val hidden = data.hiddenProfileItemsCsv.split(PROFILE_ITEM_SEPARATOR).map { it.trim() }.filter { it.isNotEmpty() }
        return if (hidden.isNotEmpty()) {
            hidden.mapNotNull { UserProfileSectionType.init(it.toInt()) }.toMutableList()
        } else {
            mutableListOf()
        }
    }

    /**
     * Get the list of hidden news publisher items
     *
     * @return      list of [NewsPublisher] hidden from view
     */
    val hiddenNewsPublishers: List<NewsPublisher> get() {
        // toIntOrNull means bad or empty tokens reach publisher() as null instead of throwing.
        // Anything that maps to NONE is filtered out.
        return data.hiddenNewsItemsCsv.split(PROFILE_ITEM_SEPARATOR).map { NewsPublisher.publisher(it.toIntOrNull()) }.filter { it != NewsPublisher.NONE  }
    }

    /**
     * Should PSN sync data
     *
     * @return      True or False
     */
    val syncPsn: Boolean get() {
        return data.syncPsn
    }

    /**
     * Should XBL sync data
     *
     * @return      True or False
     */
    val syncXbl: Boolean get() {
        return data.syncXbl
    }

    /**
     * Should Steam sync data
     *
     * @return      True or False
     */
    val syncSteam: Boolean get() {
        return data.syncSteam
    }

    /**
     * Should show hidden PSN trophies
     *
     * @return      True or False
     */
    val showHiddenPsnTrophies: Boolean get() {
        return data.showHiddenPsnTrophies
    }

    /**
     * Get the list order CSV value as a string
     *
     * @return      string
     */
    val listOrderCsv: String get() {
        return data.listOrderCsv
    }

    /**
     * Get the hidden news item CSV value as a string
     *
     * @return      string
     */
    val hiddenNewsItemsCsv: String get() {
        return data.hiddenNewsItemsCsv
    }

    /**
     * Get the setting to hide/show 0 trophy items
     *
     * @return      True or False
     */
    val hideZeroTrophies: Boolean get() {
        return data.hideZeroTrophies
    }

    /**
     * Get the setting to hide/show 0 achievement items
     *
     * @return      True or False
     */
    val hideZeroAchievements: Boolean get() {
        return data.hideZeroAchievements
    }

    /**
     * Get the home page type
     *
     * @return      [PageType]
     */
    val homePage: PageType get() {
        return PageType.pageType(data.homePage)
    }

    /**
     * Get as JSON
     *
     * @return      json map
     */
    fun json(): MutableMap<String, Any> {
        val json = mutableMapOf<String, Any>()
        // An empty id is left out of the map instead of being sent as an empty string.
        if (id.isNotEmpty()) {
            json["id"] = id
        }
        json["userId"] = data.userId
        json.putIfNotNull("profile_order", data.profileItemOrderCsv)
        json.putIfNotNull("profile_hidden", data.hiddenProfileItemsCsv)
        json.putIfNotNull("list_order", data.listOrderCsv)
        json.putIfNotNull("list_hidden", data.hiddenListsCsv)
        json.putIfNotNull("hide_0_tro", data.hideZeroTrophies)
        json.putIfNotNull("hide_0_ach", data.hideZeroAchievements)
        json.putIfNotNull("mode_phone", data.phoneThemeInt)
        json.putIfNotNull("mode_tablet", data.tabletThemeInt)
        json.putIfNotNull("col_order", data.collectionOrderCsv)
        json.putIfNotNull("col_hidden", data.collectionHiddenCsv)
        json.putIfNotNull("comp_order", data.completedOrderCsv)
        json.putIfNotNull("comp_hidden", data.completedHiddenCsv)
        json["scheme_id"] = data.colorSchemeId
        json["font_id"] = data.fontId
        json["home_page"] = data.homePage
        json["sync_psn"] = syncPsn
        json["sync_xbl"] = syncXbl
        json["sync_steam"] = syncSteam
        json["news_hidden"] = hiddenNewsItemsCsv
        json["psn_show_hidden"] = showHiddenPsnTrophies
        val layoutItems = mutableMapOf<String, Any>()
        this.profileSettings.forEach {
            // Keyed by the section's trackKey, so a later setting for the same type overwrites an
            // earlier one. For example, layout 1 with 2 columns gives {"l": 1, "c": 2}.
            layoutItems[it.profileType.trackKey] = mapOf("l" to it.layout.value, "c" to it.numberOfColumns)
        }
        // The layout map is stored as a JSON string, not a nested map. If serialisation fails, the
        // profile_layout key is simply absent and the rest of the map is still returned.
        try {
            val layoutJson = JsonParser.gson.toJson(layoutItems)
            json["profile_layout"] = layoutJson
        } catch (exception: Exception) {}
        return json
    }

    /**
     * Get the profile layout section setting from the list
     *
     * @param type          the [UserProfileSectionType]
     * @return              the [UserProfileLayoutSetting]
     */
    fun profileLayout(type: UserProfileSectionType): UserProfileLayoutSetting {
        // The first matching setting wins. A type with no stored setting gets a new default built
        // from the type alone.
        return this.profileSettings.firstOrNull{ it.profileType == type } ?: UserProfileLayoutSetting(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the data block, then the count, then each item, which is the order CREATOR reads
     * back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.data.writeToParcel(dest, flags)
        dest.writeInt(this.profileSettings.size)
        for (setting in this.profileSettings) {
            setting.writeToParcel(dest, flags)
        }
    }
}
