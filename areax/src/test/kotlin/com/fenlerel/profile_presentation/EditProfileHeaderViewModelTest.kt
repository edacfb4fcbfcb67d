/*
 * Drives the profile header editor as a basic-tier user. A save that includes a pro-only choice is
 * stopped with a subscription alert, and saving without the pro features then stores the free
 * choices. The logged-in repository is a fake that reads the user and settings from the test
 * support and records avatar updates. It hands display settings to the real settings repository,
 * so the test can read back what reached the server.
 */
package com.fenlerel.profile_presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.settings.DisplaySettings
import com.fenlerel.areax_user_domain.model.settings.UserProfileHeaderType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.model.Avatars
import com.fenlerel.games_domain.fake
import com.fenlerel.playstation_network_presentation.idleUntil
import com.fenlerel.profile_domain.di.ProfileViewModelScopedModule
import com.fenlerel.profile_presentation.profile_header.EditProfileHeaderEvent
import com.fenlerel.profile_presentation.profile_header.EditProfileHeaderViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditProfileHeaderViewModelTest : ProfileTestSupport() {
    /**
     * Ids passed to updateAvatar, in call order.
     */
    private val avatarIds = mutableListOf<Int>()

    // A basic-tier user whose display settings are saved through the settings repository, as the app's repository does.
    private val header = fake<LoggedInUserRepository> { name, args ->
        when {
            name == "user" -> user
            name == "settings" -> settings
            name == "userId" -> "u1"
            name == "premiumTier" -> PremiumTier.BASIC
            name == "premiumTierLive" -> MutableLiveData(PremiumTier.BASIC)
            // Waits for the real settings save and returns its result, always for user u1.
            name.startsWith("updateDisplaySettings") -> runBlocking { settingsRepository.updateDisplaySettings(args[0] as DisplaySettings, "u1") }
            name.startsWith("updateAvatar") -> Result.success("").also { avatarIds += args[0] as Int }
            else -> null
        }
    }

    @Test
    fun proHeaderIsRefusedToABasicUserWhoSavesTheFreeChoices() {
        val viewModel = EditProfileHeaderViewModel(
            ProfileViewModelScopedModule.provideEditProfileHeaderUseCases(fake(), header, fake(), fake()), header
        )
        // UI events are collected in the view model's own scope before any event is sent, so none
        // emitted later is missed.
        val events = mutableListOf<UIEvent>().also { list -> viewModel.viewModelScope.launch { viewModel.uiEvent.collect { list += it } } }
        viewModel.onEvent(EditProfileHeaderEvent.OnHeaderTypeChanged(UserProfileHeaderType.CENTERED))
        viewModel.onEvent(EditProfileHeaderEvent.OnShowHideTrophies(false))
        viewModel.onEvent(EditProfileHeaderEvent.OnAvatarSelected(Avatars.avatars[2]))
        viewModel.onEvent(EditProfileHeaderEvent.OnSaveSelections)
        idleUntil { viewModel.state.proSubscriptionAlert != null }
        assertNotNull(viewModel.state.proSubscriptionAlert)
        // The refused save changes nothing: no avatar was sent and loading is not left on.
        assertTrue(avatarIds.isEmpty() && !viewModel.state.isLoading)

        viewModel.onEvent(EditProfileHeaderEvent.OnSaveWithoutProFeatures)
        idleUntil { events.isNotEmpty() }
        assertEquals(listOf<UIEvent>(UIEvent.Success), events)
        // Only the free choices were saved, and the avatar went through updateAvatar with the
        // chosen avatar's id.
        assertEquals(listOf(Avatars.avatars[2].id), avatarIds)
        val saved = stored("user-display-settings?user=u1")
        // The assertion message is the whole stored record, so a failure shows what was saved.
        assertTrue(saved, saved.contains("\"profile_hidden\":\"4\"") && saved.contains("\"header\":0"))
    }
}
