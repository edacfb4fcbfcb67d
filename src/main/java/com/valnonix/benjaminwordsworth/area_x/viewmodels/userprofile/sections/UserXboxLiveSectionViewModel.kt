/*
 * Supplies the profile's Xbox Live section with two list adapters tied to the user coordinator and
 * with the size of their items. reloadData picks the Xbox Live entries and has the inherited
 * splitItems divide them into a top part and a bottom part. It loads each part into its adapter,
 * builds layout managers from the two part sizes and passes everything to the caller's handler.
 * Item sizing matches the Steam section: full width when this section's layout setting is
 * vertical, otherwise a fixed share of the screen.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.sections

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.profile.UserXBNListsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionLayout
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XboxLiveSectionType
import com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.UserListsSizePresenter
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class UserXboxLiveSectionViewModel(coordinator: UserCoordinator)
    : BaseSectionViewModel(coordinator, UserProfileSectionType.XBOX_LIVE), UserListsSizePresenter {

    val topAdapter = UserXBNListsAdapter(this, userCoordinator = coordinator)
    val bottomAdapter = UserXBNListsAdapter(this, userCoordinator = coordinator)

    override fun itemWidth(isCustom: Boolean): Int {
        return if (userCoordinator.settings.displaySettings.profileLayout(UserProfileSectionType.XBOX_LIVE).layout == UserProfileSectionLayout.VERTICAL) {
            MATCH_PARENT
        } else {
            // This takes 52% of the screen width with no padding subtracted; for example, 1080 px
            // gives 561.6, which toInt cuts to 561.
            return (AppContext.instance.resources.displayMetrics.widthPixels  * 0.52).toInt()
        }
    }

    override fun itemHeight(): Int {
        return MATCH_PARENT
    }

    override fun reloadData(context: Context, handler: (RecyclerView.Adapter<*>?, RecyclerView.Adapter<*>?, RecyclerView.LayoutManager, RecyclerView.LayoutManager) -> Unit) {
        // External users get only ACHIEVEMENTS and PROFILE, while others also get FRIENDS and
        // COLLECTION, in this order, before the split.
        val listItems = if (userCoordinator.isExternalUser)
            listOf(XboxLiveSectionType.ACHIEVEMENTS, XboxLiveSectionType.PROFILE)
        else
            listOf(XboxLiveSectionType.ACHIEVEMENTS, XboxLiveSectionType.PROFILE, XboxLiveSectionType.FRIENDS, XboxLiveSectionType.COLLECTION)
        val items = splitItems(listItems, UserProfileSectionType.XBOX_LIVE)
        topCount = items.first.size
        bottomCount = items.second.size
        topAdapter.updateData(items.first)
        bottomAdapter.updateData(items.second)
        val layoutManagers = layoutManagers(topCount, bottomCount, context)
        handler(topAdapter, bottomAdapter, layoutManagers.first, layoutManagers.second)
    }
}
