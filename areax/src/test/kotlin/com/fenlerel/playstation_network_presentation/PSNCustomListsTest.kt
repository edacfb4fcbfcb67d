/*
 * Exercises the PSN custom list view models for games, friends and trophies, along with the
 * add-items screen and the games screen's create-list callback. PSN reads go to a
 * `ReplacementServer`, while list writes go to a separate MockWebServer behind a real
 * `PSNListRepositoryImpl`. `setUp` caches a PSN account through `cachePsnAccount` and builds the
 * trophy, game and friend repositories from its API. `NetworkHosts` is global, so its old hosts
 * are saved when the fields are set up and put back in `tearDown`. Each view model gets a fake
 * signed-in user whose list "l1" holds the items under test.
 */
package com.fenlerel.playstation_network_presentation

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax_user_data.repository.PSNListRepositoryImpl
import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.areax_user_domain.model.psn_list.PSNListItem
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType
import com.fenlerel.areax_user_domain.model.settings.DisplaySettings
import com.fenlerel.areax_user_domain.model.settings.ListDisplaySettings
import com.fenlerel.areax_user_domain.model.settings.NotificationSettings
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.model.PromptActionType
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.endpoints.areax.UserPsnListApi
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.games_domain.fake
import com.fenlerel.playstation_network_data.di.PlaystationNetworkDataModule
import com.fenlerel.playstation_network_domain.di.PlaystationNetworkDomainModule2
import com.fenlerel.playstation_network_presentation.custom.add.PSNAddCustomListItemsEvent
import com.fenlerel.playstation_network_presentation.custom.add.PSNAddCustomListItemsViewModel
import com.fenlerel.playstation_network_presentation.custom.friend.PSNCustomFriendsListEvent
import com.fenlerel.playstation_network_presentation.custom.friend.PSNCustomFriendsListViewModel
import com.fenlerel.playstation_network_presentation.custom.game.PSNCustomGamesListEvent
import com.fenlerel.playstation_network_presentation.custom.game.PSNCustomGamesListViewModel
import com.fenlerel.playstation_network_presentation.custom.game.PSNCustomGamesUiEvent
import com.fenlerel.playstation_network_presentation.custom.trophy.PSNCustomTrophyListEvent
import com.fenlerel.playstation_network_presentation.custom.trophy.PSNCustomTrophyListUiEvent
import com.fenlerel.playstation_network_presentation.custom.trophy.PSNCustomTrophyListViewModel
import com.fenlerel.playstation_network_presentation.navigation.PSNGamesRoute
import com.fenlerel.playstation_network_presentation.navigation.PSNTrophyDetailsRoute
import com.fenlerel.playstation_network_presentation.navigation.PsnGamesCreateCustomList
import com.fenlerel.profile_domain.use_case.custom_list.UserListCustomisationDataUseCase
import com.fenlerel.psn_data.di.PSNDataModule
import com.fenlerel.psn_data.mapper.friend.toEntity
import com.fenlerel.psn_domain.model.friend.PSNFriend
import com.fenlerel.psn_domain.model.user.PSNUser
import com.fenlerel.psn_domain.repository.PSNFriendRepository
import com.fenlerel.psn_domain.repository.PSNGameRepository
import com.fenlerel.psn_domain.repository.PSNTrophyRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.ReplacementServer

/** PSN custom lists of games, friends and trophies show the stored items in order; their actions reach the repositories. */
@RunWith(RobolectricTestRunner::class)
class PSNCustomListsTest {
    /**
     * Serves the PSN API replies the game, trophy and friend repositories read, under the
     * "psn-auth/" and "psn/" paths set below.
     */
    private val server = ReplacementServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * `also` returns the host as it was before the assignment in its block, so `authBaseUrl` keeps
     * the old value for `tearDown` to restore.
     */
    private val authBaseUrl = NetworkHosts.psnAuthBaseUrl.also { NetworkHosts.psnAuthBaseUrl = server.baseUrl() + "psn-auth/" }
    private val baseUrl = NetworkHosts.psnBaseUrl.also { NetworkHosts.psnBaseUrl = server.baseUrl() + "psn/" }
    /**
     * A second server that receives only the list repository's requests, so the tests can take
     * exactly the list calls.
     */
    private val lists = MockWebServer().apply { start() }
    private val db = Room.inMemoryDatabaseBuilder(app, AreaXDatabase::class.java).allowMainThreadQueries().build()
    private val repository = PSNListRepositoryImpl(
        Retrofit.Builder().baseUrl(lists.url("/")).addConverterFactory(MoshiConverterFactory.create(JsonParser.moshi)).build()
            .create(UserPsnListApi::class.java),
        db.psnListDao, db.psnListItemDao, db.listDisplayConfigDao
    )
    /**
     * Kept as one instance because `me()` hands it out as the user's settings; the games test sets
     * its `psnListOrder` before building the view model.
     */
    private val userSettings = UserSettings(DisplaySettings.default("u1"), NotificationSettings.default("u1"), ListDisplaySettings.default("u1"))
    private lateinit var games: PSNGameRepository
    private lateinit var trophies: PSNTrophyRepository
    private lateinit var friends: PSNFriendRepository

    @Before
    fun setUp() = runBlocking {
        // The API returned here backs all three repositories, and trophies are built first because
        // the game repository takes them.
        val api = cachePsnAccount(server, app, db)
        trophies = PSNDataModule.providesTrophyRepository(api, db)
        games = PSNDataModule.providesPsnGameRepository(api, db, trophies)
        friends = PSNDataModule.providesPsnFriendRepository(api, db)
    }

    @After
    fun tearDown() {
        // The test closes WorkManager before the database it was given is closed.
        closeWorkManager()
        db.close()
        lists.shutdown()
        server.stop()
        // Restores the global hosts so later tests do not send requests to this test's stopped
        // server.
        NetworkHosts.psnAuthBaseUrl = authBaseUrl
        NetworkHosts.psnBaseUrl = baseUrl
    }

    /** An item of list "l1"; a trophy's item id is "<game id>:<trophy id>". */
    private fun item(itemId: String, position: Int, type: PSNListType = PSNListType.GAMES) = PSNListItem("i$position", "u1", "l1", "",
        itemId, type, "", "", position, 0, itemId.substringBefore(":", ""), itemId.substringAfter(":", "-1").toInt())

    /**
     * The fake answers only the "user", "userId" and "settings" members; every other call gets
     * null.
     */
    private fun me(list: PSNList) = psnTestUser(list).let { user ->
        fake<LoggedInUserRepository> { name, _ ->
            when (name) { "user" -> user; "userId" -> "u1"; "settings" -> userSettings; else -> null }
        }
    }

    @Test
    fun aGamesListShowsItsGamesInListOrderAndIsDeleted() {
        // After the delete, "l1" should be gone from this order, leaving ["l0"].
        userSettings.displaySettings.psnListOrder = listOf("l0", "l1")
        val saved = mutableListOf<DisplaySettings>()
        // Records the display settings passed to any member whose name starts with
        // `updateDisplaySettings`, and answers success.
        val settings = fake<SettingsRepository> { name, args ->
            if (name.startsWith("updateDisplaySettings")) { saved += args[0] as DisplaySettings; Result.success("") } else null
        }
        // NPWR10002_00 is at position 0 and NPWR10001_00 at position 1, so Lantern Row is expected
        // before Tidewater Saga even though the list holds them the other way round.
        val me = me(PSNList().copy(id = "l1", items = listOf(item("NPWR10001_00", 1), item("NPWR10002_00", 0))))
        val viewModel = PSNCustomGamesListViewModel(
            PlaystationNetworkDomainModule2.providePsnCustomGamesListUseCases(me, repository, games, settings, fake()), me, fake(), "l1"
        )
        // Keeps a collector on `games` for the rest of the test; the waits below read its value.
        viewModel.viewModelScope.launch { viewModel.games.collect {} }
        idleUntil { viewModel.games.value.size == 2 }
        assertEquals(listOf("Lantern Row", "Tidewater Saga"), viewModel.games.value.map { it.name })

        // The reply for the delete request is queued before the delete is confirmed.
        lists.enqueue(MockResponse().setResponseCode(200))
        var event: PSNCustomGamesUiEvent? = null
        // The wait for the first UI event starts before the action, so `NavigateUp` is not missed.
        viewModel.viewModelScope.launch { event = viewModel.uiEvent.first() }
        viewModel.onEvent(PSNCustomGamesListEvent.OnActionSelected(ListActionType.DELETE))
        // `single` requires the delete alert to offer exactly one destructive action; running it
        // confirms the delete.
        viewModel.state.deleteListAlert!!.actions.single { it.type == PromptActionType.DESTRUCTIVE }.action()
        idleUntil { event != null }

        val delete = lists.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("DELETE /psn-lists", "${delete.method} ${delete.path}")
        assertEquals(true, delete.body.readUtf8().contains("\"l1\""))
        assertEquals(PSNCustomGamesUiEvent.NavigateUp, event)
        // `single` also checks that the settings were written exactly once.
        assertEquals(listOf("l0"), saved.single().psnListOrder)
    }

    @Test
    fun aFriendsListShowsItsFriendsByNameAndOpensOnesGames() {
        runBlocking {
            // "acc5" is stored but not in the list, so the screen should show only the two listed
            // friends.
            db.psnUserDao.insertUsers(listOf("acc4" to "zed_runner", "acc3" to "Anchor_Mae", "acc5" to "not_listed").map { (id, name) ->
                PSNFriend(name, "", false, false, emptyList(), id).toEntity()
            })
        }
        val cached = mutableListOf<PSNUser>()
        // Records the user handed to `cacheExternalPsnUser`; every call on this fake returns null.
        val provider = fake<UserRepositoryProvider> { name, args -> if (name == "cacheExternalPsnUser") cached += args[0] as PSNUser; null }
        // acc4 (zed_runner) is at position 0 and acc3 (Anchor_Mae) at position 1, yet the friends
        // are expected in name order, Anchor_Mae first.
        val me = me(PSNList().copy(id = "l1", type = PSNListType.FRIENDS,
            items = listOf(item("acc4", 0, PSNListType.FRIENDS), item("acc3", 1, PSNListType.FRIENDS))))
        val viewModel = PSNCustomFriendsListViewModel(
            PlaystationNetworkDomainModule2.providePsnCustomFriendsListUseCases(me, repository, friends, fake(), fake()), me, fake(), provider, "l1"
        )
        viewModel.viewModelScope.launch { viewModel.offlineFriends.collect {} }
        idleUntil { viewModel.offlineFriends.value.size == 2 }
        assertEquals(listOf("Anchor_Mae", "zed_runner"), viewModel.offlineFriends.value.map { it.name })

        var event: UIEvent? = null
        viewModel.viewModelScope.launch { event = viewModel.uiEvent.first() }
        // Choosing acc4 should both cache zed_runner and navigate to that friend's games.
        viewModel.onEvent(PSNCustomFriendsListEvent.OnFriendSelected("acc4"))
        idleUntil { event != null }

        assertEquals(UIEvent.Navigate(PSNGamesRoute("acc4")), event)
        assertEquals("zed_runner", cached.single().onlineId)
    }

    @Test
    fun aTrophiesListShowsItsTrophiesInListOrderAndOpensOnesDetails() {
        val me = me(PSNList().copy(id = "l1", type = PSNListType.TROPHIES,
            items = listOf(item("NPWR10002_00:1", 1, PSNListType.TROPHIES), item("NPWR10001_00:3", 0, PSNListType.TROPHIES))))
        // The trophy details it holds after the selection are checked at the end.
        val cache = PlaystationNetworkDataModule.providesPsnInMemoryCache(games, trophies)
        val viewModel = PSNCustomTrophyListViewModel(
            PlaystationNetworkDomainModule2.providePsnCustomTrophyListUseCases(me, repository, trophies, fake(), fake()), me, fake(), cache, trophies, "l1"
        )
        // The trophies are read from `state` directly, so no collector is started.
        idleUntil { viewModel.state.trophies.size == 2 }
        assertEquals(listOf("Storm Rider", "First Light"), viewModel.state.trophies.map { it.trophy?.trophyName })

        var event: PSNCustomTrophyListUiEvent? = null
        viewModel.viewModelScope.launch { event = viewModel.uiEvent.first() }
        // The first trophy is Storm Rider, from NPWR10001_00, whose item sits at position 0.
        viewModel.onEvent(PSNCustomTrophyListEvent.OnTrophySelected(viewModel.state.trophies[0]))
        idleUntil { event != null }

        // The route is expected to carry this trophy's id, the user "u1" and an empty string.
        val trophyId = viewModel.state.trophies[0].trophy!!.id
        assertEquals(PSNCustomTrophyListUiEvent.Navigate(PSNTrophyDetailsRoute(trophyId, "u1", "")), event)
        assertEquals("Tidewater Saga", cache.getTrophyDetails(trophyId)?.game?.name)
    }

    @Test
    fun theSelectedGamesAreAddedAfterTheListsItems() {
        // The list's one item sits at position 0, so a newly added game should be sent with
        // position 1.
        val me = me(PSNList().copy(id = "l1", items = listOf(item("NPWR10001_00", 0))))
        val viewModel = PSNAddCustomListItemsViewModel(
            PlaystationNetworkDomainModule2.providePsnAddCustomListItemsUseCases(me, repository, games, friends), me, trophies, "l1"
        )
        viewModel.viewModelScope.launch { viewModel.items.collect {} }
        idleUntil { viewModel.items.value.size == 2 }
        // The game already in the list is shown selected and cannot be chosen again.
        assertEquals(listOf("Lantern Row" to true, "Tidewater Saga" to false), viewModel.items.value.map { it.name to it.canSelect })

        // The reply echoes the added item as the server would store it, with position 1.
        lists.enqueue(MockResponse().setBody("""[{"id":"i2","list_id":"l1","user_id":"u1","item_id":"NPWR10002_00","type":0,"position":1}]"""))
        var event: UIEvent? = null
        viewModel.viewModelScope.launch { event = viewModel.uiEvent.first() }
        // Index 0 is Lantern Row (NPWR10002_00), the game that can still be selected.
        viewModel.onEvent(PSNAddCustomListItemsEvent.OnItemSelected(viewModel.items.value[0], true))
        viewModel.onEvent(PSNAddCustomListItemsEvent.OnSave)
        idleUntil { event != null }

        val body = lists.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()
        assertEquals(UIEvent.Success, event)
        assertEquals(true, body.contains("\"item_id\":\"NPWR10002_00\"") && body.contains("\"position\":1"))
        // The game already in the list must not be sent again.
        assertEquals(false, body.contains("NPWR10001_00"))
    }

    @Test
    fun aListCreatedFromTheGamesScreenIsAPsnList() {
        val created = mutableListOf<CustomListEditData>()
        // Collects every `CustomListEditData` the callback produces, in call order.
        val create = PsnGamesCreateCustomList { created += it }
        // The filter sheet hands over its filter; the add-to-list sheet an empty one, for a list of friends.
        create("""{"sortType":0}""")
        create("")
        // Both edit data go through the customisation use case; a filter is expected to give a PSN
        // games list, and the empty string a PSN friends list.
        val data = created.map { UserListCustomisationDataUseCase(fake())(it) }
        assertEquals(listOf(true to PSNListType.GAMES, true to PSNListType.FRIENDS), data.map { it.isPsnCustomList to it.customPsnListType })
    }
}
