/*
 * Holds the on-screen state for one PlayStation trophy's details page and turns user events into
 * state changes or one-off UI events. The initial state is built once, in the constructor, from
 * the trophy passed in, the game id and the logged-in user's display settings. Later events
 * replace that state with copies. Guide, share and navigation actions are emitted on a shared flow
 * for the screen to collect. Hilt assisted injection supplies the per-trophy arguments, and the
 * composable helper at the end builds the view model through a factory taken from the activity's
 * entry point.
 */
package com.fenlerel.playstation_network_presentation.trophy.details

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.model.PromptAction
import com.fenlerel.core_domain.domain.model.PromptActionType
import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_domain.domain.utils.OrdinalDateFormatter
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.game_domain.model.game.GameImageType
import com.fenlerel.playstation_network_domain.model.CustomListItemData
import com.fenlerel.playstation_network_domain.use_case.trophy.PSNTrophyDetailsUseCases
import com.fenlerel.playstation_network_presentation.BasePSNViewModel
import com.fenlerel.playstation_network_presentation.model.PSNGuideType
import com.fenlerel.playstation_network_presentation.navigation.PSNShareTrophyRoute
import com.fenlerel.psn_domain.model.trophy.PSNTrophyDetails
import com.fenlerel.psn_domain.model.trophy.PSNTrophyRarity
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.playstation_network_presentation.di.PSNViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

class PSNTrophyDetailsViewModel @AssistedInject constructor(
    private val useCases: PSNTrophyDetailsUseCases,
    private val gameImageApi: GameImageApi,
    userRepositoryProvider: UserRepositoryProvider,
    loggedInUserRepository: LoggedInUserRepository,
    @Assisted("trophy") private val trophy: PSNTrophyDetails,
    @Assisted("axGameId") private val axGameId: String,
    @Assisted("userId") userId: String
): BasePSNViewModel(
    userId = userId,
    userRepository = userRepositoryProvider.userRepository(userId),
    loggedInUserRepository = loggedInUserRepository
) {
    /**
     * No replay and no buffer, so emit suspends until every current collector has received the
     * event, and an event emitted while nothing collects is lost.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    /**
     * Earned dates are shown as a long ordinal date plus a 24-hour time. SimpleDateFormat uses the
     * device's default time zone and locale.
     */
    private val ordinalDateFormatter = OrdinalDateFormatter("d MMMM yyyy")
    private val timeFormatter = SimpleDateFormat("HH:mm")

    /**
     * Computed once per view model. isLocked is true only for an unearned trophy when axGameId is
     * blank. canShare requires an earned PLATINUM trophy. canTag and canAddToList both come from
     * isDeviceUser().
     */
    private val stateHolder: MutableState<PSNTrophyDetailsState> = mutableStateOf(
        PSNTrophyDetailsState(
            gameName = trophy.game.name,
            trophyName = trophy.trophy.trophyName,
            gameImageUrl = trophy.game.iconUrl.let {
                // A null or empty icon falls back to the cover image URL for axGameId, so an empty
                // iconUrl "" yields the cover URL instead of a blank image.
                if (it.isNullOrEmpty()) gameImageApi.url(axGameId, GameImageType.COVER.key) else trophy.game.iconUrl ?: ""
            },
            trophyIconUrl = trophy.trophy.trophyIconUrl ?: "",
            trophyIconPlaceHolder = if (trophy.progress?.trophyEarned.orFalse()) com.fenlerel.core_ui.R.drawable.no_cover_square_placeholder else com.fenlerel.playstation_network_presentation.R.drawable.trophy_locked,
            trophyType = trophy.trophy.trophyType,
            rarity = PSNTrophyRarity.type(trophy.progress?.earnedRate),
            trophyDetail = trophy.trophy.trophyDetail,
            earnedRate = trophy.progress?.earnedRate.orZero(),
            isLocked = trophy.progress?.trophyEarned.orFalse().not() && axGameId.isBlank(),
            // Hidden only when the setting is off and the trophy is an unearned hidden one
            isHidden = loggedInUserRepository.settings().displaySettings.showHiddenPsnTrophies
                .let { it || trophy.progress?.trophyEarned.orFalse() || !trophy.trophy.hidden }
                .not(),
            guides = listOf(
                PSNGuideType.YOUTUBE,
                PSNGuideType.GOOGLE,
                PSNGuideType.PLAYSTATION_TROPHIES,
                PSNGuideType.PSN_PROFILES
            ),
            canTag = isDeviceUser(),
            canAddToList = isDeviceUser(),
            canShare = trophy.progress?.trophyEarned == true && trophy.trophy.trophyType == PSNTrophyType.PLATINUM,
            taggableId = trophy.idToMatchTag(),
            taggableParentId = trophy.parentIdToMatchTag() ?: ""
        )
    )
    /**
     * Delegating to MutableState means each assignment of a new copy triggers recomposition.
     * Fields are never mutated in place.
     */
    var state by stateHolder

    /**
     * Alert and hidden-info events change state synchronously. Guide and share events launch in
     * viewModelScope because emit suspends.
     */
    fun onEvent(event: PSNTrophyDetailsEvent) {
        when (event) {
            is PSNTrophyDetailsEvent.OnDismissAlert -> {
                state = state.copy(promptData = null)
            }
            is PSNTrophyDetailsEvent.OnGuideSelected -> {
                // YouTube gets a search query, not a URL. For a sanitizedName "Foo" and trophyName
                // "Bar", the query is "Foo Bar guide". Every other guide type builds its own URL
                // from the same two values.
                when (event.guide) {
                    PSNGuideType.YOUTUBE -> viewModelScope.launch {
                        _uiEvent.emit(UIEvent.OpenYouTubeQuery("${trophy.game.sanitizedName} ${trophy.trophy.trophyName} guide"))
                    }
                    else -> viewModelScope.launch {
                        val url = event.guide.url(trophy.game.sanitizedName, trophy.trophy.trophyName)
                        _uiEvent.emit(UIEvent.OpenUrl(url))
                    }
                }
            }
            is PSNTrophyDetailsEvent.OnShareTrophy -> viewModelScope.launch {
                // Only the trophy's id travels in the route, so the share screen must load
                // everything else itself.
                _uiEvent.emit(UIEvent.Navigate(PSNShareTrophyRoute(trophy.trophy.id)))
            }
            is PSNTrophyDetailsEvent.OnShowHiddenInformation -> {
                // Once the prompt has been seen, tapping reveals this trophy directly with no
                // dialog.
                if (useCases.hasUserSeenHiddenTrophiesPrompt()) {
                    state = state.copy(isHidden = false)
                } else {
                    // The prompt is marked as seen before it is shown. Even if the user cancels,
                    // the next tap skips the prompt and reveals the trophy.
                    useCases.useHasSeenHiddenTrophiesPrompt()
                    state = state.copy(
                        promptData = PromptData(
                            title = UIText.StringResource(com.fenlerel.playstation_network_presentation.R.string.hidden_trophies_prompt_title),
                            message = UIText.StringResource(com.fenlerel.playstation_network_presentation.R.string.hidden_trophies_prompt_message),
                            actions = listOf(
                                PromptAction(
                                    UIText.StringResource(com.fenlerel.playstation_network_presentation.R.string.reveal_all),
                                    {
                                        // Reveal all is persisted through the use case. The
                                        // current trophy is also unhidden locally, because this
                                        // state was built before the change.
                                        useCases.revealAllHiddenTrophies()
                                        state = state.copy(isHidden = false, promptData = null)
                                    },
                                    PromptActionType.STANDARD
                                ),
                                PromptAction(
                                    UIText.StringResource(com.fenlerel.playstation_network_presentation.R.string.only_this_trophy),
                                    {
                                        // Only this screen's state changes here, so the trophy is
                                        // hidden again the next time a view model is created for
                                        // it.
                                        state = state.copy(isHidden = false, promptData = null)
                                    },
                                    PromptActionType.STANDARD
                                ),
                                PromptAction(
                                    UIText.StringResource(com.fenlerel.playstation_network_presentation.R.string.cancel),
                                    { onEvent(PSNTrophyDetailsEvent.OnDismissAlert) },
                                    PromptActionType.DISMISS
                                )
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Three outcomes are possible. An earned trophy with a date fills the earned_on string with
     * the date and the time. An earned trophy without a date shows the plain earned text. Anything
     * else, including a null progress, shows not_earned_yet.
     */
    fun earnedText(context: Context): String = if (trophy.progress?.trophyEarned == true) {
        trophy.progress?.dateEarned?.let {
            // The resource string must contain two format placeholders, in the order date then
            // time.
            context.getString(com.fenlerel.playstation_network_presentation.R.string.earned_on).format(
                ordinalDateFormatter.format(it),
                timeFormatter.format(it)
            )
        } ?: context.getString(com.fenlerel.playstation_network_presentation.R.string.earned)
    } else {
        context.getString(com.fenlerel.playstation_network_presentation.R.string.not_earned_yet)
    }

    /**
     * Maps the trophy into the generic custom-list item used when adding to a list. The item id is
     * uniqueTrophyId, not trophy.id, and a missing icon becomes an empty string.
     */
    fun customListItemData(): CustomListItemData = CustomListItemData(
        itemId = trophy.uniqueTrophyId,
        itemName = trophy.trophy.trophyName,
        itemType = trophy.trophy.trophyType.filterType.value,
        listType = PSNListType.TROPHIES,
        iconUrl = trophy.trophy.trophyIconUrl ?: "",
        detail = trophy.trophy.trophyDetail
    )

    companion object {
        // The factory ignores modelClass and always returns a PSNTrophyDetailsViewModel. It must
        // only be used to request that class.
        fun provideFactory(assistedFactory: Factory, trophy: PSNTrophyDetails, axGameId: String, userId: String): ViewModelProvider.Factory = object: ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(trophy, axGameId, userId) as T
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("trophy") trophy: PSNTrophyDetails,
            @Assisted("axGameId") axGameId: String,
            @Assisted("userId") userId: String
        ): PSNTrophyDetailsViewModel
    }
}

/**
 * Callers pick the ViewModelStoreOwner, which sets how long the view model, and its state, lives.
 */
@Composable
fun psnTrophyDetailsViewModel(
    trophy: PSNTrophyDetails,
    axGameId: String,
    userId: String,
    storeOwner: ViewModelStoreOwner,
): PSNTrophyDetailsViewModel {
    // Requires an Activity in composition. The cast fails when LocalActivity.current is null.
    val activity = LocalActivity.current as Activity
    val factory = EntryPointAccessors.fromActivity(
        activity,
        PSNViewModelFactoryProvider::class.java
    ).psnTrophyDetailsViewModelFactory()

    // viewModel returns any instance already stored in storeOwner. The factory, and with it these
    // trophy, axGameId and userId arguments, only take effect on first creation.
    return viewModel(
        factory = PSNTrophyDetailsViewModel.provideFactory(
            assistedFactory = factory,
            trophy = trophy,
            axGameId = axGameId,
            userId = userId
        ),
        viewModelStoreOwner = storeOwner
    )
}
