/*
 * Exercises the purchase repository against a MockWebServer. setUp wires a Retrofit AreaXApi to
 * the server's root URL, and status queues one response before reading the subscription state for
 * user1. One test maps response bodies and a server error to PRO, STANDARD or UNKNOWN. The other
 * runs purchase, refresh and restore for a user with nothing paid and expects STANDARD each time.
 */
package com.fenlerel.purchase_data

import android.app.Activity
import com.fenlerel.core_networking.endpoints.areax.AreaXApi
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.purchase_data.di.PurchaseModule
import com.fenlerel.purchase_domain.model.AreaXSubscription
import com.fenlerel.purchase_domain.repository.PurchaseRepository
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@RunWith(RobolectricTestRunner::class)
class PurchaseRepositoryTest {
    private val server = MockWebServer()
    private lateinit var repository: PurchaseRepository

    @Before
    fun setUp() {
        server.start()
        // Retrofit asks converter factories in order. Scalars therefore takes plain string and
        // primitive bodies, and Moshi, using the app's shared instance, handles the rest.
        val api = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(JsonParser.moshi))
            .build()
            .create(AreaXApi::class.java)
        repository = PurchaseModule.providePurchaseRepository(api)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Each call uses up one queued response and blocks until the repository returns.
     */
    private fun status(body: String, code: Int = 200): AreaXSubscription {
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))
        return runBlocking { repository.subscriptionStatus("user1") }
    }

    @Test
    fun serverStatusIsProOnlyWithTheProEntitlement() {
        val pro = """{"active_entitlements":{"items":[{"entitlement_id":"entlac8b99e088"}]}}"""
        assertEquals(AreaXSubscription.PRO, status(pro))
        // takeRequest returns the oldest recorded request, which is the first status call. This
        // checks that the user id travels as a query parameter.
        assertEquals("/user-pro-status?userId=user1", server.takeRequest().path)
        assertEquals(AreaXSubscription.STANDARD, status("""{"active_entitlements":{"items":[{"entitlement_id":"other"}]}}"""))
        // An empty object with no entitlements maps to STANDARD. A 500 with an empty body maps to
        // UNKNOWN.
        assertEquals(AreaXSubscription.STANDARD, status("{}"))
        assertEquals(AreaXSubscription.UNKNOWN, status("", 500))
    }

    @Test
    fun unpaidUserIsRefusedPro() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var result: Result<Any>? = null
        // The callback must already have run when subscribeToPro returns; otherwise result stays
        // null and the !! below throws.
        repository.subscribeToPro("pro_monthly", activity) { result = it }
        assertTrue(result!!.isFailure)

        repository.updatePurchaseStatus()
        assertEquals(AreaXSubscription.STANDARD, repository.subscriptionStatus())
        var restored: AreaXSubscription? = null
        // restorePurchases is likewise expected to call back before it returns.
        repository.restorePurchases { restored = it }
        assertEquals(AreaXSubscription.STANDARD, restored)
    }
}
