/*
 * Drives CreateTagViewModel built from SortFilterDomainModule's use cases. Its tag repository runs
 * over ProfileTestSupport's api and db, which talk to the local replacement server. Emitted UI
 * events are gathered into a list from construction onward. The tests cover three paths: a save
 * that succeeds and resets the form, a save that fails and keeps the form, and two quick saves
 * that still create one tag.
 */
package com.fenlerel.sort_filter_presentation

import androidx.lifecycle.viewModelScope
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.games_domain.fake
import com.fenlerel.playstation_network_presentation.idleUntil
import com.fenlerel.profile_presentation.ProfileTestSupport
import com.fenlerel.sort_filter_domain.di.SortFilterDomainModule
import com.fenlerel.sort_filter_presentation.tags.create.CreateTagEvent
import com.fenlerel.sort_filter_presentation.tags.create.CreateTagViewModel
import com.fenlerel.tags_data.di.TagsDataModule
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Creating a tag through the view model as its Hilt module builds it, saved on the local replacement server. */
@RunWith(RobolectricTestRunner::class)
class CreateTagViewModelTest : ProfileTestSupport() {
    /**
     * The same repository instance is read back through cachedTags to check what was stored.
     */
    private val tags = TagsDataModule.provideListTagsRepository(api, db)
    private val viewModel = CreateTagViewModel(SortFilterDomainModule.provideCreateTagUseCases(tags, loggedIn, fake()))
    /**
     * Collection starts in viewModelScope as the test object is built, so no event sent during a
     * test is missed; the list keeps emission order.
     */
    private val events = mutableListOf<UIEvent>().also { list ->
        viewModel.viewModelScope.launch { viewModel.uiEvent.collect { list += it } }
    }

    @Test
    fun namedTagIsSavedInTheChosenColourThenTheFormResets() {
        viewModel.onEvent(CreateTagEvent.OnNameChanged("Co-op"))
        viewModel.onEvent(CreateTagEvent.OnColorSelected(1))
        viewModel.onEvent(CreateTagEvent.OnSave)
        // isLoading is already true right after OnSave returns, before the save completes.
        assertTrue(viewModel.state.isLoading)
        // Waits for both the event and the end of loading, since either alone may arrive first.
        idleUntil { events.isNotEmpty() && !viewModel.state.isLoading }

        assertEquals(listOf<UIEvent>(UIEvent.Success), events)
        val tag = runBlocking { tags.cachedTags("u1") }.single()
        // Colour index 1 is stored as the hex string asserted here, without a leading '#'.
        assertEquals("Co-op" to "c70039", tag.name to tag.colorHex)
        // After a success the name is cleared and the colour index goes back to 0.
        assertEquals("" to 0, viewModel.state.name to viewModel.state.selectedColorIndex)
    }

    @Test
    fun failedSaveKeepsTheFormAndShowsAnAlert() {
        // Stopping the server first makes the save request fail.
        server.stop()
        viewModel.onEvent(CreateTagEvent.OnNameChanged("Co-op"))
        viewModel.onEvent(CreateTagEvent.OnColorSelected(2))
        viewModel.onEvent(CreateTagEvent.OnSave)
        idleUntil { !viewModel.state.isLoading }

        assertNotNull(viewModel.state.errorAlert)
        assertEquals("Co-op" to 2, viewModel.state.name to viewModel.state.selectedColorIndex)
        // A failed save sends no UI event and caches no tag.
        assertTrue(events.isEmpty() && runBlocking { tags.cachedTags("u1") }.isEmpty())
    }

    @Test
    fun saveTappedTwiceCreatesOneTag() {
        viewModel.onEvent(CreateTagEvent.OnNameChanged("Co-op"))
        viewModel.onEvent(CreateTagEvent.OnSave)
        viewModel.onEvent(CreateTagEvent.OnSave)
        idleUntil { events.isNotEmpty() && !viewModel.state.isLoading }
        // Gives a possible second Success time to arrive before the single-event assertion below.
        idleUntil(1000) { events.size > 1 }

        assertEquals(listOf<UIEvent>(UIEvent.Success), events)
        assertEquals(1, runBlocking { tags.cachedTags("u1") }.size)
    }
}
