/*
 * Drives the trophy share view model for a platinum, with use cases from
 * PlaystationNetworkDomainModule2 over fakes and no network or database. The first test checks the
 * state built from the game and trophy: artwork taken from the game's cover image, the layouts
 * offered, and the platinum number the fake supplies. It also checks how selecting a layout or
 * toggling an option changes the tint, gradient and option order. The second test makes the
 * MediaStore output stream fail and checks that saveImage throws and emits no UI event.
 */
package com.fenlerel.playstation_network_presentation

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax_user_domain.model.settings.LocalUserSettings
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.core_domain.domain.navigation.UIEvent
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
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sharing a platinum: the share card's choices and what each one resets. */
@RunWith(RobolectricTestRunner::class)
class PSNShareTrophyViewModelTest {

    @Test
    fun aGameWithArtworkOffersEveryLayoutAndEachLayoutResetsTheTint() {
        // The single image has type GAMEHUB_COVER_ART, and its URL is what artworkUrl is expected
        // to hold.
        val game = PSNGame(
            "NPWR1", false, null, "Harbor", Platform.PS5, null, null, PSNTrophyTotals(platinum = 1),
            PSNGameUserProgress("NPWR1", "psn1", 100, 0, 0, 0, 1),
            images = listOf(PSNGameImage("NPWR1", "T1", "GAMEHUB_COVER_ART", "http://127.0.0.1/art.png"))
        )
        // A platinum trophy of game NPWR1 that is not hidden.
        val trophy = PSNTrophy("NPWR1:0", 0, "NPWR1", false, PSNTrophyType.PLATINUM, "All done", "", null, "default")
        // The second fake answers platinumNumber with 7, which the state is expected to show;
        // every other call on the fakes returns null.
        val useCases = PlaystationNetworkDomainModule2.providePsnShareTrophyUseCases(
            fake<SettingsRepository> { name, _ -> if (name == "localUserSettings") LocalUserSettings.default else null },
            fake { name, _ -> if (name == "platinumNumber") 7 else null },
            fake()
        )
        val viewModel = PSNShareTrophyViewModel(useCases, PSNTrophyDetails(trophy, null, game))
        // The number arrives asynchronously, so the test waits for it before asserting.
        idleUntil { viewModel.state.platinumNumber == 7 }

        assertEquals("http://127.0.0.1/art.png", viewModel.state.artworkUrl)
        // With artwork present, the vertical artwork layout is selected first.
        assertEquals(PSNShareTrophyLayout.ARTWORK_VERTICAL, viewModel.state.selectedLayout)
        // With artwork, all four layouts are offered.
        assertEquals(4, viewModel.state.layouts.size)
        assertEquals(7, viewModel.state.platinumNumber)

        // Switching the layout resets the tint, here to DARK, along with the two-colour gradient
        // asserted below.
        viewModel.onEvent(PSNShareTrophyEvent.OnLayoutSelected(PSNShareTrophyLayout.ARTWORK_HORIZONTAL))
        assertEquals(PSNShareTrophyTint.DARK, viewModel.state.selectedTint)
        assertEquals(listOf(Color(0xff1F2022), Color(0xff2A2A2D)), viewModel.state.gradient)

        // ICON starts on; switched off and on again it goes to the end of the selection.
        viewModel.onEvent(PSNShareTrophyEvent.OnOptionSelected(PSNShareTrophyOptionType.ICON))
        viewModel.onEvent(PSNShareTrophyEvent.OnOptionSelected(PSNShareTrophyOptionType.ICON))
        // After the off-and-on toggle, ICON is last in selectedOptions rather than back in its
        // first place.
        assertEquals(PSNShareTrophyOptionType.ICON, viewModel.state.selectedOptions.last())
    }

    @Test
    fun aFailedWriteOfTheImageIsThrownAndNotReportedAsSaved() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // This game has no images, so no artwork is involved in the save.
        val game = PSNGame("NPWR1", false, null, "Harbor", Platform.PS5, null, null, PSNTrophyTotals(platinum = 1), PSNGameUserProgress("NPWR1", "psn1", 100, 0, 0, 0, 1))
        val trophy = PSNTrophy("NPWR1:0", 0, "NPWR1", false, PSNTrophyType.PLATINUM, "All done", "", null, "default")
        // Only localUserSettings is answered; both other fakes return null for everything.
        val useCases = PlaystationNetworkDomainModule2.providePsnShareTrophyUseCases(
            fake<SettingsRepository> { name, _ -> if (name == "localUserSettings") LocalUserSettings.default else null }, fake(), fake()
        )
        val viewModel = PSNShareTrophyViewModel(useCases, PSNTrophyDetails(trophy, null, game))
        val events = mutableListOf<UIEvent>()
        // Every UI event is collected from before the save, so a late Success would be caught.
        viewModel.viewModelScope.launch { viewModel.uiEvent.collect { events += it } }
        // The picture's new MediaStore entry is the first insert; writing to it fails, as on a full disk.
        shadowOf(app.contentResolver).registerOutputStream(
            Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"),
            object : OutputStream() { override fun write(b: Int) = throw IOException("No space left on device") }
        )

        // saveImage is expected to let the stream's IOException escape to the caller rather than
        // turn it into an event.
        assertThrows(IOException::class.java) { viewModel.saveImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).asImageBitmap(), app) }
        // Runs whatever the save queued on the main looper, so an event posted after the throw
        // would still reach events before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing may have been emitted, including Success.
        assertEquals(emptyList<UIEvent>(), events)
    }
}
