/*
 * Collects an Xbox Live user's profile figures and turns them into the mixed `stats` list that a
 * profile screen renders. The figures are game totals, gamerscore share, friend count, achievement
 * rarity and per-year gamerscore and achievement counts. reloadData is the entry point: it fills
 * totals from the saved-games cache, loads achievement statistics from the repo, then starts
 * profile, friends and avatar refreshes in a background coroutine. Each source that answers calls
 * assignStats to rebuild the list and then calls completion, so one reload can invoke completion
 * several times. The chart methods read achievementStatData, which reloadData clears together with
 * the chart caches before loading it again.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.xboxlive

import android.graphics.Bitmap
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.charts.LineGraphDataPoint
import com.valnonix.benjaminwordsworth.area_x.charts.ProgressBarDataValue
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.profile.XBLProfileStat
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.profile.XBLProfileStatRow
import com.valnonix.benjaminwordsworth.area_x.engine.images.UserImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingConfig
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.xboxlive.XboxLiveAuthenticationCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.xboxlive.XboxLiveFriendsService
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XBLAchievementRarity
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XBLAchievementRarityFilter
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XBLProfileStatType
import com.valnonix.benjaminwordsworth.area_x.interfaces.xboxlive.XboxLiveGameCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.xboxlive.XboxLiveUserCache
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxLiveUserSummary
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.achievements.XBLAchievementStatData
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser
import com.valnonix.benjaminwordsworth.area_x.storage.repos.xboxlive.XBLAchievementStatRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.ceil

/**
 * The three caches are nullable; when one is null, the matching reload step is skipped and its
 * figures keep their previous values.
 */
class XboxLiveProfileViewModel(userCoordinator: UserCoordinator, val gameCache: XboxLiveGameCache?, private val userCache: XboxLiveUserCache?, private val achievementCache: XBLAchievementStatRepo?, val imageCoordinator: UserImageCoordinator) : BaseViewModel(userCoordinator) {
    private val xboxLiveService: XboxLiveAuthenticationCoordinator = XboxLiveAuthenticationCoordinator()
    private val friendService: XboxLiveFriendsService = XboxLiveFriendsService()
    /**
     * These counters are written by assignStatsForGames and read when assignStats builds rows;
     * they stay at zero until a non-empty game list arrives.
     */
    var totalGames = 0
    var totalAchievements = 0
    var maxGamerscore = 0
    var total1000gGames = 0
    var allAchievementsTotal = 0
    var totalFriends = 0
    /**
     * Holds section enums, header strings and XBLProfileStatRow pairs, so a consumer must check
     * each item's type; it stays empty until the first assignStats call, and reloadData reads
     * saved games only while it is empty.
     */
    var stats = listOf<Any>()
    /**
     * Null means no statistics are loaded; the chart methods then return empty lists or zero
     * counts.
     */
    private var achievementStatData: XBLAchievementStatData? = null
    /**
     * Memoised chart points, cleared on each reload so the charts are rebuilt from new statistics.
     */
    private var cachedGamerscoreDateGraphData: List<LineGraphDataPoint>? = null
    private var cachedAchievementDateGraphData: List<LineGraphDataPoint>? = null

    val userGamerscore: Long
        get() {
            return userCoordinator.xboxLiveUser?.gamerScore ?: 0
        }

    val missedGamerScore: Long
        get() {
            // Subtracts the user's gamerscore from the summed maximum of the counted games; e.g. a
            // maximum of 12000 and a score of 9000 give 3000.
            return maxGamerscore - userGamerscore
        }

    val percentGamerscore: Int
        get() {
            // Rounds up, so 9001 of 12000 (75.008 percent) shows as 76; a zero maximum returns 0
            // instead of dividing by zero.
            return if (maxGamerscore > 0) ceil((userGamerscore.toFloat() / maxGamerscore) * 100).toInt() else 0
        }

    private var cachedAvatar: Bitmap? = null
    val avatar: Bitmap?
        get() {
            // Loaded on first read and then kept, as nothing in this class resets cachedAvatar.
            if (cachedAvatar == null) {
                cachedAvatar = userCoordinator.avatar(GameServiceType.XBOXLIVE)
            }

            return cachedAvatar
        }

    fun reloadData(completion: (Boolean) -> Unit) {
        val user = userCoordinator.xboxLiveUser
        // Without a user that has a non-empty xuid, completion(false) fires once and nothing is
        // fetched.
        if (user != null && user.xuid.isNotEmpty()) {
            // One is subtracted from the cached user total; with no cache the count becomes 1 - 1
            // = 0.
            totalFriends = (this.userCache?.userTotal() ?: 1) - 1

            // Saved games are read only while no stats exist yet; later reloads rely on the
            // network summary to refresh the totals.
            if (stats.isEmpty()) {
                val cache = this.gameCache
                cache?.savedGames {
                    this.assignStatsForGames(it)
                    this.assignStats()
                    completion(true)
                }
            }

            // Clearing here makes the chart methods return empty lists until the repo callback
            // stores new data.
            achievementStatData = null
            cachedGamerscoreDateGraphData = null
            cachedAchievementDateGraphData = null
            // Passes the same hide-zero setting that assignStatsForGames applies, so the charts
            // and totals leave out the same games.
            this.achievementCache?.achievementStats(userCoordinator.settings.displaySettings.hideZeroAchievements) {
                achievementStatData = it
                assignStats()
                completion(true)
            }

            // Launched on Dispatchers.IO; the thread and order in which these handlers run,
            // relative to the cache callbacks above, depend on the services.
            updateProfileData(user, { setUser, userSummary ->
                if (setUser != null) {
                    userCoordinator.cacheXboxLiveUser(setUser)
                }

                val games = userSummary?.games
                // Games from a fresh summary replace the totals, and the summary is also cached
                // for later loads.
                if (games != null && userSummary != null) {
                    assignStatsForGames(games.map { XBLGame(it) })
                    userCoordinator.cacheXboxLiveGames(userSummary, GameMatchingConfig.gamesUpdatedConfig)
                }

                assignStats()
                // Reports success if either the user or the summary came back.
                completion(setUser != null || userSummary != null)
            }, { friends ->
                if (friends != null && friends.isNotEmpty()) {
                    totalFriends = friends.size
                    assignStats()
                    completion(true)
                }
            }) { completion(it) }
        } else {
            completion(false)
        }
    }

    fun rarityChartData(): List<ProgressBarDataValue> {
        // Missing statistics are treated as empty maps, so both bars come back as zero of zero.
        val statData = (achievementStatData ?: XBLAchievementStatData(emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap()))
        val rareUnlocked = (statData.rarityCounts[XBLAchievementRarity.RARE])?.unlocked ?: 0
        // The locked count is added to the unlocked count to form the bar total; e.g. 12 unlocked
        // and 30 locked rare achievements give 12 of 42.
        val rareTotal = (statData.rarityCounts[XBLAchievementRarity.RARE])?.locked ?: 0

        val commonUnlocked = (statData.rarityCounts[XBLAchievementRarity.COMMON])?.unlocked ?: 0
        val commonTotal = (statData.rarityCounts[XBLAchievementRarity.COMMON])?.locked ?: 0

        val rarityList: MutableList<ProgressBarDataValue> = mutableListOf()
        rarityList.add(ProgressBarDataValue(R.drawable.ic_xbl_rare, rareUnlocked, rareUnlocked + rareTotal))
        rarityList.add(ProgressBarDataValue(R.drawable.ic_xbl_common, commonUnlocked, commonUnlocked + commonTotal))

        return rarityList
    }

    fun gamerScoreDatesChartData(): List<LineGraphDataPoint> {
        // An empty cached list is not treated as cached, so an empty result is recomputed on every
        // call.
        if (cachedGamerscoreDateGraphData != null && cachedGamerscoreDateGraphData!!.isNotEmpty()) {
            return cachedGamerscoreDateGraphData!!
        }

        val statData = achievementStatData ?: return emptyList()
        // Only the ALL filter's per-year counts are plotted; each key becomes x and each value y,
        // in the map's iteration order.
        val counts = (statData.gamerscoreAnnualCounts[XBLAchievementRarityFilter.ALL] ?: mapOf())

        val dataset: MutableList<LineGraphDataPoint> = mutableListOf()
        counts.forEach { (key, value) ->
            dataset.add(LineGraphDataPoint(key.toDouble(), value.toDouble()))
        }

        cachedGamerscoreDateGraphData = dataset
        return dataset
    }

    fun achievementDatesChartData(): List<LineGraphDataPoint> {
        if (cachedAchievementDateGraphData != null && cachedAchievementDateGraphData!!.isNotEmpty()) {
            return cachedAchievementDateGraphData!!
        }

        val statData = achievementStatData ?: return emptyList()
        // As with gamerscore, only the ALL filter is plotted, one point per key and value.
        val counts = (statData.achievementAnnualCounts[XBLAchievementRarityFilter.ALL] ?: mapOf())

        val dataset: MutableList<LineGraphDataPoint> = mutableListOf()
        counts.forEach { (key, value) ->
            dataset.add(LineGraphDataPoint(key.toDouble(), value.toDouble()))
        }

        cachedAchievementDateGraphData = dataset
        return dataset
    }

    /**
     * Builds a new list and assigns it to stats in a single step at the end, rather than editing
     * the existing list in place.
     */
    private fun assignStats() {
        val stats: MutableList<Any> = mutableListOf()
        stats.add(XBLProfileStatType.USERNAME)
        stats.add(XBLProfileStatType.GAMERSCORE)
        stats.add(XBLProfileStatType.TOTALS)

        val c = AppContext.instance
        val gamesStat = XBLProfileStat(c.getString(R.string.games).toUpperCase(), R.drawable.ic_xbox_live_game_small, totalGames.toString())
        val achievementsStat = XBLProfileStat(c.getString(R.string.xbox_live_section_achievements).toUpperCase(), R.drawable.ic_xbox_live_achievement_trophy, totalAchievements.toString())
        val completedGamesStat = XBLProfileStat(c.getString(R.string.xbox_live_profile_stat_1000G).toUpperCase(), R.drawable.ic_xbox_gamer_score, total1000gGames.toString())
        val allAchievementsStat = XBLProfileStat(c.getString(R.string.xbox_live_profile_stat_all_achievements).toUpperCase(), R.drawable.ic_list_complete, allAchievementsTotal.toString())

        // External users get four stats in two rows; other users get six stats in three rows, with
        // friends and tenure added.
        if (userCoordinator.isExternalUser) {
            //External users don't have access to this data
            stats.add(XBLProfileStatRow(gamesStat, achievementsStat))
            stats.add(XBLProfileStatRow(allAchievementsStat, completedGamesStat))
        } else {
            val friendsStat = XBLProfileStat(c.getString(R.string.xbox_live_section_friends).toUpperCase(), R.drawable.ic_xbox_friends_color, totalFriends.toString())
            val tenureStat = XBLProfileStat(c.getString(R.string.xbl_tenure).toUpperCase(), R.drawable.ic_xbl_tenure, (userCoordinator.xboxLiveUser?.data?.tenureLevel ?: 0).toString())
            stats.add(XBLProfileStatRow(gamesStat, friendsStat))
            stats.add(XBLProfileStatRow(achievementsStat, completedGamesStat))
            stats.add(XBLProfileStatRow(allAchievementsStat, tenureStat))
        }

        // The chart sections appear only for non-external users, each as a header string followed
        // by its section enum.
        if (!userCoordinator.isExternalUser) {
            stats.add(c.getString(R.string.xbox_live_profile_ach_rarity))
            stats.add(XBLProfileStatType.ACHIEVEMENT_RARITY)

            stats.add(c.getString(R.string.xbox_live_profile_gamerscore_dates))
            stats.add(XBLProfileStatType.GAMERSCORE_DATE)

            stats.add(c.getString(R.string.xbox_live_profile_ach_dates))
            stats.add(XBLProfileStatType.ACHIEVEMENTS_DATE)
        }

        this.stats = stats
    }

    /**
     * A null or empty list leaves the previous totals unchanged instead of zeroing them.
     */
    private fun assignStatsForGames(games: List<XBLGame>?) {
        if (games != null && games.isNotEmpty()) {
            maxGamerscore = 0
            totalGames = 0
            totalAchievements = 0
            total1000gGames = 0
            allAchievementsTotal = 0

            val hideZeroAchievements = userCoordinator.settings.displaySettings.hideZeroAchievements
            for (game in games) {
                val currentGamerscore = game.userData?.currentGamerScore ?: 0
                // With hide-zero on, a game with no earned score counts toward nothing, not even
                // maxGamerscore.
                if (hideZeroAchievements && currentGamerscore <= 0) {
                    continue
                }

                totalGames += 1
                maxGamerscore += game.userData?.maxGamerScore ?: 0
                totalAchievements += game.userData?.currentAchievements ?: 0
                // Counted on current score alone, so a game worth 1500 counts as soon as its score
                // reaches 1000.
                if (currentGamerscore >= 1000) {
                    total1000gGames += 1
                }

                val maxGamerScore = game.userData?.maxGamerScore
                if (maxGamerScore != null && maxGamerScore > 0) {
                    // Completion needs a positive maximum and a score that reaches it; e.g. 400 of
                    // 400 counts, while 0 of 0 does not.
                    if (currentGamerscore > 0 && currentGamerscore >= maxGamerScore) {
                        allAchievementsTotal += 1
                    }
                }
            }
        }
    }

    private fun updateProfileData(user: XBLUser, profileHandler: (XBLUser?, XboxLiveUserSummary?) -> Unit, friendsHandler: (List<XBLUser>?) -> Unit, avatarHandler: (Boolean) -> Unit) {
        // The login, friends and avatar requests are started in sequence inside one coroutine, and
        // their handlers report back through reloadData's closures.
        GlobalScope.launch(Dispatchers.IO) {
            this@XboxLiveProfileViewModel.xboxLiveService.loginToXboxLive(user.xuid, user.gamerTag) { setUser, userSummary ->
                profileHandler(setUser, userSummary)
            }

            // Friends are fetched only for the device user; otherwise friendsHandler never runs
            // and totalFriends keeps its cache-derived value.
            if (userCoordinator.isDeviceUser) {
                this@XboxLiveProfileViewModel.friendService.fetchFriends(user.xuid, userCoordinator.isDeviceUser) { friends ->
                    friendsHandler(friends)
                }
            }

            this@XboxLiveProfileViewModel.imageCoordinator.updateAvatar(GameServiceType.XBOXLIVE, user) {
                avatarHandler(it)
            }
        }
    }
}
