/*
 * Builds the custom-list picker for game g9 over a logged-in user with lists and checks how its
 * selections are shown and saved. Each test builds the user with psnTestUser and a fake
 * LoggedInUserRepository that answers user and userId, and supplies the lists as LiveData. The
 * first test routes saving through PSNListRepositoryImpl to a MockWebServer via Retrofit and an
 * in-memory Room database, then reads the create and delete requests in order. The second checks
 * that the offered lists follow the live lists rather than the user's own.
 */
package com.fenlerel.playstation_network_presentation

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax_user_data.repository.PSNListRepositoryImpl
import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.areax_user_domain.model.psn_list.PSNListItem
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.PSNListRepository
import com.fenlerel.core_networking.endpoints.areax.UserPsnListApi
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.games_domain.fake
import com.fenlerel.playstation_network_domain.model.CustomListItemData
import com.fenlerel.playstation_network_domain.use_case.custom.CustomListSelectUseCases
import com.fenlerel.playstation_network_domain.use_case.custom.CustomListSelectionsUseCase
import com.fenlerel.playstation_network_domain.use_case.custom.ObserveCustomListsUseCase
import com.fenlerel.playstation_network_domain.use_case.custom.SaveListSelectionsUseCase
import com.fenlerel.playstation_network_presentation.custom.list_select.CustomPsnListSelectEvent
import com.fenlerel.playstation_network_presentation.custom.list_select.CustomPsnListSelectViewModel
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/** Adding a game to custom lists: the sheet's selections become creates and deletes on the server. */
@RunWith(RobolectricTestRunner::class)
class CustomPsnListSelectViewModelTest {
    /**
     * Started as the class is built; tearDown shuts it down together with the database.
     */
    private val server = MockWebServer().apply { start() }
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AreaXDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    @Test
    fun movingAGameToAnotherListCreatesItLastThereAndDeletesTheOldEntry() {
        // Item i1 places game g9 in list l1.
        val old = PSNListItem("i1", "u1", "l1", "Game", "g9", PSNListType.GAMES, "", "", 0, 0, "", 0)
        val l1 = PSNList().copy(id = "l1", name = "Favourites", items = listOf(old))
        // l2 holds a different game, g1, so at the start g9 is only in l1.
        val l2 = PSNList().copy(id = "l2", name = "Backlog", items = listOf(old.copy(id = "i2", itemId = "g1", listId = "l2")))
        val user = psnTestUser(l1, l2)
        val loggedIn = fake<LoggedInUserRepository> { name, _ -> when (name) { "user" -> user; "userId" -> "u1"; else -> null } }
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(JsonParser.moshi)).build()
            .create(UserPsnListApi::class.java)
        // The real repository, over the Retrofit API and the database's list DAOs.
        val stored = PSNListRepositoryImpl(api, db.psnListDao, db.psnListItemDao, db.listDisplayConfigDao)
        // The lists as the local database would hand them out.
        val lists = object : PSNListRepository by stored {
            override fun listsLive(): LiveData<List<PSNList>?> = MutableLiveData(listOf(l1, l2))
        }
        // Replies in call order: first the created item i3 in l2 at position 1, then an empty 200
        // for the delete.
        server.enqueue(MockResponse().setBody("""[{"id":"i3","list_id":"l2","user_id":"u1","item_id":"g9","type":0,"position":1}]"""))
        server.enqueue(MockResponse().setResponseCode(200))
        val viewModel = selectViewModel(loggedIn, lists)
        // Lets the LiveData observation run so that items reflect the lists.
        shadowOf(Looper.getMainLooper()).idle()
        // l1 holds g9 and starts selected; l2 does not.
        assertEquals(listOf(true, false), viewModel.state.items.map { it.isSelected })

        // Moves g9 by deselecting l1, selecting l2 and then saving.
        viewModel.onEvent(CustomPsnListSelectEvent.OnListSelected(l1, false))
        viewModel.onEvent(CustomPsnListSelectEvent.OnListSelected(l2, true))
        viewModel.onEvent(CustomPsnListSelectEvent.OnSaveSelections)
        // Saving finishes asynchronously, so the assertions wait until loading is off.
        idleUntil { !viewModel.state.isLoading }

        // The create is sent before the delete.
        val create = server.takeRequest(5, TimeUnit.SECONDS)!!
        val delete = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", create.method)
        // Position 1 puts the new item after g1, the one item l2 already holds, so it lands last.
        assertEquals(true, create.body.readUtf8().let { it.contains("\"list_id\":\"l2\"") && it.contains("\"position\":1") })
        assertEquals("DELETE", delete.method)
        // The delete body names i1, the old entry in l1.
        assertEquals(true, delete.body.readUtf8().contains("\"i1\""))
        assertEquals(null, viewModel.state.errorAlert)
    }

    @Test
    fun aListDeletedAndAnotherAddedWhileTheSheetIsOpenAreOfferedInTheirPlace() {
        // No list holds any items, so none starts selected.
        val l1 = PSNList().copy(id = "l1", name = "Favourites")
        val l2 = PSNList().copy(id = "l2", name = "Backlog")
        val l3 = PSNList().copy(id = "l3", name = "Next up")
        // The user has l1 and l2, while the live lists hold l1 and l3, as if l2 had been deleted
        // and l3 added.
        val user = psnTestUser(l1, l2)
        val loggedIn = fake<LoggedInUserRepository> { name, _ -> when (name) { "user" -> user; "userId" -> "u1"; else -> null } }
        val lists = fake<PSNListRepository> { name, _ -> if (name == "listsLive") MutableLiveData(listOf(l1, l3)) else null }
        val viewModel = selectViewModel(loggedIn, lists)
        shadowOf(Looper.getMainLooper()).idle()

        // The offered lists follow listsLive.
        assertEquals(listOf("l1", "l3"), viewModel.state.items.map { it.list.id })
    }

    /** The list picker for game g9, over the given user and lists. */
    private fun selectViewModel(loggedIn: LoggedInUserRepository, lists: PSNListRepository) = CustomPsnListSelectViewModel(
        CustomListSelectUseCases(
            CustomListSelectionsUseCase(loggedIn, fake()),
            SaveListSelectionsUseCase(loggedIn, lists),
            ObserveCustomListsUseCase(lists)
        ),
        CustomListItemData("g9", "Game", "", "", 0, PSNListType.GAMES)
    )
}
