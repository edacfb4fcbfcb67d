/*
 * Drives the trophy details view model from a hand-built PSNTrophyDetails, with use cases from
 * PlaystationNetworkDomainModule2 over fake settings and user repositories. The first test follows
 * a hidden, unearned trophy through the reveal prompt. It checks that the local settings object is
 * marked as seen, that choosing the second prompt action reveals only this trophy, and what the
 * YouTube guide query is. The second test gives the trophy progress earned on 30 December 2024 and
 * checks that the earned text keeps the calendar year.
 */
package com.fenlerel.playstation_network_presentation

import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax_user_domain.model.settings.DisplaySettings
import com.fenlerel.areax_user_domain.model.settings.ListDisplaySettings
import com.fenlerel.areax_user_domain.model.settings.LocalUserSettings
import com.fenlerel.areax_user_domain.model.settings.NotificationSettings
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.areax_user_domain.repository.UserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.games_domain.fake
import com.fenlerel.playstation_network_domain.di.PlaystationNetworkDomainModule2
import com.fenlerel.playstation_network_presentation.model.PSNGuideType
import com.fenlerel.playstation_network_presentation.trophy.details.PSNTrophyDetailsEvent
import com.fenlerel.playstation_network_presentation.trophy.details.PSNTrophyDetailsViewModel
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.model.game.PSNGameUserProgress
import com.fenlerel.psn_domain.model.game.PSNTrophyTotals
import com.fenlerel.psn_domain.model.trophy.PSNTrophy
import com.fenlerel.psn_domain.model.trophy.PSNTrophyDetails
import com.fenlerel.psn_domain.model.trophy.PSNTrophyProgress
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** A hidden, unearned trophy's details: the one-time reveal prompt and the guide search. */
@RunWith(RobolectricTestRunner::class)
class PSNTrophyDetailsViewModelTest {

    @Test
    fun aHiddenTrophyIsRevealedThroughThePromptAndItsGuideIsSearched() {
        // seenHiddenTrophiesPrompt starts false so the prompt is shown; the test later reads this
        // same object and expects the flag to be true on it.
        val local = LocalUserSettings.default.copy(seenHiddenTrophiesPrompt = false)
        val settingsRepository = fake<SettingsRepository> { name, _ -> if (name == "localUserSettings") local else null }
        val settings = UserSettings(DisplaySettings.default("u1"), NotificationSettings.default("u1"), ListDisplaySettings.default("u1"))
        val loggedIn = fake<LoggedInUserRepository> { name, _ -> if (name == "settings") settings else null }
        // Only isDeviceUser is answered, as true.
        val user = fake<UserRepository> { name, _ -> if (name == "isDeviceUser") true else null }
        val game = PSNGame("NPWR1", false, null, "Harbor", Platform.PS5, "http://127.0.0.1/icon.png", null, PSNTrophyTotals(),
            PSNGameUserProgress("NPWR1", "acc1", 0, 0, 0, 0, 0))
        // The true fourth argument marks the trophy hidden; "Secret" is the name that ends up in
        // the guide query.
        val trophy = PSNTrophy("NPWR1:4", 4, "NPWR1", true, PSNTrophyType.GOLD, "Secret", "Do it", null, "default")
        // No progress is passed in the details, which is why the trophy is expected to be locked.
        val viewModel = PSNTrophyDetailsViewModel(
            PlaystationNetworkDomainModule2.provideTrophyDetailsUseCases(settingsRepository, loggedIn), fake(),
            fake<UserRepositoryProvider> { name, _ -> if (name == "userRepository") user else null }, loggedIn,
            PSNTrophyDetails(trophy, null, game), "", "u1"
        )
        // Checked right after construction with no wait, so both flags are set as the view model
        // is built.
        assertEquals(true, viewModel.state.isHidden)
        assertEquals(true, viewModel.state.isLocked)

        // Asking for the hidden text opens the prompt instead of revealing the text, and marks the
        // prompt as seen.
        viewModel.onEvent(PSNTrophyDetailsEvent.OnShowHiddenInformation)
        val prompt = viewModel.state.promptData
        assertNotNull(prompt)
        // The LocalUserSettings instance given to the fake is changed in place.
        assertEquals(true, local.seenHiddenTrophiesPrompt)
        // "Only this trophy" clears this screen's flag and closes the prompt.
        prompt!!.actions[1].action()
        assertEquals(false, viewModel.state.isHidden)
        assertEquals(null, viewModel.state.promptData)

        val events = mutableListOf<UIEvent>()
        // The collector starts before the guide event, so its UI event is not missed.
        viewModel.viewModelScope.launch { viewModel.uiEvent.collect { events += it } }
        viewModel.onEvent(PSNTrophyDetailsEvent.OnGuideSelected(PSNGuideType.YOUTUBE))
        idleUntil { events.isNotEmpty() }
        // The query is the game name, the trophy name and "guide", joined by spaces.
        assertEquals(listOf(UIEvent.OpenYouTubeQuery("Harbor Secret guide")), events)
    }

    @Test
    fun aTrophyEarnedInTheLastDaysOfDecemberShowsThatYear() {
        val settings = UserSettings(DisplaySettings.default("u1"), NotificationSettings.default("u1"), ListDisplaySettings.default("u1"))
        val loggedIn = fake<LoggedInUserRepository> { name, _ -> if (name == "settings") settings else null }
        val user = fake<UserRepository> { name, _ -> if (name == "isDeviceUser") true else null }
        val game = PSNGame("NPWR1", false, null, "Harbor", Platform.PS5, "http://127.0.0.1/icon.png", null, PSNTrophyTotals(),
            PSNGameUserProgress("NPWR1", "acc1", 0, 0, 0, 0, 0))
        // Not hidden, so no prompt is involved.
        val trophy = PSNTrophy("NPWR1:4", 4, "NPWR1", false, PSNTrophyType.GOLD, "Winter", "Do it", null, "default")
        // 30 December 2024, 12:00 UTC: a Monday in the week that starts the week-based year 2025.
        val progress = PSNTrophyProgress("p4", 4, "NPWR1", false, 10.0, PSNTrophyType.GOLD, true, Date(1735560000000L),
            null, null, null, false)
        // This time the details carry the progress above.
        val viewModel = PSNTrophyDetailsViewModel(
            PlaystationNetworkDomainModule2.provideTrophyDetailsUseCases(
                fake<SettingsRepository> { name, _ -> if (name == "localUserSettings") LocalUserSettings.default else null }, loggedIn
            ), fake(),
            fake<UserRepositoryProvider> { name, _ -> if (name == "userRepository") user else null }, loggedIn,
            PSNTrophyDetails(trophy, progress, game), "", "u1"
        )

        // earnedText needs a Context, here the Robolectric application.
        val earned = viewModel.earnedText(ApplicationProvider.getApplicationContext())
        // The text itself is the failure message, so a mismatch shows what was produced; the
        // calendar year 2024 is expected, not the week-based year 2025 of the same day.
        assertTrue(earned, earned.contains("30th December 2024"))
    }
}
