/*
 * Checks that the application's WorkManager configuration uses the injected worker factory, and
 * that this factory is keyed by exactly four sync worker classes.
 */
package com.fenlerel.areax

import androidx.hilt.work.HiltWorkerFactory
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.psn_data.worker.PSNPeriodicWorker
import com.fenlerel.psn_data.worker.PSNUpdateTrophiesWorker
import com.fenlerel.xbn_data.worker.XBNPeriodicWorker
import com.fenlerel.xbn_data.worker.XBNUpdateDataWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app hands WorkManager Hilt's worker factory, which holds a factory for each sync worker. */
@RunWith(RobolectricTestRunner::class)
class AppWorkersTest {

    @Test
    fun workManagerGetsAFactoryForEachSyncWorker() {
        val app = ApplicationProvider.getApplicationContext<AreaXApp>()
        val factory = app.workManagerConfiguration.workerFactory
        // The same instance, not just an equal one.
        assertSame(app.workerFactory, factory)
        // Reads the factory's private map by reflection; its keys are the worker class names.
        val byName = HiltWorkerFactory::class.java.getDeclaredField("mWorkerFactories")
            .apply { isAccessible = true }.get(factory) as Map<*, *>
        // The key set must be exactly these four names; an extra or a missing worker fails.
        assertEquals(
            setOf(PSNPeriodicWorker::class.java.name, PSNUpdateTrophiesWorker::class.java.name,
                XBNPeriodicWorker::class.java.name, XBNUpdateDataWorker::class.java.name),
            byName.keys
        )
    }
}
