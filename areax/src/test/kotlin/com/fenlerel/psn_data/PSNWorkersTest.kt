/*
 * Tests that fetching PSN games schedules the trophy update worker and the periodic worker, and
 * that both run through a WorkManager whose worker factory is built from the assisted factories.
 * The auth and data hosts point at the local replacement server, and an in-memory database backs
 * the repositories. The AreaX API is a fake that records each updateUser request, so the totals
 * upload can be checked. tearDown shuts WorkManager down before closing the database and stopping
 * the server, then restores both hosts.
 */
package com.fenlerel.psn_data

import android.app.Application
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.core_networking.dto.request.areax.user.user.ReqUpdateUser
import com.fenlerel.core_networking.endpoints.areax.AreaXApi
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.games_domain.fake
import com.fenlerel.playstation_network_presentation.closeWorkManager
import com.fenlerel.playstation_network_presentation.idleUntil
import com.fenlerel.playstation_network_presentation.signInPsn
import com.fenlerel.psn_data.di.PSNDataModule
import com.fenlerel.psn_data.worker.PSNPeriodicWorker
import com.fenlerel.psn_data.worker.PSNPeriodicWorker_AssistedFactory_Impl
import com.fenlerel.psn_data.worker.PSNPeriodicWorker_Factory
import com.fenlerel.psn_data.worker.PSNUpdateTrophiesWorker
import com.fenlerel.psn_data.worker.PSNUpdateTrophiesWorker_AssistedFactory_Impl
import com.fenlerel.psn_data.worker.PSNUpdateTrophiesWorker_Factory
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

/** Fetching the games schedules both PSN workers; WorkManager creates them through HiltWorkerFactory. */
@RunWith(RobolectricTestRunner::class)
class PSNWorkersTest {
    private val server = ReplacementServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Both PSN hosts are saved before being pointed at the local server, then restored in
     * tearDown.
     */
    private val authBaseUrl = NetworkHosts.psnAuthBaseUrl.also { NetworkHosts.psnAuthBaseUrl = server.baseUrl() + "psn-auth/" }
    private val baseUrl = NetworkHosts.psnBaseUrl.also { NetworkHosts.psnBaseUrl = server.baseUrl() + "psn/" }
    private val db = Room.inMemoryDatabaseBuilder(app, AreaXDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        // WorkManager is closed first, so no worker is still using the database or the server when
        // they close.
        closeWorkManager()
        db.close()
        server.stop()
        NetworkHosts.psnAuthBaseUrl = authBaseUrl
        NetworkHosts.psnBaseUrl = baseUrl
    }

    @Test
    fun fetchedGamesScheduleTheWorkersWhichFetchMissingTrophiesAndUploadTotals() = runBlocking {
        // Signs in against the local server, giving the PSN API and the account id used for the
        // fetch below.
        val (api, accountId) = signInPsn(server, app, db)
        val users = PSNDataModule.providesPsnUserRepository(api, db)
        val trophies = PSNDataModule.providesTrophyRepository(api, db)
        val updater = PSNDataModule.providesTrophyUpdater(db)
        // Workers append from WorkManager's threads while the test thread polls, hence a
        // concurrent list.
        val uploads = CopyOnWriteArrayList<ReqUpdateUser>()
        // Records every updateUser request. Every call, updateUser included, returns null.
        val areaXApi = fake<AreaXApi> { name, args -> if (name == "updateUser") uploads += args[0] as ReqUpdateUser; null }
        @Suppress("UNCHECKED_CAST")
        val factories = mapOf(
            PSNUpdateTrophiesWorker::class.java.name to PSNUpdateTrophiesWorker_AssistedFactory_Impl.create(
                PSNUpdateTrophiesWorker_Factory.create({ updater }, { trophies })),
            PSNPeriodicWorker::class.java.name to PSNPeriodicWorker_AssistedFactory_Impl.create(
                PSNPeriodicWorker_Factory.create({ users }, { updater }, { trophies }, { areaXApi }))
        ) as Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>
        // Installs a WorkManager built with this factory, so WorkManager.getInstance and the
        // repository's scheduling both use it.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app,
            Configuration.Builder().setWorkerFactory(WorkerFactoryModule_ProvideFactoryFactory.provideFactory(factories)).build()))

        PSNDataModule.providesPsnGameRepository(api, db, trophies).fetchGames(accountId, true, "u1", app).getOrThrow()
        val work = WorkManager.getInstance(app)
        // Periodic work goes back to ENQUEUED after each run, so the periodic worker is awaited in
        // that state. The update worker is awaited as SUCCEEDED.
        idleUntil(30_000) {
            uploads.isNotEmpty() && work.getWorkInfosForUniqueWork("psn_update_worker").get().firstOrNull()?.state == WorkInfo.State.SUCCEEDED &&
                work.getWorkInfosForUniqueWork("psn_periodic_worker").get().firstOrNull()?.state == WorkInfo.State.ENQUEUED
        }

        // single() also checks that exactly one work item exists under each unique name.
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfosForUniqueWork("psn_update_worker").get().single().state)
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork("psn_periodic_worker").get().single().state)
        // The update worker has consumed every game that was waiting for trophies.
        assertEquals(emptyList<Any>(), updater.gamesToUpdate())
        // The missing trophies of game NPWR10001_00 were fetched and cached, ids 0 to 4.
        assertEquals(listOf(0, 1, 2, 3, 4), trophies.cachedTrophies("NPWR10001_00")!!.trophies.map { it.trophyId }.sorted())
        // Exactly one totals upload was made, for "u1", with these counts.
        assertEquals(ReqUpdateUser(id = "u1", platinumTotal = 1, goldTotal = 1, silverTotal = 1, bronzeTotal = 3), uploads.single())
    }
}
