/*
 * Checks the sign-up view model against a MockWebServer. Field checks must fail before any request
 * is sent, a server rejection must end in an alert with loading off, and a second Google sign-up
 * tap during the first must not send another request. The server is started and
 * NetworkHosts.areaxBaseUrl redirected to it as fields are initialised, in declaration order, and
 * tearDown restores the global. The view model is built from real networking and user-data
 * providers, with fakes for everything else. Replies arrive asynchronously, so the tests wait on
 * the server and sleep before idling the main looper.
 */
package com.fenlerel.onboarding_presentation

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax_user_data.di.AreaXUserDataModule
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.di.CoreDomainModule
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.NetworkingModule
import com.fenlerel.games_domain.fake
import com.fenlerel.onboarding_domain.di.OnboardingDomainModule
import com.fenlerel.onboarding_presentation.sign_up.SignUpViewModel
import com.fenlerel.purchase_data.di.PurchaseModule
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SignUpViewModelTest {
    private val server = MockWebServer().apply { start() }
    /**
     * Reads the old value before redirecting, which depends on the server having started on the
     * line above.
     */
    private val baseUrl = NetworkHosts.areaxBaseUrl.also { NetworkHosts.areaxBaseUrl = server.url("/").toString() }

    @After
    fun tearDown() {
        server.shutdown()
        NetworkHosts.areaxBaseUrl = baseUrl
    }

    private fun viewModel(): SignUpViewModel {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = CoreDomainModule.provideUserPreferences(app)
        val tokens = NetworkingModule.provideAuthTokenRepository(app)
        val api = NetworkingModule.provideAreaXApi(tokens, NetworkingModule.provideAuthApi(), prefs, fake<LogoutHandler>())
        // Any method whose name ends in Live returns LiveData holding null, and every other call
        // returns null.
        val user = fake<LoggedInUserRepository> { name, _ -> if (name.endsWith("Live")) MutableLiveData(null) else null }
        val useCases = OnboardingDomainModule.provideSignUpUseCases(
            user, AreaXUserDataModule.provideAuthRepository(NetworkingModule.provideAuthApi(), api), prefs, tokens,
            fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), PurchaseModule.providePurchaseRepository(api)
        )
        return SignUpViewModel(useCases, user)
    }

    @Test
    fun credentialsAreCheckedBeforeAnyAccountIsCreated() {
        val viewModel = viewModel()

        // All three fields are invalid here, so the view model must report each one without
        // contacting the server.
        viewModel.completeSignUp(username = "s", email = "not-an-email", password = "12345")
        shadowOf(Looper.getMainLooper()).idle()
        // The username error is the minimum-length string resource.
        assertEquals(R.string.username_min_length, (viewModel.state.usernameErrors.single() as com.fenlerel.core_domain.domain.navigation.UIText.StringResource).resId)
        assertEquals(1, viewModel.state.emailErrors.size)
        assertEquals(1, viewModel.state.passwordErrors.size)
        assertEquals(0, server.requestCount)

        // Valid fields now reach the server, which answers with 409.
        server.enqueue(MockResponse().setResponseCode(409).setBody("\"Email in use\""))
        viewModel.completeSignUp(username = "sam", email = "sam@example.com", password = "123456")
        assertEquals("/user-data", server.takeRequest(5, TimeUnit.SECONDS)?.path)
        // Gives the failing reply time to come back before the main looper is idled to apply it.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        // The field errors from the first call have been cleared by the second.
        assertTrue(viewModel.state.usernameErrors.isEmpty() && viewModel.state.emailErrors.isEmpty() && viewModel.state.passwordErrors.isEmpty())
        assertEquals(false, viewModel.state.isLoading)
        assertTrue(viewModel.state.errorAlert != null)
    }

    @Test
    fun aSecondGoogleSignUpTapWhileTheFirstRunsSendsNoSecondRequest() {
        val viewModel = viewModel()
        // The first reply is held back 500 ms, so the second tap arrives while the first request
        // is still open.
        server.enqueue(MockResponse().setResponseCode(409).setBody("\"Name in use\"").setBodyDelay(500, TimeUnit.MILLISECONDS))
        server.enqueue(MockResponse().setResponseCode(409).setBody("\"Name in use\""))

        viewModel.completeSignUpWithGoogle(username = "sam", token = "token")
        viewModel.completeSignUpWithGoogle(username = "sam", token = "token")
        server.takeRequest(5, TimeUnit.SECONDS)
        // Waits past the delayed reply, so any second request would have been sent by now.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        // Only one request reached the server, even though two replies were queued.
        assertEquals(1, server.requestCount)
        assertEquals(false, viewModel.state.isLoading)
    }
}
