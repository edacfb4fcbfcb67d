/*
 * Backs a form that creates or edits a user list. The constructor uses the list it is given, or
 * builds a new one for the current user. save checks that the user is logged in, that the list has
 * a name and that its icon is not none. It then creates the list when its id is empty and updates
 * it otherwise. When the service returns a list, the code merges it into the coordinator's user
 * lists and writes it to the repo, and a newly created list is also appended to the list order in
 * display settings.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.lists.UserListService
import com.valnonix.benjaminwordsworth.area_x.engine.user.lists.UserListsHelper
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListIconType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.repos.UserRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * isEdit only records whether a list was passed in; save does not read it, because it chooses
 * create or update from the list id.
 */
class UserListFormViewModel(listToEdit: UserList?) : BaseViewModel(LoggedInUserCoordinator()) {
    private val userListService = UserListService(NetworkCoordinator())
    private val listsRepo = UserRepo()

    val list: UserList
    val isEdit: Boolean

    init {
        if (listToEdit != null){
            isEdit = true
            list = listToEdit
        } else {
            isEdit = false
            list = UserList(userCoordinator.user.id)
        }
    }

    /**
     * Validation failures call completion at once on the caller's thread, while service results
     * reach it on the Main dispatcher.
     */
    fun save(completion: ((Boolean, String) -> Unit)) {

        if (!userCoordinator.isLoggedIn) {
            completion(false, AppContext.instance.getString(R.string.edit_list_validation_not_logged_in))
            return
        }

        // failResult keeps the first failing check, and the name is checked before the icon, so a
        // list with an empty name and no icon reports only the name message.
        var failResult: String? = null

        //1. validate name
        if (list.name.length < 1) {
            failResult = AppContext.instance.getString(R.string.edit_list_validation_name)
        } else if (list.data.iconType == ListIconType.none) {
            //icon shouldn't be 'none'
            failResult = AppContext.instance.getString(R.string.edit_list_validation_icon)
        }

        //check fail/success
        if (failResult != null) {
            completion(false, failResult)
        } else {
            // Only an empty id routes to create, so a list passed in for editing that still has an
            // empty id is created, not updated.
            if (list.id.isEmpty()) {
                createNewList(list, completion)
            } else {
                updateList(list, completion)
            }
        }
    }

    //create/update userList
    private fun createNewList(newList: UserList, completion: (Boolean, String) -> Unit) {
        // The list returned by the service, not newList, is cached, persisted and ordered, so any
        // fields the service fills in are the ones kept.
        userListService.create(newList, userCoordinator.user.id) { list ->
            if (list != null) {
                //add userList listed on the user object
                val userLists = userCoordinator.user.lists.toMutableList()
                userLists.add(list)
                userCoordinator.updateLists(userLists)
                //save to db
                listsRepo.insertLists(listOf(list)) {}
                //add the list to the order
                val displaySettings = userCoordinator.settings.displaySettings
                // The order CSV is rebuilt from the current display settings and stored in their
                // data before updateSettings is called with them.
                displaySettings.data.listOrderCsv = UserListsHelper().addList(list, displaySettings.listOrderCsv)
                userCoordinator.updateSettings(displaySettings)

                // Posting to Main lets completion touch the UI whatever thread ran the service
                // callback.
                GlobalScope.launch(Dispatchers.Main) {
                    completion(true, "")
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    completion(false, AppContext.instance.getString(R.string.edit_list_save_failed))
                }
            }
        }
    }

    private fun updateList(listToUpdate: UserList, completion: (Boolean, String) -> Unit) {
        userListService.update(listToUpdate, userCoordinator.user.id) { updatedList ->
            if (updatedList != null) {
                //replace userList listed on the user object
                val userLists = userCoordinator.user.lists.filter { list -> list.id != updatedList.id }
                .toMutableList()
                // Removing any entry with the same id before adding keeps one entry per list id
                // and moves the updated list to the end; the list order CSV is left unchanged
                // here.
                userLists.add(updatedList)
                userCoordinator.updateLists(userLists)
                //save to db
                listsRepo.insertLists(listOf(updatedList)) {}

                GlobalScope.launch(Dispatchers.Main) {
                    completion(true, "")
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    completion(false, AppContext.instance.getString(R.string.edit_list_save_failed))
                }
            }
        }
    }


}
