/*
 * Builds the PSN section of a user profile. It chooses which PSN section types to show, splits
 * them into top and bottom adapters, and passes the adapters and their layout managers to the
 * handler. It makes no network calls, so the handler is called exactly once per reload. itemWidth
 * sizes cells from the screen width.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.sections

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn.UserPSNListsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.PSNSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionLayout
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType
import com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.UserListsSizePresenter
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class UserPSNSectionViewModel(coordinator: UserCoordinator):
    BaseSectionViewModel(coordinator, UserProfileSectionType.PSN), UserListsSizePresenter {

    val topAdapter = UserPSNListsAdapter(this, null, coordinator)
    val bottomAdapter = UserPSNListsAdapter(this, null, coordinator)

    override fun reloadData(
        context: Context,
        handler: (RecyclerView.Adapter<*>?, RecyclerView.Adapter<*>?, RecyclerView.LayoutManager, RecyclerView.LayoutManager) -> Unit
    ) {
        // External users see only trophies and profile. For any other user, friends, cabinet and
        // platinums are added, making five entries.
        val sections: List<PSNSectionType> = if(userCoordinator.isExternalUser)
            listOf(PSNSectionType.TROPHIES, PSNSectionType.PROFILE)
        else listOf(
            PSNSectionType.TROPHIES,
            PSNSectionType.PROFILE,
            PSNSectionType.FRIENDS,
            PSNSectionType.CABINET,
            PSNSectionType.PLATINUMS
        )
        // The counts must be set before layoutManagers is called, because it is given topCount and
        // bottomCount.
        val itemSet = splitItems(sections, UserProfileSectionType.PSN)
        topCount = itemSet.first.size
        bottomCount = itemSet.second.size
        topAdapter.updateData(itemSet.first)
        bottomAdapter.updateData(itemSet.second)

        val layouts = layoutManagers(topCount, bottomCount, context)
        handler(
            topAdapter,
            bottomAdapter,
            layouts.first,
            layouts.second
        )
    }

    override fun itemHeight(): Int {
        return -1
    }

    /**
     * For non-vertical layouts the width is 52% of the screen, so a 1080 px screen gives 561.6,
     * truncated to 561. The vertical layout returns -1.
     */
    override fun itemWidth(isCustom: Boolean): Int {
        if(userCoordinator.settings.displaySettings.profileLayout(UserProfileSectionType.PSN).layout == UserProfileSectionLayout.VERTICAL) {
            return -1
        }
        val res = AppContext.instance.resources
        return (res.displayMetrics.widthPixels * 0.52).toInt()
    }
}
