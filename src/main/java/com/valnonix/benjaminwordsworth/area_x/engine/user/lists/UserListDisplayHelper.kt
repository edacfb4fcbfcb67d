/*
 * Builds the user lists to show in their display order. The three hard-coded lists and the user's
 * own lists are sorted by an id order read from display settings as comma-separated text, and
 * lists whose ids are in the hidden set are then dropped. listsToDisplay calls listsInOrder, which
 * calls correctListOrder. Each call reads the coordinator's current settings and user, so nothing
 * is cached between calls.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.lists

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList

class UserListDisplayHelper(val userCoordinator: UserCoordinator) {

    fun listsToDisplay(): ArrayList<UserList> {
        val toHide = userCoordinator.settings.displaySettings.hiddenListIds
        val lists = mutableListOf<UserList>()

        listsInOrder().forEach {
            // A list is hidden when the hidden ids contain either its id or the value of
            // hardCodedIntegerId, so settings can hide it by either form.
            if (!(toHide.contains(it.id) || toHide.contains(it.hardCodedIntegerId()))) {
                lists.add(it)
            }
        }
        return ArrayList(lists)
    }

    fun listsInOrder(): ArrayList<UserList> {
        val orderList = correctListOrder()
        val lists = mutableListOf<UserList>()
        val backupLists = ArrayList<UserList>()

        lists.add(UserListType.WISHLIST.list(userCoordinator.user.id))
        lists.add(UserListType.BACKLOG.list(userCoordinator.user.id))
        lists.add(UserListType.FAVOURITES.list(userCoordinator.user.id))
        lists.addAll(userCoordinator.user.lists)

        // For each id in the order, the first list with that id is taken, and ids that match no
        // list are skipped.
        orderList.forEach { id ->
            for (list in lists) {
                if (list.id == id) {
                    backupLists.add(list)
                    break
                }
            }
        }

        // it should appear here if nothing was in the order list so check if its already been added and add it anyway if not
        lists.forEach  { list ->
            if (backupLists.filter { it.id == list.id }.firstOrNull() == null) {
                // Lists missing from the order keep their relative position and go after all the
                // ordered ones.
                backupLists.add(list)
            }
        }

        return backupLists
    }

    private fun correctListOrder(): List<String> {
        val order = userCoordinator.settings.displaySettings.listOrderCsv.split(",").toMutableList()

        // missing hardcoded lists go to the front, keeping their own order
        UserListType.HARDCODED_LISTS.reversed().forEach { type ->
            if (!order.contains(type.listId())) {
                // For example, if HARDCODED_LISTS held A and B and neither appeared in the text
                // "x", inserting B and then A at index 0 gives A, B, x.
                order.add(0, type.listId())
            }
        }

        return order
    }
}
