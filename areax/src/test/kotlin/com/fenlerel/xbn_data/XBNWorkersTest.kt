/*
 * Drives both background workers through a real WorkManager under Robolectric, against the
 * replacement server and an in-memory database set up by XbnTestAccount. The test builds the
 * generated assisted factories with providers that return the account's repositories and a fake
 * AreaXApi that records each updateUser request. It installs these as WorkManager's factory, then
 * fetches games. It waits for an upload, a succeeded update run and a re-queued periodic run, then
 * checks the cached achievements, the emeralds and the uploaded totals. tearDown shuts WorkManager
 * down before the database and server, then restores the hosts.
 */
package com.fenlerel.xbn_data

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
import com.fenlerel.core_networking.dto.request.areax.user.user.ReqUpdateUser
import com.fenlerel.core_networking.endpoints.areax.AreaXApi
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.games_domain.fake
import com.fenlerel.playstation_network_presentation.closeWorkManager
import com.fenlerel.playstation_network_presentation.idleUntil
import com.fenlerel.xbox_network_presentation.XbnTestAccount
import com.fenlerel.xbn_data.worker.XBNPeriodicWorker
import com.fenlerel.xbn_data.worker.XBNPeriodicWorker_AssistedFactory_Impl
import com.fenlerel.xbn_data.worker.XBNPeriodicWorker_Factory
import com.fenlerel.xbn_data.worker.XBNUpdateDataWorker
import com.fenlerel.xbn_data.worker.XBNUpdateDataWorker_AssistedFactory_Impl
import com.fenlerel.xbn_data.worker.XBNUpdateDataWorker_Factory
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

/**
 * Fetching the games schedules both Xbox workers; WorkManager creates them through HiltWorkerFactory,
 * they fetch the achievements of games whose cache falls short and upload the emeralds earned.
 */
@RunWith(RobolectricTestRunner::class)
class XBNWorkersTest {
    private val server = ReplacementServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(app, AreaXDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The account points the networking hosts at this server. restoreHosts in tearDown undoes
     * this, because the hosts are shared by every test in the process.
     */
    private val account = XbnTestAccount(server, app, db)

    @After
    fun tearDown() {
        // WorkManager is closed before the database and the server that the workers read from.
        closeWorkManager()
        db.close()
        server.stop()
        account.restoreHosts()
    }

    @Test
    fun fetchedGamesScheduleTheWorkersWhichCacheAchievementsAndUploadEmeralds() = runBlocking {
        account.signIn()
        val users = account.users
        val games = account.games
        val achievements = account.achievements
        val emeralds = account.emeralds
        // A copy-on-write list is used because workers append on WorkManager's threads while the
        // wait loop below reads the list.
        val uploads = CopyOnWriteArrayList<ReqUpdateUser>()
        // Records the request passed to updateUser and answers null to every member.
        val areaXApi = fake<AreaXApi> { name, args -> if (name == "updateUser") uploads += args[0] as ReqUpdateUser; null }
        // The keys are worker class names, and each { ... } is a Provider lambda. The cast gives
        // the map the type that the factory provider expects.
        @Suppress("UNCHECKED_CAST")
        val factories = mapOf(
            XBNUpdateDataWorker::class.java.name to XBNUpdateDataWorker_AssistedFactory_Impl.create(
                XBNUpdateDataWorker_Factory.create({ games }, { achievements }, { emeralds })),
            XBNPeriodicWorker::class.java.name to XBNPeriodicWorker_AssistedFactory_Impl.create(
                XBNPeriodicWorker_Factory.create({ users }, { games }, { achievements }, { emeralds }, { areaXApi }))
        ) as Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>
        // setDelegate makes WorkManager.getInstance return this instance, so work scheduled by
        // fetchGames is created through the factories above. It must be installed before
        // fetchGames runs.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app,
            Configuration.Builder().setWorkerFactory(WorkerFactoryModule_ProvideFactoryFactory.provideFactory(factories)).build()))

        games.fetchGames("2533274800000001", "u1", "QuietMountain", true, app).getOrThrow()
        val work = WorkManager.getInstance(app)
        // Periodic work never reaches SUCCEEDED; ENQUEUED is the state it holds between runs, so
        // the wait also needs a recorded upload. firstOrNull covers the moment before the work
        // exists. The wait gives up after 30,000 ms.
        idleUntil(30_000) {
            uploads.isNotEmpty() && work.getWorkInfosForUniqueWork("xbn_update_worker").get().firstOrNull()?.state == WorkInfo.State.SUCCEEDED &&
                work.getWorkInfosForUniqueWork("xbn_periodic_worker").get().firstOrNull()?.state == WorkInfo.State.ENQUEUED
        }

        // single() also checks that each unique name holds exactly one work entry.
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfosForUniqueWork("xbn_update_worker").get().single().state)
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork("xbn_periodic_worker").get().single().state)
        // Achievements 1, 2 and 3 of the first game are now in the cache. They are sorted because
        // cache order is not under test.
        assertEquals(listOf(1, 2, 3), achievements.cachedAchievements("1790000001").map { it.id }.sorted())
        assertEquals(listOf("1790000002"), emeralds.fetchEmeralds("u1").getOrThrow().map { it.gameId })
        // The first upload carries the account's ids, a gamerscore of 1250 and an emerald count of
        // 1, matching the single emerald game checked on the line above.
        assertEquals(ReqUpdateUser(id = "u1", xbnXuid = "2533274800000001", xbnGamertag = "QuietMountain", gamerscore = 1250, xbnEmeralds = 1),
            uploads.first())
    }
}
