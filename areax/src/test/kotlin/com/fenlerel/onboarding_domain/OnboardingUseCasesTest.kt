/*
 * Runs the login, sign-up and password-reset use cases against a MockWebServer, using the real
 * networking and user-data providers with real preferences and token storage from the Robolectric
 * application. NetworkHosts.areaxBaseUrl is a shared global: setUp points it at the server, and
 * tearDown puts back the value read when the test instance was built, so api() and
 * authRepository() are called from the tests after setUp has redirected it. The logged-in user
 * repository is a fake that records each user passed to userLoggedIn. The tests check request
 * bodies, stored ids and tokens, and the outcome of rejected or failing replies.
 */
package com.fenlerel.onboarding_domain

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax_user_data.di.AreaXUserDataModule
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.util.UserUpdater
import com.fenlerel.core_domain.domain.di.CoreDomainModule
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.NetworkingModule
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.games_domain.fake
import com.fenlerel.onboarding_domain.di.OnboardingDomainModule
import com.fenlerel.onboarding_domain.use_cases.SignUpUseCase
import com.fenlerel.purchase_data.di.PurchaseModule
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingUseCasesTest {
    private val server = MockWebServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Preferences and tokens are real storage, so the assertions read back exactly what the use
     * cases wrote.
     */
    private val prefs = CoreDomainModule.provideUserPreferences(app)
    private val tokens = NetworkingModule.provideAuthTokenRepository(app)
    private val loggedIn = mutableListOf<AreaXUser>()
    /**
     * Records every user passed to userLoggedIn and returns null for every call.
     */
    private val userRepository = fake<LoggedInUserRepository> { name, args ->
        if (name == "userLoggedIn") loggedIn += args[0] as AreaXUser; null
    }
    /**
     * Read before setUp changes the global, so that tearDown can restore it.
     */
    private val baseUrl = NetworkHosts.areaxBaseUrl
    /**
     * A successful auth reply carrying access token a1, refresh token r1 and user u1.
     */
    private val authReply = """{"tokens":{"access":"a1","refresh":"r1"},"user":{"id":"u1","username":"sam"}}"""

    @Before
    fun setUp() {
        server.start()
        NetworkHosts.areaxBaseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        server.shutdown()
        NetworkHosts.areaxBaseUrl = baseUrl
    }

    private fun api() = NetworkingModule.provideAreaXApi(tokens, NetworkingModule.provideAuthApi(), prefs, fake<LogoutHandler>())
    private fun authRepository() = AreaXUserDataModule.provideAuthRepository(NetworkingModule.provideAuthApi(), api())

    @Test
    fun loginSignsInByEmailOrUsernameAndStoresTheSession() = runBlocking {
        var updated = 0
        // updated counts the calls to updateAll on the user updater.
        val login = OnboardingDomainModule.provideLoginUseCases(
            userRepository, authRepository(), prefs, tokens,
            fake<UserUpdater> { name, _ -> if (name == "updateAll") updated++; null },
            PurchaseModule.providePurchaseRepository(api()), fake()
        ).login
        // Two replies, one for each login below.
        server.enqueue(MockResponse().setBody(authReply))
        server.enqueue(MockResponse().setBody(authReply))

        assertEquals("u1", login("sam@example.com", "secret1").getOrThrow().id)
        // An identifier shaped like an email is sent under the email key.
        assertEquals("""{"email":"sam@example.com","password":"secret1"}""", server.takeRequest().body.readUtf8())
        login("sam", "secret1").getOrThrow()
        // A plain name is sent under the username key.
        assertEquals("""{"password":"secret1","username":"sam"}""", server.takeRequest().body.readUtf8())

        assertEquals("u1", prefs.getLoggedInUserId())
        assertEquals("a1", tokens.token(AuthValueType.AUTH))
        assertEquals("r1", tokens.token(AuthValueType.REFRESH))
        // Each successful login hands the user to the repository and runs updateAll once.
        assertEquals(listOf("u1", "u1"), loggedIn.map { it.id })
        assertEquals(2, updated)
    }

    @Test
    fun rejectedLoginStoresNothing() = runBlocking {
        val login = OnboardingDomainModule.provideLoginUseCases(
            userRepository, authRepository(), prefs, tokens, fake(), PurchaseModule.providePurchaseRepository(api()), fake()
        ).login
        // A reply with no tokens and no user must make the login fail.
        server.enqueue(MockResponse().setBody("""{"tokens":null,"user":null}"""))

        assertTrue(login("sam", "wrong").isFailure)
        // No user reaches the repository when login fails.
        assertTrue(loggedIn.isEmpty())
    }

    @Test
    fun signUpCreatesTheUserThenLogsInWithItsEmail() = runBlocking {
        // SignUpUseCase first posts to /user-data and then logs in with the new email, so two
        // replies are queued.
        val signUp = SignUpUseCase(userRepository, authRepository(), prefs, tokens, PurchaseModule.providePurchaseRepository(api()))
        server.enqueue(MockResponse().setBody("""{"id":"u1","username":"sam"}"""))
        server.enqueue(MockResponse().setBody(authReply))

        val user = signUp("sam", "sam@example.com", "secret1", 3, null, null, null, null).getOrThrow()

        assertEquals("sam", user.username)
        assertEquals("/user-data", server.takeRequest().path)
        assertTrue(server.takeRequest().body.readUtf8().contains(""""email":"sam@example.com""""))
        // The stored tokens come from the login reply, which is the second response.
        assertEquals("a1", tokens.token(AuthValueType.AUTH))

        // A 409 reply fails the sign-up, and the quoted JSON string in its body becomes the
        // exception message.
        server.enqueue(MockResponse().setResponseCode(409).setBody("\"Username taken\""))
        assertEquals("Username taken", signUp("sam", "x@example.com", "secret1", null, null, null, null, null).exceptionOrNull()?.message)
    }

    @Test
    fun passwordResetPostsEmailAndNewPassword() = runBlocking {
        // The reset use case needs the user repository, which is backed by a database, so an
        // in-memory one is built here and closed at the end.
        val db = Room.inMemoryDatabaseBuilder(app, AreaXDatabase::class.java).allowMainThreadQueries().build()
        val reset = OnboardingDomainModule.providePasswordResetUseCases(AreaXUserDataModule.provideAreaXUserRepository(db, api())).resetPassword
        server.enqueue(MockResponse().setBody("{}"))
        // The second reset gets a 404, which turns into a failure.
        server.enqueue(MockResponse().setResponseCode(404))

        assertTrue(reset("sam@example.com", "newSecret1").isSuccess)
        val request = server.takeRequest()
        assertEquals("/resetPassword", request.path)
        assertEquals("""{"email":"sam@example.com","password":"newSecret1"}""", request.body.readUtf8())
        assertTrue(reset("nobody@example.com", "newSecret1").isFailure)
        db.close()
    }
}
