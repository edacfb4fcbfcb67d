/*
 * Shared setup for the profile tests. Field initializers run in declaration order for every test
 * instance. So the server starts first, its address replaces the product base URL, and only then
 * are the preferences, API, database and repositories built on top. closeProfile undoes the
 * database, the server and the URL change after each test. post and stored let a test act as
 * another client of the same server.
 */
package com.fenlerel.profile_presentation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax_user_data.di.AreaXUserDataModule
import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.model.user.AreaXUserTotals
import com.fenlerel.areax_user_domain.model.user.User
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.di.CoreDomainModule
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.NetworkingModule
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.game_data.di.GameDataModule
import com.fenlerel.games_domain.fake
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import stubs.server.ReplacementServer

/**
 * The signed-in device user "u1" with an in-memory database and the product API on the local
 * replacement server: the repositories are built as AreaXUserDataModule builds them.
 */
abstract class ProfileTestSupport {
    protected val server: ReplacementServer = ReplacementServer.start(0)
    protected val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Keeps the previous base URL before overwriting it, so closeProfile can restore it. It is
     * declared before api so the redirect is already in place when the API is built.
     */
    private val areaxBaseUrl = NetworkHosts.areaxBaseUrl.also { NetworkHosts.areaxBaseUrl = server.baseUrl() + "api/" }
    /**
     * Sets the logged-in id to "u1", the same id the loggedIn fake answers for "userId".
     */
    protected val prefs = CoreDomainModule.provideUserPreferences(app).apply { setLoggedInUserId("u1") }
    protected val api = NetworkingModule.provideAreaXApi(
        NetworkingModule.provideAuthTokenRepository(app), NetworkingModule.provideAuthApi(), prefs, fake()
    )
    /**
     * allowMainThreadQueries lets the tests insert and read rows directly on the test thread,
     * which Room otherwise rejects.
     */
    protected val db = Room.inMemoryDatabaseBuilder(app, AreaXDatabase::class.java).allowMainThreadQueries().build()
    protected val games = GameDataModule.provideGameRepository(api, db)
    protected val settingsRepository = AreaXUserDataModule.provideSettingsRepository(db, api, prefs)
    /**
     * The url call returns its first two arguments joined by a slash, e.g. ("g-1001", "gameCover")
     * gives "g-1001/gameCover". Every other call returns null.
     */
    protected val imageApi = fake<GameImageApi> { name, args -> if (name == "url") "${args[0]}/${args[1]}" else null }
    protected val settings = UserSettings("u1")
    /**
     * Declared var with a mutable body, so a test can change what the loggedIn fake returns for
     * "user", such as its collection.
     */
    protected var user = User(AreaXUser("u1", "me", "", "", "", "", null, PremiumTier.BASIC, AreaXUserTotals()))
    /**
     * Records the name of every call made on the loggedIn fake, in call order.
     */
    protected val loggedInCalls = mutableListOf<String>()
    /**
     * Answers by method name only and ignores the arguments. Any method not listed returns null.
     */
    protected val loggedIn = fake<LoggedInUserRepository> { name, _ ->
        loggedInCalls += name
        when (name) {
            "user" -> user
            "premiumTierLive" -> MutableLiveData(PremiumTier.BASIC)
            "userId" -> "u1"
            "isDeviceUser" -> true
            "settings" -> settings
            "premiumTier" -> PremiumTier.BASIC
            else -> null
        }
    }
    /**
     * Built from the same prefs and loggedIn fake, so it treats "u1" as the device user.
     */
    protected val users = AreaXUserDataModule.provideUserRepositoryProvider(prefs, loggedIn)

    @After
    fun closeProfile() {
        // Closes the database before stopping the server, then puts the original base URL back for
        // later test classes.
        db.close()
        server.stop()
        NetworkHosts.areaxBaseUrl = areaxBaseUrl
    }

    /** What the server answers for the api [path] (with its query). */
    protected fun stored(path: String): String =
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "api/$path").build()).execute().use { it.body!!.string() }

    /** Sends [json] to the server's api [path] as another client would. */
    protected fun post(path: String, json: String) {
        // The response is closed unread and its status is not checked. A rejected post therefore
        // shows up only as missing data later in the test.
        OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "api/$path").post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
    }
}
