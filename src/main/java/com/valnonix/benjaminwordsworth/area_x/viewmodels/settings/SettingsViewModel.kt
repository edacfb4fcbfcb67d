/*
 * Builds a flat row list for the settings screen from a fixed sequence of sections, each shown as
 * one header row followed by one row per setting. The init block records one view type per row in
 * itemTypes. The position helpers recompute section sizes on every call to map a flat position
 * back to a section and to an index inside it, where 0 is the header. Row lookups such as title,
 * settingAtPosition and gameService depend on that mapping, while the game-service methods pass
 * logged-in state, names, avatars and logout through to the user coordinator.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.settings

import android.graphics.Bitmap

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.settings.SettingSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.settings.SettingType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

class SettingsViewModel : BaseViewModel(LoggedInUserCoordinator()) {
    /**
     * The order here sets the on-screen order of sections, and with it the row order recorded in
     * itemTypes.
     */
    val sections = arrayListOf(
        SettingSectionType.GAME_SERVICE,
        SettingSectionType.PROFILE,
        SettingSectionType.ACCOUNT,
        SettingSectionType.INFO
    )

    /**
     * Holds one entry per flat row and is filled once in init, so its length equals the sum of
     * sectionSizes().
     */
    var itemTypes: ArrayList<ViewType> = ArrayList()

    /**
     * Each value equals the constant's ordinal.
     */
    enum class ViewType(val value: Int) {
        HEADER(0),
        HEADER_LARGE(1),
        GAME_SERVICE(2),
        STANDARD(3)
    }

    init {
        for (section in 0 .. sections.size - 1) { // Add section header
            // Only the very first section gets the small header; every later section gets
            // HEADER_LARGE.
            if (section == 0) itemTypes.add(ViewType.HEADER)
            else itemTypes.add(ViewType.HEADER_LARGE)

            val sectionType = sections[section]
            val settings = sectionType.settings()

            // Game-service rows get their own view type; the settings of every other section use
            // STANDARD.
            if (sectionType == SettingSectionType.GAME_SERVICE) {
                settings.forEach { setting -> itemTypes.add(ViewType.GAME_SERVICE) }
            } else {
                settings.forEach { setting -> itemTypes.add(ViewType.STANDARD) }
            }
        }
    }

    fun title(position: Int) : String {
        val section = sectionForPosition(position)
        val itemIndex = sectionPositionFromTotalPosition(position)

        // Index 0 is the section header row and setting rows start at 1, hence the -1 below.
        if (itemIndex == 0) return section.title()

        val setting = section.settings()[itemIndex - 1]
        return setting.title()
    }

    /**
     * Callers must pass a setting row: a header position yields index 0, and indexing at -1
     * throws.
     */
    fun settingAtPosition(position: Int) : SettingType {
        val section = sectionForPosition(position)
        val itemPosition = sectionPositionFromTotalPosition(position)
        return section.settings()[itemPosition - 1]
    }

    /**
     * Only the in-section index is used, and it is always read against the GAME_SERVICE settings,
     * so the position must lie in that section. Settings other than PSN, STEAM and XBOX_LIVE map
     * to AREAX.
     */
    fun gameService(position: Int) : GameServiceType {
        val itemPosition = sectionPositionFromTotalPosition(position)
        val setting = SettingSectionType.GAME_SERVICE.settings()[itemPosition - 1]

        return when (setting) {
            SettingType.PSN -> GameServiceType.PSN
            SettingType.STEAM -> GameServiceType.STEAM
            SettingType.XBOX_LIVE -> GameServiceType.XBOXLIVE
            else -> GameServiceType.AREAX
        }
    }

    // UTILS //

    fun sectionSizes() : ArrayList<Int> {
        // Each section takes its settings count plus one header row.
        val sizes = sections.map { s -> s.settings().size + 1 }
        return ArrayList(sizes)
    }

    /**
     * Walks the running total of section sizes; a position beyond the last total falls back to the
     * last section. For example, with sizes [3, 2], position 3 is not below the first total of 3
     * but is below 5, so the second section is returned.
     */
    fun sectionForPosition(position: Int) : SettingSectionType {
        val sectionSizes = sectionSizes()
        var total = 0
        for (section in 0 .. sectionSizes.size - 1) {
            total += sectionSizes[section]
            if (position < total) {
                return sections[section]
            }
        }

        return sections.last()
    }

    /**
     * Subtracts how far the position sits below the running total from that section's size. For
     * example, with sizes [3, 2] and position 4, the total reaches 5 and the index is 2 - (5 - 4)
     * = 1, the first setting of the second section.
     */
    fun sectionPositionFromTotalPosition(position: Int) : Int {
        val sectionSizes = sectionSizes()
        var total = 0
        for (section in 0 .. sectionSizes.size - 1) {
            total += sectionSizes[section]
            if (position < total) {
                val index = sectionSizes[section] - (total - position)
                return index
            }
        }

        return Math.max(sections.size - 1,0)
    }

    // GAME SERVICES //

    fun usernameForGameService(serviceType: GameServiceType) : String {
        // A service the coordinator reports as not logged in shows the not-logged-in text before
        // any user object is read.
        if (!isUserLoggedIntoService(serviceType)) return AppContext.instance.getString(R.string.game_service_not_logged_in)

        // Each branch also falls back to the not-logged-in text when the user object or its name
        // field is null; any service type not listed yields an empty string.
        return when (serviceType) {
            GameServiceType.STEAM -> {
                val steamUser = userCoordinator.steamUser() ?: return AppContext.instance.getString(R.string.game_service_not_logged_in)
                steamUser.personaName ?: AppContext.instance.getString(R.string.game_service_not_logged_in)
            }
            GameServiceType.XBOXLIVE -> {
                val xboxLiveUser = userCoordinator.xboxLiveUser ?: return AppContext.instance.getString(R.string.game_service_not_logged_in)
                xboxLiveUser.gamerTag ?: AppContext.instance.getString(R.string.game_service_not_logged_in)
            }
            GameServiceType.PSN -> {
                val profilePsn = userCoordinator.psnUser ?: return AppContext.instance.getString(R.string.game_service_not_logged_in)
                profilePsn.onlineId ?: AppContext.instance.getString(R.string.game_service_not_logged_in)
            }
            GameServiceType.AREAX -> {
                if (userCoordinator.isLoggedIn) userCoordinator.user.username
                else AppContext.instance.getString(R.string.game_service_not_logged_in)
            }

            else -> ""
        }
    }

    fun avatarForGameService(serviceType: GameServiceType) : Bitmap? = userCoordinator.avatar( serviceType)

    fun isUserLoggedIntoService(gameServiceType: GameServiceType) : Boolean = userCoordinator.isLoggedIntoGameService(gameServiceType)
    fun logoutOfGameService(serviceType: GameServiceType) = userCoordinator.logoutOfGameService(serviceType)
}
