/*
 * Loads one game's trophy data and shapes it into a flat, mixed-type row list for a RecyclerView,
 * plus images, dates, progress strings and chart data for those rows. reloadData first asks
 * trophyCache for saved data and then starts a fresh fetch through trophyService, and both paths
 * end in gameDataLoaded. That method stores gameData and rebuilds filteredTrophies through
 * sortTrophies, which builds rows for the current viewState and currentSortType. Set viewState or
 * the sort type before calling filterData or sortTrophies so that the list matches the selected
 * tab and order. Images are looked up and downloaded through the GameImageRetrieval members, keyed
 * by image type and id.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.psn

import android.graphics.Bitmap
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNGameTrophiesActivity
import com.valnonix.benjaminwordsworth.area_x.charts.LineGraphDataPoint
import com.valnonix.benjaminwordsworth.area_x.charts.ProgressBarDataValue
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn.PSNGameSessionStat
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn.PSNSpecialTrophy
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNGameTrophyService
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNTrophyHelper
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNUserHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNGameStatType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophySortType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.psn.PSNTrophyCache
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.Link
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNGameData
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNTrophyGroupRsp
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.psn.PSNTrophiesSortFilterData
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophy
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyGroup
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyUserGroup
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel
import java.text.SimpleDateFormat
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * When userToCompare is non-null, the list gets a comparison header and the right-hand date and
 * progress helpers read that user's trophy data from gameData. game and gameData are replaced
 * together whenever new data is accepted.
 */
class PSNGameTrophiesViewModel(var game: PSNGameTrophies,
                                      var userToCompare: PSNUser?,
                                      val trophyCache: PSNTrophyCache?,
                                      userCoordinator: UserCoordinator)
    : BaseViewModel(userCoordinator), GameImageRetrieval {

    /**
     * Blocks a second reloadData while one is running. It is set just before the cache and network
     * requests start and cleared at the top of gameDataLoaded, whichever result reaches it first.
     */
    private val isLoading = AtomicBoolean(false)
    private val trophyService = PSNGameTrophyService()
    var gameData: PSNGameData? = null
    /**
     * Holds every row the adapter shows: PSNTrophyGroup, PSNGameTrophy, title Strings,
     * PSNGameStatType markers, Link entries and an Int header at index 0. Each caller must check
     * the element type before using a row.
     */
    var filteredTrophies = mutableListOf<Any>()
    var userAvatar: Bitmap? = null
    var userToCompareAvatar: Bitmap? = null
    private val trophyUtil = PSNTrophyHelper()
    /**
     * Restored from local settings in init and changed only through sortTrophies(sortType), which
     * also saves it back.
     */
    var currentSortType: PSNTrophySortType = PSNTrophySortType.STANDARD
    /**
     * List dates use the short month form, and firstAndLastTrophyEarnedDateStrs uses the full
     * month form for its first date. Both formatters follow the device's default locale.
     */
    private val dateFormatter = SimpleDateFormat("dd MMM yyyy")
    private val fullDateFormatter = SimpleDateFormat("dd MMMM yyyy")
    /**
     * Picks which row set sortTrophies builds. Its value also becomes the header Int when no
     * comparison user is set.
     */
    var viewState= ViewState.TROPHIES

    //-------------------------------------------------------------------------
    // IMAGE RETRIEVAL
    //-------------------------------------------------------------------------

    override val imageRetriever = GameImageCoordinator()
    /**
     * Maps image type to a map of id to bitmap. In this class, trophy icons use COVER with the
     * trophy id, group icons use COVER_ARTWORK with the group id, and avatars use COVER with the
     * account id.
     */
    override var images = hashMapOf<ImageType, HashMap<String, Bitmap?>>()
    override var updatedImageIds = hashMapOf<ImageType, ArrayList<String>>()
    override var gameImageRecyclerView: RecyclerView? = null

    //-------------------------------------------------------------------------
    // INITIALISERS
    //-------------------------------------------------------------------------

    init {
        // Falls back to STANDARD when no sort filter has been saved.
        currentSortType = this.userCoordinator.localSettings.psnTrophiesSortFilter?.sortType ?: PSNTrophySortType.STANDARD
    }

    //-------------------------------------------------------------------------
    // LOAD DATA
    //-------------------------------------------------------------------------

    fun reloadData(completion: (Boolean) -> Unit) {
        // A call made while a load is running returns without invoking completion, so callers must
        // not wait on it in that case.
        if (isLoading.get()) return

        val user = userCoordinator.psnUser
        val accountId = user?.accountId

        // With no account id or an empty game id, completion(false) runs at once and isLoading
        // stays unchanged.
        if (accountId == null || game.id.isEmpty()) {
            completion(false)
            return
        }

        isLoading.set(true)

        //Get game data saved
        trophyCache?.savedGameData(game) { gameData ->
            GlobalScope.launch(Dispatchers.Main) {
                // Cached data is applied only if nothing has been loaded yet, so a fetched result
                // that arrives first is never overwritten by older cached data.
                if (gameData != null && this@PSNGameTrophiesViewModel.gameData == null) {
                    this@PSNGameTrophiesViewModel.gameDataLoaded(gameData, completion)
                }
            }
        }

        //Fetch updated game data
        fetch(accountId = accountId, completion = completion)
    }

    /**
     * The completion passed here may run twice: once for cached data and again for the fetched
     * result. comparisonId is null when no user is being compared.
     */
    private fun fetch(accountId: String, completion: (Boolean) -> Unit) {
        val userToCompare = this@PSNGameTrophiesViewModel.userToCompare
        val comparisonAccountId = userToCompare?.accountId
        trophyService.fetchTrophyGroups(game = game, accountId = accountId, comparisonId = comparisonAccountId) { gameData ->
            this@PSNGameTrophiesViewModel.gameDataLoaded(gameData, completion)

            if (gameData != null) {
                // The result is applied to the view model before it is saved, and a null result is
                // never written to the cache.
                this@PSNGameTrophiesViewModel.trophyCache?.saveGameData(gameData)
            }
        }
    }

    /**
     * Starts from whether the game carries user progress. gameDataLoaded can only turn it from
     * false to true.
     */
    var userOwnsGame = game.userProgress != null

    /**
     * The common end point for cached and fetched data. It clears isLoading, rejects null, keeps
     * existing data when the update has no user trophies, and otherwise replaces game and gameData
     * and rebuilds the rows.
     */
    private fun gameDataLoaded(updatedData: PSNGameData?, completion: (Boolean) -> Unit) {
        isLoading.set(false)

        if (updatedData == null) {
            completion(false)
            return
        }

        val gameData = this.gameData
        val trophies = updatedData.data.userTrophies

        // If 40 trophies are already loaded and the update brings an empty userTrophies list,
        // completion(true) runs and the loaded data and rows stay as they were.
        if (gameData?.data?.trophies?.count() ?: 0 > 0 && trophies.isEmpty()) {
            completion(true)
            return
        }
        if (!userOwnsGame) {
            userOwnsGame = updatedData.data.userGroupData != null
        }

        // game is replaced as well, so later reads of game.details, game.id and game.sanitizedName
        // reflect the update.
        this.game = updatedData.game
        this.gameData = updatedData
        sortTrophies()
        completion(true)
    }

    /**
     * Rebuilds the rows after a viewState change, keeping the current sort.
     */
    fun filterData() {
        sortTrophies()
    }

    /**
     * Only valid for positions that hold a PSNGameTrophy. Any other row type makes the cast throw.
     */
    fun trophyDetail(position: Int): PSNGameTrophy = filteredTrophies[position] as PSNGameTrophy

    /**
     * Only valid for positions where viewTypeAtPosition reports Header.
     */
    fun trophyGroup(position: Int): PSNTrophyGroup = filteredTrophies[position] as PSNTrophyGroup

    //-------------------------------------------------------------------------
    // IMAGES
    //-------------------------------------------------------------------------

    //User
    fun reloadUserAvatar(completion: () -> Unit) {
        // Returns without calling completion when there is no PSN user or account id.
        val user = userCoordinator.psnUser ?: return
        val userId = user.accountId ?: return

        if (userAvatar == null) {
            // External users have their smallest avatar downloaded. For the logged-in user, the
            // PSN avatar already held by LoggedInUser is used.
            if (userCoordinator.isExternalUser) {
                val imageUrl = PSNUserHelper.smallestAvatarUrl(user) ?: ""
                // If no avatar URL exists, no download starts and completion is not called.
                if (imageUrl.isNotEmpty() && userId.isNotEmpty()) {
                    retrieveGameImage(imageType = ImageType.COVER, imageId = userId, url = imageUrl, position = 1, imageCache = null, completion = { image ->
                        userAvatar = image
                        completion()
                    })
                }
            } else {
                userAvatar = LoggedInUser.imageCoordinator.avatarForGameService(GameServiceType.PSN)
                completion()
            }
        } else {
            completion()
        }
    }

    fun reloadUserToCompareAvatar(completion: () -> Unit) {
        val userToCompare = userToCompare ?: return
        val userId = userToCompare.accountId ?: return

        if (userToCompareAvatar == null) {
            // Decides by comparing against the logged-in account id, so comparing with yourself
            // reuses the stored avatar instead of downloading it.
            if (userId != LoggedInUser.psnUser?.accountId) {
                val imageUrl = PSNUserHelper.smallestAvatarUrl(userToCompare) ?: ""
                if (imageUrl.isNotEmpty() && userId.isNotEmpty()) {
                    retrieveGameImage(imageType = ImageType.COVER, imageId = userId, url = imageUrl, position = 1, imageCache = null, completion = { image ->
                        userToCompareAvatar = image
                        completion()
                    })
                }
            } else {
                userToCompareAvatar = LoggedInUser.imageCoordinator.avatarForGameService(GameServiceType.PSN)
                completion()
            }
        } else {
            completion()
        }
    }

    //Trophies
    fun trophyCover(trophy: PSNGameTrophy, position: Int, completion: (Bitmap) -> Unit = {}): Bitmap? {
        // The Int trophy id becomes the image key under COVER.
        val trophyId = trophy.trophyId.toString()
        val imageUrl = trophy.trophyIconUrl ?: ""
        var bitmap: Bitmap? = null

        if (trophyId.isNotEmpty() && imageUrl.isNotEmpty()) {
            // Returns the stored bitmap at once when present. Otherwise it returns null, starts a
            // download, and passes the image to completion only if the download produced one.
            bitmap = gameImageOfType(ImageType.COVER, trophyId)
            if (bitmap == null) {
                retrieveGameImage(
                        imageType = ImageType.COVER,
                        imageId = trophyId,
                        url = imageUrl,
                        position = position,
                        imageCache = null, completion = { image ->
                    if (image != null) {
                        completion(image)
                    }
                })
            }
            // A null return means the row should show a placeholder until completion delivers the
            // bitmap.
            return bitmap
        }
        return bitmap
    }

    /**
     * Works like trophyCover, keyed by group id under COVER_ARTWORK, but has no callback. A row
     * only gets the bitmap on a later call that finds it stored.
     */
    fun groupCover(group: PSNTrophyGroup, position: Int): Bitmap? {
        val groupId = group.groupId
        val imageUrl = group.groupIconUrl
        var bitmap: Bitmap? = null

        if (groupId.isNotEmpty() && imageUrl.isNotEmpty()) {
            bitmap = gameImageOfType(ImageType.COVER_ARTWORK, groupId)
            if (bitmap == null) {
                retrieveGameImage(
                        imageType = ImageType.COVER_ARTWORK,
                        imageId = groupId,
                        url = imageUrl,
                        position = position,
                        imageCache = null, completion = { _: Bitmap? ->
                })
            }
            return bitmap
        }
        return bitmap
    }

    //-------------------------------------------------------------------------
    // TROPHY DATA
    //-------------------------------------------------------------------------

    fun sortTrophies(sortType: PSNTrophySortType) {
        // Picking the sort already in use does nothing, so the list is not rebuilt and settings
        // are not written.
        if (sortType == currentSortType) return

        currentSortType = sortType
        sortTrophies()
        // Only the sort type is saved; the two other fields are stored as 0.
        userCoordinator.localSettings.psnTrophiesSortFilter = PSNTrophiesSortFilterData(sortType.value, 0, 0)
    }

    /**
     * Does nothing while gameData is null, leaving the previous rows in place.
     */
    private fun sortTrophies() {
        gameData?.let { gameData ->
            when (viewState) {
                // The trophies tab delegates grouping and ordering to trophyUtil, which uses the
                // current sort type.
                ViewState.TROPHIES -> filteredTrophies = trophyUtil.sortTrophiesIntoGroups(gameData, currentSortType).toMutableList()
                ViewState.STATS -> {
                    // Stats rows alternate title Strings with PSNGameStatType markers. With
                    // sessions, special trophies and a next-easiest trophy this gives 13 rows
                    // before the header; without those three optional sections it gives 8.
                    filteredTrophies = mutableListOf()

                    //Sessions
                    if (game.details != null) {
                        // The sessions section appears only when game details exist, the same
                        // check that sessionData makes.
                        filteredTrophies.add(PSNGameStatType.SESSIONS.getTitle())
                        filteredTrophies.add(PSNGameStatType.SESSIONS)
                    }

                    //Special Trophies
                    if (specialTrophies().isNotEmpty()) {
                        // The special trophies section has no title row; its single marker stands
                        // alone.
                        filteredTrophies.add(PSNGameStatType.SPECIAL_TROPHIES)
                    }

                    //Next Easiest Trophy
                    gameData.nextEasiestTrophy()?.let { nextEasiestTrophy ->
                        filteredTrophies.add(PSNGameStatType.NEXT_EASIEST_TROPHY.getTitle())
                        // The trophy object itself is the row here, not a marker.
                        filteredTrophies.add(nextEasiestTrophy)
                    }

                    //Trophy Progress
                    filteredTrophies.add(PSNGameStatType.TROPHY_PROGRESS.getTitle())
                    filteredTrophies.add(PSNGameStatType.TROPHY_PROGRESS)
                    filteredTrophies.add(PSNGameStatType.TROPHY_PROGRESS_STATS)

                    //Rarity Progress
                    filteredTrophies.add(PSNGameStatType.RARITY_PROGRESS.getTitle())
                    filteredTrophies.add(PSNGameStatType.RARITY_PROGRESS)

                    //Progress Duration
                    filteredTrophies.add(PSNGameStatType.PROGRESS_DURATION.getTitle())
                    filteredTrophies.add(PSNGameStatType.PROGRESS_DURATION)
                    filteredTrophies.add(PSNGameStatType.PROGRESS_DURATION_VALUES)
                }
                // Each link's query embeds the URL-encoded sanitized game name, so names with
                // spaces or symbols still form a valid query.
                ViewState.LINKS -> {
                    filteredTrophies = mutableListOf()
                    val trophiesUrl = "https://www.google.com/search?q=${Uri.encode(game.sanitizedName)} guide playstationtrophies.org"
                    val psnProfilesUrl = "https://www.google.com/search?q=${Uri.encode(game.sanitizedName)} guide PSNProfiles"
                    val trophiesDeUrl = "https://www.trophies.de/forum/suche/?q=${Uri.encode(game.sanitizedName)}"

                    filteredTrophies.add(Link(title = "PlayStationTrophies.org",
                            info = AppContext.instance.getString(R.string.guide),
                            url = trophiesUrl,
                            icon = R.drawable.ic_ps_trophies))

                    filteredTrophies.add(Link(title = "PSNProfiles.com",
                            info = AppContext.instance.getString(R.string.guide),
                            url = psnProfilesUrl,
                            icon = R.drawable.psn_profiles))

                    filteredTrophies.add(Link(title = "TROPHIES.DE",
                            info = AppContext.instance.getString(R.string.forum),
                            url = trophiesDeUrl,
                            icon = R.drawable.trophies_de))

                }
            }

            //Add user and trophy comparison header
            if (userToCompare != null) {
                // The header goes in after the rows are built, so every content row shifts down by
                // one. Comparison mode inserts 0; a logged-in user without comparison gets
                // viewState.value; external users without comparison get no header.
                filteredTrophies.add(0, 0)
            } else if (!userCoordinator.isExternalUser) {
                filteredTrophies.add(0, viewState.value)
            }
        }
    }

    fun viewTypeAtPosition(position: Int): PSNGameTrophiesActivity.ViewType {
        // Only PSNTrophyGroup rows count as headers. Every other item, including the header
        // Int, reports Trophy.
        return if (filteredTrophies[position] is PSNTrophyGroup) {
            PSNGameTrophiesActivity.ViewType.Header
        } else {
            PSNGameTrophiesActivity.ViewType.Trophy
        }
    }

    /**
     * Reports false when no data has loaded.
     */
    fun hasUserEarnedTrophy(trophyDetails: PSNGameTrophy) = gameData?.hasTrophyBeenEarned(trophyDetails.trophyId) ?: false

    /**
     * Passes an empty string as the chart argument and yields an empty list with no data.
     */
    fun rarityProgressChartData() = gameData?.rarityProgressBarChartData("") ?: emptyList()

    /**
     * Builds a cumulative line of earned count against earned time. Trophies earned on days 3, 1
     * and 2 give the points (day1, 1), (day2, 2), (day3, 3).
     */
    fun progressDurationChartData(): List<LineGraphDataPoint> {
        val userTrophies = gameData?.data?.userTrophies ?: emptyList()
        if (userTrophies.isEmpty()) return emptyList()

        val earnedTrophies = userTrophies.filter { it.trophyEarned }
        // sortedBy places null dates first. Such trophies still raise the count but add no point,
        // so with one undated and two dated trophies the points start at 2.
        val earnedDates = earnedTrophies.map { Pair(it.dateEarned, it) }.sortedBy { it.first }

        var earnedAmount = 0.0
        val dataPoints = mutableListOf<LineGraphDataPoint>()
        for (earnedDate in earnedDates) {
            earnedAmount += 1.0
            earnedDate.first?.let { date ->
                dataPoints.add(LineGraphDataPoint(date.time.toDouble(), earnedAmount))
            }
        }
        return dataPoints
    }

    //-------------------------------------------------------------------------
    // GAME DATA
    //-------------------------------------------------------------------------

    fun userProgressForMainGame() = gameData?.userProgress()

    /**
     * Without loaded progress, an all-zero group record for this game and group is returned, so
     * callers never get null.
     */
    fun userProgressForGroup(groupId: String): PSNTrophyUserGroup = gameData?.userProgress(groupId = groupId) ?: PSNTrophyUserGroup(game.id, groupId, 0, 0, 0, 0, 0)

    fun totalsForMainGame() = gameData?.totalsForGroup()

    fun trophyProgressChartData(): List<ProgressBarDataValue> {
        // Produces one bar per PSNTrophyType in enum order. Types without data show 0 of 0.
        return PSNTrophyType.values().map { type ->
            val progress = gameData?.trophyProgress(type) ?: Pair(0, 0)

            ProgressBarDataValue(title = type.iconResourceId(smallIcon = true),
                    max = progress.second,
                    current = progress.first)
        }
    }

    /**
     * Returns up to four entries in a fixed order: hardest, easiest, last, first. Only earned
     * trophies count. A lower earnedRate means harder. Rarity picks carry 0 and date picks carry 1
     * as their third argument. With a single earned trophy, that trophy fills all four entries.
     */
    fun specialTrophies(): List<PSNSpecialTrophy> {
        val specialTrophies = mutableListOf<PSNSpecialTrophy>()

        gameData?.let { gameData ->
            val userTrophies = gameData.data.userTrophies.filter { it.trophyEarned }

            //Hardest Trophy
            val hardestUserTrophy = userTrophies.sortedBy { it.earnedRate }.firstOrNull()
            if (hardestUserTrophy != null) {
                // Each pick is matched back to the full trophy by trophyId. If no trophy matches,
                // the entry is skipped.
                gameData.data.trophies.firstOrNull { it.trophyId == hardestUserTrophy.trophyId }?.let { hardestTrophy ->
                    specialTrophies.add(PSNSpecialTrophy(hardestTrophy, AppContext.instance.getString(R.string.hardest_trophy), 0))
                }
            }

            //Easiest Trophy
            val easiestUserTrophy = userTrophies.sortedByDescending { it.earnedRate }.firstOrNull()
            if (easiestUserTrophy != null) {
                gameData.data.trophies.firstOrNull { it.trophyId == easiestUserTrophy.trophyId }?.let { easiestTrophy ->
                    specialTrophies.add(PSNSpecialTrophy(easiestTrophy, AppContext.instance.getString(R.string.easiest_trophy), 0))
                }
            }

            //Last Trophy Earned
            val lastUserTrophy = userTrophies.sortedByDescending { it.dateEarned }.firstOrNull()
            if (lastUserTrophy != null) {
                gameData.data.trophies.firstOrNull { it.trophyId == lastUserTrophy.trophyId }?.let { lastTrophy ->
                    specialTrophies.add(PSNSpecialTrophy(lastTrophy, AppContext.instance.getString(R.string.last_trophy), 1))
                }
            }

            //First Trophy Earned
            val firstUserTrophy = userTrophies.sortedBy { it.dateEarned }.firstOrNull()
            if (firstUserTrophy != null) {
                gameData.data.trophies.firstOrNull { it.trophyId == firstUserTrophy.trophyId }?.let { firstTrophy ->
                    specialTrophies.add(PSNSpecialTrophy(firstTrophy, AppContext.instance.getString(R.string.first_trophy), 1))
                }
            }
        }
        return specialTrophies
    }

    /**
     * Returns null when gameData or a date pair is missing. The first date is formatted with the
     * full month, the second with the short month.
     */
    fun firstAndLastTrophyEarnedDateStrs(trophyType: PSNTrophyType? = null): Pair<String, String>? {
        gameData?.firstAndLastTrophyEarnedDate(trophyType)?.let { result ->
            return Pair(fullDateFormatter.format(result.first), dateFormatter.format(result.second))
        }
        return null
    }

    //-------------------------------------------------------------------------
    // TROPHY DATA
    //-------------------------------------------------------------------------

    fun dateLeftUserEarnedTrophy(trophy: PSNGameTrophy): String? {
        // The left column reads the viewed user's own trophies.
        trophyUtil.dateEarned(trophy, gameData?.data?.userTrophies)?.let { date ->
            return dateFormatter.format(date)
        }
        return null
    }

    fun dateRightUserEarnedTrophy(trophy: PSNGameTrophy): String? {
        // The right column reads the comparison user's trophies for this game's id, and gives null
        // when none exist.
        trophyUtil.dateEarned(trophy, gameData?.comparisonUserTrophyData?.userTrophies(game.id))?.let { date ->
            return dateFormatter.format(date)
        }
        return null
    }

    fun leftProgressForGroup(group: PSNTrophyGroup): String {
        val groupId = group.groupId
        if (groupId.isEmpty())
            // The percentage resource takes the number and the percent sign as two arguments;
            // progress 45 becomes the resource filled with "45" and "%". An empty group id,
            // missing data or missing progress all show 0.
            return String.format(AppContext.instance.getString(R.string.percentage), "0", "%")

        return gameData?.let { gameData ->

            gameData.userProgress(groupId)?.let { userProgress ->
                String.format(AppContext.instance.getString(R.string.percentage), "${userProgress.progress}", "%")

            } ?: String.format(AppContext.instance.getString(R.string.percentage), "0", "%")

        } ?: String.format(AppContext.instance.getString(R.string.percentage), "0", "%")
    }

    /**
     * Mirrors leftProgressForGroup but reads comparisonUserProgress.
     */
    fun rightProgressForGroup(group: PSNTrophyGroup): String {
        val groupId = group.groupId
        if (groupId.isEmpty())
            return String.format(AppContext.instance.getString(R.string.percentage), "0", "%")

        return gameData?.let { gameData ->

            gameData.comparisonUserProgress(groupId)?.let { userProgress ->
                String.format(AppContext.instance.getString(R.string.percentage), "${userProgress.progress}", "%")

            } ?: String.format(AppContext.instance.getString(R.string.percentage), "0", "%")

        } ?: String.format(AppContext.instance.getString(R.string.percentage), "0", "%")
    }

    fun earnedRate(trophyId: Int): Double {
        // Gives 0.0 when the user trophy or the data is missing.
        return gameData?.data?.userTrophy(trophyId)?.earnedRate ?: 0.0
    }

    /**
     * Returns an empty list when game has no details. Otherwise it gives three fixed entries, plus
     * first-played and last-played dates when set, for up to five.
     */
    fun sessionData(): List<PSNGameSessionStat> {
        val data = mutableListOf<PSNGameSessionStat>()
        val details = game.details ?: return data

        data.add(PSNGameSessionStat(AppContext.instance.getString(R.string.total_sessions),
                details.playCount.toString(),
                R.drawable.ic_tally))

        data.add(PSNGameSessionStat(AppContext.instance.getString(R.string.total_time_played),
                details.sanitizedDuration() ?: "",
                R.drawable.ic_hourglass))

        data.add(PSNGameSessionStat(AppContext.instance.getString(R.string.average_session),
                details.averageSession(),
                R.drawable.ic_avaerage))

        details.firstPlayedAt?.let { date ->
            data.add(PSNGameSessionStat(AppContext.instance.getString(R.string.first_played),
                    dateFormatter.format(date),
                    R.drawable.ic_calendar))
        }

        details.lastPlayedAt?.let { date ->
            data.add(PSNGameSessionStat(AppContext.instance.getString(R.string.last_played),
                    dateFormatter.format(date),
                    R.drawable.ic_calendar))
        }

        return data
    }

    //-------------------------------------------------------------------------
    // LIST ACTIONS and FILTER
    //-------------------------------------------------------------------------

    fun listActions(): ArrayList<ListActionType> {
        // The same two actions are offered in every view state.
        return arrayListOf(ListActionType.FILTER, ListActionType.COMPARE)
    }

    //-------------------------------------------------------------------------
    // ENUMS
    //-------------------------------------------------------------------------

    enum class ViewState(val value: Int) {
        TROPHIES(0),
        STATS(1),
        LINKS(2)
    }
}
