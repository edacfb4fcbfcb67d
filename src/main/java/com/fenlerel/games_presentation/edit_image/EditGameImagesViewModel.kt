/*
 * Backs the image-editing screen for one game: the user picks or deletes a cover and artwork, and
 * saving hands the pending bitmaps and delete flags to the use cases. Picked bitmaps live in two
 * state flows, while the Compose state holds the stored URLs, which are blanked once an image is
 * replaced or deleted. A collector on the subscription status keeps the pro flag and URLs current,
 * and saving goes ahead only with pro. After a successful save, the image loader's cache entries
 * for the game's URLs are removed and a one-off success event is sent.
 */
package com.fenlerel.games_presentation.edit_image

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.games_presentation.di.GamesViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import coil.imageLoader
import coil.memory.MemoryCache
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.games_domain.use_case.EditGameImagesUseCases
import com.fenlerel.games_presentation.R
import com.fenlerel.purchase_domain.model.AreaXSubscription
import com.fenlerel.purchase_domain.repository.PurchaseRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Builds the view model through Hilt's activity entry point so the game can be passed in;
 * viewModel returns any instance already held by storeOwner, so the game only counts on first
 * creation.
 */
@Composable
fun editGameImagesViewModel(
    game: Game,
    storeOwner: ViewModelStoreOwner,
    activity: Activity,
): EditGameImagesViewModel {
    val factoryViewModelFactoryProvider =
        EntryPointAccessors.fromActivity(activity, GamesViewModelFactoryProvider::class.java)
    val creationFactory =
        EditGameImagesViewModel.provideFactory(factoryViewModelFactoryProvider.editGameImagesViewModelFactory(), game)
    return viewModel<EditGameImagesViewModel>(
        storeOwner,
        factory = creationFactory,
    )
}

/**
 * Built through Factory, with the game supplied at runtime and the use cases and purchase
 * repository injected.
 */
class EditGameImagesViewModel @AssistedInject constructor (
    private val useCases: EditGameImagesUseCases,
    private val purchaseRepository: PurchaseRepository,
    @Assisted val game: Game
): ViewModel() {

    /**
     * Compose-observable state; only this class writes it, always by copying so untouched fields
     * keep their values.
     */
    var state by mutableStateOf(EditGameImagesState())
        private set

    /**
     * A default rendezvous channel: send suspends until the screen collects, and each event
     * reaches one collector.
     */
    private val _uiEvent = Channel<EditGameImagesUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Picked bitmap not yet saved; null means no new cover, which is also what deletion and reset
     * set.
     */
    private val _cover = MutableStateFlow<Bitmap?>(null)
    val cover = _cover.asStateFlow()

    private val _artwork = MutableStateFlow<Bitmap?>(null)
    val artwork = _artwork.asStateFlow()

    /**
     * Tell save to remove the stored image; set by the delete events and cleared only by reset,
     * not by a later upload.
     */
    private var deletedCover: Boolean = false
    private var deletedArtwork: Boolean = false

    init {
        // Loads the stored URLs and clears pending edits before the subscription collector starts.
        reset()
        viewModelScope.launch {
            // Refresh the image URLs only when the pro status actually changes
            purchaseRepository.liveSubscriptionStatus().asFlow().collect { status ->
                if ((state.doesUserHavePro && status == AreaXSubscription.STANDARD) || (!state.doesUserHavePro && status == AreaXSubscription.PRO)) {
                    // Runs only when the status flips the current pro flag. With the default true,
                    // a first STANDARD status refetches the URLs and sets pro to false, while a
                    // PRO status changes nothing; any other status is ignored.
                    val customUrls = useCases.urls(gameId = game.id, force = false)
                    state = state.copy(
                        doesUserHavePro = status == AreaXSubscription.PRO,
                        coverUrl = customUrls.coverUrl,
                        artworkUrl = customUrls.artworkUrl
                    )
                }
            }
        }
        useCases.trackScreenViewed()
    }

    fun onEvent(event: EditGameImagesEvent) {
        when (event) {
            is EditGameImagesEvent.OnDeleteCover -> {
                // Blank the URL and drop any pending bitmap so no cover remains, and flag the
                // removal for save.
                deletedCover = true
                state = state.copy(coverUrl = "")
                viewModelScope.launch {
                    _cover.emit(null)
                }
            }
            is EditGameImagesEvent.OnDeleteArtwork -> {
                deletedArtwork = true
                state = state.copy(artworkUrl = "")
                viewModelScope.launch {
                    _artwork.emit(null)
                }
            }
            is EditGameImagesEvent.OnCoverUploadFailed -> {
                state = state.copy(
                    errorAlert = UIAlert(
                        title = UIText.StringResource(R.string.custom_cover_upload_failed),
                        message = UIText.StringResource(R.string.custom_image_upload_failed_message)
                    )
                )
            }
            is EditGameImagesEvent.OnCoverUploaded -> {
                // emit is a suspend function, hence the launch; the URL is blanked so the old
                // stored URL no longer stands for the cover.
                viewModelScope.launch {
                    _cover.emit(event.bitmap)
                }
                state = state.copy(coverUrl = "")
            }
            is EditGameImagesEvent.OnArtworkUploadFailed -> {
                state = state.copy(
                    errorAlert = UIAlert(
                        title = UIText.StringResource(R.string.custom_artwork_upload_failed),
                        message = UIText.StringResource(R.string.custom_image_upload_failed_message)
                    )
                )
            }
            is EditGameImagesEvent.OnArtworkUploaded -> {
                viewModelScope.launch {
                    _artwork.emit(event.bitmap)
                }
                state = state.copy(artworkUrl = "")
            }
            is EditGameImagesEvent.OnDismissAlert -> {
                // Clears both alerts at once, whichever one is showing.
                state = state.copy(errorAlert = null, proSubscriptionAlert = null)
            }
            is EditGameImagesEvent.OnSaveImages -> {
                // Without pro, nothing is saved; the pro alert is shown and pending edits are
                // kept.
                if (state.doesUserHavePro) {
                    saveImages(event.context)
                } else {
                    displayPremiumAlert()
                }
            }
        }
    }

    /**
     * Public, so pending edits can be thrown away: refetches the URLs without forcing, clears both
     * delete flags and both pending bitmaps. Alerts, loading and the pro flag are left as they
     * are.
     */
    fun reset() {
        val customUrls = useCases.urls(gameId = game.id, force = false)
        state = state.copy(
            coverUrl = customUrls.coverUrl,
            artworkUrl = customUrls.artworkUrl,
        )
        deletedCover = false
        deletedArtwork = false
        viewModelScope.launch {
            _cover.emit(null)
            _artwork.emit(null)
        }
    }

    private fun saveImages(context: Context) {
        // isLoading stays true until the handler runs, and both outcomes reset it.
        state = state.copy(isLoading = true)
        useCases.save(
            gameId = game.id,
            cover = _cover.value,
            artwork = _artwork.value,
            deletedCover = deletedCover,
            deletedArtwork = deletedArtwork,
            handler = { result ->
                result.fold(onSuccess = {
                    removeImagesFromMemory(context)
                    state = state.copy(isLoading = false)
                    viewModelScope.launch {
                        // send suspends until the screen collects the event, so it needs its own
                        // coroutine.
                        _uiEvent.send(EditGameImagesUiEvent.OnSuccess)
                    }
                }, onFailure = {
                    state = state.copy(
                        isLoading = false,
                        errorAlert = UIAlert(
                            title = UIText.StringResource(R.string.delete_custom_art_failed_title),
                            message = UIText.DynamicString(it.message ?: "")
                        )
                    )
                })
            })
    }

    private fun displayPremiumAlert() {
        state = state.copy(
            proSubscriptionAlert = UIAlert(
                title = UIText.StringResource(R.string.pro_alert_title_images),
                message = UIText.StringResource(R.string.pro_alert_message_images)
            )
        )
    }

    /**
     * Removes Coil's disk and memory cache entries for the game's URLs, fetched with force = true,
     * so later loads get the saved images instead of cached copies.
     */
    private fun removeImagesFromMemory(context: Context) {
        val customUrls = useCases.urls(gameId = game.id, force = true)

        // Remove cover images
        context.imageLoader.diskCache?.remove(customUrls.coverUrl)
        context.imageLoader.memoryCache?.remove(MemoryCache.Key(customUrls.coverUrl))

        // Remove artwork images
        context.imageLoader.diskCache?.remove(customUrls.artworkUrl)
        context.imageLoader.memoryCache?.remove(MemoryCache.Key(customUrls.artworkUrl))
    }

    /**
     * Dagger generates this so the view model can be built with a game chosen at runtime.
     */
    @AssistedFactory
    interface Factory {
        fun create(game: Game): EditGameImagesViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            game: Game
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The cast is unchecked because modelClass is ignored, so this factory must only be
            // asked for EditGameImagesViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(game) as T
            }
        }
    }

}
