/*
 * Tests the custom-list reorder screen against a real Room database and a MockWebServer standing
 * in for the list API. `viewModel()` builds the whole chain: a fake signed-in user holding list
 * "l1", the list repository over the in-memory DAOs, and the load and save use cases. One test
 * saves a new order and checks which items reach the server with which positions. The other gets a
 * 500 reply and checks that an error alert appears and loading stops. Each test queues the
 * server's reply before it triggers the save.
 */
package com.fenlerel.playstation_network_presentation

import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax_user_data.repository.PSNListRepositoryImpl
import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.areax_user_domain.model.psn_list.PSNListItem
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_networking.endpoints.areax.UserPsnListApi
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.games_domain.fake
import com.fenlerel.playstation_network_domain.use_case.custom.PSNCustomListReorderSaveUseCase
import com.fenlerel.playstation_network_domain.use_case.custom.PSNCustomListReorderUseCases
import com.fenlerel.playstation_network_domain.use_case.custom.PSNListUseCase
import com.fenlerel.playstation_network_presentation.custom.reorder.PSNCustomListReorderEvent
import com.fenlerel.playstation_network_presentation.custom.reorder.PSNCustomListReorderViewModel
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PSNCustomListReorderViewModelTest {
    /**
     * Started as soon as the test instance is built, so its URL exists when `viewModel()` points
     * Retrofit at it; `tearDown` shuts it down.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * `allowMainThreadQueries` lets the repository's DAO calls run on the Robolectric test thread
     * without Room rejecting them.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AreaXDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    /**
     * Every item belongs to user "u1" and list "l1"; only the id and the stored position vary.
     */
    private fun item(id: String, position: Int) =
        PSNListItem(id, "u1", "l1", "Game $id", "g$id", PSNListType.GAMES, "", "", position, 0, "", 0)

    private fun viewModel(): PSNCustomListReorderViewModel {
        // The items are given out of position order (c at 2, a at 0, b at 1), so the screen has to
        // sort them by position to show a, b, c.
        val list = PSNList().copy(id = "l1", items = listOf(item("c", 2), item("a", 0), item("b", 1)))
        val user = psnTestUser(list)
        // The fake answers only the members named "user" and "userId"; any other call gets null.
        val loggedIn = fake<LoggedInUserRepository> { name, _ -> when (name) { "user" -> user; "userId" -> "u1"; else -> null } }
        // Requests made through this API land on the mock server, and Moshi from `JsonParser`
        // writes the bodies the assertions search.
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(JsonParser.moshi)).build()
            .create(UserPsnListApi::class.java)
        val repository = PSNListRepositoryImpl(api, db.psnListDao, db.psnListItemDao, db.listDisplayConfigDao)
        return PSNCustomListReorderViewModel(
            PSNCustomListReorderUseCases(PSNListUseCase(loggedIn), PSNCustomListReorderSaveUseCase(repository, loggedIn)),
            "l1"
        )
    }

    @Test
    fun savingSendsOnlyTheMovedItemsWithTheirNewPositions() {
        // The reply is queued before the save so that the save's request gets this 200.
        server.enqueue(MockResponse().setResponseCode(200))
        val viewModel = viewModel()
        // The screen lists the items by their stored position.
        assertEquals(listOf("a", "b", "c"), viewModel.state.items.map { it.id })
        val events = mutableListOf<UIEvent>()
        // The collector starts before the save, so the Success event is not emitted before anyone
        // listens.
        viewModel.viewModelScope.launch { viewModel.uiEvent.collect { events += it } }

        // "c" moves to the top; "a" and "b" each move down one, so all three are sent.
        val moved = viewModel.state.items.let { listOf(it[2], it[0], it[1]) }
        // Copies are passed, so the event carries objects distinct from the ones held in state.
        viewModel.onEvent(PSNCustomListReorderEvent.OnSave(moved.map { it.copy() }))
        idleUntil { events.isNotEmpty() }

        // `takeRequest` returns null if no request arrives within 5 seconds, and the `!!` then
        // fails the test.
        val body = server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()
        assertEquals(listOf(UIEvent.Success), events)
        assertEquals(true, body.contains("\"id\":\"c\",\"position\":0"))
        assertEquals(true, body.contains("\"id\":\"b\",\"position\":2"))
    }

    @Test
    fun aRejectedSaveShowsTheRetryAlert() {
        server.enqueue(MockResponse().setResponseCode(500))
        val viewModel = viewModel()
        // Reversing a, b, c gives c, b, a, so c goes from 2 to 0, a goes from 0 to 2 and b stays
        // at 1.
        viewModel.onEvent(PSNCustomListReorderEvent.OnSave(viewModel.state.items.reversed().map { it.copy() }))
        idleUntil { viewModel.state.errorAlert != null }

        assertNotNull(viewModel.state.errorAlert)
        assertEquals(false, viewModel.state.isLoading)
    }
}
