/*
 * Builds a user's lists in display order. listOrder produces the id sequence from saved settings,
 * adding any built-in or custom list ids that are missing. listsInOrder turns each id into a
 * UserList, dropping ids that resolve to nothing and built-in lists hidden by settings unless
 * includeHidden is set.
 */
package com.fenlerel.areax_user_data.util

import com.fenlerel.areax_user_domain.model.list.UserList
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.repository.UserRepository
import com.fenlerel.core_domain.domain.navigation.UIText

object UserRepositoryUtil {

    fun listsInOrder(includeHidden: Boolean, user: UserRepository): List<UserList> {
        return buildList {
            val standardListTypes = listOf(
                UserListType.WISHLIST,
                UserListType.BACKLOG,
                UserListType.FAVOURITES,
                UserListType.CUSTOM
            )
            val listOrder = listOrder(user)
            val listDisplaySettings = user.settings().listDisplaySettings

            listOrder.forEach { listId ->
                val userListType = UserListType.typeForId(listId) ?: UserListType.CUSTOM
                val userList = if (userListType == UserListType.CUSTOM) {
                    // Custom lists ignore includeHidden and hidden ids; an id with no matching
                    // custom list gives null and is skipped.
                    user.customList(listId)?.let {
                        UserList(
                            id = it.id,
                            type = userListType,
                            name = UIText.DynamicString(it.name),
                            iconResId = it.iconType.iconResourceId() ?: userListType.iconResId,
                            displayConfig = it.displayConfig
                        )
                    }
                } else if (userListType in standardListTypes && (includeHidden || displayList(
                        userListType,
                        user
                    ))
                ) {
                    // Built-in lists take their layout from the list display settings for that
                    // type.
                    UserList(
                        id = userListType.listId(),
                        type = userListType,
                        name = UIText.StringResource(userListType.title),
                        iconResId = userListType.iconResId,
                        displayConfig = listDisplaySettings.layout(userListType)
                    )
                } else null

                // Nulls come from hidden built-in lists, missing custom lists and types outside
                // standardListTypes.
                userList?.let {
                    add(userList)
                }
            }
        }
    }

    private fun listOrder(user: UserRepository): List<String> {
        // A null saved order is treated as empty and falls through to the default order.
        val listOrder = user.settings().displaySettings.listOrder ?: listOf()
        if (listOrder.isNotEmpty()) {
            val newListOrder = mutableListOf<String>()
            newListOrder.addAll(listOrder)

            // Missing built-in ids are appended in reverse of LISTS: with LISTS as A, B, C and a
            // saved order of B, the result is B, C, A.
            UserListType.LISTS.reversed().forEach {
                if (newListOrder.contains(it.listId()).not()) {
                    newListOrder.add(it.listId())
                }
            }

            // Custom lists not yet in the saved order go at the end, in the user's list order.
            user.user()?.let { user ->
                user.lists?.let {
                    it.forEach {
                        if (newListOrder.contains(it.id).not()) {
                            newListOrder.add(it.id)
                        }
                    }
                }
            }

            return newListOrder
        } else {
            // Without a saved order: wishlist, backlog, favourites, then every custom list id,
            // with no duplicate check.
            return buildList {
                add(UserListType.WISHLIST.listId())
                add(UserListType.BACKLOG.listId())
                add(UserListType.FAVOURITES.listId())

                user.user()?.let { user ->
                    user.lists?.let {
                        it.forEach {
                            add(it.id)
                        }
                    }
                }
            }
        }
    }

    /**
     * True when the list's id is not among the hidden list ids.
     */
    private fun displayList(
        listType: UserListType,
        user: UserRepository
    ) = user.settings().displaySettings.hiddenListIds.contains(listType.listId()).not()
}
