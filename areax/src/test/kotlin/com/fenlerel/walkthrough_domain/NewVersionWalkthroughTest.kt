/*
 * Checks the new-version walkthrough with user preferences from the Robolectric application
 * context and a BuildRepository stub that reports a chosen version name.
 * NewVersionWalkthroughRouter decides whether app launch opens the walkthrough, and the use cases
 * list its items. A user upgrading from 5.1.0 to 5.3.0 sees items for the newer versions once, and
 * then no route. A fresh install gets no route and has the current version recorded.
 */
package com.fenlerel.walkthrough_domain

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.core_domain.domain.di.CoreDomainModule
import com.fenlerel.core_domain.domain.repository.BuildRepository
import com.fenlerel.walkthrough_domain.di.WalkthroughDomainViewModelModule
import com.fenlerel.walkthrough_domain.util.NewVersionWalkthroughRoute
import com.fenlerel.walkthrough_domain.util.NewVersionWalkthroughRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewVersionWalkthroughTest {
    private val prefs = CoreDomainModule.provideUserPreferences(ApplicationProvider.getApplicationContext<Application>())

    /**
     * Only the version name varies between stubs; the code, base URL and application id are fixed.
     */
    private fun build(version: String) = object : BuildRepository {
        override fun versionCode() = 1
        override fun versionName() = version
        override fun baseUrl() = ""
        override fun applicationId() = ""
    }

    @Test
    fun updatedUserSeesNewItemsOnce() {
        // Records 5.1.0 as the previously used version, so 5.3.0 counts as an upgrade.
        prefs.setAppVersionsUsed("5.1.0")
        val useCases = WalkthroughDomainViewModelModule.provideNewVersionUseCases(prefs, build("5.3.0"))
        val router = NewVersionWalkthroughRouter(prefs, build("5.3.0"))

        assertEquals(NewVersionWalkthroughRoute, router.walkthroughRouteForAppLaunch())
        val items = useCases.items()
        assertTrue(items.isNotEmpty())
        // Only items for versions after 5.1.0, up to 5.3.0, are listed.
        assertTrue(items.all { it.version == "5.2.0" || it.version == "5.3.0" })

        // Once the version is marked seen, items come back empty and launch no longer routes to
        // the walkthrough.
        useCases.newVersionSeen()
        assertTrue(useCases.items().isEmpty())
        assertNull(router.walkthroughRouteForAppLaunch())
    }

    @Test
    fun freshInstallSkipsWalkthroughAndProFollowsOnlyVersion500() {
        val router = NewVersionWalkthroughRouter(prefs, build("5.3.0"))
        // With no prior version recorded, launch gives no route and records 5.3.0 as the last
        // version used.
        assertNull(router.walkthroughRouteForAppLaunch())
        assertEquals("5.3.0", prefs.lastAppVersionUsed())

        // showPremium is true for a 5.0.0 build and false for a 5.3.0 build.
        assertTrue(WalkthroughDomainViewModelModule.provideNewVersionUseCases(prefs, build("5.0.0")).showPremium())
        assertFalse(WalkthroughDomainViewModelModule.provideNewVersionUseCases(prefs, build("5.3.0")).showPremium())
    }
}
