/*
 * Runs the custom list screens against the real custom list repository, which stores through the
 * test server and the device database set up by the test support. Most tests first store list l1
 * through storedList and wait with idleUntil for the view model to finish loading before acting.
 * Results are checked in the view model state, in the UI events collected from viewModelScope, and
 * in the record the server keeps for u1. Failure is produced by stopping the server before the
 * action.
 */
package com.fenlerel.profile_presentation

import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_data.di.AreaXUserDataModule
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.list.CustomListIconType
import com.fenlerel.areax_user_domain.model.list.CustomListLayoutType
import com.fenlerel.areax_user_domain.model.list.CustomListOrderType
import com.fenlerel.areax_user_domain.model.list.ListDisplayType
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.game_data.di.GameDataModule
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.games_domain.fake
import com.fenlerel.playstation_network_presentation.idleUntil
import com.fenlerel.profile_domain.di.ProfileDomainActivityModule
import com.fenlerel.profile_presentation.custom_list.CustomListEvent
import com.fenlerel.profile_presentation.custom_list.CustomListViewModel
import com.fenlerel.profile_presentation.custom_list.create.CreateCustomListEvent
import com.fenlerel.profile_presentation.custom_list.create.CreateCustomListUiEvent
import com.fenlerel.profile_presentation.custom_list.create.CreateCustomListViewModel
import com.fenlerel.profile_presentation.reorder.ReorderListEvent
import com.fenlerel.profile_presentation.reorder.ReorderListViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Custom lists: creating one, showing and deleting one, and saving a new order. */
@RunWith(RobolectricTestRunner::class)
class ProfileCustomListViewModelsTest : ProfileTestSupport() {
    /**
     * One repository per test instance, shared by storedList and the view models so both see the
     * same stored lists.
     */
    private val lists = AreaXUserDataModule.provideCustomListRepository(db, api, games)

    /** The list "l1" of the device user, stored on the server and on the device. */
    private fun storedList(): CustomList {
        // The games are listed g-1003 before g-1001, out of id order, so a screen that keeps the
        // list's order can be told apart from one that sorts.
        val list = CustomList(
            "l1", "u1", "Co-op nights", listOf("g-1003", "g-1001"), CustomListIconType.heart, true,
            CustomListLayoutType.DEFAULT, ListDisplayType.LIST, CustomListOrderType.CUSTOM, false, "", 0,
            ListDisplayConfig.default("l1", "u1", false)
        )
        // Saves the list through the repository so it is on the server and on the device before
        // any view model loads it.
        runBlocking { lists.updateList(list, "u1").getOrThrow() }
        // The test support's user must hold the list as well, so the logged-in user reports it.
        user = user.copy(lists = listOf(list))
        return list
    }

    @Test
    fun aNamedListIsCreatedOnTheServer() {
        val viewModel = CreateCustomListViewModel(
            ProfileDomainActivityModule.provideCreateCustomListUseCases(loggedIn, lists, settingsRepository, fake(), fake(), fake()),
            fake(), loggedIn, CustomListEditData()
        )
        val events = mutableListOf<CreateCustomListUiEvent>()
        viewModel.viewModelScope.launch { viewModel.uiEvent.collect { events += it } }
        // A custom list needs an icon.
        viewModel.onEvent(CreateCustomListEvent.OnNameChanged("Co-op nights"))
        viewModel.onEvent(CreateCustomListEvent.OnSaveList(app))
        // The alert is asserted without idling, so it is set while the event is handled.
        assertNotNull(viewModel.state.errorAlert)

        // The alert is dismissed before retrying so the second save starts with none showing.
        viewModel.onEvent(CreateCustomListEvent.OnDismissAlerts)
        viewModel.onEvent(CreateCustomListEvent.OnIconChanged(CustomListIconType.heart))
        viewModel.onEvent(CreateCustomListEvent.OnSaveList(app))
        idleUntil { events.isNotEmpty() }

        // Exactly one event is expected, and it must be OnListCreated or the cast fails.
        val created = (events.single() as CreateCustomListUiEvent.OnListCreated).list
        assertEquals("Co-op nights", created.name)
        assertTrue(stored("user-list?user=u1").contains("\"id\":\"${created.id}\""))
        // The logged-in repository is also told of the new list.
        assertTrue(loggedInCalls.contains("listCreated"))
    }

    @Test
    fun listShowsItsGamesInItsOrderAndIsDeletedAfterConfirming() {
        storedList()
        val cache = GameDataModule.provideGameInMemoryCache()
        val viewModel = CustomListViewModel(
            ProfileDomainActivityModule.provideCustomListUseCases(
                loggedIn, lists, AreaXUserDataModule.provideAreaXUserRepository(db, api), settingsRepository, fake(), fake(), fake()
            ),
            cache, imageApi, users, prefs, fake(), fake(), fake(), "u1", "l1"
        )
        idleUntil { !viewModel.state.isLoading }
        // Items keep the stored order, not id order.
        assertEquals(listOf("g-1003", "g-1001"), viewModel.state.items.map { it.game.id })

        val events = mutableListOf<UIEvent>()
        viewModel.viewModelScope.launch { viewModel.uiEvent.collect { events += it } }
        // The list the screen observes goes from the list to none once deleted.
        val shown = mutableListOf<CustomList?>()
        // Observes the stored list itself so the test sees it go from present to absent.
        lists.listLive("l1").observeForever { shown += it }
        viewModel.onAction(ListActionType.DELETE, app)
        // The delete action only opens a prompt; its second action is run to confirm.
        viewModel.state.deleteListPrompt!!.actions[1].action()
        // Ten seconds, double the default, since deletion must both navigate up and reach the
        // observed list.
        idleUntil(10_000) { events.isNotEmpty() && null in shown }
        assertEquals(listOf(UIEvent.NavigateUp), events)
        assertEquals(listOf("l1", null), listOf(shown.first()?.id, shown.last()))
        // The server now holds no list for u1.
        assertEquals("[]", stored("user-list?user=u1"))
    }

    @Test
    fun gameWhoseRemovalFailsStaysInItsPlaceWithAnAlert() {
        storedList()
        // A user-games repository over the same custom list repository, with its other
        // collaborators faked, handles the removal.
        val userGames = AreaXUserDataModule.provideUserGamesRepository(loggedIn, fake(), fake(), fake(), fake(), fake(), fake(), lists, games)
        val viewModel = CustomListViewModel(
            ProfileDomainActivityModule.provideCustomListUseCases(
                loggedIn, lists, AreaXUserDataModule.provideAreaXUserRepository(db, api), settingsRepository, fake(), userGames, fake()
            ),
            GameDataModule.provideGameInMemoryCache(), imageApi, users, prefs, fake(), fake(), fake(), "u1", "l1"
        )
        idleUntil { !viewModel.state.isLoading }
        // With the server stopped, the removal request fails.
        server.stop()
        viewModel.onEvent(CustomListEvent.OnRemoveGame(viewModel.state.items.first().game))
        idleUntil { viewModel.state.errorAlert != null }
        assertNotNull(viewModel.state.errorAlert)
        // The game stays in the list, and the order is still as stored.
        assertEquals(listOf("g-1003", "g-1001"), viewModel.state.items.map { it.game.id })
    }

    @Test
    fun newOrderIsSaved() {
        storedList()
        val viewModel = ReorderListViewModel(
            imageApi,
            ProfileDomainActivityModule.provideReorderListUseCases(loggedIn, games, lists, fake(), fake(), fake()),
            "l1", UserListType.CUSTOM, listOf("g-1003", "g-1001"), Platform.NONE
        )
        idleUntil { !viewModel.state.isLoading }
        val events = mutableListOf<UIEvent>()
        viewModel.viewModelScope.launch { viewModel.uiEvent.collect { events += it } }

        // The new order is the games sorted by id, the reverse of the stored order.
        viewModel.onEvent(ReorderListEvent.SaveOrderPressed(viewModel.games.sortedBy { it.id }))
        idleUntil { events.isNotEmpty() }
        assertEquals(listOf(UIEvent.NavigateUp), events)
        // The server keeps the order as comma-joined ids.
        assertTrue(stored("user-list?user=u1").contains("\"games\":\"g-1001,g-1003\""))
    }
}
