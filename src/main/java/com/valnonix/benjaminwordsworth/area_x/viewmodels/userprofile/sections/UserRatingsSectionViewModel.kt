/*
 * Builds the ratings section of a user profile from three fixed list types: top rated, game of the
 * year and reviews. Any list whose id is in the hidden set is dropped. The remaining lists are
 * split into top and bottom adapters, which go to the handler along with their layout managers.
 * Everything is built locally from the user id, so each reload calls the handler once, and
 * positionOfItem finds a list by its type in the current snapshot.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.sections

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.UserRatingsSectionAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionLayout
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType
import com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.UserListsSizePresenter
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList

import java.util.ArrayList

class UserRatingsSectionViewModel(coordinator: UserCoordinator):
    BaseSectionViewModel(coordinator, UserProfileSectionType.RATINGS), UserListsSizePresenter {

    val topAdapter = UserRatingsSectionAdapter(this, null, coordinator)
    val bottomAdapter = UserRatingsSectionAdapter(this, null, coordinator)

    /**
     * Replaced on each reloadData; positionOfItem searches this list.
     */
    var lists = listOf<UserList>()

    override fun reloadData(
        context: Context,
        handler: (RecyclerView.Adapter<*>?, RecyclerView.Adapter<*>?, RecyclerView.LayoutManager, RecyclerView.LayoutManager) -> Unit
    ) {
        this.lists = listsToDisplay()

        // splitItems receives the lists after hidden ones are filtered out, so the counts reflect
        // only the visible lists.
        val itemSet = splitItems(this.lists, UserProfileSectionType.RATINGS)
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

    /**
     * Matches on list type rather than id; a type that was hidden gives index -1.
     */
    fun positionOfItem(item: UserListType): Pair<Int, Int>? {
        val position = this.lists.indexOfFirst { it.type == item }
        return positionalData(position)
    }


    //Private funcs
    private fun listsToDisplay() : List<UserList> {
        // If, for example, the GOTY list's id is hidden, the result is [TOP_RATED, REVIEWS],
        // keeping the order set by listsInOrder.
        val hiddenListIds = userCoordinator.settings.displaySettings.hiddenListIds
        return ArrayList(listsInOrder().filter { !hiddenListIds.contains(it.id) })
    }


    /**
     * The order here is the order the lists are displayed in, and it is what positionOfItem
     * indexes into.
     */
    private fun listsInOrder() = listOf(
        UserListType.TOP_RATED.list(userCoordinator.user.id),
        UserListType.GOTY.list(userCoordinator.user.id),
        UserListType.REVIEWS.list(userCoordinator.user.id)
    )


    override fun itemHeight(): Int {
        return -1
    }

    /**
     * For non-vertical layouts the width is 58% of the screen, so a 1080 px screen gives 626. The
     * vertical layout returns -1.
     */
    override fun itemWidth(isCustom: Boolean): Int {
        if(userCoordinator.settings.displaySettings.profileLayout(UserProfileSectionType.RATINGS).layout == UserProfileSectionLayout.VERTICAL) {
            return -1
        }
        val res = AppContext.instance.resources
        return (res.displayMetrics.widthPixels * 0.58).toInt()
    }
}
