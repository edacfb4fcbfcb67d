package com.valnonix.benjaminwordsworth.area_x.engine.psn

import com.auth0.android.jwt.JWT
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNAuthTokens
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.services.configuration.useForAllServices
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

/** PSN sign-in and profile fetch against the local replacement server. */
@RunWith(RobolectricTestRunner::class)
class ReplacementServerPsnTest {
    private val server = ReplacementServer.start(0).useForAllServices()

    @After
    fun tearDown() = server.stop()

    @Test
    fun signedInAccountsProfileIsFetched() {
        // What the sign-in web page does: the npsso cookie buys a grant code on the redirect.
        val code = OkHttpClient.Builder().followRedirects(false).build().newCall(
            Request.Builder().url(server.baseUrl() + "psn-auth/authorize?redirect_uri=app://redirect").header("Cookie", "npsso=np1").build()
        ).execute().header("Location")!!.substringAfter("code=")

        val tokens = await<Result<PSNAuthTokens>> { LoggedInUser.psnAuthService.authenticate(code, "np1", it) }.getOrThrow()
        val accountId = JWT(tokens.accessToken!!).getClaim("account_id").asString()!!
        val user = await<Result<PSNUser>> { PSNUserService().fetchUser(accountId, it) }.getOrThrow()

        assertEquals("harbor_fan", user.onlineId)
        assertEquals(311, user.summary?.level)
    }
}
