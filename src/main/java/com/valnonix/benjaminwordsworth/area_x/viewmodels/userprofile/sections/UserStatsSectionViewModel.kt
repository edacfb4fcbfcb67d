/*
 * Supplies the profile's statistics section with two list adapters and the size of their items. On
 * reload, a fixed list of three statistics entries is divided by the inherited splitItems into a
 * top part and a bottom part, and each part goes into its own adapter. The two part sizes then
 * pick the layout managers, and the adapters and managers all go back to the caller through the
 * handler. Item width depends on whether the user's display settings lay this section out
 * vertically.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.sections

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.UserStatsSectionAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionLayout
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType
import com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.UserListsSizePresenter
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class UserStatsSectionViewModel(coordinator: UserCoordinator)
    : BaseSectionViewModel(coordinator, UserProfileSectionType.STATS), UserListsSizePresenter {

    /**
     * Both adapters use this object as their size presenter, and only reloadData sets which
     * entries each one shows.
     */
    val topAdapter = UserStatsSectionAdapter(presenter = this, null)
    val bottomAdapter = UserStatsSectionAdapter(presenter = this, null)

    override fun itemWidth(isCustom: Boolean): Int {
        return if (userCoordinator.settings.displaySettings.profileLayout(UserProfileSectionType.STATS).layout == UserProfileSectionLayout.VERTICAL) {
            MATCH_PARENT
        } else {
            // Half of the screen width without the section's side paddings
            return ((AppContext.instance.resources.displayMetrics.widthPixels - (2 * context.resources.getDimension(R.dimen.user_profile_section_side_padding))) * 0.5).toInt()
        }
    }

    override fun itemHeight(): Int {
        return MATCH_PARENT
    }

    override fun reloadData(context: Context, handler: (RecyclerView.Adapter<*>?, RecyclerView.Adapter<*>?, RecyclerView.LayoutManager, RecyclerView.LayoutManager) -> Unit) {
        val listItems = arrayListOf(UserListType.STATS_COLLECTION, UserListType.STATS_RATINGS, UserListType.STATS_FRANCHISES)
        val items = splitItems(listItems, UserProfileSectionType.STATS)
        // The counts must be stored before layoutManagers runs, because those same values are what
        // it receives.
        topCount = items.first.size
        bottomCount = items.second.size
        topAdapter.updateData(items.first)
        bottomAdapter.updateData(items.second)
        val layoutManagers = layoutManagers(topCount, bottomCount, context)
        handler(topAdapter, bottomAdapter, layoutManagers.first, layoutManagers.second)
    }
}
