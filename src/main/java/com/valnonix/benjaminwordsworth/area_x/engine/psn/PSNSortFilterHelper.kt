/*
 * Orders and narrows lists of PSN game trophy records and PSN users for display. Each method first
 * picks a sort key or filter for the requested sort type through an exhaustive when. Then, if the
 * search term is non-empty, it keeps only entries whose lowercased name or onlineId contains the
 * lowercased term. Filtering runs after sorting and keeps the sorted order, and the class holds no
 * state, so calls are independent.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.psn

import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNFriendSortType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNGameSortType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import java.util.Locale

class PSNSortFilterHelper {

    /**
     * Descending sorts put null keys last, so games with missing progress, totals or details sink
     * to the end; progress values 80, null and 95 come out as 95, 80, null. The sorts are stable,
     * so ties keep their input order.
     */
    fun sortGames(
        games: List<PSNGameTrophies>, sortType: PSNGameSortType, isFriend: Boolean, searchTerm: String
    ): List<PSNGameTrophies> {

        var sortedGames = when (sortType) {
            PSNGameSortType.PERCENT_COMPLETE ->
                games.sortedByDescending { game -> game.userProgress?.progress}
            PSNGameSortType.TOTAL_TROPHIES ->
                games.sortedByDescending { game -> game.userProgress?.totals?.totalTrophies() }
            // Only games with at least one platinum are kept. The elvis binds before >=, so a
            // missing progress counts as zero and that game is dropped.
            PSNGameSortType.PLATINUMED ->
                games.filter { game -> game.userProgress?.totals?.platinum ?: 0 >= 1 }
                    .sortedByDescending { game -> game.userProgress?.progress}
            PSNGameSortType.TOTAL_GOLD ->
                games.sortedByDescending { game -> game.userProgress?.totals?.gold }
            PSNGameSortType.TOTAL_SILVER ->
                games.sortedByDescending { game -> game.userProgress?.totals?.silver }
            PSNGameSortType.TOTAL_BRONZE ->
                games.sortedByDescending { game -> game.userProgress?.totals?.bronze }
            PSNGameSortType.ALPHABETICAL ->
                games.sortedBy { game -> game.name.lowercase(Locale.getDefault()) }
            PSNGameSortType.PLAY_COUNT ->
                games.sortedByDescending { game -> game.details?.playCount }
            PSNGameSortType.PLAY_DURATION ->
                games.sortedByDescending { game -> game.details?.durationInSeconds() }
            // This sort is ascending, so games with no details or no first-played time come first,
            // ahead of the earliest known date.
            PSNGameSortType.FIRST_PLAYED ->
                games.sortedBy { game -> game.details?.firstPlayedAt }
            // Games without details still get a key from the record's last update time, so they
            // mix in with played games instead of falling to the end.
            PSNGameSortType.RECENTLY_PLAYED ->
                games.sortedByDescending { game -> game.details?.lastPlayedAt ?: game.data.lastUpdatedDateTime }
        }

        // Matching is a case-insensitive substring test in the default locale, so "gear" matches
        // "Metal Gear".
        if (searchTerm.isNotEmpty()) {
            sortedGames = sortedGames.filter { game ->
                game.name.lowercase(Locale.getDefault()).contains(searchTerm.lowercase(Locale.getDefault()))
            }
        }

        return sortedGames

    }

    fun sortUsers(users: List<PSNUser>, sortType: PSNFriendSortType, searchTerm: String): List<PSNUser> {
        var sortedUsers = when (sortType) {
            PSNFriendSortType.TOTAL_TROPHIES ->
                users.sortedByDescending { user -> user.summary?.totals?.totalTrophies() }
            PSNFriendSortType.LEVEL ->
                users.sortedByDescending { user -> user.summary?.level }
            PSNFriendSortType.TOTAL_PLATINUM ->
                users.sortedByDescending { user -> user.summary?.totals?.totalTrophies(PSNTrophyType.PLATINUM) }
            PSNFriendSortType.TOTAL_GOLD ->
                users.sortedByDescending { user -> user.summary?.totals?.totalTrophies(PSNTrophyType.GOLD) }
            PSNFriendSortType.TOTAL_SILVER ->
                users.sortedByDescending { user -> user.summary?.totals?.totalTrophies(PSNTrophyType.SILVER) }
            PSNFriendSortType.TOTAL_BRONZE ->
                users.sortedByDescending { user -> user.summary?.totals?.totalTrophies(PSNTrophyType.BRONZE) }
            // Users with no onlineId sort before all named users, because null ranks lowest in
            // ascending order.
            PSNFriendSortType.ALPHABETICAL ->
                users.sortedBy{ user -> user.onlineId?.lowercase(Locale.getDefault()) }
        }

        // With a non-empty term, users without an onlineId are left out of the result.
        if (searchTerm.isNotEmpty()) {
            sortedUsers = sortedUsers.filter { user ->
                user.onlineId?.lowercase(Locale.getDefault())?.contains(searchTerm.lowercase(Locale.getDefault())) == true
            }
        }

        return sortedUsers
    }

}
