/*
 * Exercises the custom-list screens and use cases with a real XBNListRepositoryImpl. Its Retrofit
 * client talks to a MockWebServer and its DAOs come from an in-memory database. Each test enqueues
 * the list API's responses, drives a view model or use case, waits with idleUntil and then reads
 * the recorded requests. Tests that need synced games, achievements or emeralds start a
 * replacement server through XbnTestAccount, then stop it and restore the hosts in finally. The
 * signed-in user comes from me(), which hands out the given lists and the shared userSettings.
 */
package com.fenlerel.xbox_network_presentation

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.lifecycle.MutableLiveData
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.areax_user_domain.repository.XBNListRepository
import com.fenlerel.core_domain.domain.model.PromptActionType
import com.fenlerel.core_storage.entity.xbn.user.XBNUserDataEntity
import com.fenlerel.core_storage.entity.user.xbn_list.XBNListDataEntity
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.xbn_data.di.XBNDataModule
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.model.game.XBNGameUserProgress
import com.fenlerel.xbn_domain.model.user.XBNUser
import com.fenlerel.xbox_network_domain.model.custom.CustomListItemData
import com.fenlerel.xbox_network_presentation.custom.friend.XBNCustomFriendsListEvent
import com.fenlerel.xbox_network_presentation.custom.friend.XBNCustomFriendsListViewModel
import com.fenlerel.xbox_network_presentation.custom.game.XBNCustomGamesListEvent
import com.fenlerel.xbox_network_presentation.custom.game.XBNCustomGamesListViewModel
import com.fenlerel.xbox_network_presentation.custom.game.XBNCustomGamesUiEvent
import com.fenlerel.xbox_network_presentation.custom.list_select.CustomXbnListSelectEvent
import com.fenlerel.xbox_network_presentation.custom.list_select.CustomXbnListSelectViewModel
import com.fenlerel.xbox_network_presentation.navigation.XBNGamesRoute
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax_user_data.repository.XBNListRepositoryImpl
import com.fenlerel.areax_user_domain.model.settings.DisplaySettings
import com.fenlerel.areax_user_domain.model.settings.ListDisplaySettings
import com.fenlerel.areax_user_domain.model.settings.NotificationSettings
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.xbn_list.XBNList
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListItem
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_networking.endpoints.areax.UserXbnListApi
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.games_domain.fake
import com.fenlerel.playstation_network_presentation.idleUntil
import com.fenlerel.playstation_network_presentation.psnTestUser
import com.fenlerel.profile_domain.use_case.custom_list.SaveXbnListUseCase
import com.fenlerel.xbox_network_domain.di.XboxNetworkDomainModule
import com.fenlerel.xbox_network_presentation.custom.achievement.XBNCustomAchievementsListViewModel
import com.fenlerel.xbox_network_presentation.custom.add.XBNAddCustomListItemsEvent
import com.fenlerel.xbox_network_presentation.custom.add.XBNAddCustomListItemsViewModel
import com.fenlerel.xbox_network_presentation.custom.award.XBNCustomAwardsListViewModel
import com.fenlerel.xbox_network_presentation.custom.reorder.XBNCustomListReorderEvent
import com.fenlerel.xbox_network_presentation.custom.reorder.XBNCustomListReorderViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.ReplacementServer

/**
 * Xbox custom lists: created and edited, items added from the synced games or from a game's list sheet, games, friends,
 * awards and achievements lists shown, a list deleted, and reordered.
 */
@RunWith(RobolectricTestRunner::class)
class XBNCustomListsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The server is started in its initializer so that lists.url("/") is usable when the
     * repository field below is built.
     */
    private val lists = MockWebServer().apply { start() }
    private val db = Room.inMemoryDatabaseBuilder(app, AreaXDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Its DAOs belong to db, so rows inserted there directly reach view models that observe the
     * repository.
     */
    private val repository = XBNListRepositoryImpl(
        Retrofit.Builder().baseUrl(lists.url("/")).addConverterFactory(MoshiConverterFactory.create(JsonParser.moshi)).build()
            .create(UserXbnListApi::class.java),
        db.xbnListDao, db.xbnListItemDao, db.listDisplayConfigDao
    )
    /**
     * There is one settings object per test instance, and a test may change its list order in
     * place.
     */
    private val userSettings = UserSettings(DisplaySettings.default("u1"), NotificationSettings.default("u1"), ListDisplaySettings.default("u1"))

    @After
    fun tearDown() {
        db.close()
        lists.shutdown()
    }

    /**
     * Creates a GAMES item in list l1, owned by u1, at the given position. Its item id is "g" plus
     * the id unless a test copies in another.
     */
    private fun item(id: String, position: Int) =
        XBNListItem(id, "u1", "l1", "Game $id", "g$id", XBNListType.GAMES, "", "", position, 0, "", 0)

    /**
     * Copies the test user with the given lists. The fake answers user, userId and settings, and
     * returns null for every other member.
     */
    private fun me(vararg xbnLists: XBNList) = psnTestUser().copy(xbnLists = xbnLists.toList()).let { user ->
        fake<LoggedInUserRepository> { name, _ ->
            when (name) {
                "user" -> user
                "userId" -> "u1"
                "settings" -> userSettings
                else -> null
            }
        }
    }

    @Test
    fun aNewListIsCreatedAddedToTheListOrderAndThenEdited() = runBlocking {
        val savedSettings = mutableListOf<DisplaySettings>()
        // Records the display settings passed to any updateDisplaySettings member and reports
        // success. Other members return null.
        val settings = fake<SettingsRepository> { name, args ->
            if (name.startsWith("updateDisplaySettings")) { savedSettings += args[0] as DisplaySettings; Result.success("") } else null
        }
        val save = SaveXbnListUseCase(me(), repository, settings, fake())
        // Responses are served in order: the first answers the create with id l9, and the second
        // answers the edit.
        lists.enqueue(MockResponse().setBody("""{"id":"l9","name":"Backlog","icon":0,"userId":"u1","listType":0,"displayType":0,"ranked":false}"""))
        lists.enqueue(MockResponse().setBody("""{"id":"l9","name":"Finished","icon":0,"userId":"u1","listType":0,"displayType":0,"ranked":true}"""))

        // Saving the default list sends a POST and returns the created list. Saving that list
        // again with id l9 sends a PATCH.
        val created = save(XBNList().copy(name = "Backlog", type = XBNListType.GAMES)).getOrThrow()
        val edited = save(created.copy(name = "Finished", ranked = true)).getOrThrow()

        val create = lists.takeRequest(5, TimeUnit.SECONDS)!!
        val update = lists.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST /xbn-lists", "${create.method} ${create.path}")
        assertEquals(true, create.body.readUtf8().contains("\"Backlog\""))
        assertEquals("PATCH /xbn-lists", "${update.method} ${update.path}")
        assertEquals(true, update.body.readUtf8().let { it.contains("\"l9\"") && it.contains("\"Finished\"") })
        assertEquals("l9", created.id)
        assertEquals("Finished", edited.name)
        // The new list's id is appended as the last entry of the saved list order.
        assertEquals(listOf("l9"), savedSettings.single().xbnListOrder.takeLast(1))
    }

    @Test
    fun theSelectedGamesAreAddedAfterTheListsItems() {
        // The server is started only in the tests that need synced data. The finally block stops
        // it even when an assertion fails.
        val server = ReplacementServer.start(0)
        val account = XbnTestAccount(server, app, db)
        try {
            runBlocking { account.signIn() }
            val list = XBNList().copy(id = "l1", type = XBNListType.GAMES, items = listOf(item("a", 0)))
            val me = me(list)
            val viewModel = XBNAddCustomListItemsViewModel(
                XboxNetworkDomainModule.provideXbnAddCustomListItemsUseCases(me, repository, account.games, fake(), account.emeralds),
                me, account.achievements, "l1"
            )
            // A collector keeps items producing values, and the wait is for both synced games.
            viewModel.viewModelScope.launch { viewModel.items.collect {} }
            idleUntil { viewModel.items.value.size == 2 }
            // This response is enqueued before saving so that the item create gets it as its
            // answer.
            lists.enqueue(MockResponse().setBody("""[{"id":"i2","list_id":"l1","user_id":"u1","item_id":"1790000002","type":0,"position":1}]"""))
            var event: UIEvent? = null
            // The listener subscribes before the events below so the first UI event is caught.
            viewModel.viewModelScope.launch { event = viewModel.uiEvent.first() }

            viewModel.onEvent(XBNAddCustomListItemsEvent.OnItemSelected(viewModel.items.value.first { it.name == "Skyline Couriers" }, true))
            viewModel.onEvent(XBNAddCustomListItemsEvent.OnSave)
            idleUntil { event != null }

            // The list already holds one item at position 0, so the chosen game goes in at
            // position 1. The game that was not chosen is not sent.
            val body = lists.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()
            assertEquals(UIEvent.Success, event)
            assertEquals(true, body.contains("\"item_id\":\"1790000002\""))
            assertEquals(true, body.contains("\"position\":1"))
            assertEquals(false, body.contains("1790000001"))
        } finally {
            server.stop()
            account.restoreHosts()
        }
    }

    @Test
    fun anAwardsListShowsItsGamesThatHoldAnEmerald() {
        val server = ReplacementServer.start(0)
        val account = XbnTestAccount(server, app, db)
        try {
            // Signs in and syncs, so the list can be checked against cached emerald data.
            runBlocking { account.signInAndSync() }
            // Both synced games are on the list, but only the one holding an emerald may appear.
            val list = XBNList().copy(id = "l1", type = XBNListType.EMERALDS, items = listOf(
                item("1", 0).copy(itemId = "1790000001", type = XBNListType.EMERALDS),
                item("2", 1).copy(itemId = "1790000002", type = XBNListType.EMERALDS)
            ))
            val me = me(list)
            val viewModel = XBNCustomAwardsListViewModel(
                XboxNetworkDomainModule.provideXbnCustomAwardsListUseCases(me, repository, account.emeralds, fake(), fake()),
                me, fake(), fake(), "l1"
            )
            // Waits until the awards load; the assertions then check the filter.
            idleUntil { viewModel.state.awards.isNotEmpty() }

            assertEquals(listOf("1790000002"), viewModel.state.awards.map { it.gameId })
            assertEquals(false, viewModel.state.isEmptyList)
        } finally {
            server.stop()
            account.restoreHosts()
        }
    }

    @Test
    fun anAchievementsListShowsItsAchievementsInListOrder() {
        val server = ReplacementServer.start(0)
        val account = XbnTestAccount(server, app, db)
        try {
            runBlocking { account.signInAndSync() }
            // Positions run against item order: the second game's achievement is at position 0, so
            // it must come first.
            val list = XBNList().copy(id = "l1", type = XBNListType.ACHIEVEMENTS, items = listOf(
                item("1", 1).copy(itemId = "1790000001:3", type = XBNListType.ACHIEVEMENTS, gameId = "1790000001", achievementId = 3),
                item("2", 0).copy(itemId = "1790000002:1", type = XBNListType.ACHIEVEMENTS, gameId = "1790000002", achievementId = 1)
            ))
            val me = me(list)
            val viewModel = XBNCustomAchievementsListViewModel(
                XboxNetworkDomainModule.provideXbnCustomAchievementsListUseCases(me, repository, account.achievements, fake(), account.games, fake()),
                me, fake(), fake(), account.achievements, "l1"
            )
            // Waits for both achievements before checking their order.
            idleUntil { viewModel.state.achievements.size == 2 }

            assertEquals(listOf("First Parcel", "Abyss"), viewModel.state.achievements.map { it.achievement.name })
        } finally {
            server.stop()
            account.restoreHosts()
        }
    }

    @Test
    fun reorderingSendsOnlyTheMovedItemsWithTheirNewPositions() {
        // An empty 200 response answers the reorder request.
        lists.enqueue(MockResponse().setResponseCode(200))
        // The items arrive out of position order, and the state lists them sorted by position.
        val list = XBNList().copy(id = "l1", items = listOf(item("c", 2), item("a", 0), item("b", 1)))
        val viewModel = XBNCustomListReorderViewModel(XboxNetworkDomainModule.provideXbnCustomListReorderUseCases(me(list), repository), "l1")
        assertEquals(listOf("a", "b", "c"), viewModel.state.items.map { it.id })
        var event: UIEvent? = null
        viewModel.viewModelScope.launch { event = viewModel.uiEvent.first() }

        // "b" moves to the top; "a" moves down one; "c" stays last and is not sent.
        viewModel.onEvent(XBNCustomListReorderEvent.OnSave(viewModel.state.items.let { listOf(it[1], it[0], it[2]) }.map { it.copy() }))
        // Waits for the save to finish before reading the request.
        idleUntil { event != null }

        val body = lists.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()
        assertEquals(UIEvent.Success, event)
        // Each fragment requires the id and its new position to appear as adjacent fields in the
        // body.
        assertEquals(true, body.contains("\"id\":\"b\",\"position\":0"))
        assertEquals(true, body.contains("\"id\":\"a\",\"position\":1"))
        assertEquals(false, body.contains("\"id\":\"c\""))
    }

    @Test
    fun aGamesListShowsItsGamesInListOrderAndIsDeleted() {
        val server = ReplacementServer.start(0)
        val account = XbnTestAccount(server, app, db)
        try {
            runBlocking { account.signIn() }
            // Writes the shared settings in place so the delete can be checked against a known
            // order.
            userSettings.displaySettings.xbnListOrder = listOf("l0", "l1")
            val saved = mutableListOf<DisplaySettings>()
            val settings = fake<SettingsRepository> { name, args ->
                if (name.startsWith("updateDisplaySettings")) { saved += args[0] as DisplaySettings; Result.success("") } else null
            }
            // The second game is at position 0, so Skyline Couriers is expected first.
            val me = me(XBNList().copy(id = "l1", items = listOf(item("1", 1).copy(itemId = "1790000001"), item("2", 0).copy(itemId = "1790000002"))))
            val viewModel = XBNCustomGamesListViewModel(
                XboxNetworkDomainModule.provideXbnCustomGamesListUseCases(me, repository, account.games, settings, fake()), me, fake(), "l1"
            )
            viewModel.viewModelScope.launch { viewModel.games.collect {} }
            idleUntil { viewModel.games.value.size == 2 }
            // The games appear in position order, not in item id order.
            assertEquals(listOf("Skyline Couriers", "Deep Current"), viewModel.games.value.map { it.name })

            lists.enqueue(MockResponse().setResponseCode(200))
            var event: XBNCustomGamesUiEvent? = null
            viewModel.viewModelScope.launch { event = viewModel.uiEvent.first() }
            // Opening the delete prompt only builds the alert. The destructive action is then
            // invoked directly, standing in for the user's confirmation.
            viewModel.onEvent(XBNCustomGamesListEvent.OnActionSelected(ListActionType.DELETE))
            // single() also checks that the prompt offers exactly one destructive action.
            viewModel.state.deleteListAlert!!.actions.single { it.type == PromptActionType.DESTRUCTIVE }.action()
            idleUntil { event != null }

            val delete = lists.takeRequest(5, TimeUnit.SECONDS)!!
            // The list id travels in the DELETE body, not in the path.
            assertEquals("DELETE /xbn-lists", "${delete.method} ${delete.path}")
            assertEquals(true, delete.body.readUtf8().contains("\"l1\""))
            assertEquals(XBNCustomGamesUiEvent.NavigateUp, event)
            // After the delete, l1 is removed from the saved list order and l0 is kept.
            assertEquals(listOf("l0"), saved.single().xbnListOrder)
        } finally {
            server.stop()
            account.restoreHosts()
        }
    }

    @Test
    fun aFriendsListShowsItsFriendsAndOpensOnesGames() {
        runBlocking {
            // These are the cached friends. amy is cached but is not on the list, so she must not
            // be shown.
            db.xbnUserDao.insertUsers(listOf(XBNUserDataEntity("3", "zed", "", 10, 1), XBNUserDataEntity("2", "Bob", "", 30, 1),
                XBNUserDataEntity("4", "amy", "", 5, 1)))
        }
        val cached = mutableListOf<XBNUser>()
        // Records each user passed to cacheExternalXbnUser.
        val provider = fake<UserRepositoryProvider> { name, args -> if (name == "cacheExternalXbnUser") cached += args[0] as XBNUser; null }
        val me = me(XBNList().copy(id = "l1", type = XBNListType.FRIENDS, items = listOf(
            item("1", 0).copy(itemId = "3", type = XBNListType.FRIENDS), item("2", 1).copy(itemId = "2", type = XBNListType.FRIENDS)
        )))
        val viewModel = XBNCustomFriendsListViewModel(
            XboxNetworkDomainModule.provideXbnCustomFriendsListUseCases(me, repository, XBNDataModule.provideXbnFriendRepository(db, fake()), fake(), fake()),
            me, fake(), provider, "l1"
        )
        viewModel.viewModelScope.launch { viewModel.offlineFriends.collect {} }
        // Waits until both list members are loaded from the cache.
        idleUntil { viewModel.offlineFriends.value.size == 2 }
        // Only the two friends on the list appear, and the expected order differs from the list's
        // own positions.
        assertEquals(listOf("Bob", "zed"), viewModel.offlineFriends.value.map { it.name })

        var event: UIEvent? = null
        viewModel.viewModelScope.launch { event = viewModel.uiEvent.first() }
        viewModel.onEvent(XBNCustomFriendsListEvent.OnFriendSelected("3"))
        idleUntil { event != null }

        // Choosing xuid 3 opens that friend's games and caches the friend.
        assertEquals(UIEvent.Navigate(XBNGamesRoute("3")), event)
        assertEquals("zed", cached.single().gamerTag)
    }

    @Test
    fun aFriendsListStaysLoadingWhileItsDeleteRunsThroughAListUpdate() {
        // A friends list with no items, so only the delete path is exercised.
        val me = me(XBNList().copy(id = "l1", type = XBNListType.FRIENDS))
        val viewModel = XBNCustomFriendsListViewModel(
            XboxNetworkDomainModule.provideXbnCustomFriendsListUseCases(me, repository, XBNDataModule.provideXbnFriendRepository(db, fake()), fake(), fake()),
            me, fake(), fake(), "l1"
        )
        viewModel.onEvent(XBNCustomFriendsListEvent.OnActionSelected(ListActionType.DELETE))
        viewModel.state.deleteListAlert!!.actions.single { it.type == PromptActionType.DESTRUCTIVE }.action()
        // No response is enqueued yet, so MockWebServer's queue dispatcher holds the delete
        // request open. takeRequest returns once the request has arrived.
        lists.takeRequest(5, TimeUnit.SECONDS)!!

        // Writing a renamed row for l1 changes the observed list while the delete is still
        // waiting.
        runBlocking { db.xbnListDao.insert(listOf(XBNListDataEntity("l1", "u1", XBNListType.FRIENDS.value, "Renamed", "", 0, false, 0, null))) }
        idleUntil { viewModel.state.name == "Renamed" }
        // A list update that arrives during the delete must not clear the loading flag.
        assertEquals(true, viewModel.state.isLoading)

        // The 500 response releases the held delete, and its failure shows an error and ends
        // loading.
        lists.enqueue(MockResponse().setResponseCode(500))
        idleUntil { viewModel.state.errorAlert != null }
        assertEquals(false, viewModel.state.isLoading)
    }

    @Test
    fun aCompletedGameCanBeAddedFromItsSheetToACompletionsList() {
        // A game whose progress makes it count as completed for the completions list.
        val game = XBNGame("Deep Current").copy(id = "1790000001", userProgress = XBNGameUserProgress("1790000001", 10, 1000, 1000, 10, null, 100))
        val played = XBNList().copy(id = "l1", name = "Played", items = listOf(item("a", 0).copy(itemId = "1790000001")))
        // The completions list already holds another game at position 0.
        val done = XBNList().copy(id = "l2", name = "Done", type = XBNListType.COMPLETIONS,
            items = listOf(item("b", 0).copy(listId = "l2", itemId = "1790000009", type = XBNListType.COMPLETIONS)))
        val emeralds = XBNList().copy(id = "l3", name = "Emeralds", type = XBNListType.EMERALDS)
        // The lists as the local database would hand them out.
        val stored = object : XBNListRepository by repository {
            override fun listsLive() = MutableLiveData<List<XBNList>?>(listOf(played, done, emeralds))
        }
        val viewModel = CustomXbnListSelectViewModel(
            XboxNetworkDomainModule.provideCustomListSelectUseCases(me(played, done, emeralds), stored, fake()),
            CustomListItemData("1790000001", "Deep Current", "", "", 0, XBNListType.GAMES), game
        )
        idleUntil { viewModel.state.items.size == 3 }
        // Only Played already contains the game.
        assertEquals(listOf(true, false, false), viewModel.state.items.map { it.isSelected })
        // Without an emerald the game can't go on the emeralds list.
        assertEquals(listOf(true, true, false), viewModel.state.items.map { it.canSelect })

        // The completions list already has one item at position 0, so the new one goes in at
        // position 1.
        lists.enqueue(MockResponse().setBody("""[{"id":"i3","list_id":"l2","user_id":"u1","item_id":"1790000001","type":4,"position":1}]"""))
        var event: UIEvent? = null
        viewModel.viewModelScope.launch { event = viewModel.uiEvent.first() }
        // Marks the completions list as chosen, then saves the selections.
        viewModel.onEvent(CustomXbnListSelectEvent.OnListSelected(done, true))
        viewModel.onEvent(CustomXbnListSelectEvent.OnSaveSelections)
        idleUntil { event != null }

        val create = lists.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST /xbn-list-item", "${create.method} ${create.path}")
        assertEquals(true, create.body.readUtf8().let { it.contains("\"list_id\":\"l2\"") && it.contains("\"position\":1") })
        assertEquals(UIEvent.Success, event)
        // Exactly one request is made, so nothing is sent for lists whose selection did not
        // change.
        assertEquals(1, lists.requestCount)
    }
}
