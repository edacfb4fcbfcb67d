/*
 * Decides whether to show release notes after an update and builds them as one flat list for
 * display. The last version the user ran is read from UserPersistenceCoordinator and turned into a
 * three-digit number. That number is compared with the numbers on a hard-coded list of note
 * entries, and each newer entry is grouped under its header type. The current version is held as
 * the literal "4.9.1", which the flag methods compare against and which is stored when the version
 * is marked as seen.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.NewVersionDataType
import com.valnonix.benjaminwordsworth.area_x.storage.UserPersistenceCoordinator

class NewVersionViewModel : BaseViewModel(LoggedInUserCoordinator()) {

    private val cache = UserPersistenceCoordinator()

    fun displayNewVersion() : Boolean {
        // This calls versionDataForCurrentVersion, so on a first run with no saved version it also
        // stores the current version and returns false.
        return versionDataForCurrentVersion().isNotEmpty()
    }

    fun askForRating() : Boolean {
        // Returns true only when the current version literal equals "4.3.0"; with the literals as
        // written it returns false.
        return "4.9.1" == "4.3.0"
    }

    fun showCommunityLink() : Boolean {
        return "4.9.1" == "3.1.0"
    }

    fun setCurrentVersionAsSeen() {
        // Stores the version as a dotted string, not as a number; stringVersionToValue converts it
        // again when it is read back.
        UserPersistenceCoordinator().saveNewVersion("4.9.1")
    }

    fun versionDataForCurrentVersion() : List<Pair<NewVersionDataType, String>> {
        val lastVersionString = cache.lastVersionUsed()
        // With no saved version there is nothing to compare against, so the current version is
        // recorded, later calls compare against it, and this call returns no notes.
        if(lastVersionString == null) {
            setCurrentVersionAsSeen()
            return listOf()
        }
        // A saved version that does not parse to a number also yields an empty list, but unlike
        // the null case nothing is saved.
        val lastVersion = stringVersionToValue(lastVersionString) ?: return listOf()
        // The test is strict. A last version of "4.8.0" gives 480, so only the 490 entries pass,
        // while "4.9.0" gives 490 and passes none.
        val newVersions = versionData().filter { it.version > lastVersion }
        val result : ArrayList<Pair<NewVersionDataType, String>> = arrayListOf()
        // Groups follow the order of HEADERS. Any entry whose type is not in HEADERS is left out,
        // and a header with no new entries is skipped.
        NewVersionDataType.HEADERS.forEach { headerType ->
            val typeEntries = newVersions.filter { it.type == headerType }
            if(typeEntries.isNotEmpty()) {
                // Each group becomes one header pair carrying the type's title, followed by one
                // VALUE pair per entry, all in a single list that the caller renders in order.
                result.add(Pair(headerType, headerType.title))
                typeEntries.forEach { version ->
                    result.add(Pair(NewVersionDataType.VALUE, version.value))
                }
            }
        }
        return result
    }

    private fun versionData() : List<NewVersionEntry> {
        // Entries are listed newest version first, and that order carries into each group's VALUE
        // rows; version numbers use the same form that stringVersionToValue produces.
        val versions = arrayListOf<NewVersionEntry>()

        // RELEASE_NOTES_UPDATE
        versions.add(NewVersionEntry(
            490,
            NewVersionDataType.NEW_FEATURES,
            "Added new stats detailing the breakdown of your collection and completed games by developers and publishers."
        ))
        versions.add(NewVersionEntry(
            490,
            NewVersionDataType.NEW_FEATURES,
            "Added new stats showing your game ratings averaged by developers and publishers."
        ))
        versions.add(NewVersionEntry(
            490,
            NewVersionDataType.NEW_FEATURES,
            "Added new stats detailing the breakdown of your collection, completed games and ratings by franchise."
        ))
        versions.add(NewVersionEntry(
            490,
            NewVersionDataType.NEW_FEATURES,
            "See which franchise each game belongs to and visit the franchise page to see other games in the franchise."
        ))
        versions.add(NewVersionEntry(
            490,
            NewVersionDataType.NEW_FEATURES,
            "Change the language of your Xbox achievements from the settings."
        ))
        versions.add(NewVersionEntry(
            490,
            NewVersionDataType.NEW_FEATURES,
            "On the list of a game's achievements the date earned is now displayed if the achievement is earned."
        ))
        versions.add(NewVersionEntry(
            490,
            NewVersionDataType.BUG_FIXES,
            "Fixed issues with signing into your Xbox account."
        ))

        versions.add(NewVersionEntry(
            480,
            NewVersionDataType.NEW_FEATURES,
            "The home page now shows new videos for games in your Wishlist."
        ))
        versions.add(NewVersionEntry(
            480,
            NewVersionDataType.NEW_FEATURES,
            "Optimised the ‘For You’ section on the home page to display more relevant articles."
        ))
        versions.add(NewVersionEntry(
            480,
            NewVersionDataType.BUG_FIXES,
            "Fixed issues when watching game trailers."
        ))

        versions.add(NewVersionEntry(
            470,
            NewVersionDataType.NEW_FEATURES,
            "Change the language of your PSN games and trophies from the settings."
        ))

        versions.add(NewVersionEntry(
            460,
            NewVersionDataType.NEW_FEATURES,
            "Added news articles from Kotaku, Polygon and Game Rant."
        ))

        versions.add(NewVersionEntry(
            450,
            NewVersionDataType.NEW_FEATURES,
            "Added the name of the game on any trophy or achievement list that includes trophies or achievements from multiple games."
        ))
        versions.add(NewVersionEntry(
            450,
            NewVersionDataType.NEW_FEATURES,
            "Added the PlayStation platform to duplicate games in your PSN games list."
        ))
        versions.add(NewVersionEntry(
            450,
            NewVersionDataType.NEW_FEATURES,
            "Added PS Plus and Game Pass icons to the custom list icon set.PS"
        ))

        versions.add(NewVersionEntry(
            440,
            NewVersionDataType.NEW_FEATURES,
            "New ‘For You’ news section that groups news articles based on the games you’re playing and the franchises you’re interested in."
        ))
        versions.add(NewVersionEntry(
            440,
            NewVersionDataType.NEW_FEATURES,
            "New ‘Reviews’ news section that groups all the latest game reviews and their Metacritic scores together."
        ))
        versions.add(NewVersionEntry(
            440,
            NewVersionDataType.BUG_FIXES,
            "Games added to your backlog will no longer disappear."
        ))
        versions.add(NewVersionEntry(
            440,
            NewVersionDataType.BUG_FIXES,
            "The Lists settings page will no longer crash the app."
        ))

        versions.add(NewVersionEntry(
            430,
            NewVersionDataType.NEW_FEATURES,
            "You can now arrange your profile sections vertically, so if you’re only interested in trophies or only interested in lists you can arrange them vertically instead of scrolling horizontally off the screen. You can alter each section individually so you can have a mix of horizontal and vertical sections."
        ))
        versions.add(NewVersionEntry(
            430,
            NewVersionDataType.NEW_FEATURES,
            "New custom list icons for each console."
        ))
        versions.add(NewVersionEntry(
            430,
            NewVersionDataType.NEW_FEATURES,
            "Wishlist now lists the day of the week for release dates."
        ))
        versions.add(NewVersionEntry(
            430,
            NewVersionDataType.NEW_FEATURES,
            "New PSN platinums layout."
        ))

        versions.add(NewVersionEntry(
            420,
            NewVersionDataType.NEW_FEATURES,
            "View your lists in full screen mode."
        ))
        versions.add(NewVersionEntry(
            420,
            NewVersionDataType.NEW_FEATURES,
            "A new 'Profile' tab when viewing a game that lists your personal collection details for that game."
        ))

        versions.add(NewVersionEntry(
            410,
            NewVersionDataType.NEW_FEATURES,
            "Added Steam Deck as a platform."
        ))
        versions.add(NewVersionEntry(
            410,
            NewVersionDataType.NEW_FEATURES,
            "Removed the size limit to your backlog."
        ))
        versions.add(NewVersionEntry(
            410,
            NewVersionDataType.BUG_FIXES,
            "Fixed issues with PSN login."
        ))

        return versions
    }

    // Turns "4.9.1" into 491, padding short versions to three digits
    private fun stringVersionToValue(string: String?) : Int? {
        if(string == null) { return null }
        // Because the dots are stripped before padding, "4.10.0" becomes 4100, which compares
        // above every listed entry, and "4.9" becomes "49" and then 490.
        var value = string.replace(".", "")
        if(value.length == 1) { value += "00" }
        else if(value.length == 2) { value += "0" }
        // toIntOrNull returns null, rather than throwing, for any text that is still not all
        // digits after the dots are removed.
        return value.toIntOrNull()
    }

    /**
     * Holds one release note: its version in the numeric form above, the header type it is grouped
     * under, and the text to display.
     */
    private data class NewVersionEntry(
        val version: Int, val type: NewVersionDataType, val value: String,
    )

}
