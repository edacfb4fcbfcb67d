package com.fenlerel.playstation_network_presentation

import android.app.Application
import android.os.Looper
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.model.user.AreaXUserTotals
import com.fenlerel.areax_user_domain.model.user.User
import com.fenlerel.core_domain.domain.di.CoreDomainModule
import com.fenlerel.core_networking.di.PSNNetworkingModule
import com.fenlerel.core_networking.endpoints.psn.PSNApi
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.games_domain.fake
import com.fenlerel.psn_data.di.PSNDataModule
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import stubs.server.ReplacementServer

/** The signed-in user "u1" holding the given PSN lists. */
fun psnTestUser(vararg lists: PSNList) =
    User(AreaXUser("u1", "me", "psn1", "", "", "", null, PremiumTier.BASIC, AreaXUserTotals(0, 0, 0, 0, 0, 0, 0, 0)))
        .copy(psnLists = lists.toList())

/** Runs the main looper until [done] holds or [timeoutMs] (five seconds) pass. */
fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
    val start = System.currentTimeMillis()
    while (!done() && System.currentTimeMillis() - start < timeoutMs) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/**
 * Signs in to the replacement server's PSN account (NetworkHosts pointing at it) and caches its
 * profile. Returns the PSN API signed in and the account id.
 */
suspend fun signInPsn(server: ReplacementServer, app: Application, db: AreaXDatabase): Pair<PSNApi, String> {
    val code = OkHttpClient.Builder().followRedirects(false).build().newCall(
        Request.Builder().url(server.baseUrl() + "psn-auth/authorize?redirect_uri=app://redirect").header("Cookie", "npsso=n1").build()
    ).execute().header("Location")!!.substringAfter("code=")
    val authService = PSNNetworkingModule.providePsnAuthService()
    val token = PSNDataModule.providesPsnAuthRepository(authService, app).authenticate(grantCode = code, npsso = "npsso=n1").getOrThrow()
    val api = PSNNetworkingModule.providePsnApi(
        authService, PSNNetworkingModule.providePsnAuthTokenRepository(app), CoreDomainModule.provideUserPreferences(app), fake()
    )
    PSNDataModule.providesPsnUserRepository(api, db).updateUser(token.accountId, token.accountUUID).getOrThrow()
    return api to token.accountId
}

/** Signs in as above and caches what a sign-in goes on to: the account's games and each game's trophies. */
suspend fun cachePsnAccount(server: ReplacementServer, app: Application, db: AreaXDatabase): PSNApi {
    val (api, accountId) = signInPsn(server, app, db)
    // The game fetch schedules the sync workers, which these tests leave unregistered (see PSNWorkersTest).
    WorkManagerImpl.setDelegate(WorkManagerImpl(app,
        Configuration.Builder().setWorkerFactory(WorkerFactoryModule_ProvideFactoryFactory.provideFactory(emptyMap())).build()))
    val trophies = PSNDataModule.providesTrophyRepository(api, db)
    PSNDataModule.providesPsnGameRepository(api, db, trophies).fetchGames(accountId, true, "u1", app).getOrThrow().forEach {
        trophies.fetchTrophies(it.id, accountId, it.platform, true).getOrThrow()
    }
    return api
}

/** Cancels the work a test scheduled and closes the WorkManager it set, so no later test sees either. */
fun closeWorkManager() {
    val workManager = WorkManagerImpl.getInstance() ?: return
    workManager.cancelAllWork().result.get()
    workManager.close()
    WorkManagerImpl.setDelegate(null)
}
