package com.fenlerel.areax_user_data

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax_user_data.di.AreaXUserDataModule
import com.fenlerel.areax_user_domain.model.user.UserImageType
import com.fenlerel.core_domain.domain.di.CoreDomainModule
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_domain.domain.utils.LogoutReason
import com.fenlerel.core_domain.domain.utils.LogoutServiceType
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.di.NetworkingModule
import com.fenlerel.core_storage.di.CoreStorageModule
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

/** Sign-in and image upload against the local replacement server. */
@RunWith(RobolectricTestRunner::class)
class ReplacementServerUserTest {
    private val server = ReplacementServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val areaxBaseUrl = NetworkHosts.areaxBaseUrl.also { NetworkHosts.areaxBaseUrl = server.baseUrl() + "api/" }
    private val blobAccountUrl = NetworkHosts.blobAccountUrl.also { NetworkHosts.blobAccountUrl = server.baseUrl() + "blob/%s/" }
    private val prefs = CoreDomainModule.provideUserPreferences(app)
    private val tokens = NetworkingModule.provideAuthTokenRepository(app)
    private val logoutHandler = object : LogoutHandler {
        override fun setUiHandler(handler: () -> Unit) = Unit
        override fun logout(type: LogoutServiceType, reason: LogoutReason) = Unit
    }
    private val api = NetworkingModule.provideAreaXApi(tokens, NetworkingModule.provideAuthApi(), prefs, logoutHandler)
    private val auth = AreaXUserDataModule.provideAuthRepository(NetworkingModule.provideAuthApi(), api)

    @After
    fun tearDown() {
        server.stop()
        NetworkHosts.areaxBaseUrl = areaxBaseUrl
        NetworkHosts.blobAccountUrl = blobAccountUrl
    }

    @Test
    fun signUpSignsInAndTheAccountSignsInAgainByUsernameOrRefreshToken() = runBlocking {
        val (signUpTokens, user) = auth.createNewUser("sam", "sam@example.com", "pw", 3, null, null, null, null).getOrThrow()

        assertEquals("sam", user.username)
        assertEquals(3, user.avatarId)
        assertEquals(user.id, auth.authenticateUsername("sam", "pw").getOrThrow().second.id)
        assertTrue(auth.authenticateEmail("sam@example.com", "wrong").isFailure)
        assertTrue(auth.createNewUser("sam", "other@example.com", "pw", null, null, null, null, null).isFailure)
        val refreshed = auth.authenticateTokens(user.id, signUpTokens.refreshToken).getOrThrow()
        assertTrue(refreshed.accessToken != signUpTokens.accessToken)
        assertTrue(auth.authenticateTokens(user.id, signUpTokens.refreshToken).isFailure)
    }

    @Test
    fun savedAvatarIsUploadedToTheUsersContainerAndFetchedBack() = runBlocking {
        val (signIn, user) = auth.createNewUser("kim", "kim@example.com", "pw", null, null, null, null, null).getOrThrow()
        tokens.saveToken(signIn.accessToken, AuthValueType.AUTH)
        val images = AreaXUserDataModule.provideUserImageRepository(
            CoreStorageModule.provideFileStorage(app), app, api, prefs, NetworkingModule.provideAreaXImageUploader(app)
        )
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val saved = CompletableFuture<Result<Any>>()

        images.saveImage(bitmap, UserImageType.AVATAR, user.id, Bitmap.CompressFormat.PNG) { saved.complete(it) }

        assertTrue(saved.get(10, TimeUnit.SECONDS).isSuccess)
        val fetched = CompletableFuture<Bitmap?>()
        images.fetchAvatar(user.id) { fetched.complete(it) }
        assertEquals(4, fetched.get(10, TimeUnit.SECONDS)?.width)
        val listed = CompletableFuture<Result<List<String>>>()
        images.listCustomGameImages(user.id) { listed.complete(it) }
        assertEquals(listOf(server.baseUrl() + "blob/userrichdata/${user.id.lowercase()}/avatar"), listed.get(10, TimeUnit.SECONDS).getOrThrow())
    }
}
