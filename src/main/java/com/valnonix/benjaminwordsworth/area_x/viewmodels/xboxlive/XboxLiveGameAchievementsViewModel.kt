/*
 * Presents one Xbox Live game's achievements and statistics as a single flat list for a two-mode
 * screen. reloadData reads any stored achievements first, then runs the achievement fetch and the
 * stats fetch side by side and rebuilds the list once both report back. standardOrderAchievements
 * is the shared source that every sort, chart and stat reads, while achievements is a working copy
 * rebuilt on each sort. sortAchievements writes the result into stats, whose first entry is the
 * ViewState value and whose later entries depend on that mode.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.xboxlive

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.charts.LineGraphDataPoint
import com.valnonix.benjaminwordsworth.area_x.charts.ProgressBarDataValue
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.achievements.XBLCloseAchievement
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.achievements.XBLProgressDurationStats
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.achievements.XBLProgressStat
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.achievements.XBLSpecialAchievement
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.achievements.XBLStat
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.xboxlive.XBLAchievementService
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XBLAchievementRarity
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XBLAchievementSortType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XBLGameStatType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XboxAchievementProgressState
import com.valnonix.benjaminwordsworth.area_x.extensions.timeString
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.stats.XBLGameUserStat
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.XBLNetworking
import com.valnonix.benjaminwordsworth.area_x.services.operations.xboxlive.stats.XBLUserStatsTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame
import com.valnonix.benjaminwordsworth.area_x.storage.repos.xboxlive.XBLGameRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel
import java.text.SimpleDateFormat
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class XboxLiveGameAchievementsViewModel(
    game: XBLGame,
    userCoordinator: UserCoordinator,
    private val alternateIds: List<String>
) : BaseViewModel(userCoordinator), GameImageRetrieval, XBLNetworking {

    var game: XBLGame = game


    /**
     * The value is placed at index 0 of stats, so readers of the list can tell which layout the
     * remaining items follow.
     */
    enum class ViewState(val value: Int) {
        ACHIEVEMENTS(0),
        STATS(1)
    }

    var currentSortType: XBLAchievementSortType = XBLAchievementSortType.STANDARD
    /**
     * Mixed list built by sortAchievements: an Int mode marker, then achievements, or section
     * title strings, stat rows and XBLGameStatType markers in STATS mode.
     */
    var stats: List<Any> = emptyList<Any>()
    var viewState: ViewState = ViewState.ACHIEVEMENTS
    /**
     * Working copy of standardOrderAchievements; it is cleared and refilled on every sort, so one
     * sort never builds on the order left by another.
     */
    private var achievements: MutableList<XboxAchievement>
    private val achievementService = XBLAchievementService()
    /**
     * Source list kept sorted by id or in fetch order; charts, special achievements and stats all
     * read from here rather than from the sorted copy.
     */
    private var standardOrderAchievements: List<XboxAchievement> = ArrayList()
    private var gameStatistics: List<XBLGameUserStat> = emptyList()
    /**
     * Both caches are filled on first use and dropped at the start of reloadData, so they show the
     * data of the last completed load.
     */
    private var cachedSpecialAchievements: List<XBLSpecialAchievement>? = null
    private var cachedLineGraphData: List<LineGraphDataPoint>? = null
    /**
     * Index into the id sequence used by fetchAchievements: 0 means game.id, n means
     * alternateIds[n - 1].
     */
    private var loadAttempts = 0
    private val gameCache = XBLGameRepo()
    /**
     * No locale is passed, so month names follow the device default locale.
     */
    private val dateFormatter = SimpleDateFormat("dd MMMM yyyy")
    /**
     * Set while a reload is running; reloadData returns at once while it is true.
     */
    private var isLoading = AtomicBoolean(false)


    init {
        achievements = ArrayList()
        // The lookup runs only when the game has no user data, has a non-empty id and the user is
        // a signed-in, non-external Xbox Live user; otherwise the passed game is kept as is.
        if (game.userData == null && game.id != "" && !userCoordinator.isExternalUser && userCoordinator.isLoggedIntoGameService(GameServiceType.XBOXLIVE)) {
            // need to update game with user information
            val ids = ArrayList(alternateIds)
            ids.add(game.id)
            // The search covers the alternate ids plus the game's own id, and the first game the
            // cache returns replaces this.game.
            val foundGame = LoggedInUser.xblGameCache.gamesWithIds(ids).firstOrNull()
            if (foundGame != null) {
                this.game = foundGame
            }
        }
    }

    fun reloadData(completion: (success: Boolean) -> Unit) {
        // A call made during a running reload returns without ever invoking its completion.
        if (isLoading.get()) {
            return
        }
        cachedLineGraphData = null
        cachedSpecialAchievements = null
        val xuid = userCoordinator.xboxLiveUser?.xuid
        if (xuid.isNullOrEmpty()) {
            completion(false)
        } else {
            isLoading.set(true)
            // download achievements and stats
            var counter = 0
            // Each of the two fetch callbacks calls this once; only the second one sorts, clears
            // isLoading and reports success, whichever fetch finishes first.
            fun complete() {
                counter++
                if (counter == 2) {
                    sortAchievements()
                    isLoading.set(false)
                    completion(true)
                }
            }
            // Stored achievements are shown early, sorted by id, but only if the network fetch has
            // not already filled the source list; in that case completion(true) runs here and
            // again when both fetches end.
            gameCache.achievementCache.achievementsForGame(game.id) { existingAchievements ->
                GlobalScope.launch(Dispatchers.Main) {
                    if (existingAchievements.isNotEmpty()) {
                        if (standardOrderAchievements.isEmpty()) {
                            standardOrderAchievements = existingAchievements.sortedBy { it.id }.toMutableList()
                            sortAchievements()
                            completion(true)
                        }
                    }
                }
            }
            fetchAchievements(xuid) {
                complete()
            }
            fetchStats(xuid) {
                complete()
            }
        }
    }

    /**
     * Reads only the achievement's own unlocked flag; the game's user data is not consulted.
     */
    fun hasUserEarnedAchievement(achievement: XboxAchievement): Boolean {
        return achievement.unlocked
    }

    fun userGameScore(): Int {
        // Missing user data yields 0 for this and the other score and count getters below.
        return game.userData?.currentGamerScore ?: 0
    }

    fun totalGamerScore(): Int {
        return game.userData?.maxGamerScore ?: 0
    }

    fun userAchievementsCount(): Int {
        return game.userData?.currentAchievements ?: 0
    }

    fun totalAchievements(): Int {
        // Falls back to the loaded achievement count when the stored maximum is missing, zero or
        // negative; for example a null maximum with 30 achievements loaded gives 30.
        return (game.userData?.maxAchievements ?: 0).let { it ->
            if (it <= 0) {
                achievements.size
            } else {
                it
            }
        }
    }

    fun userProgressForAchievement(achievement: XboxAchievement): Float {
        return achievement.requirementsProgress()
    }

    fun sortAchievements(sortType: XBLAchievementSortType) {
        // Choosing the active sort again does nothing; call the no-argument sortAchievements to
        // rebuild the list in the current order.
        if (sortType == currentSortType) {
            return
        }
        currentSortType = sortType
        sortAchievements()
    }

    fun listActions(): List<ListActionType> {
        return listOf(ListActionType.FILTER)
    }

    //region Images

    fun achievementCover(achievement: XboxAchievement, position: Int, completion: (Bitmap) -> Unit = {}): Bitmap? {
        // The achievement id is the image key under ImageType.COVER; an empty id or missing
        // unlocked-image URL gives null with no download.
        val id = achievement.id.toString()
        val url = achievement.imageUnlockedUrl
        return if (id.isEmpty() || url.isNullOrEmpty()) {
            null
        } else {
            // A stored bitmap is returned at once; otherwise a download starts, null is returned
            // now, and completion runs later only if a non-null image arrives.
            gameImageOfType(ImageType.COVER, id) ?: run {
                retrieveGameImage(ImageType.COVER, id, url, position, null) { image ->
                    image?.let {
                        completion(it)
                    }
                }
                null
            }
        }
    }

    override val imageRetriever: GameImageCoordinator = GameImageCoordinator()
    override var images: HashMap<ImageType, HashMap<String, Bitmap?>> = HashMap()
    override var updatedImageIds: HashMap<ImageType, ArrayList<String>> = HashMap()
    override var gameImageRecyclerView: RecyclerView? = null

    //endregion

    fun rarityChartData(): List<ProgressBarDataValue> {
        // Achievements whose rarity is neither RARE nor COMMON, or is missing, are counted in
        // neither bar.
        val rareAchievements = standardOrderAchievements.filter { it.rarity?.rarity == XBLAchievementRarity.RARE }
        val earnedRare = rareAchievements.count{ it.unlocked }
        val commonAchievements = standardOrderAchievements.filter { it.rarity?.rarity == XBLAchievementRarity.COMMON }
        val earnedCommon = commonAchievements.count{ it.unlocked }
        val output = ArrayList<ProgressBarDataValue>()
        // Each bar holds earned and total in that order; 3 of 10 rare achievements unlocked gives
        // the rare icon with 3 and 10, followed by the common bar.
        output.add(ProgressBarDataValue(R.drawable.ic_xbl_rare, earnedRare, rareAchievements.size))
        output.add(ProgressBarDataValue(R.drawable.ic_xbl_common, earnedCommon, commonAchievements.size))
        return output
    }

    fun specialAchievements(): List<XBLSpecialAchievement> {
        cachedSpecialAchievements?.let { return it }
        val earnedAchievements = standardOrderAchievements.filter { it.unlocked }
        // Descending order puts the highest earned percentage first and achievements with no
        // percentage last.
        val achievementsSortedByRarity = earnedAchievements.sortedByDescending { it.rarity?.percentageGamersEarned }
        // The hardest is the last earned achievement with a percentage above zero; with earned
        // percentages 45.2, 12.0 and 0.0 it picks 12.0, while the easiest picks 45.2.
        val rarestAchievement = achievementsSortedByRarity.filter { (it.rarity?.percentageGamersEarned ?: 0.0) > 0 }.lastOrNull()
        val commonAchievement = achievementsSortedByRarity.firstOrNull()
        val rarestPercentUnlocked = rarestAchievement?.rarity?.percentageGamersEarned
        val commonPercentUnlocked = commonAchievement?.rarity?.percentageGamersEarned
        val output = ArrayList<XBLSpecialAchievement>()

        if (rarestAchievement != null && rarestPercentUnlocked != null) {
            // The format string receives the percentage and a literal "%" as separate arguments. A
            // single eligible achievement can appear as both hardest and easiest.
            output.add(XBLSpecialAchievement(rarestAchievement, AppContext.instance.getString(R.string.hardest_achievement), String.format(AppContext.instance.getString(R.string.players_unlocked_this), rarestPercentUnlocked, "%")))
        }
        if (commonAchievement != null && commonPercentUnlocked != null) {
            output.add(XBLSpecialAchievement(commonAchievement, AppContext.instance.getString(R.string.easiest_achievement), String.format(AppContext.instance.getString(R.string.players_unlocked_this), commonPercentUnlocked, "%")))
        }

        // Sorting by unlock date puts achievements without a date first, so the earliest entry is
        // left out when its achievement has no date.
        val achievementsSortedByUnlockDate = earnedAchievements.sortedBy { it.progress?.dateUnlocked }
        val lastAchievement = achievementsSortedByUnlockDate.lastOrNull()
        val lastDate = lastAchievement?.progress?.dateUnlocked
        val firstAchievement = achievementsSortedByUnlockDate.firstOrNull()
        val firstDate = firstAchievement?.progress?.dateUnlocked
        if (lastAchievement != null && lastDate != null) {
            output.add(XBLSpecialAchievement(lastAchievement, AppContext.instance.getString(R.string.last_achievement), String.format(AppContext.instance.getString(R.string.unlocked_on), dateFormatter.format(lastDate))))
        }
        if (firstAchievement != null && firstDate != null) {
            output.add(XBLSpecialAchievement(firstAchievement, AppContext.instance.getString(R.string.first_achievement), String.format(AppContext.instance.getString(R.string.unlocked_on), dateFormatter.format(firstDate))))
        }

        // Output order is hardest, easiest, latest and first unlocked, with any entry missing when
        // its achievement or value is absent.
        cachedSpecialAchievements = output
        return output
    }

    fun progressDurationChartData(): List<LineGraphDataPoint> {
        if (cachedLineGraphData != null) {
            return cachedLineGraphData!!
        }
        if (standardOrderAchievements.isNotEmpty()) {
            val unlockedAchievements = standardOrderAchievements.filter { it.unlocked }
            // Undated unlocked achievements sort first and still raise the running count, though
            // only dated ones add a point.
            val achievementsWithDates = unlockedAchievements.map {
                Pair(it.progress?.dateUnlocked, it)
            }.sortedBy { it.first }

            val list = ArrayList<LineGraphDataPoint>()
            var incrementedAmount = 0.0
            for (achievement in achievementsWithDates) {
                // Each point pairs the unlock time in epoch milliseconds with the cumulative
                // number unlocked; three dated unlocks give y values 1, 2 and 3.
                incrementedAmount += 1
                achievement.first?.run {
                    list.add(LineGraphDataPoint(this.time.toDouble(), incrementedAmount))
                }
            }
            // Once cached, even an empty list is returned until the next reload clears it; only an
            // empty source list skips the cache.
            cachedLineGraphData = list
            return list
        }
        return emptyList<LineGraphDataPoint>()
    }

    private fun progressDurationValues(): XBLProgressDurationStats {
        // Reads the working copy, which in STATS mode holds the same achievements as the source
        // list.
        val unlockedAchievements = achievements.filter { it.unlocked }
        val achievementsWithDates = unlockedAchievements.map {
            Pair(it.progress?.dateUnlocked, it)
        }.filter { it.first != null }.sortedBy { it.first }

        // At least two dated unlocks are needed; otherwise all three strings are empty.
        return if (achievementsWithDates.size > 1) {
            val firstDate = achievementsWithDates.firstOrNull()?.first
            val lastDate = achievementsWithDates.lastOrNull()?.first
            if (firstDate == null || lastDate == null) {
                XBLProgressDurationStats("", "", "")
            } else {
                val diffInMs = lastDate.time - firstDate.time
                // For example, unlocks 172,800,000 ms apart give 172,800 seconds, which timeString
                // then formats.
                val diffInSec = diffInMs / 1000.0

                val formattedFirstDate = dateFormatter.format(firstDate)
                val formattedLastDate = dateFormatter.format(lastDate)
                val completionTime = diffInSec.toLong().timeString(false)
                XBLProgressDurationStats(formattedFirstDate, formattedLastDate, completionTime)
            }
        } else {
            XBLProgressDurationStats("", "", "")
        }
    }

    private fun nearlyCompletedAchievements(): List<XboxAchievement> {
        // Only locked achievements whose progress value is at least 90 qualify; the three highest
        // come back, highest first.
        val lockedAchievements = standardOrderAchievements.filter { !it.unlocked && userProgressForAchievement(it) >= 90.0f }
        return lockedAchievements.sortedByDescending { userProgressForAchievement(it) }.take(3)
    }

    private fun nextEasiestAchievement(): XboxAchievement? {
        // Locked achievements with no or zero earned percentage are skipped; the one most players
        // have earned is returned.
        val lockedAchievements = standardOrderAchievements.filter { !it.unlocked && (it.rarity?.percentageGamersEarned ?: 0.0) > 0 }
        return lockedAchievements.sortedByDescending { it.rarity?.percentageGamersEarned }.firstOrNull()
    }

    fun sortAchievements() {
        // Restarting from the source order each time keeps the STANDARD option equal to fetch or
        // id order.
        achievements.clear()
        achievements.addAll(standardOrderAchievements)
        val output = ArrayList<Any>()
        when (viewState) {
            ViewState.ACHIEVEMENTS -> {
                when (currentSortType) {
                    XBLAchievementSortType.STANDARD -> {
                    }
                    XBLAchievementSortType.RARITY -> {
                        if (achievements.size > 1) {
                            // Ascending percentage lists the rarest first, with achievements
                            // lacking a percentage ahead of all of them.
                            achievements.sortBy { it.rarity?.percentageGamersEarned }
                        }
                    }
                    XBLAchievementSortType.COMMON -> {
                        if (achievements.size > 1) {
                            achievements.sortByDescending { it.rarity?.percentageGamersEarned }
                        }
                    }
                    XBLAchievementSortType.EARNED_RECENT -> {
                        if (achievements.size > 1) {
                            // Newest unlocks come first; achievements without an unlock date fall
                            // to the end.
                            achievements.sortByDescending { it.progress?.dateUnlocked }
                        }
                    }
                    XBLAchievementSortType.EARNED_FIRST -> {
                        // Unlocked achievements are ordered oldest first, and locked ones follow
                        // in their source order.
                        val firstPartition = achievements.filter { it.progress?.unlocked == true }.toMutableList()
                        if (firstPartition.size > 1) {
                            firstPartition.sortBy { it.progress?.dateUnlocked }
                        }
                        firstPartition.addAll(achievements.filter { it.progress?.unlocked == false })
                        achievements = firstPartition
                    }
                    XBLAchievementSortType.ALPHABETICAL -> {
                        if (achievements.size > 1) {
                            achievements.sortBy { it.achievementName }
                        }
                    }
                }
                output.addAll(achievements)
            }
            ViewState.STATS -> {
                output.add(AppContext.instance.getString(R.string.achievements_progress))
                // Each row holds earned and remaining; a score of 350 out of 1000 gives 350 and
                // 650.
                output.add(XBLProgressStat(userGameScore(), totalGamerScore() - userGameScore(), R.drawable.ic_xbox_gamer_score_small))
                output.add(XBLProgressStat(userAchievementsCount(), totalAchievements() - userAchievementsCount(), R.drawable.ic_xbox_live_achievement_trophy_small))
                // The rarity section, its title and its RARITY marker appear only when at least
                // one achievement is rare.
                if (standardOrderAchievements.any { it.rarity?.rarity == XBLAchievementRarity.RARE }) {
                    output.add(AppContext.instance.getString(R.string.psn_game_stat_rarity_progress))
                    output.add(XBLGameStatType.RARITY)
                }
                if (standardOrderAchievements.any { it.unlocked }) {
                    output.add(XBLGameStatType.SPECIAL_ACHIEVEMENTS)
                }
                val nearlyCompletedAchievements = nearlyCompletedAchievements()
                if (nearlyCompletedAchievements.isNotEmpty()) {
                    output.add(AppContext.instance.getString(R.string.achievements_nearly_completed))
                    for (achievement in nearlyCompletedAchievements) {
                        output.add(XBLCloseAchievement(achievement))
                    }
                }
                nextEasiestAchievement()?.let {
                    output.add(AppContext.instance.getString(R.string.next_easiest_achievement))
                    output.add(it)
                }
                if (gameStatistics.isNotEmpty()) {
                    output.add(AppContext.instance.getString(R.string.in_game_stats))
                    for (stat in gameStatistics) {
                        output.add(XBLStat(stat.displayName, stat.displayValue))
                    }
                }
                // The duration section needs at least two graph points and is followed by its
                // summary values right after the PROGRESS_DURATION marker.
                if (progressDurationChartData().size > 1) {
                    output.add(AppContext.instance.getString(R.string.psn_game_stat_progress_time))
                    output.add(XBLGameStatType.PROGRESS_DURATION)
                    output.add(progressDurationValues())
                }
            }
        }

        // Inserted last at index 0 so the mode marker always leads the list in both modes.
        output.add(0, viewState.value)
        stats = output
    }

    private fun fetchAchievements(xuid: String, completion: () -> Unit) {
        // check if we have an alternate id to load with as well
        val gameId = if (loadAttempts == 0) {
            game.id
        } else if (alternateIds.size > loadAttempts - 1) {
            alternateIds[loadAttempts - 1]
        } else {
            null
        }

        // All ids were tried without data, so the counter is reset and the caller is told the
        // fetch finished with the source list unchanged.
        if (gameId == null) {
            // we have tried the game id and all alternate ids so just go with it
            loadAttempts = 0
            completion()
            return
        }

        // update game with current id
        game.data.id = gameId

        // game.data.id keeps the last id tried, so the save call and any stats task started
        // afterwards use that id.
        achievementService.fetch(game, xuid) {
            if (it.isSuccess) {
                val achievements = it.getOrThrow()
                if (achievements.isNotEmpty()) {
                    this@XboxLiveGameAchievementsViewModel.standardOrderAchievements = achievements.toMutableList()
                    // For users signed in to the app but not to Xbox Live, progress is reset to
                    // not started. These are the same objects passed to the save call that
                    // follows.
                    if (userCoordinator.isLoggedIn && !userCoordinator.isLoggedIntoGameService(GameServiceType.XBOXLIVE)) {
                        // User is not signed into Xbox Live
                        this@XboxLiveGameAchievementsViewModel.standardOrderAchievements.forEach { achievement ->
                            achievement.data.progressStateString = XboxAchievementProgressState.NOT_STARTED.value
                            achievement.progress?.dateUnlocked = null
                            achievement.progress?.unlocked = false
                        }
                    }
                    gameCache.saveAchievementsIfGameIsSaved(achievements, game.id)
                    completion()
                } else {
                    // An empty result counts as a miss, just like a failure, so the next id is
                    // tried. The counter is reset once every id has been tried.
                    loadAttempts += 1
                    fetchAchievements(xuid, completion)
                }
            } else {
                // A failed request moves on to the next id just like an empty result.
                loadAttempts += 1
                fetchAchievements(xuid, completion)
            }
        }
    }

    private fun fetchStats(xuid: String, completion: () -> Unit) {
        // Uses whatever game.id holds when the task starts, which an ongoing achievement fetch may
        // already have switched to an alternate id.
        val task = XBLUserStatsTask(game.id, xuid)
        task.execute(xblUserStatsNetworkCoordinator) {
            if (it.isSuccess) {
                val result = it.getOrThrow()
                gameStatistics = result.allStats
            }
            // Called even on failure, so reloadData's counter still reaches two; a failure keeps
            // the previous statistics.
            completion()
        }
    }

}
