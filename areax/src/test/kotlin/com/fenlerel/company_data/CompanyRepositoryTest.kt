/*
 * Tests CompanyRepository built by its module provider over an in-memory Room database and a
 * Retrofit AreaXApi pointed at a MockWebServer, using the app's Moshi parser. Each enqueued
 * response answers one request, so the server's request count shows whether a call was served from
 * the cache.
 */
package com.fenlerel.company_data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.company_data.di.CompanyDataModule
import com.fenlerel.core_networking.endpoints.areax.AreaXApi
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.core_storage.database.AreaXDatabase
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class CompanyRepositoryTest {
    /**
     * The server starts when the test instance is built and is shut down in tearDown.
     */
    private val server = MockWebServer().apply { start() }
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AreaXDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val repository = CompanyDataModule.providesCompanyRepository(
        db,
        Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(JsonParser.moshi))
            .build()
            .create(AreaXApi::class.java)
    )

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    @Test
    fun companiesAreFetchedOnceThenReadFromTheCache() = runBlocking {
        // A company without a name is dropped.
        server.enqueue(MockResponse().setBody("""[{"id":"c1","igdbId":7,"name":"Bungie","countryCode":840,"foundedAt":1991},{"id":"c2"}]"""))
        // c2 has no name, so only Bungie is returned.
        assertEquals(listOf("Bungie"), repository.companies(listOf("c1", "c2"), cache = true).map { it.name })
        // The request body lists the requested ids as JSON.
        assertEquals("""{"ids":["c1","c2"]}""", server.takeRequest().body.readUtf8())

        // A second call for c1 is served from the database: the count stays 1, and the stored
        // countryCode 840 survives.
        assertEquals(840, repository.companies(listOf("c1"), cache = true).single().countryCode)
        assertEquals(1, server.requestCount)

        // Updating to another set deletes companies no longer listed.
        server.enqueue(MockResponse().setBody("""[{"id":"c3","name":"Valve"}]"""))
        // This uses the second enqueued response; the DAO read that follows shows c1 removed and
        // only Valve kept.
        repository.updateMissingCompanies(listOf("c3"))
        assertEquals(listOf("Valve"), db.companyDao.allCompanies().map { it.name })
    }
}
