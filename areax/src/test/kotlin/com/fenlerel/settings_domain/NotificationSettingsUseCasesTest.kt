/*
 * Runs the notification-settings use cases over a real settings repository, an in-memory database
 * and a MockWebServer-backed API. The logged-in user is faked to return one shared UserSettings
 * and the id u1. The single test adds a wishlist interval and checks both the request body and the
 * local list. It then adds the same interval again and checks that no second request is sent.
 */
package com.fenlerel.settings_domain

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax_user_data.di.AreaXUserDataModule
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.di.CoreDomainModule
import com.fenlerel.core_networking.endpoints.areax.AreaXApi
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.games_domain.fake
import com.fenlerel.settings_domain.di.SettingsDomainModule
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsUseCasesTest {
    /**
     * The server is started at construction so server.url is ready when the test builds Retrofit.
     * JUnit creates a fresh instance, and so a fresh server, for each test.
     */
    private val server = MockWebServer().apply { start() }
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(app, AreaXDatabase::class.java).allowMainThreadQueries().build()
    private val settings = UserSettings("u1")

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    @Test
    fun wishlistIntervalIsAddedOnceAndSavedToTheServer() = runBlocking {
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(JsonParser.moshi))
            .build().create(AreaXApi::class.java)
        // The fake answers by member name: settings returns the shared object the use cases
        // change, userId returns u1, and anything else returns null.
        val useCases = SettingsDomainModule.provideNotificationSettingsUseCases(
            fake<LoggedInUserRepository> { name, _ -> when (name) { "settings" -> settings; "userId" -> "u1"; else -> null } },
            AreaXUserDataModule.provideSettingsRepository(db, api, CoreDomainModule.provideUserPreferences(app)),
            fake()
        )
        // One response is queued, for the single save the test expects.
        server.enqueue(MockResponse().setBody("{}"))

        // -86400.0 seconds is one day before (24 × 3600).
        assertTrue(useCases.addInterval(-86400.0).isSuccess)
        assertTrue(server.takeRequest().body.readUtf8().contains("-86400"))
        // The new interval is expected after the existing -43200.0, which is 12 hours before.
        assertEquals(listOf(-43200.0, -86400.0), settings.notificationSettings.wishlistIntervals)

        assertTrue(useCases.addInterval(-86400.0).isSuccess)
        // The duplicate still reports success, but the request count stays at 1, so nothing was
        // sent the second time.
        assertEquals(1, server.requestCount)
    }
}
