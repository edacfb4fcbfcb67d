/*
 * Tests StartActivity's routing. Each test builds the activity with an intent, idles the main
 * looper and reads the next activity it started. The signed-in state comes from LoggedInUser and
 * the onboarding flag comes from shared preferences, so each test sets the user it needs and the
 * @After puts a signed-out User back. The last test seeds a local server over HTTP, then signs in,
 * out and in again through the real login screen.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.OnboardingDashboardActivity
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.stats.CompanyStatsAdapter
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserStatType
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.services.configuration.useForAllServices
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities.CollectionStatsViewModel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.server.ReplacementServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * The start job: StartActivity sends a signed-out user to sign-in (OnboardingActivity), a signed-in
 * one to MainDrawerActivity, or to the onboarding dashboard while that flag is set, and hands a
 * news push payload on to the drawer.
 */
@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    @After
    fun signOut() {
        // A blank User is the signed-out state that signedOutUserGoesToSignIn relies on.
        LoggedInUser.user = User()
    }

    /**
     * The default is a plain explicit intent; a push test passes its own intent with extras.
     */
    private fun start(intent: Intent = Intent(ApplicationProvider.getApplicationContext(), StartActivity::class.java)): Intent {
        val activity = Robolectric.buildActivity(StartActivity::class.java, intent).setup().get()
        // Runs anything the activity posted, so a start queued on the looper is recorded before it
        // is read.
        ShadowLooper.idleMainLooper()
        return assertNotNullIntent(shadowOf(activity).nextStartedActivity)
    }

    /**
     * Fails with a readable message before !! could throw, and turns the intent into a non-null
     * type for the callers.
     */
    private fun assertNotNullIntent(intent: Intent?): Intent {
        assertNotNull("StartActivity started nothing", intent)
        return intent!!
    }

    @Test
    fun signedOutUserGoesToSignIn() {
        assertEquals(OnboardingActivity::class.java.name, start().component!!.className)
    }

    @Test
    fun signedInUserGoesToTheDrawerOrTheOnboardingDashboard() {
        LoggedInUser.user = User("user-1")
        // Without the flag, a signed-in user goes to the drawer.
        assertEquals(MainDrawerActivity::class.java.name, start().component!!.className)

        // commit() writes synchronously, so the next start() reads the flag. The same user now
        // goes to the dashboard, so the flag wins over the drawer.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("savedUserData", Context.MODE_PRIVATE)
            .edit().putBoolean("display_onboarding", true).commit()
        assertEquals(OnboardingDashboardActivity::class.java.name, start().component!!.className)
    }

    @Test
    fun newsPushPayloadIsHandedToTheDrawer() {
        LoggedInUser.user = User("user-1")
        // The extras a news push carries when it opens the app through StartActivity.
        val push = Intent(ApplicationProvider.getApplicationContext(), StartActivity::class.java)
            .putExtra("dataType", "2").putExtra("newsId", "n1").putExtra("title", "Headline")
        val next = start(push)
        assertEquals(MainDrawerActivity::class.java.name, next.component!!.className)
        // Checks only that the drawer gets a news item, not its fields.
        assertNotNull(next.extras?.get("EXTRA_NEWS_ITEM"))
    }

    /**
     * LoggedInUser is made once per Robolectric sandbox and keeps the server address of its first use. Instrumenting its
     * package gives this test a sandbox of its own, so it is made here, against this test's server, as in a fresh app.
     */
    @Test
    @Config(instrumentedPackages = ["com.valnonix.benjaminwordsworth.area_x.managers"])
    fun signingOutAndInAgainBringsBackTheServersListsRatingsAndCompanyStats() {
        // Started inside the test, so LoggedInUser, first made in this sandbox, takes this
        // server's address.
        val server = ReplacementServer.start(0).useForAllServices()
        // Sets up WorkManager through the manifest's providers before any screen runs.
        startManifestProviders()
        // Sends the body and reads the whole reply. A reply with an error status makes inputStream
        // throw, so a rejected seed fails the test at once.
        fun post(path: String, body: String) = (URL(server.baseUrl() + "api/" + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write(body.toByteArray()) }
            inputStream.reader().readText()
        }
        // The server gives the new account's id, which every later seed uses.
        val id = JSONObject(post("user-data", """{"username":"sam","email":"sam@localhost","password":"secret123"}""")).getString("id")
        // The wishlist and collection take the platform as a number; the backlog's "platforms"
        // takes it as a string.
        val ps5 = PlatformType.PS5.value
        post("user-wishlist-create", """{"id":"$id","games":[{"gameId":"g-1002","platform":$ps5}]}""")
        post("backlog-create", """{"id":"$id","games":[{"gameId":"g-1003","platforms":"$ps5"}]}""")
        post("user-collection-create", """{"id":"$id","games":[{"gameId":"g-1001","platform":$ps5}]}""")
        post("user-list", """{"id":"$id","list":{"name":"Cosy","games":"g-1004","isPublic":true,"icon":0,"userId":"$id","layout":0}}""")
        // The rating is on g-1001, the collected game whose developer the final assertion expects.
        post("user-ratings", """{"id":"$id","rating":{"gameId":"g-1001","rating":80}}""")

        // Stats -> company collection: the developer of the collected game g-1001.
        fun developers() = CollectionStatsViewModel(UserListType.STATS_COLLECTION.list(id), signedInCoordinator()).let { stats ->
            await<Unit> { done -> stats.reloadData { done(Unit) } }
            (stats.cachedValues[UserStatType.DEVELOPER_COLLECTION] as CompanyStatsAdapter).data.map { it.first.name }
        }
        // Signs in through the login screen, then runs the looper until all five lists and the
        // company stats are non-empty, failing after 30 s with the lists as they stand.
        fun signInAndWaitForTheServersData() {
            logIn("sam", "secret123")
            val deadline = System.currentTimeMillis() + 30_000
            // developers() builds a fresh view model on every pass and blocks until its reload
            // calls back.
            while (LoggedInUser.user.run { listOf(wishlist, backlog, collection, lists, ratings).any { it.isEmpty() } } || developers().isEmpty()) {
                check(System.currentTimeMillis() < deadline) { "signed in: ${LoggedInUser.user.run { listOf(wishlist, backlog, collection, lists, ratings) }}" }
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            }
        }
        // Runs the start job once before signing in, as a fresh app launch would.
        start()
        signInAndWaitForTheServersData()
        // After the logout, the second sign-in must bring every list, the ratings and the stats
        // back from the server.
        LoggedInUser.logout()
        signInAndWaitForTheServersData()
        // Exactly one developer is expected: the one tied to g-1001 in the server's data.
        assertEquals(listOf("Tidewater Studio"), developers())
        server.stop()
    }

    /**
     * Each sign-in gets a fresh login screen. sendLogin waits up to 30 s for that screen to start
     * another one.
     */
    private fun logIn(name: String, password: String) =
        sendLogin(Robolectric.buildActivity(AreaXLoginActivity::class.java).setup().get(), name, password)
}
