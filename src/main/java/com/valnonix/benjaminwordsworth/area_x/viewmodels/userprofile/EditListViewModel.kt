/*
 * Creates or edits one of the logged-in user's lists. It checks the list, then sends it to the
 * list service. A returned list is copied into the user coordinator and the local repo, and a new
 * list is also added to the display order settings. The caller's completion gets either the saved
 * list with an empty message, or null with a localized error.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.lists.UserListService
import com.valnonix.benjaminwordsworth.area_x.engine.user.lists.UserListsHelper
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListIconType
import com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.ProfileItemPresenter
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.repos.UserRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EditListViewModel(
	listToEdit: UserList?
) : BaseViewModel(userCoordinator = LoggedInUserCoordinator()),
ProfileItemPresenter
{
	private val userListService = UserListService(NetworkCoordinator())
	private val listsRepo = UserRepo()

	val isEdit: Boolean
	val list: UserList

	// A list passed in means edit mode; otherwise a blank list is created for the current user's
	// id.
	init
	{
		list = when {
			listToEdit != null -> {
				isEdit = true
				listToEdit
			}
			else -> {
				isEdit = false
				UserList(userCoordinator.user.id)
			}
		}
	}

	override fun profileItemName() = list.name

	fun getDisplayRatingOptions() = list.isCustom

	fun getDisplayLayoutOptions() = list.isCustom

	fun save(completion: (UserList?, String) -> Unit)
	{
		// Checks run in order and only the first failure is reported: an empty name with icon none
		// yields only the name message. The logged-out case calls completion at once on the
		// caller's thread and returns.
		val error = when {
			!userCoordinator.isLoggedIn -> {
				completion(
					null,
					AppContext.instance.getString(
						R.string.edit_list_validation_not_logged_in))
				return
			}
			list.name.count() < 1 -> {
				AppContext.instance.getString(
					R.string.edit_list_validation_name)
			}
			list.data.iconType == ListIconType.none -> {
				AppContext.instance.getString(
					R.string.edit_list_validation_icon)
			}
			else -> null
		}

		error?.let {
			completion(null, it)
			return
		}

		// Create versus update is chosen by whether the list id is empty, not by isEdit.
		when (list.id.isEmpty())
		{
			true -> {
				createNewList(list, completion)
			}
			false -> {
				updateList(list, completion)
			}
		}
	}

	private fun createNewList(newList: UserList, completion: (UserList?, String) -> Unit)
	{
		userListService.create(newList, userCoordinator.user.id) { list ->
			list?.let {
				// Appends the server's returned list to a copy of the user's lists.
				userCoordinator.updateLists(
					userCoordinator.user.lists.toMutableList().also { lists ->
						lists.add(list)
					})

				// The local insert's callback is ignored, so completion does not wait for it.
				listsRepo.insertLists(listOf(list)) {}

				// update settings so that new list is shown in the correct order
				userCoordinator.settings.displaySettings.also { settings ->
					settings.data.listOrderCsv = UserListsHelper().addList(list, settings.listOrderCsv)
					userCoordinator.updateSettings(settings)
				}

				// Completion runs on the main dispatcher; the empty string signals success.
				GlobalScope.launch(Dispatchers.Main) {
					completion(list, "")
				}
			} ?: run {
				GlobalScope.launch(Dispatchers.Main) {
					completion(null, AppContext.instance.getString(R.string.edit_list_save_failed))
				}
			}
		}
	}

	private fun updateList(listToUpdate: UserList, completion: (UserList?, String) -> Unit)
	{
		userListService.update(listToUpdate, userCoordinator.user.id) { list ->
			list?.let {
				// Drops any entry with the same id before appending, so the updated list ends up
				// last in the in-memory list.
				userCoordinator.updateLists(
					userCoordinator.user.lists
						.filter { it.id != list.id }
						.toMutableList()
						.also { lists ->
							lists.add(list)
						})

				listsRepo.insertLists(listOf(list)) {}

				GlobalScope.launch(Dispatchers.Main) {
					completion(list, "")
				}
			} ?: run {
				GlobalScope.launch(Dispatchers.Main) {
					completion(null, AppContext.instance.getString(R.string.edit_list_save_failed))
				}
			}
		}
	}
}
