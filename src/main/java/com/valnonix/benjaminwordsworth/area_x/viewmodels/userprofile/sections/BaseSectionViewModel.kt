/*
 * Shared base for profile section view models that show one list of items as two stacked lists.
 * splitItems divides the items using the section's column setting, and subclasses store the
 * resulting sizes in topCount and bottomCount. layoutManagers and positionalData then read those
 * counts, so the counts must be updated before either is called.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.sections

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionLayout
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserProfileLayoutSetting
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

import kotlin.math.max
import kotlin.math.min

abstract class BaseSectionViewModel(
    user: UserCoordinator,
    val sectionType: UserProfileSectionType
) : BaseViewModel(user) {

    val profileLayout: UserProfileLayoutSetting
        get() = this.userCoordinator.settings.displaySettings.profileLayout(sectionType)
    /**
     * Sizes of the current top and bottom lists, written by subclasses after each split.
     */
    var topCount = 0
    var bottomCount = 0

    fun <T> splitItems(items: List<T>, type: UserProfileSectionType): Pair<List<T>, List<T>> {
        val profileSettings = userCoordinator.settings.displaySettings
        val profileLayout = profileSettings.profileLayout(type)
        // Horizontal layouts and lists of at most one row are not split: every item goes to the
        // first list and the second is empty.
        if (profileLayout.layout == UserProfileSectionLayout.HORIZONTAL ||
                items.size <= profileLayout.numberOfColumns) {
            return Pair(items, listOf())
        }

        // Items that don't fill a complete row go to the top section, full rows to the bottom one
        val dropLastRowCount = items.size % profileLayout.numberOfColumns
        // With 6 items and 3 columns the remainder is 0, so nothing is split; with 7 items the top
        // list gets 1 item and the bottom list the other 6.
        if (dropLastRowCount == 0) {
            return Pair(items, listOf())
        }

        return Pair(items.take(dropLastRowCount), items.takeLast(items.size - dropLastRowCount))
    }

    internal fun layoutManagers(sectionOne: Int, sectionTwo: Int, context: Context): Pair<RecyclerView.LayoutManager, RecyclerView.LayoutManager> {
        val profileLayout = userCoordinator.settings.displaySettings.profileLayout(sectionType)
        if (profileLayout.layout == UserProfileSectionLayout.HORIZONTAL) {
            return Pair(
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false),
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            )
        }

        // The grid span is the section's item count, capped at the column setting and raised to at
        // least 1, since GridLayoutManager rejects a span below 1; for example, 1 top item gives
        // span 1 and an empty section also gives 1.
        val dimen1 = max(min(sectionOne, profileLayout.numberOfColumns), 1)
        val dimen2 = max(min(sectionTwo, profileLayout.numberOfColumns), 1)
        return Pair(
                GridLayoutManager(context, dimen1, RecyclerView.VERTICAL, false),
                GridLayoutManager(context, dimen2, RecyclerView.VERTICAL, false)
        )
    }

    /**
     * Maps a flat index to a pair of (index within section, 0 for top or 1 for bottom); with
     * topCount 1, index 4 becomes (3, 1), and a negative index from a failed lookup gives null.
     */
    fun positionalData(position: Int): Pair<Int, Int>? {
        return when {
            position < 0 -> null
            position >= topCount -> Pair(position - topCount, 1)
            else -> Pair(position, 0)
        }
    }

    abstract fun reloadData(context: Context, handler: (RecyclerView.Adapter<*>?, RecyclerView.Adapter<*>?, RecyclerView.LayoutManager, RecyclerView.LayoutManager) -> Unit)
}
