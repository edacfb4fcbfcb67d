/*
 * Checks that after a failed PSN sign-in a second grant code is still sent to authentication. The
 * auth repository fake records every grant code and fails each time. `runUntil` advances the main
 * looper's clock and sleeps a little, so that the view model's timed work runs while the test
 * waits on the state. The test first waits for `isDeletingCookies` to clear and only then sets the
 * npsso cookie.
 */
package com.fenlerel.playstation_network_presentation

import android.os.Looper
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.games_domain.fake
import com.fenlerel.playstation_network_domain.use_case.auth.Authenticate
import com.fenlerel.playstation_network_domain.use_case.auth.CacheExtractedEmailUseCase
import com.fenlerel.playstation_network_domain.use_case.auth.FetchUser
import com.fenlerel.playstation_network_domain.use_case.auth.PSNLoginUseCases
import com.fenlerel.playstation_network_presentation.auth.PSNLoginEvent
import com.fenlerel.playstation_network_presentation.auth.PSNLoginViewModel
import com.fenlerel.psn_domain.model.auth.PSNDecodedToken
import com.fenlerel.psn_domain.repository.PSNAuthRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Signing in to PSN: the grant code from the sign-in page is traded for a token. */
@RunWith(RobolectricTestRunner::class)
class PSNLoginViewModelTest {

    @Test
    fun aSignInThatFailedCanBeTriedAgain() {
        val grantCodes = mutableListOf<String>()
        // Every `authenticate*` call records its grant code and fails with "denied", so each
        // attempt ends in an error alert.
        val auth = fake<PSNAuthRepository> { name, args ->
            if (name.startsWith("authenticate")) {
                grantCodes.add(args[0] as String)
                Result.failure<PSNDecodedToken>(Exception("denied"))
            } else null
        }
        val viewModel = PSNLoginViewModel(
            PSNLoginUseCases(
                Authenticate(auth),
                FetchUser(fake(), fake(), fake(), fake(), fake(), fake(), ApplicationProvider.getApplicationContext()),
                CacheExtractedEmailUseCase(fake())
            ),
            fake()
        )
        // The cookie is set only after `isDeletingCookies` turns false.
        runUntil { !viewModel.state.isDeletingCookies }
        CookieManager.getInstance().setCookie("ca.account.sony.com", "npsso=abc")

        viewModel.onEvent(PSNLoginEvent.OnGrantCodeReceived("code1"))
        runUntil { viewModel.state.errorAlert != null }
        // The alert is dismissed before the second code is sent, so that the alert awaited next
        // comes from the retry.
        viewModel.onEvent(PSNLoginEvent.OnDismissAlert)
        viewModel.onEvent(PSNLoginEvent.OnGrantCodeReceived("code2"))
        runUntil { viewModel.state.errorAlert != null }

        // Both codes, in order, mean that the retry reached authentication again.
        assertEquals(listOf("code1", "code2"), grantCodes)
    }

    /** Runs the main looper, moving its clock on, so the view model's cookie polls run too. */
    private fun runUntil(done: () -> Boolean) {
        // Tries at most 100 rounds of 50 ms of looper time, 5 seconds in all, and returns without
        // error if `done` never holds; the caller's asserts then decide.
        repeat(100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The short real sleep also gives work running off the main looper time to finish.
            Thread.sleep(20)
        }
    }
}
