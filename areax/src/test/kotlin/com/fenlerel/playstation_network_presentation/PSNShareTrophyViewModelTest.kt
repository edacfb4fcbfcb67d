package com.fenlerel.playstation_network_presentation

import androidx.compose.ui.graphics.Color
import com.fenlerel.areax_user_domain.model.settings.LocalUserSettings
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.games_domain.fake
import com.fenlerel.playstation_network_domain.di.PlaystationNetworkDomainModule2
import com.fenlerel.playstation_network_presentation.trophy.share.PSNShareTrophyEvent
import com.fenlerel.playstation_network_presentation.trophy.share.PSNShareTrophyOptionType
import com.fenlerel.playstation_network_presentation.trophy.share.PSNShareTrophyViewModel
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.model.game.PSNGameImage
import com.fenlerel.psn_domain.model.game.PSNGameUserProgress
import com.fenlerel.psn_domain.model.game.PSNTrophyTotals
import com.fenlerel.psn_domain.model.share.PSNShareTrophyLayout
import com.fenlerel.psn_domain.model.share.PSNShareTrophyTint
import com.fenlerel.psn_domain.model.trophy.PSNTrophy
import com.fenlerel.psn_domain.model.trophy.PSNTrophyDetails
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sharing a platinum: the share card's choices and what each one resets. */
@RunWith(RobolectricTestRunner::class)
class PSNShareTrophyViewModelTest {

    @Test
    fun aGameWithArtworkOffersEveryLayoutAndEachLayoutResetsTheTint() {
        val game = PSNGame(
            "NPWR1", false, null, "Harbor", Platform.PS5, null, null, PSNTrophyTotals(platinum = 1),
            PSNGameUserProgress("NPWR1", "psn1", 100, 0, 0, 0, 1),
            images = listOf(PSNGameImage("NPWR1", "T1", "GAMEHUB_COVER_ART", "http://127.0.0.1/art.png"))
        )
        val trophy = PSNTrophy("NPWR1:0", 0, "NPWR1", false, PSNTrophyType.PLATINUM, "All done", "", null, "default")
        val useCases = PlaystationNetworkDomainModule2.providePsnShareTrophyUseCases(
            fake<SettingsRepository> { name, _ -> if (name == "localUserSettings") LocalUserSettings.default else null },
            fake { name, _ -> if (name == "platinumNumber") 7 else null },
            fake()
        )
        val viewModel = PSNShareTrophyViewModel(useCases, PSNTrophyDetails(trophy, null, game))
        idleUntil { viewModel.state.platinumNumber == 7 }

        assertEquals("http://127.0.0.1/art.png", viewModel.state.artworkUrl)
        assertEquals(PSNShareTrophyLayout.ARTWORK_VERTICAL, viewModel.state.selectedLayout)
        assertEquals(4, viewModel.state.layouts.size)
        assertEquals(7, viewModel.state.platinumNumber)

        viewModel.onEvent(PSNShareTrophyEvent.OnLayoutSelected(PSNShareTrophyLayout.ARTWORK_HORIZONTAL))
        assertEquals(PSNShareTrophyTint.DARK, viewModel.state.selectedTint)
        assertEquals(listOf(Color(0xff1F2022), Color(0xff2A2A2D)), viewModel.state.gradient)

        // ICON starts on; switched off and on again it goes to the end of the selection.
        viewModel.onEvent(PSNShareTrophyEvent.OnOptionSelected(PSNShareTrophyOptionType.ICON))
        viewModel.onEvent(PSNShareTrophyEvent.OnOptionSelected(PSNShareTrophyOptionType.ICON))
        assertEquals(PSNShareTrophyOptionType.ICON, viewModel.state.selectedOptions.last())
    }
}
