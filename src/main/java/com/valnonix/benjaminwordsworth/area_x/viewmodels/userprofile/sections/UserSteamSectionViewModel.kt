/*
 * Supplies the profile's Steam section with two list adapters, both built around the current
 * user's coordinator, and with the width of their items. reloadData picks the Steam entries and
 * lets the inherited splitItems divide them into a top part and a bottom part. It loads each part
 * into its adapter, builds layout managers from the two part sizes, and hands the adapters and
 * managers to the caller's handler in that order.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.sections

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.engine.adapters.steam.UserSteamListsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionLayout
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.steam.SteamSectionType
import com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.UserListsSizePresenter
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class UserSteamSectionViewModel(coordinator: UserCoordinator)
    : BaseSectionViewModel(coordinator, UserProfileSectionType.STEAM), UserListsSizePresenter {

    val topAdapter = UserSteamListsAdapter(this, null, userCoordinator = coordinator)
    val bottomAdapter = UserSteamListsAdapter(this, null, userCoordinator = coordinator)

    override fun itemWidth(isCustom: Boolean): Int {
        return if (userCoordinator.settings.displaySettings.profileLayout(UserProfileSectionType.STEAM).layout == UserProfileSectionLayout.VERTICAL) {
            MATCH_PARENT
        } else {
            // In horizontal layout each item is 52% of the full screen width, with no padding
            // subtracted; on a 1080 px screen that is 561.6, cut to 561.
            return (AppContext.instance.resources.displayMetrics.widthPixels  * 0.52).toInt()
        }
    }

    override fun itemHeight(): Int {
        return MATCH_PARENT
    }

    override fun reloadData(context: Context, handler: (RecyclerView.Adapter<*>?, RecyclerView.Adapter<*>?, RecyclerView.LayoutManager, RecyclerView.LayoutManager) -> Unit) {
        // An external user's profile leaves out the FRIENDS entry, so the split works on two
        // entries instead of three.
        val listItems = if (userCoordinator.isExternalUser) listOf(SteamSectionType.PROFILE, SteamSectionType.GAMES) else listOf(SteamSectionType.PROFILE, SteamSectionType.GAMES, SteamSectionType.FRIENDS)
        val items = splitItems(listItems, UserProfileSectionType.STEAM)
        topCount = items.first.size
        bottomCount = items.second.size
        topAdapter.updateData(items.first)
        bottomAdapter.updateData(items.second)
        val layoutManagers = layoutManagers(topCount, bottomCount, context)
        handler(topAdapter, bottomAdapter, layoutManagers.first, layoutManagers.second)
    }
}
