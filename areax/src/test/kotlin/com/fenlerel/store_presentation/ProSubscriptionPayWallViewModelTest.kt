/*
 * Checks ProSubscriptionPayWallViewModel against the RevenueCat shared Purchases instance. Each
 * test sets that instance's offerings to one monthly package, and tearDown restores the value
 * captured at construction. The view model is built through StoreDomainModule with fake
 * repositories, and the EventTracker fake records every tracked key. The tests cover a failing
 * subscribe and restore, a subscribe with nothing selected, and a missing offering that shows the
 * load error.
 */
package com.fenlerel.store_presentation

import android.app.Activity
import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.games_domain.fake
import com.fenlerel.purchase_data.di.PurchaseModule
import com.fenlerel.store_domain.di.StoreDomainModule
import com.fenlerel.store_presentation.pro.ProSubscriptionPayWallEvent
import com.fenlerel.store_presentation.pro.ProSubscriptionPayWallViewModel
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PurchasingData
import com.revenuecat.purchases.models.StoreProduct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProSubscriptionPayWallViewModelTest {
    /**
     * Tracked event keys, in the order track was called.
     */
    private val tracked = mutableListOf<String>()
    private val purchases = Purchases.sharedInstance
    /**
     * Captured before any test changes the shared instance, so tearDown can put it back.
     */
    private val noOfferings = purchases.offerings

    @After
    fun tearDown() {
        purchases.offerings = noOfferings
    }

    private fun viewModel() = ProSubscriptionPayWallViewModel(
        StoreDomainModule.provideProSubscriptionPayWallUseCases(
            PurchaseModule.providePurchaseRepository(fake()),
            fake<LoggedInUserRepository>(),
            fake<EventTracker> { name, args -> if (name == "track") tracked += args[0] as String; null }
        )
    )

    /**
     * Throws if there is no alert, so a missing alert fails the test at this point.
     */
    private fun title(alert: com.fenlerel.core_domain.domain.navigation.UIAlert?) = (alert!!.title as UIText.StringResource).resId

    @Test
    fun unpaidUserCannotSubscribeOrRestorePro() {
        // The price amount is in micros: 2_990_000 is the 2.99 in the formatted string.
        val product = StoreProduct("pro_monthly", ProductType.SUBS, Price("£2.99", 2_990_000, "GBP"), "Pro", "",
            null, null, null, PurchasingData("pro_monthly", ProductType.SUBS), null)
        // The backslash keeps "$rc_monthly" a plain identifier rather than a Kotlin string
        // template.
        purchases.offerings = Offerings(Offering("pro", "", emptyMap(), listOf(Package("\$rc_monthly", PackageType.MONTHLY, product, "pro"))), emptyMap())
        val viewModel = viewModel()
        assertEquals("pro_monthly", viewModel.state.subscriptions.single().storeProductId)

        viewModel.onEvent(ProSubscriptionPayWallEvent.OnSubscriptionSelected(0))
        viewModel.onEvent(ProSubscriptionPayWallEvent.OnSubscribe(Robolectric.buildActivity(Activity::class.java).setup().get()))
        // The subscribe attempt ends in the failure alert and records PREMIUM_PURCHASE_FAILED,
        // never PREMIUM_PURCHASED.
        assertEquals(R.string.sub_failed_title, title(viewModel.state.errorAlert))
        assertTrue(AnalyticEvent.PREMIUM_PURCHASE_FAILED.key in tracked)
        assertTrue(AnalyticEvent.PREMIUM_PURCHASED.key !in tracked)

        // The alert is dismissed first, so the alert read next is the one restore produced.
        viewModel.onEvent(ProSubscriptionPayWallEvent.OnDismissAlert)
        viewModel.onEvent(ProSubscriptionPayWallEvent.OnRestorePurchases)
        assertEquals(R.string.restore_purchases_failed_title, title(viewModel.state.errorAlert))
        // finished stays false after both failures.
        assertEquals(false, viewModel.state.finished)
    }

    @Test
    fun subscribingWithOneLoadedPackageAndNoSelectionStartsNothing() {
        val product = StoreProduct("pro_monthly", ProductType.SUBS, Price("£2.99", 2_990_000, "GBP"), "Pro", "",
            null, null, null, PurchasingData("pro_monthly", ProductType.SUBS), null)
        purchases.offerings = Offerings(Offering("pro", "", emptyMap(), listOf(Package("\$rc_monthly", PackageType.MONTHLY, product, "pro"))), emptyMap())
        val viewModel = viewModel()

        // No OnSubscriptionSelected precedes this, so nothing is chosen even with a single package
        // loaded.
        viewModel.onEvent(ProSubscriptionPayWallEvent.OnSubscribe(Robolectric.buildActivity(Activity::class.java).setup().get()))
        // Not loading shows that no purchase was started.
        assertEquals(false, viewModel.state.isLoading)
        assertEquals(false, viewModel.state.finished)
        assertTrue(AnalyticEvent.PREMIUM_PURCHASED.key !in tracked)
    }

    @Test
    fun missingStoreOfferingShowsLoadError() {
        // No offering is set in this test, so building the view model alone yields the load error
        // alert.
        assertEquals(R.string.failed_to_load_subscriptions_title, title(viewModel().state.errorAlert))
    }
}
