/*
 * Checks that the friends view model sorts one canned people-hub response into an online list and
 * an offline list, and leaves out the signed-in user. The repository behind it is built from the
 * real networking and data modules, over a local MockWebServer and an in-memory Room database. The
 * test queues one JSON body and points the people-hub base URL at the server's port. It then
 * collects both flows in the view model's scope and pumps the Robolectric main looper until the
 * offline list fills or five seconds pass. Finally it checks the recorded request path and both
 * lists.
 */
package com.fenlerel.xbox_network_presentation

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax_user_domain.model.settings.LocalUserSettings
import com.fenlerel.core_domain.data.preferences.UserPreferencesImpl
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_domain.domain.utils.LogoutReason
import com.fenlerel.core_domain.domain.utils.LogoutServiceType
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.core_networking.auth.xbn.XBNAuthKeyProvider
import com.fenlerel.core_networking.auth.xbn.XBNAuthTokenRepository
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.XBNNetworkingModule
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.games_domain.fake
import com.fenlerel.xbn_data.di.XBNDataModule
import com.fenlerel.xbn_domain.model.user.XBNUser
import com.fenlerel.xbox_network_domain.di.XboxNetworkDomainModule2
import com.fenlerel.xbox_network_presentation.friend.XBNFriendsViewModel
import java.net.InetAddress
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class XBNFriendsViewModelTest {
    /**
     * Application context that Room and the shared preferences in friendRepository are built on.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Binds to the loopback interface on port 0, so the system picks a free port; the test reads
     * it back as server.port when it sets the base URL.
     */
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    /**
     * Room drops this database when it is closed; allowMainThreadQueries stops Room from rejecting
     * repository queries made on the Robolectric main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AreaXDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        // Each test instance starts its own server and database, so both are released after every
        // test.
        db.close()
        server.shutdown()
    }

    @Test
    fun friendsAreFetchedSplitByPresenceAndSortedWithoutTheUser() {
        // Four people: xuid 1 is the device user (Online), amy is also online, and zed and Bob are
        // offline. zed comes before Bob here but after Bob in the expected list, so the view model
        // has to reorder the offline list.
        server.enqueue(MockResponse().setBody("""{"people":[
            {"xuid":"2","gamertag":"zed","displayPicRaw":"p2","gamerScore":10,"presenceState":"Offline"},
            {"xuid":"1","gamertag":"Me","displayPicRaw":"p1","gamerScore":5,"presenceState":"Online"},
            {"xuid":"3","gamertag":"amy","displayPicRaw":"p3","gamerScore":20,"presenceState":"Online"},
            {"xuid":"4","gamertag":"Bob","displayPicRaw":"p4","gamerScore":30,"presenceState":"Offline"}]}"""))
        // Set before the view model is constructed, so the people-hub API that friendRepository()
        // builds is created after the host points at this server.
        NetworkHosts.xbnPeopleHubBaseUrl = "http://127.0.0.1:${server.port}/"
        // The use cases get the real repository, an empty fake and a settings fake that answers
        // only localUserSettings. The last fake answers as a device user with xuid 1 and gamertag
        // Me, the same person the expected lists leave out.
        val viewModel = XBNFriendsViewModel(
            XboxNetworkDomainModule2.provideXbnFriendsUseCases(friendRepository(), fake(),
                fake { name, _ -> if (name == "localUserSettings") LocalUserSettings.default else null }),
            fake(),
            fake { name, _ ->
                when (name) {
                    "isDeviceUser" -> true
                    "xbnUser" -> XBNUser("1", "Me", "", 5, 1)
                    "xbnUserLive" -> MutableLiveData(XBNUser("1", "Me", "", 5, 1))
                    else -> null
                }
            }
        )
        // Both lists are only kept up to date while something collects them, as the screen does.
        viewModel.viewModelScope.launch { viewModel.onlineFriends.collect {} }
        viewModel.viewModelScope.launch { viewModel.offlineFriends.collect {} }
        // Polls for up to five seconds. Each pass runs the queued main-looper work, then sleeps so
        // work on other threads can progress. The loop ends once the offline list holds both
        // expected friends.
        val start = System.currentTimeMillis()
        while (viewModel.offlineFriends.value.size < 2 && System.currentTimeMillis() - start < 5000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // takeRequest returns the first recorded request; the xuid in the path is the 1 that the
        // fake user supplies.
        assertEquals("/users/xuid(1)/people/social/decoration/preferredColor,presenceTitleIds,detail", server.takeRequest().path)
        // Me is Online in the response but is absent here, because the view model filters out the
        // device user.
        assertEquals(listOf("amy"), viewModel.onlineFriends.value.map { it.name })
        assertEquals(listOf("Bob", "zed"), viewModel.offlineFriends.value.map { it.name })
    }

    /**
     * Inside with(XBNNetworkingModule), so the module's provider functions can be called without
     * qualification; the repository it returns is backed by this test's database.
     */
    private fun friendRepository() = with(XBNNetworkingModule) {
        val preferences = UserPreferencesImpl(app.getSharedPreferences("test", Context.MODE_PRIVATE))
        val tokens = XBNAuthTokenRepository(app, XBNAuthKeyProvider())
        // Saves an AUTH token before the API is built, so a stored token already exists when the
        // people-hub API is created.
        tokens.saveToken("jwt-1", AuthValueType.AUTH)
        // A logout handler that does nothing, so any logout the authenticator asks for has no
        // effect in the test.
        val logoutHandler = object : LogoutHandler {
            override fun setUiHandler(handler: () -> Unit) {}
            override fun logout(type: LogoutServiceType, reason: LogoutReason) {}
        }
        // The authenticator takes the login, user-auth and XSTS APIs, the token store and the
        // handler; the people-hub API below is given it together with the tokens.
        val authenticator = provideXbnAuthenticator(
            providesXbnLoginApi(), providesXbnUserAuthApi(), providesXbnXstsAuthApi(preferences), tokens, logoutHandler
        )
        XBNDataModule.provideXbnFriendRepository(db, providesXbnPeopleHubApi(tokens, authenticator, preferences))
    }
}
