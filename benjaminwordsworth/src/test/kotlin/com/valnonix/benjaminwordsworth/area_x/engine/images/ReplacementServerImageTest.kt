/*
 * Checks that an avatar uploaded to the replacement server's blob storage comes back with the same
 * size, and that the upload and update calls report false when there is nothing to send or fetch.
 * In the first test a user is signed up and then signed in. A small PNG is written to the app's
 * files directory, uploaded through UserImageCoordinator, and then polled for through
 * AreaXUserImageCoordinator. Every call goes through the await helper, which blocks until the
 * callback fires and runs the main looper meanwhile.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.images

import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.ProfileAvatar
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.authentication.AuthTokensResponse
import com.valnonix.benjaminwordsworth.area_x.models.user.UserRsp
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.services.configuration.useForAllServices
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.login.AreaXSignUpTask
import com.valnonix.benjaminwordsworth.area_x.storage.UserPersistenceCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

/** Avatar upload and fetch through blob storage of the local replacement server. */
@RunWith(RobolectricTestRunner::class)
class ReplacementServerImageTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own server on a free port
     * (0). useForAllServices points the app's base URLs at that server before any service is
     * built.
     */
    private val server = ReplacementServer.start(0).useForAllServices()

    @After
    fun tearDown() = server.stop()

    @Test
    fun savedAvatarIsFetchedBack() {
        val dispatcher = NetworkCoordinator()
        // The sign-up must answer with a user, or the !! fails the test. toUser gives the stored
        // user whose id is used for the upload and the fetch.
        val user = await<UserRsp?> { done -> AreaXSignUpTask("kim", "kim@example.com", "pw", User()).execute(dispatcher) { rsp, _ -> done(rsp) } }!!.toUser()
        // Signs in with the same email and password, so the image calls that follow carry tokens.
        // getOrThrow rethrows a failed sign-in as the test's error.
        await<Result<AuthTokensResponse>> { LoggedInUser.authService.fetchTokens(null, "pw", "kim@example.com", null, dispatcher, it) }.getOrThrow()
        val file = File(ApplicationProvider.getApplicationContext<android.app.Application>().filesDir, "avatar.png")
        // A solid blue 6 by 3 PNG; the two odd sizes make a swapped width and height show up in
        // the assertions.
        file.outputStream().use { Bitmap.createBitmap(6, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // Only false results are recorded, so an empty list means no failure was reported.
        val failed = mutableListOf<Boolean>()
        // The upload reports only failures, so the avatar is fetched until it is there.
        UserImageCoordinator(UserPersistenceCoordinator()).saveAvatar(file, user) { if (!it) failed += it }
        var fetched: Bitmap? = null
        val deadline = System.currentTimeMillis() + 10_000
        // Stops on the first fetched image, on any reported failure, or after 10 s. If the
        // deadline passes, fetched stays null and the size checks fail.
        while (fetched == null && failed.isEmpty() && System.currentTimeMillis() < deadline) {
            fetched = await { AreaXUserImageCoordinator().image(UserImageType.AVATAR, user.id, it) }
        }

        // Compared as lists, so a reported failure shows in the assertion message.
        assertEquals(emptyList<Boolean>(), failed)
        assertEquals(6, fetched?.width)
        assertEquals(3, fetched?.height)
    }

    @Test
    fun avatarCallsWithNothingToSendOrFetchReportFailure() {
        val coordinator = UserImageCoordinator(UserPersistenceCoordinator())
        val file = File(ApplicationProvider.getApplicationContext<android.app.Application>().filesDir, "avatar.png")
        val noAvatar = object : ProfileAvatar { override val mainProfileAvatarUrl: String? = null }

        // A blank User and a profile whose avatar URL is null; both calls must complete, each with
        // false.
        assertEquals(false, await<Boolean> { coordinator.saveAvatar(file, User(), it) })
        assertEquals(false, await<Boolean> { coordinator.updateAvatar(GameServiceType.PSN, noAvatar, it) })
    }
}
