package com.fenlerel.areax

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {
    @Test
    fun resourcesLoad() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("AreaX", app.getString(app.resources.getIdentifier("app_name", "string", app.packageName)))
    }
}
