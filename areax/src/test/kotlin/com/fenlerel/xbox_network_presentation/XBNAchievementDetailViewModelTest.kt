/*
 * Builds the achievement detail view model from fakes, a locked achievement and a game. It checks
 * the derived screen state and that choosing a guide emits exactly one OpenUrl event.
 * Robolectric's main looper is idled so that coroutines launched on viewModelScope run.
 */
package com.fenlerel.xbox_network_presentation

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.repository.UserRepository
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.games_domain.fake
import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbox_network_presentation.achievement.detail.XBNAchievementDetailEvent
import com.fenlerel.xbox_network_presentation.achievement.detail.XBNAchievementDetailViewModel
import com.fenlerel.xbox_network_presentation.model.XBNGuideType
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class XBNAchievementDetailViewModelTest {

    @Test
    fun lockedAchievementShowsItsProgressAndOpensAGuide() {
        // A locked achievement whose progress is 42.6.
        val achievement = XBNAchievement(
            "g1", 7, "g1_7", "Marathon", false, false, "Ran it", "Run 100 km", 50, "NotStarted",
            "icon", 0, null, emptyList(), null, 42.6f, "Halo"
        )
        val game = XBNGame("g1", "cover", "Halo", "", "", listOf("Xbox360"), null, null)
        // Answers true to isDeviceUser and null to every other member. The next fake hands it out
        // as userRepository.
        val user = fake<UserRepository> { name, _ -> if (name == "isDeviceUser") true else null }
        val viewModel = XBNAchievementDetailViewModel(
            fake { name, _ -> if (name == "userRepository") user else null }, fake(), achievement, game, "u1"
        )

        val state = viewModel.state
        assertEquals("icon", state.achievementIconUrl)
        assertEquals("Run 100 km", state.detail)
        // 42.6 becomes 42, so the percentage is truncated, not rounded.
        assertEquals(42, state.progressPercentage)
        // A 360 game's cover is not shown full width.
        assertFalse(state.isImageFullWidth)
        // The game id and the achievement number are joined by a colon.
        assertEquals("g1:7", state.taggableId)

        val events = mutableListOf<UIEvent>()
        // The collector starts and the looper idles before the guide is chosen, so the event is
        // not emitted before anything listens.
        viewModel.viewModelScope.launch { viewModel.uiEvent.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onEvent(XBNAchievementDetailEvent.OnGuideSelected(XBNGuideType.GOOGLE))
        shadowOf(Looper.getMainLooper()).idle()
        // The expected URL is built by the same guide type from the game and achievement names.
        assertEquals(UIEvent.OpenUrl(XBNGuideType.GOOGLE.url("Halo", "Marathon")), events.single())
    }
}
