package com.valnonix.benjaminwordsworth.area_x.engine.authentication

import com.valnonix.benjaminwordsworth.area_x.models.authentication.AuthTokensResponse
import com.valnonix.benjaminwordsworth.area_x.models.user.UserRsp
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkConfiguration
import com.valnonix.benjaminwordsworth.area_x.services.configuration.useForAllServices
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.headerproviders.BearerHeaderProvider
import com.valnonix.benjaminwordsworth.area_x.services.helpers.AreaXAuthHandler
import com.valnonix.benjaminwordsworth.area_x.services.operations.login.AreaXSignUpTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

/** Sign-up and sign-in against the local replacement server. */
@RunWith(RobolectricTestRunner::class)
class ReplacementServerSignInTest {
    private val server = ReplacementServer.start(0).useForAllServices()
    private val auth = AreaXAuthenticationService(AuthTokenRepository(AuthenticationKeyProvider()))
    private val dispatcher = NetworkCoordinator(NetworkConfiguration(), auth, AreaXAuthHandler(), BearerHeaderProvider(auth.cache))

    @After
    fun tearDown() = server.stop()

    private fun signUp(username: String, email: String) = await<Pair<UserRsp?, String?>> { done ->
        AreaXSignUpTask(username, email, "pw", User()).execute(dispatcher) { rsp, message -> done(rsp to message) }
    }

    @Test
    fun signedUpAccountSignsInAndItsTokensAreStored() {
        val created = signUp("sam", "sam@example.com").first!!

        val signedIn = await<Result<AuthTokensResponse>> { auth.fetchTokens(null, "pw", "sam@example.com", null, dispatcher, it) }.getOrThrow()

        assertEquals("sam", created.username)
        assertEquals(created.id, signedIn.user?.id)
        assertEquals(signedIn.tokens?.accessToken, auth.accessToken())
        assertNull(signUp("sam", "other@example.com").first)
        assertTrue(await<Result<AuthTokensResponse>> { auth.fetchTokens(null, "nope", "sam@example.com", null, dispatcher, it) }.isFailure)
    }
}
