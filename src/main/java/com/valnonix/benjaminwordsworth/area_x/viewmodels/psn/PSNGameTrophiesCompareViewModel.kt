/*
 * Backs a side-by-side comparison of one game's trophies for a left and a right user, either of
 * whom may be the signed-in main user. Each side keeps its trophies and trophy groups in standard
 * order. The adapter reads rows from one mixed list that holds group headers, totals headers and
 * trophies. Progress for each side is read from a group's userProgress when that side's id equals
 * mainUserId, otherwise from its friendProgress. Trophy and group icons come from the
 * GameImageRetrieval cache, and a fetch starts on a miss.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.psn

import android.graphics.Bitmap

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNGameTrophiesCompareActivity
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNGameTrophyService
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNTrophyHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophySortType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNGameTrophyGroupRsp
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNTrophyDetails
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNUserGameProgress
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

class PSNGameTrophiesCompareViewModel(
    val game: PSNGameTrophies,
    val mainUserId: String,
    val leftUserId: String,
    val rightUserId: String,
    userCoordinator: UserCoordinator
): BaseViewModel(userCoordinator), GameImageRetrieval {

    val trophyService = PSNGameTrophyService()

    /**
     * Left-side trophies in standard order; totalTrophiesForMainGroup reports its size.
     */
    var standardOrderTrophiesLeft = mutableListOf<PSNTrophyDetails>()
    /**
     * Each pair is a group with its trophies; the first pair is the one the groupProgressFor
     * methods read.
     */
    var standardOrderGroupsLeft = mutableListOf<Pair<PSNGameTrophyGroupRsp, MutableList<PSNTrophyDetails>>>()

    var standardOrderTrophiesRight = mutableListOf<PSNTrophyDetails>()
    var standardOrderGroupsRight = mutableListOf<Pair<PSNGameTrophyGroupRsp, MutableList<PSNTrophyDetails>>>()

    /**
     * Rows for the list in display order, holding PSNGameTrophyGroupRsp, PSNTrophyCompareTotals or
     * PSNTrophyDetails items; adapter positions index into it.
     */
    var filteredTrophies = mutableListOf<Any>()

    val trophyUtil: PSNTrophyHelper = PSNTrophyHelper()
    var currentSortType = PSNTrophySortType.STANDARD


    override var gameImageRecyclerView: RecyclerView? = null
    override val imageRetriever = GameImageCoordinator()
    /**
     * Bitmaps keyed first by image type, then by item id: trophy icons sit under COVER by trophy
     * id, group icons under COVER_ARTWORK by trophyGroupId.
     */
    override var images = hashMapOf<ImageType, HashMap<String, Bitmap?>>()
    override var updatedImageIds = hashMapOf<ImageType, ArrayList<String>>()

    /**
     * True when the left column shows someone other than the main user.
     */
    fun getLeftUserFriend(): Boolean {
        return leftUserId != mainUserId
    }

    fun getRightUserFriend(): Boolean {
        return rightUserId != mainUserId
    }

    fun progressForLeftUser(): PSNUserGameProgress? {
        return null
    }

    fun progressForRightUser(): PSNUserGameProgress? {
        return null
    }

    /**
     * Anything that is neither a group nor a totals entry is drawn as a trophy row; the position
     * must lie inside filteredTrophies or the lookup throws.
     */
    fun viewTypeAtPosition(position: Int): PSNGameTrophiesCompareActivity.ViewType {
        val data = this.filteredTrophies[position]

        if (data is PSNGameTrophyGroupRsp) {
            return PSNGameTrophiesCompareActivity.ViewType.GROUP_HEADER
        } else if (data is PSNTrophyCompareTotals){
            return PSNGameTrophiesCompareActivity.ViewType.HEADER
        }
        return PSNGameTrophiesCompareActivity.ViewType.TROPHY
    }

    /**
     * Returns the cached icon at once; on a miss it starts a retrieval, passing the row position
     * and ignoring the completion, and returns null for now.
     */
    fun trophyCover(trophy: PSNTrophyDetails, position: Int): Bitmap? {
        val itemId = trophy.trophyId.toString()
        // A missing icon URL becomes an empty string, which the next check rejects, so no fetch is
        // tried.
        val url = trophy.trophyIconUrl ?: ""

        if (itemId.isEmpty() || url.isEmpty()) return null

        val cover = this.gameImageOfType(ImageType.COVER, itemId)

        if (cover == null) {
            this.retrieveGameImage(ImageType.COVER, itemId, url, position, null) {
                // Swallow completion
            }
        }

        return cover
    }

    fun groupCover(group: PSNGameTrophyGroupRsp, position: Int): Bitmap? {
        // A null group id or icon URL turns into an empty string, so such groups get no icon and
        // no fetch.
        val itemId = group.trophyGroupId?: ""
        val url = group.trophyGroupIconUrl?: ""

        if (itemId.isEmpty() || url.isEmpty()) return null

        val cover = this.gameImageOfType(ImageType.COVER_ARTWORK, itemId)

        if (cover == null) {
            this.retrieveGameImage(ImageType.COVER_ARTWORK, itemId, url, position, null) {
                // Swallow completion
            }
        }


        return cover
    }

    /**
     * Hands the left user's id and lists to the shared dateEarnedTrophy lookup.
     */
    fun dateLeftUserEarnedTrophy(trophyId: Int?): String? {
        return dateEarnedTrophy(trophyId, this.leftUserId, this.standardOrderTrophiesLeft, this.standardOrderGroupsLeft)
    }

    fun dateRightUserEarnedTrophy(trophyId: Int?): String? {
        return dateEarnedTrophy(trophyId, this.rightUserId, this.standardOrderTrophiesRight, this.standardOrderGroupsRight)
    }

    fun totalTrophiesForMainGroup(): Int {
        return this.standardOrderTrophiesLeft.size
    }

    fun groupProgressForLeftUser(): PSNUserGameProgress? {
        // Uses the totals of the first left group. If the list is empty the totals are null, but a
        // progress object is still returned.
        return PSNUserGameProgress(this.standardOrderGroupsLeft.firstOrNull()?.first?.let { if (this.leftUserId == this.mainUserId) it.userProgress?.totals else it.friendProgress?.totals }, this.leftUserId, null)
    }

    fun groupProgressForRightUser(): PSNUserGameProgress? {
        return PSNUserGameProgress(this.standardOrderGroupsRight.firstOrNull()?.first?.let { if (this.rightUserId == this.mainUserId) it.userProgress?.totals else it.friendProgress?.totals }, this.rightUserId, null)
    }

    /**
     * Reads progress straight from the given group, while rightProgress first looks up the
     * matching group in the right user's list.
     */
    fun leftProgress(group: PSNGameTrophyGroupRsp): String {
        val context = AppContext.instance
        val progress = if (this.leftUserId == this.mainUserId) {
            group.userProgress?.progress
        } else {
            group.friendProgress?.progress
        }

        if (progress != null) {
            // The percentage resource takes the number and the "%" sign as separate arguments.
            return String.format(context.getString(R.string.percentage), progress.toString(), "%")
        }

        // Missing progress is shown as 0.
        return String.format(context.getString(R.string.percentage), "0", "%")
    }

    fun rightProgress(group: PSNGameTrophyGroupRsp): String {
        val context = AppContext.instance
        // The right group is matched to the given group by trophyGroupId.
        val right = this.standardOrderGroupsRight.firstOrNull { it.first.trophyGroupId == group.trophyGroupId }?.first
        var progress : Int? = null
        if (right != null) {
            progress = if (this.rightUserId == this.mainUserId) {
                right.userProgress?.progress
            } else {
                right.friendProgress?.progress
            }
            if (progress != null) {
                return String.format(context.getString(R.string.percentage), progress.toString(), "%")
            }
        } else if (this.rightUserId == this.mainUserId) {
            progress = group.userProgress?.progress?: 0
            return String.format(context.getString(R.string.percentage), progress.toString(), "%")
        }

        return String.format(context.getString(R.string.percentage), "0", "%")
    }

    fun reloadData(completion: (Boolean) -> Unit) {

    }

    private fun sortData() {

    }

    fun dateEarnedTrophy(trophyId: Int?, userId: String, trophies: List<PSNTrophyDetails>, groups: List<Pair<PSNGameTrophyGroupRsp, List<PSNTrophyDetails>>>): String? {
        return null
    }
}
