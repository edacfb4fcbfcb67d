/*
 * Runs the profile screen for one user id; a composable helper builds it through a Hilt entry
 * point and an assisted factory. Screen state (sections, options, loading, alert) and header state
 * live in Compose state, avatar and header bitmaps live in StateFlows, and one-shot UI and
 * navigation events go through channels. Construction builds the layout from repository settings
 * and loads cached and remote images. For the device user, live user, settings, PSN, XBN, award
 * and premium-tier data then rebuild layout and header, while an ExternalUserRepository triggers
 * one-off fetches of follow status, lists, platforms and linked profiles. onEvent is the single
 * entry for UI actions.
 */
package com.fenlerel.profile_presentation.profile

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.profile_presentation.di.ProfileViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.collection.CollectionSortType
import com.fenlerel.areax_user_domain.model.feature.PremiumFeature
import com.fenlerel.areax_user_domain.model.list.CustomListType
import com.fenlerel.areax_user_domain.model.list.UserList
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.areax_user_domain.model.profile.UserProfileSectionLayout
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType
import com.fenlerel.areax_user_domain.model.settings.DisplaySettings
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig
import com.fenlerel.areax_user_domain.model.settings.ListDisplaySettings
import com.fenlerel.areax_user_domain.model.settings.ListTitleLayout
import com.fenlerel.areax_user_domain.model.settings.UserProfileHeaderType
import com.fenlerel.areax_user_domain.model.settings.UserProfileLayoutSetting
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.user.User
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.areax_user_domain.repository.ExternalUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.areax_user_domain.util.collection.UserCollectionSorter
import com.fenlerel.areax_user_domain.util.completed_games.UserCompletedGamesSorter
import com.fenlerel.core_domain.domain.extensions.isTheSameAs
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.Avatars
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.profile_domain.model.PSNSectionType
import com.fenlerel.profile_domain.model.SteamSectionType
import com.fenlerel.profile_domain.model.UserProfileItemData
import com.fenlerel.profile_domain.model.UserProfileSectionData
import com.fenlerel.profile_domain.model.XBNSectionType
import com.fenlerel.profile_domain.model.profile.UserProfileOption
import com.fenlerel.profile_domain.use_case.user.UserProfileImageUseCases
import com.fenlerel.profile_domain.use_case.user.UserProfileUseCases
import com.fenlerel.profile_presentation.R
import com.fenlerel.profile_presentation.navigation.BacklogRoute
import com.fenlerel.profile_presentation.navigation.CollectionRoute
import com.fenlerel.profile_presentation.navigation.CollectionStatsRoute
import com.fenlerel.profile_presentation.navigation.CompletedGamesRoute
import com.fenlerel.profile_presentation.navigation.CreateCustomListRoute
import com.fenlerel.profile_presentation.navigation.CustomListRoute
import com.fenlerel.profile_presentation.navigation.EditProfileHeaderRoute
import com.fenlerel.profile_presentation.navigation.FavouritesRoute
import com.fenlerel.profile_presentation.navigation.FranchiseStatsRoute
import com.fenlerel.profile_presentation.navigation.GameOfTheYearRoute
import com.fenlerel.profile_presentation.navigation.RatingStatsRoute
import com.fenlerel.profile_presentation.navigation.RatingsRoute
import com.fenlerel.profile_presentation.navigation.ReviewsRoute
import com.fenlerel.profile_presentation.navigation.WishlistRoute
import com.fenlerel.profile_presentation.profile.components.header.UserProfileHeaderState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import model.ShareListData
import repository.ShareLinkRepository

/**
 * Must run inside an activity's composition, because LocalActivity.current is cast to Activity and
 * a null value throws. The entry point on that activity supplies the assisted factory, which
 * injects the view model's other dependencies.
 */
@Composable
fun userProfileViewModel(
    userId: String,
    storeOwner: ViewModelStoreOwner,
): UserProfileViewModel {
    val context = LocalActivity.current as Activity
    val entryPoint = EntryPointAccessors.fromActivity(
        context,
        ProfileViewModelFactoryProvider::class.java
    )

    // No key is passed to viewModel(), so storeOwner holds at most one UserProfileViewModel. This
    // factory, and the userId it binds, is used only when that owner has none yet; later calls
    // return the stored instance.
    val factory = UserProfileViewModel.provideFactory(
        assistedFactory = entryPoint.userProfileViewModelFactory(),
        userId = userId,
    )

    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = factory,
        extras = if (storeOwner is HasDefaultViewModelProviderFactory)
            storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
    )
}

/**
 * userId is the only runtime argument and comes in through Factory; the other dependencies come
 * from the Hilt graph. Many branches below depend on whether the repository for that id reports
 * isDeviceUser().
 */
class UserProfileViewModel @AssistedInject constructor(
    private val userRepositoryProvider: UserRepositoryProvider,
    private val useCases: UserProfileUseCases,
    private val imageUseCases: UserProfileImageUseCases,
    private val shareLinkRepository: ShareLinkRepository,
    @Assisted private val userId: String
) : ViewModel() {
    /**
     * Backed by Compose state, so composables that read state recompose when it changes. Writes
     * stay private, and each one replaces the whole UserProfileState through copy.
     */
    private val stateHolder = mutableStateOf(UserProfileState())
    var state: UserProfileState
        get() = stateHolder.value
        private set(value) {
            stateHolder.value = value
        }

    /**
     * Changed only by loadHeaderState, which copies fresh values from the repository and the award
     * counters on each call.
     */
    private val headerStateHolder = mutableStateOf(UserProfileHeaderState())
    var headerState: UserProfileHeaderState
        get() = headerStateHolder.value
        private set(value) {
            headerStateHolder.value = value
        }

    /**
     * Channel() is a rendezvous channel: send suspends until a collector takes the event, which is
     * why every send is wrapped in viewModelScope.launch. receiveAsFlow hands each event to one
     * collector only, and events are not replayed.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()
    private val _navEvent = Channel<UserProfileNavEvent>()
    val navEvent = _navEvent.receiveAsFlow()

    /**
     * Public because the emitHeaderBackground extension in this package reads it to check the
     * premium header feature.
     */
    val userRepository: UserRepository = userRepositoryProvider.userRepository(userId)
    /**
     * The three loaded flags start true for the device user and false otherwise. profileLayout
     * marks LISTS, COLLECTION and COMPLETED as loading while their flag is false, and initialLoad
     * sets the flags after the external fetches finish.
     */
    private var loadedLists: Boolean = userRepository.isDeviceUser()
    private var loadedCollectionPlatforms: Boolean = userRepository.isDeviceUser()
    private var loadedCompletedGamesPlatforms: Boolean = userRepository.isDeviceUser()

    /**
     * Null until a cached or fetched avatar arrives. Most writers compare with isTheSameAs before
     * emitting; the fetch handler in updateAvatar assigns the value directly.
     */
    private val _avatar = MutableStateFlow<Bitmap?>(null)
    val avatar: StateFlow<Bitmap?> = _avatar.asStateFlow()

    /**
     * Set to null whenever the premium profile header feature is unavailable. Otherwise it is
     * filled from the cache, the fetch or the background handler.
     */
    private val _headerBackground = MutableStateFlow<Bitmap?>(null)
    val headerBackground: StateFlow<Bitmap?> = _headerBackground.asStateFlow()

    /**
     * Snapshot of the tier, refreshed by observePremiumStatus. BASIC selects
     * ListDisplayConfig.default for built-in sections and custom lists instead of saved layouts;
     * custom PSN and XBN lists keep their own config.
     */
    private var currentPremiumStatus = userRepository.premiumTier()
    /**
     * Set when EDIT_HEADER is chosen and cleared by the next reloadCachedProfileImages, so only
     * the first resume after visiting the header editor reloads cached images.
     */
    private var hasViewedEditHeader: Boolean = false
    /**
     * Filled from liveAwards. A zero means loadHeaderState shows the stored user totals instead;
     * for example, 0 award games with user.totals.xbnEmeralds of 7 shows 7.
     */
    private var emeraldCount: Int = 0
    private var xbnCompletionsCount: Int = 0

    /**
     * initialLoad runs first so state has a layout and options before any observer fires. The
     * remote avatar is fetched only when the user's avatarId matches no built-in avatar that has
     * an image resource, including when there is no user; built-in avatars reach the header as
     * avatarResId instead.
     */
    init {
        initialLoad()
        loadCachedProfileImages()
        val avatar = Avatars.avatars.firstOrNull { it.id == userRepository.user()?.avatarId }
        if (avatar?.imageResource == null) {
            updateAvatar()
        }
        updateHeaderBackground()
        observeUser()
        observePsnUser()
        observeXbnUser()
        observePremiumStatus()
        useCases.trackScreenViewed(isDeviceUser = userRepository.isDeviceUser())
    }

    /**
     * Every event, including OnDismissAlert, is dropped while state.isLoading is true. Each action
     * that sets loading must therefore clear it on both its success and its failure path.
     */
    fun onEvent(event: UserProfileEvent) {
        if (state.isLoading) return
        when (event) {
            is UserProfileEvent.OnItemSelected -> itemSelected(event.section, event.index, event.route)
            is UserProfileEvent.OnOptionSelected -> {
                when (event.option) {
                    UserProfileOption.SHARE -> shareProfile(event.context)
                    // Settings and profile layout go through navEvent for the host to handle,
                    // while list creation and header editing go through uiEvent as
                    // UIEvent.Navigate with a route object.
                    UserProfileOption.SETTINGS -> viewModelScope.launch {
                        _navEvent.send(UserProfileNavEvent.NavigateToSettings)
                    }
                    UserProfileOption.PROFILE_LAYOUT -> viewModelScope.launch {
                        _navEvent.send(UserProfileNavEvent.NavigateToProfileLayout)
                    }
                    // The three create-list options differ only in the CustomListType given to the
                    // route. options() offers the PSN and XBN ones only when those users are
                    // linked.
                    UserProfileOption.CREATE_LIST -> viewModelScope.launch {
                        _uiEvent.send(
                            UIEvent.Navigate(
                                CreateCustomListRoute(CustomListType.AREAX)
                            )
                        )
                    }
                    UserProfileOption.CREATE_PSN_LIST -> viewModelScope.launch {
                        _uiEvent.send(
                            UIEvent.Navigate(
                                CreateCustomListRoute(CustomListType.PSN)
                            )
                        )
                    }
                    UserProfileOption.CREATE_XBN_LIST -> viewModelScope.launch {
                        _uiEvent.send(
                            UIEvent.Navigate(
                                CreateCustomListRoute(CustomListType.XBN)
                            )
                        )
                    }
                    UserProfileOption.FOLLOW -> followUser()
                    UserProfileOption.UNFOLLOW -> unfollowUser()
                    UserProfileOption.EDIT_HEADER -> {
                        // The flag is set before navigating so that the OnScreenResumed after
                        // returning reloads images changed in the editor.
                        hasViewedEditHeader = true
                        viewModelScope.launch {
                            _uiEvent.send(UIEvent.Navigate(EditProfileHeaderRoute))
                        }
                    }
                    else -> {}
                }
            }
            is UserProfileEvent.OnAvatarSelected -> {
                // Only the device user may change the avatar. setIsLoading blocks further events
                // until the use case returns.
                if (!userRepository.isDeviceUser()) return
                setIsLoading()

                viewModelScope.launch {
                    val result = imageUseCases.updateUserAvatar(avatarId = event.avatar.id)
                    // Success only clears loading and emits no bitmap. Failure shows the save
                    // alert with a retry message and also clears loading.
                    when {
                        result.isSuccess -> setIsLoading(false)
                        else -> {
                            state = state.copy(
                                errorAlert = UIAlert(
                                    title = UIText.StringResource(R.string.failed_to_save_avatar_title),
                                    message = UIText.StringResource(R.string.please_try_again)
                                ),
                                isLoading = false
                            )
                        }
                    }
                }
            }
            is UserProfileEvent.OnAvatarUploaded -> {
                if (!userRepository.isDeviceUser()) return
                setIsLoading()

                // The result arrives through a callback. On success the bitmap is emitted and
                // loading cleared inside a coroutine; on failure the alert and the loading change
                // are written straight from the callback.
                imageUseCases.uploadUserAvatar(bitmap = event.bitmap) { result ->
                    when {
                        result.isSuccess -> {
                            viewModelScope.launch {
                                _avatar.emit(event.bitmap)
                                setIsLoading(false)
                            }
                        }
                        else -> {
                            state = state.copy(
                                errorAlert = UIAlert(
                                    title = UIText.StringResource(R.string.failed_to_save_avatar_title),
                                    message = UIText.StringResource(R.string.avatar_upload_failed_message)
                                ),
                                isLoading = false
                            )
                        }
                    }
                }
            }
            is UserProfileEvent.OnAvatarUploadFailed -> {
                // Sets the alert without touching isLoading, so this event does not end a loading
                // state.
                state = state.copy(
                    errorAlert = UIAlert(
                        title = UIText.StringResource(R.string.failed_to_save_avatar_title),
                        message = UIText.StringResource(R.string.avatar_upload_failed_message)
                    )
                )
            }
            is UserProfileEvent.OnDismissAlert -> state = state.copy(errorAlert = null)
            is UserProfileEvent.OnFollowProfile -> followUser()
            is UserProfileEvent.OnScreenResumed -> {
                // Does nothing unless hasViewedEditHeader is set; see reloadCachedProfileImages.
                reloadCachedProfileImages()
            }
        }
    }

    /**
     * Called at init and again on every premium-tier emission, so it may run many times. Each run
     * resets layout and options from the current tier and settings, then rebuilds the header. For
     * an ExternalUserRepository it launches two independent coroutines: one for follow status,
     * lists and platforms, and one for linked PSN and XBN profiles.
     */
    private fun initialLoad() {
        val settings = userRepository.settings()
        // options() returns FOLLOW and SHARE for a non-device user; the follow coroutine below
        // replaces them once the status is known.
        state = state.copy(
            layout = profileLayout(settings),
            options = options(),
            canSelectAvatar = userRepository.isDeviceUser(),
            cacheImages = userRepository.isDeviceUser()
        )
        // Builds the header now from whatever linked profiles the repository already holds; the
        // second coroutine rebuilds it after the profile fetch.
        loadHeaderState()
        (userRepository as? ExternalUserRepository)?.let { externalRepo ->
            viewModelScope.launch {
                // The follow status replaces the default FOLLOW/SHARE options. showFollowButton is
                // set to the opposite of that status.
                val doesFollow = useCases.doesUserFollowProfile(userId)
                val options = when(doesFollow) {
                    true -> listOf(
                        UserProfileOption.UNFOLLOW, UserProfileOption.SHARE)
                    else -> listOf(
                        UserProfileOption.FOLLOW, UserProfileOption.SHARE)
                }
                state = state.copy(
                    options = options,
                    showFollowButton = !doesFollow
                )
                // The three fetches run one after another. The loaded flags flip only after all
                // three return, and the layout rebuild then turns loading placeholders into items
                // or drops sections left empty. For example, if no custom lists come back, LISTS
                // has no items and profileLayout removes it.
                externalRepo.updateCustomLists(useCases.fetchCustomLists(userId))
                externalRepo.updateCollectionPlatforms(useCases.fetchCollectionPlatforms(userId))
                externalRepo.updateCompletedGamesPlatforms(useCases.fetchCompletedGamePlatforms(userId))
                loadedLists = true
                loadedCollectionPlatforms = true
                loadedCompletedGamesPlatforms = true
                state = state.copy(
                    layout = profileLayout(settings)
                )
            }
            // Fetches a PSN profile only for a non-blank psnUserId, and an XBN profile only when
            // both xuid and gamertag are non-blank. The header is reloaded on both paths so
            // fetched totals can replace the stored ones.
            viewModelScope.launch {
                userRepository.user()?.psnUserId?.takeIf { it.isNotBlank() }?.let { psnUserId ->
                    useCases.fetchPsnProfile(accountId = psnUserId)?.let { psnUser ->
                        externalRepo.setPsnUser(psnUser)
                    }
                }

                val xuid = userRepository.user()?.xbnXuid
                val gamertag = userRepository.user()?.xbnGamertag
                if (xuid.isNullOrBlank() || gamertag.isNullOrBlank()) {
                    loadHeaderState()
                    return@launch
                }
                useCases.fetchXbnProfile(xuid = xuid, gamerTag = gamertag)?.let { xbnUser ->
                    externalRepo.setXbnUser(xbnUser)
                }
                loadHeaderState()
            }
        }
    }

    /**
     * Loads cached avatar and header background bitmaps - runs on every init.
     */
    private fun loadCachedProfileImages() {
        // Device user only. The cache reads are synchronous and the emissions run in coroutines.
        // Without the premium header feature, a present background is cleared to null instead of
        // loaded.
        if (!userRepository.isDeviceUser()) return

        val drawableAvatar = imageUseCases.cachedUserAvatarSync()
        if (drawableAvatar != null && !drawableAvatar.isTheSameAs(_avatar.value)) {
            viewModelScope.launch {
                _avatar.emit(drawableAvatar)
            }
        }

        if (userRepository.accessToFeature(PremiumFeature.PROFILE_HEADER)) {
            val cachedHeaderBackground = imageUseCases.cachedHeaderBackgroundSync()
            if (
                cachedHeaderBackground != null &&
                !cachedHeaderBackground.isTheSameAs(_headerBackground.value)
            ) {
                viewModelScope.launch {
                    _headerBackground.emit(cachedHeaderBackground)
                }
            }
        } else if (_headerBackground.value != null) {
            viewModelScope.launch {
                _headerBackground.emit(null)
            }
        }
    }

    /**
     * Reloads cached avatar and header background bitmaps - triggered on onScreenResumed, only reloads if the user has visited the EditHeader route.
     */
    private fun reloadCachedProfileImages() {
        // The flag is cleared before the asynchronous read, so a later resume without another
        // editor visit skips the reload. Without the premium header feature, null is emitted even
        // when the value is already null, which MutableStateFlow treats as no change.
        if (userRepository.isDeviceUser() && hasViewedEditHeader) {
            hasViewedEditHeader = false

            imageUseCases.cachedUserProfileImages { (cachedAvatar, cachedHeaderBackground) ->
                if (
                    cachedAvatar != null &&
                    !cachedAvatar.isTheSameAs(_avatar.value)
                ) {
                    viewModelScope.launch {
                        _avatar.emit(cachedAvatar)
                    }
                }

                if (userRepository.accessToFeature(PremiumFeature.PROFILE_HEADER)) {
                    if (
                        cachedHeaderBackground != null &&
                        !cachedHeaderBackground.isTheSameAs(_headerBackground.value)
                    ) {
                        viewModelScope.launch {
                            _headerBackground.emit(cachedHeaderBackground)
                        }
                    }
                } else {
                    viewModelScope.launch {
                        _headerBackground.emit(null)
                    }
                }
            }
        }
    }

    private fun loadHeaderState() {
        // Leaves the header untouched when there is no user.
        val user = userRepository.user() ?: return
        val psnUser = userRepository.psnUser()
        val xbnUser = userRepository.xbnUser()
        val settings = userRepository.settings()
        // Checked on every rebuild, so losing the feature reverts the header type and text focus
        // on the next call.
        val hasAccessToCustomHeader = userRepository.accessToFeature(PremiumFeature.PROFILE_HEADER)

        // A custom header type and text focus apply only with the premium header feature;
        // otherwise the header uses STANDARD and 0f. Gamerscore and trophies are shown unless
        // their section is hidden. Each count prefers the live value when it is above zero and
        // falls back to user.totals otherwise. For example, a PSN summary with 3 platinums shows
        // 3, while no PSN user gives orZero() 0 and so shows user.totals.platinum.
        headerState = headerState.copy(
            type = when(hasAccessToCustomHeader) {
                true -> settings.displaySettings.header
                else -> UserProfileHeaderType.STANDARD
            },
            username = user.username,
            textFocus = when(hasAccessToCustomHeader) {
                true -> settings.displaySettings.headerFocus
                else -> 0f
            },
            avatarResId = Avatars.avatars.firstOrNull { it.id == user.avatarId }?.imageResource,
            showGamerscore = !settings.displaySettings.hiddenProfileSections.contains(UserProfileSection.XBN),
            showTrophies = !settings.displaySettings.hiddenProfileSections.contains(UserProfileSection.PSN),
            gamerscore = xbnUser?.gamerScore.orZero().let { if (it > 0) it else user.totals.gamerscore },
            emeralds = emeraldCount.let { if (it > 0) it else user.totals.xbnEmeralds },
            xbnCompletions = xbnCompletionsCount.let { if (it > 0) it else user.totals.xbnCompletions },
            platinum = psnUser?.summary?.platinum.orZero().let { if (it > 0) it else user.totals.platinum },
            gold = psnUser?.summary?.gold.orZero().let { if (it > 0) it else user.totals.gold },
            silver = psnUser?.summary?.silver.orZero().let { if (it > 0) it else user.totals.silver },
            bronze = psnUser?.summary?.bronze.orZero().let { if (it > 0) it else user.totals.bronze },
        )
    }

    /**
     * Device user only. Each non-null user emission rebuilds the header, but rebuilds the layout
     * only when the platforms shown in COLLECTION or COMPLETED no longer match. Each settings
     * emission rebuilds both, because section order, hidden items and layouts come from settings.
     */
    private fun observeUser() {
        if (!userRepository.isDeviceUser()) return
        viewModelScope.launch {
            useCases.liveUser().asFlow().collect { user ->
                if (user == null) return@collect
                loadHeaderState()
                if (haveCollectionOrCompletedPlatformsChanged(user)) {
                    state = state.copy(layout = profileLayout(userRepository.settings()))
                }
            }
        }
        viewModelScope.launch {
            useCases.liveSettings().asFlow().collect {
                state = state.copy(layout = profileLayout(userRepository.settings()))
                loadHeaderState()
            }
        }
    }

    /**
     * Device user only. A PSN change also rebuilds options, because CREATE_PSN_LIST depends on a
     * linked PSN user. It rebuilds the layout too, because psnListsOrder and psnSectionItems
     * depend on that link.
     */
    private fun observePsnUser() {
        if (!userRepository.isDeviceUser()) return
        viewModelScope.launch {
            useCases.livePsnUser().asFlow().collect {
                state = state.copy(
                    layout = profileLayout(userRepository.settings()),
                    options = options()
                )
                loadHeaderState()
            }
        }
    }

    /**
     * Device user only. Works like observePsnUser for XBN, and also tracks award totals for the
     * header.
     */
    private fun observeXbnUser() {
        if (!userRepository.isDeviceUser()) return
        viewModelScope.launch {
            useCases.liveXbnUser().asFlow().collect {
                state = state.copy(
                    layout = profileLayout(userRepository.settings()),
                    options = options()
                )
                loadHeaderState()
            }
        }
        viewModelScope.launch {
            useCases.liveAwards().asFlow().collect { games ->
                // Award totals take precedence over the stored user totals in the header. Counts
                // are stored and the header reloaded only when one of them changed.
                val gameCount = games.count()
                val completionCount = games.filter { it.isCompleted() }.count()
                // Compares against the values the header currently shows. For example, 12 award
                // games with 5 completed, against a header showing 10 and 5, stores 12 and 5 and
                // rebuilds the header to show 12 emeralds.
                if (gameCount != headerState.emeralds || completionCount != headerState.xbnCompletions) {
                    emeraldCount = gameCount
                    xbnCompletionsCount = completionCount
                    loadHeaderState()
                }
            }
        }
    }

    /**
     * Device user only. Each emission updates currentPremiumStatus first, because initialLoad
     * reads it through the display configs. It then refetches or clears the header background.
     */
    private fun observePremiumStatus() {
        if (!userRepository.isDeviceUser()) return
        viewModelScope.launch {
            useCases.livePremiumTier().asFlow().collect { premiumTier ->
                currentPremiumStatus = premiumTier
                initialLoad()
                updateHeaderBackground()
            }
        }
    }

    /**
     * Defaults to true; callers pass false to end loading.
     */
    private fun setIsLoading(isLoading: Boolean = true) {
        state = state.copy(isLoading = isLoading)
    }

    /**
     * Without the feature, a present background is cleared and nothing is fetched. With it, the
     * fetch caches only for the device user, and its handler assigns the bitmap directly, without
     * the isTheSameAs check used elsewhere.
     */
    private fun updateHeaderBackground() {
        if (!userRepository.accessToFeature(PremiumFeature.PROFILE_HEADER)) {
            if (_headerBackground.value != null) {
                viewModelScope.launch {
                    _headerBackground.emit(null)
                }
            }
            return
        }
        viewModelScope.launch {
            imageUseCases.fetchHeaderBackground(
                userId = userRepository.userId(),
                cache = userRepository.isDeviceUser(),
                handler = { bitmap -> _headerBackground.value = bitmap }
            )
        }
    }

    /**
     * Compares the item ids now shown in COLLECTION with the platform values from a fresh sort of
     * the new user, as strings and in order, then does the same for COMPLETED. The completed sort
     * reads the repository rather than the passed user. A missing section counts as an empty list,
     * so gaining a first platform while the section is absent returns true.
     */
    private fun haveCollectionOrCompletedPlatformsChanged(user: User): Boolean {
        val collectionIds = state.layout
            .firstOrNull { it.section == UserProfileSection.COLLECTION }
            ?.items?.map { it.id } ?: emptyList()
        val collectionPlatforms = UserCollectionSorter.sortCollectionPlatforms(
            useCases.localSettings().collectionSortType,
            user,
            true,
            userRepository.isDeviceUser(),
            userRepository.settings()
        ).map { it.value.toString() }
        if (collectionIds != collectionPlatforms) {
            return true
        }

        val completedIds = state.layout
            .firstOrNull { it.section == UserProfileSection.COMPLETED }
            ?.items?.map { it.id } ?: emptyList()
        val completedPlatforms = UserCompletedGamesSorter.sortCompleted(
            useCases.localSettings().completedGamesSortType,
            userRepository,
            true,
            userRepository.isDeviceUser()
        ).map { it.value.toString() }
        return completedIds != completedPlatforms
    }

    /**
     * The handler writes the fetched bitmap straight into _avatar; caching is on only for the
     * device user.
     */
    private fun updateAvatar() {
        viewModelScope.launch {
            imageUseCases.fetchAvatar(
                userId = userRepository.userId(),
                cache = userRepository.isDeviceUser(),
                handler = { bitmap -> _avatar.value = bitmap }
            )
        }
    }

    /**
     * Before any navigation, the repository is handed to cacheExternalUser, as null when it is not
     * an ExternalUserRepository. PSN, XBN and STEAM items carry no route, so the tapped index is
     * resolved against the same order function that built the section; an index past its end is
     * ignored.
     */
    private fun itemSelected(
        section: UserProfileSection,
        index: Int,
        route: Any?
    ) {
        userRepositoryProvider.cacheExternalUser(userRepository as? ExternalUserRepository)
        when (section) {
            UserProfileSection.PSN -> {
                val psnItems = psnListsOrder()
                if (index < psnItems.size) {
                    val listId = psnItems[index]
                    // The type comes from the user's PSN list with that id. Hardcoded section ids
                    // match no list and fall back to PSNListType.GAMES. A missing user sends an
                    // empty userId.
                    val type = userRepository.user()?.psnLists?.firstOrNull { it.id == listId }?.type ?: PSNListType.GAMES
                    viewModelScope.launch {
                        _navEvent.send(
                            UserProfileNavEvent.NavigateToPsnList(
                                listId = listId,
                                listType = type,
                                userId = userRepository.user()?.id ?: ""
                            )
                        )
                    }
                }
            }
            UserProfileSection.XBN -> {
                val xbnItems = xbnListsOrder()
                if (index < xbnItems.size) {
                    val listId = xbnItems[index]
                    // Works like the PSN branch, with XBNListType.GAMES as the fallback type.
                    val type = userRepository.user()?.xbnLists?.firstOrNull { it.id == listId }?.type ?: XBNListType.GAMES
                    viewModelScope.launch {
                        _navEvent.send(
                            UserProfileNavEvent.NavigateToXbnList(
                                listId = listId,
                                listType = type,
                                userId = userRepository.user()?.id ?: ""
                            )
                        )
                    }
                }
            }
            UserProfileSection.STEAM -> {
                val steamItems = steamListsOrder()
                if (index < steamItems.size) {
                    val type = steamItems[index]
                    viewModelScope.launch {
                        _navEvent.send(
                            UserProfileNavEvent.NavigateToSteamProfileType(
                                type = type,
                                userId = userRepository.user()?.id ?: ""
                            )
                        )
                    }
                }
            }
            else -> {
                // Other sections navigate by the route stored on the item; a null route does
                // nothing.
                route?.let { route ->
                    viewModelScope.launch {
                        _uiEvent.send(UIEvent.Navigate(route = route))
                    }
                }
            }
        }
    }

    /**
     * Each ordered section becomes one entry with its layout setting, items and loading flag.
     * Entries with no items are dropped unless they are still loading. For example, an external
     * user's LISTS before the fetch has no items but isLoading true, so it stays as a placeholder.
     */
    private fun profileLayout(settings: UserSettings): List<UserProfileSectionData> {
        val sections = profileSectionOrder(settings)

        val sectionData = sections.mapNotNull {
            UserProfileSectionData(
                section = it,
                layout = layoutSettings(section = it, settings = settings.displaySettings),
                items = sectionItems(section = it),
                isLoading = when (it) {
                    UserProfileSection.LISTS -> !loadedLists
                    UserProfileSection.COLLECTION -> !loadedCollectionPlatforms
                    UserProfileSection.COMPLETED -> !loadedCompletedGamesPlatforms
                    else -> false
                }
            )
        }

        return sectionData.filterNot { it.items.isEmpty() && !it.isLoading }
    }

    // region Profile Layout
    private fun profileSectionOrder(settings: UserSettings): MutableList<UserProfileSection> {
        // Starts from the saved order minus hidden sections, then appends each DEFAULT_ORDER
        // section that is missing and not hidden, in default order. For example, saved [STATS,
        // LISTS], hidden [PSN] and defaults [LISTS, STATS, PSN, XBN] give [STATS, LISTS, XBN].
        val hiddenIds = settings.displaySettings.hiddenProfileSections
        val options = UserProfileSection.DEFAULT_ORDER
        val sections = settings.displaySettings.profileItemOrder.toMutableList()
        sections.removeAll { hiddenIds.contains(it) }

        options.forEach { section ->
            if (!sections.contains(section)) {
                if (hiddenIds.contains(section)) return@forEach
                sections.add(section)
            }
        }

        return sections
    }

    private fun layoutSettings(
        section: UserProfileSection,
        settings: DisplaySettings
    ): UserProfileLayoutSetting {
        // A section with no saved setting falls back to one horizontal column with an empty
        // settingsId.
        return settings.profileSettings.firstOrNull { it.section == section }
            ?: UserProfileLayoutSetting(
                settingsId = "",
                section = section,
                layout = UserProfileSectionLayout.HORIZONTAL,
                numberOfColumns = 1
            )
    }

    /**
     * Returns an empty list when there is no user. Otherwise each branch builds one item per list,
     * stat type, award type or platform, resolving icon and background URLs through userImageUrl.
     */
    private fun sectionItems(section: UserProfileSection): List<UserProfileItemData> {
        val user = userRepository.user() ?: return emptyList()
        val hiddenListIds = userRepository.settings().displaySettings.hiddenListIds
        val listDisplaySettings = userRepository.settings().listDisplaySettings
        return when (section) {
            // Custom lists come from listsInOrder(false). Lists whose id is in hiddenListIds are
            // skipped, and the rest take their display config through displayConfig(UserList).
            UserProfileSection.LISTS -> userRepository.listsInOrder(false)
                .mapNotNull {
                    if (hiddenListIds.contains(it.id)) null
                    else {
                        val displayConfig = displayConfig(it)
                        UserProfileItemData(
                            id = it.id,
                            type = it.type,
                            route = route(user.id, it.type, listId = it.id),
                            title = it.name,
                            iconResId = it.iconResId,
                            iconUrl = imageUseCases.userImageUrl(displayConfig.iconImageId, userRepository.userId()),
                            iconPosition = displayConfig.iconLayoutType,
                            iconSize = displayConfig.iconSize,
                            backgroundUrl = imageUseCases.userImageUrl(displayConfig.backgroundImageId, userRepository.userId()),
                            backgroundPosition = displayConfig.backgroundLayout,
                            titlePosition = displayConfig.titleLayout,
                            titleColor = displayConfig.titleColor
                        )
                    }
                }

            // STATS lists every stats type with no hidden-list check, unlike RATINGS below.
            UserProfileSection.STATS -> {
                UserListType.STATS.map {
                    // BASIC uses the default config for the type's list id, while PRO uses the
                    // saved layout for that type. The when has no else branch, so a new
                    // PremiumTier needs a branch here.
                    val displayConfig = when (currentPremiumStatus) {
                        PremiumTier.BASIC -> ListDisplayConfig.default(
                            listId = it.listId(),
                            userId = userRepository.userId(),
                            isPlatform = false
                        )
                        PremiumTier.PRO -> listDisplaySettings.layout(it)
                    }
                    UserProfileItemData(
                        id = it.value.toString(),
                        type = it,
                        route = route(user.id, it),
                        title = UIText.StringResource(it.title),
                        iconResId = it.iconResId,
                        iconUrl = imageUseCases.userImageUrl(displayConfig.iconImageId, userRepository.userId()),
                        iconPosition = displayConfig.iconLayoutType,
                        iconSize = displayConfig.iconSize,
                        backgroundUrl = imageUseCases.userImageUrl(displayConfig.backgroundImageId, userRepository.userId()),
                        backgroundPosition = displayConfig.backgroundLayout,
                        titlePosition = displayConfig.titleLayout,
                        titleColor = displayConfig.titleColor
                    )
                }
            }

            UserProfileSection.RATINGS -> UserListType.AWARDS
                .filter {
                    !hiddenListIds.contains(it.listId())
                }.map {
                    val displayConfig = when (currentPremiumStatus) {
                        PremiumTier.BASIC -> ListDisplayConfig.default(
                            listId = it.listId(),
                            userId = userRepository.userId(),
                            isPlatform = false
                        )
                        PremiumTier.PRO -> listDisplaySettings.layout(it)
                    }
                    UserProfileItemData(
                        id = it.value.toString(),
                        type = it,
                        route = route(user.id, it),
                        title = UIText.StringResource(it.title),
                        iconResId = it.iconResId,
                        iconUrl = imageUseCases.userImageUrl(displayConfig.iconImageId, userRepository.userId()),
                        iconPosition = displayConfig.iconLayoutType,
                        iconSize = displayConfig.iconSize,
                        backgroundUrl = imageUseCases.userImageUrl(displayConfig.backgroundImageId, userRepository.userId()),
                        backgroundPosition = displayConfig.backgroundLayout,
                        titlePosition = displayConfig.titleLayout,
                        titleColor = displayConfig.titleColor
                    )
                }

            // The device user's saved collection sort applies; other users get RELEASE_LATEST.
            // Items are platforms: the id is the platform value, the title is null, the icon is
            // the flat logo and there is no icon URL.
            UserProfileSection.COLLECTION -> {
                val sortType = when (userRepository.isDeviceUser()) {
                    true -> useCases.localSettings().collectionSortType
                    else -> CollectionSortType.RELEASE_LATEST
                }
                val collection = UserCollectionSorter.sortCollection(
                    sortType = sortType,
                    userRepository = userRepository,
                    removeHidden = true,
                    includeAll = userRepository.isDeviceUser()
                )
                collection.map {
                    val displayConfig = when (currentPremiumStatus) {
                        PremiumTier.BASIC -> ListDisplayConfig.default(
                            listId = "",
                            userId = userRepository.userId(),
                            isPlatform = true
                        )
                        PremiumTier.PRO -> listDisplaySettings.collectionLayout(it)
                    }
                    UserProfileItemData(
                        id = it.value.toString(),
                        type = UserListType.COLLECTION,
                        route = route(user.id, UserListType.COLLECTION, it),
                        title = null,
                        iconResId = it.logoFlat,
                        iconUrl = "",
                        iconPosition = displayConfig.iconLayoutType,
                        iconSize = displayConfig.iconSize,
                        backgroundUrl = imageUseCases.userImageUrl(displayConfig.backgroundImageId, userRepository.userId()),
                        backgroundPosition = displayConfig.backgroundLayout,
                        titlePosition = ListTitleLayout.STANDARD,
                        titleColor = displayConfig.titleColor
                    )
                }
            }
            // Same rules as COLLECTION, using the completed-games sort and the completed layout.
            UserProfileSection.COMPLETED -> {
                val sortType = when (userRepository.isDeviceUser()) {
                    true -> useCases.localSettings().completedGamesSortType
                    else -> CollectionSortType.RELEASE_LATEST
                }
                val collection = UserCompletedGamesSorter.sortCompleted(
                    sortType = sortType,
                    userRepository = userRepository,
                    removeHidden = true,
                    includeAll = userRepository.isDeviceUser()
                )
                collection.map {
                    val displayConfig = when (currentPremiumStatus) {
                        PremiumTier.BASIC -> ListDisplayConfig.default(
                            listId = "",
                            userId = userRepository.userId(),
                            isPlatform = true
                        )
                        PremiumTier.PRO -> listDisplaySettings.completedLayout(it)
                    }
                    UserProfileItemData(
                        id = it.value.toString(),
                        type = UserListType.COMPLETED,
                        route = route(user.id, UserListType.COMPLETED, it),
                        title = null,
                        iconResId = it.logoFlat,
                        iconUrl = "",
                        iconPosition = displayConfig.iconLayoutType,
                        iconSize = displayConfig.iconSize,
                        backgroundUrl = imageUseCases.userImageUrl(displayConfig.backgroundImageId, userRepository.userId()),
                        backgroundPosition = displayConfig.backgroundLayout,
                        titlePosition = ListTitleLayout.STANDARD,
                        titleColor = displayConfig.titleColor
                    )
                }
            }
            UserProfileSection.PSN -> psnSectionItems()
            UserProfileSection.XBN -> xbnSectionItems()
            // Steam items use the fixed section list and carry no route; itemSelected maps the
            // index back to a SteamSectionType.
            UserProfileSection.STEAM ->
                steamListsOrder()
                    .map {
                        val displayConfig = displayConfig(it, listDisplaySettings)
                        UserProfileItemData(
                            id = it.value.toString(),
                            type = UserListType.CUSTOM,
                            route = null,
                            title = UIText.StringResource(it.title),
                            iconResId = it.iconResId,
                            iconUrl = imageUseCases.userImageUrl(displayConfig.iconImageId, userRepository.userId()),
                            iconPosition = displayConfig.iconLayoutType,
                            iconSize = displayConfig.iconSize,
                            backgroundUrl = imageUseCases.userImageUrl(displayConfig.backgroundImageId, userRepository.userId()),
                            backgroundPosition = displayConfig.backgroundLayout,
                            titlePosition = displayConfig.titleLayout,
                            titleColor = displayConfig.titleColor
                        )
                    }
        }
    }

    /**
     * Custom PSN lists can be resolved only while a PSN user is linked. Each id from psnListsOrder
     * becomes either a hardcoded section, styled through the tier-aware displayConfig, or the
     * user's custom list with that id, styled by that list's own displayConfig. Ids matching
     * neither are dropped, and an icon without a resource gets -1.
     */
    private fun psnSectionItems(): List<UserProfileItemData> {
        val psnLists = if (userRepository.psnUser() != null) {
            userRepository.user()?.psnLists ?: emptyList()
        } else {
            emptyList()
        }
        val settings = userRepository.settings().listDisplaySettings
        val order = psnListsOrder()
        return order.mapNotNull { psnListId ->
            val hardcoded = PSNSectionType.entries.firstOrNull { it.listId == psnListId }
            if (hardcoded != null) {
                val displayConfig = displayConfig(hardcoded, settings)
                UserProfileItemData(
                    id = hardcoded.listId,
                    type = UserListType.CUSTOM,
                    route = null,
                    title = UIText.StringResource(hardcoded.title),
                    iconResId = hardcoded.iconResId,
                    iconUrl = imageUseCases.userImageUrl(displayConfig.iconImageId, userRepository.userId()),
                    iconPosition = displayConfig.iconLayoutType,
                    iconSize = displayConfig.iconSize,
                    backgroundUrl = imageUseCases.userImageUrl(displayConfig.backgroundImageId, userRepository.userId()),
                    backgroundPosition = displayConfig.backgroundLayout,
                    titlePosition = displayConfig.titleLayout,
                    titleColor = displayConfig.titleColor
                )
            } else {
                psnLists.firstOrNull { it.id == psnListId }?.let {
                    UserProfileItemData(
                        id = it.id,
                        type = UserListType.CUSTOM,
                        route = null,
                        title = UIText.DynamicString(it.name),
                        iconResId = it.icon.iconResourceId() ?: -1,
                        iconUrl = imageUseCases.userImageUrl(it.displayConfig.iconImageId, userRepository.userId()),
                        iconPosition = it.displayConfig.iconLayoutType,
                        iconSize = it.displayConfig.iconSize,
                        backgroundUrl = imageUseCases.userImageUrl(it.displayConfig.backgroundImageId, userRepository.userId()),
                        backgroundPosition = it.displayConfig.backgroundLayout,
                        titlePosition = it.displayConfig.titleLayout,
                        titleColor = it.displayConfig.titleColor
                    )
                }
            }
        }
    }

    /**
     * Same mapping as psnSectionItems, using XBN section types and the user's XBN lists.
     */
    private fun xbnSectionItems(): List<UserProfileItemData> {
        val xbnLists = if (userRepository.xbnUser() != null) {
            userRepository.user()?.xbnLists ?: emptyList()
        } else {
            emptyList()
        }
        val settings = userRepository.settings().listDisplaySettings
        return xbnListsOrder().mapNotNull { xbnListId ->
            val hardcoded = XBNSectionType.entries.firstOrNull { it.listId == xbnListId }
            if (hardcoded != null) {
                val displayConfig = displayConfig(hardcoded, settings)
                UserProfileItemData(
                    id = hardcoded.listId,
                    type = UserListType.CUSTOM,
                    route = null,
                    title = UIText.StringResource(hardcoded.title),
                    iconResId = hardcoded.iconResId,
                    iconUrl = imageUseCases.userImageUrl(displayConfig.iconImageId, userRepository.userId()),
                    iconPosition = displayConfig.iconLayoutType,
                    iconSize = displayConfig.iconSize,
                    backgroundUrl = imageUseCases.userImageUrl(displayConfig.backgroundImageId, userRepository.userId()),
                    backgroundPosition = displayConfig.backgroundLayout,
                    titlePosition = displayConfig.titleLayout,
                    titleColor = displayConfig.titleColor
                )
            } else {
                xbnLists.firstOrNull { it.id == xbnListId }?.let {
                    UserProfileItemData(
                        id = it.id,
                        type = UserListType.CUSTOM,
                        route = null,
                        title = UIText.DynamicString(it.name),
                        iconResId = it.icon.iconResourceId() ?: -1,
                        iconUrl = imageUseCases.userImageUrl(it.displayConfig.iconImageId, userRepository.userId()),
                        iconPosition = it.displayConfig.iconLayoutType,
                        iconSize = it.displayConfig.iconSize,
                        backgroundUrl = imageUseCases.userImageUrl(it.displayConfig.backgroundImageId, userRepository.userId()),
                        backgroundPosition = it.displayConfig.backgroundLayout,
                        titlePosition = it.displayConfig.titleLayout,
                        titleColor = it.displayConfig.titleColor
                    )
                }
            }
        }
    }

    /**
     * Builds the PSN id order. Device users see all their lists, while others lose FRIENDS and
     * saved-filter lists. The saved order keeps only visible, known ids. Hardcoded sections
     * missing from it are inserted at the front in declared order. Lists missing from it are
     * appended, checked against the saved order only, not against hidden. For example, hardcoded
     * [A, B], saved [B, L1] and lists [L1, L2] give [A, B, L1, L2].
     */
    private fun psnListsOrder(): List<String> {
        val existingLists = if (userRepository.isDeviceUser()) {
            userRepository.user()?.psnLists ?: emptyList()
        } else {
            userRepository.user()?.psnLists?.filter {
                it.type != PSNListType.FRIENDS && !it.isSavedFilterList
            } ?: emptyList()
        }
        val hidden = userRepository.settings().displaySettings.hiddenPsnLists.toMutableList()
        if (userRepository.isDeviceUser() && userRepository.psnUser() == null) {
            // While no PSN user is linked, this keeps a device user's own PSN lists out of the
            // saved-order step.
            hidden.addAll(existingLists.map { it.id })
        }
        // Device users get the HARDCODED section types; other users get EXTERNAL_PROFILE.
        val sectionTypes = if (userRepository.isDeviceUser()) {
            PSNSectionType.HARDCODED
        } else {
            PSNSectionType.EXTERNAL_PROFILE
        }
        val hardcoded = sectionTypes.map { it.listId }
        val lists = existingLists.map { it.id } + hardcoded
        // Drops saved ids that are hidden or match neither a current list nor a section type.
        val order = userRepository.settings().displaySettings.psnListOrder.filter {
            !hidden.contains(it) && lists.contains(it)
        }

        val ordered = order.toMutableList()

        // Walking the types in reverse and inserting each at index 0 leaves them at the front in
        // their declared order.
        sectionTypes.reversed().forEach { hardcodedType ->
            if (!order.contains(hardcodedType.listId) && !hidden.contains(hardcodedType.listId)) {
                ordered.add(0, hardcodedType.listId)
            }
        }

        ordered.addAll(
            existingLists.filter { !order.contains(it.id) }.map { it.id }
        )

        return ordered
    }

    /**
     * Same rules as psnListsOrder, except for where a missing AWARDS section is placed.
     */
    private fun xbnListsOrder(): List<String> {
        val existingLists =
            if (userRepository.isDeviceUser()) userRepository.user()?.xbnLists ?: emptyList()
            else userRepository.user()?.xbnLists?.filter {
                it.type != XBNListType.FRIENDS && !it.isSavedFilterList
            } ?: emptyList()
        val hidden = userRepository.settings().displaySettings.hiddenXbnLists.toMutableList()
        if (userRepository.isDeviceUser() && userRepository.xbnUser() == null) {
            hidden.addAll(existingLists.map { it.id })
        }
        val sectionTypes =
            if (userRepository.isDeviceUser()) XBNSectionType.HARDCODED
            else XBNSectionType.EXTERNAL_PROFILE
        val hardcoded = sectionTypes.map { it.listId }
        val lists = existingLists.map { it.id } + hardcoded
        val order = userRepository.settings().displaySettings.xbnListOrder.filter {
            !hidden.contains(it) && lists.contains(it)
        }

        val ordered = order.toMutableList()

        sectionTypes.reversed().forEach { hardcodedType ->
            if (!order.contains(hardcodedType.listId) && !hidden.contains(hardcodedType.listId)) {
                // When the list is not empty, AWARDS goes to index 1. For example, with types
                // [PROFILE, AWARDS] and saved order [L1], AWARDS is handled first and gives [L1,
                // AWARDS], then PROFILE goes to index 0 and gives [PROFILE, L1, AWARDS].
                if (hardcodedType == XBNSectionType.AWARDS && ordered.size > 0) {
                    ordered.add(1, hardcodedType.listId)
                } else {
                    ordered.add(0, hardcodedType.listId)
                }
            }
        }
        ordered.addAll(
            existingLists.filter { !order.contains(it.id) }.map { it.id }
        )
        return ordered
    }

    /**
     * Steam uses the fixed section list, with no saved order or hidden handling.
     */
    private fun steamListsOrder(): List<SteamSectionType> {
        return SteamSectionType.HARDCODED
    }

    /**
     * For example, a device user with PSN linked and no XBN gets PROFILE_LAYOUT, CREATE_LIST,
     * CREATE_PSN_LIST, EDIT_HEADER, SHARE, SETTINGS.
     */
    private fun options(): List<UserProfileOption> {
        // External User
        if (!userRepository.isDeviceUser()) {
            return listOf(
                UserProfileOption.FOLLOW,
                UserProfileOption.SHARE
            )
        }

        // Local User
        val options = mutableListOf(
            UserProfileOption.PROFILE_LAYOUT,
            UserProfileOption.CREATE_LIST
        )
        if (userRepository.psnUser() != null) {
            options.add(UserProfileOption.CREATE_PSN_LIST)
        }
        if (userRepository.xbnUser() != null) {
            options.add(UserProfileOption.CREATE_XBN_LIST)
        }
        options.addAll(
            listOf(
                UserProfileOption.EDIT_HEADER,
                UserProfileOption.SHARE,
                UserProfileOption.SETTINGS
            )
        )
        return options
    }

    /**
     * Does nothing without a user. Tracking happens before the context check, so a null context
     * records a share but opens nothing.
     */
    private fun shareProfile(context: Context?) {
        val user = userRepository.user() ?: return
        useCases.trackProfileShared()
        // The list id is the user's id. isExternalUser is set only when sharing another user's profile.
        val shareData = ShareListData(
            userId = user.id,
            username = user.username,
            listId = user.id,
            listType = 0,
            platform = Platform.NONE,
            isExternalUser = !userRepository.isDeviceUser()
        )
        shareLinkRepository.shareProfile(shareData, context ?: return)
    }

    /**
     * Needs a loaded user. On success, the options switch to UNFOLLOW and SHARE and the follow
     * button is hidden; on failure, an alert is shown. Loading ends on both paths.
     */
    private fun followUser() {
        val user = userRepository.user() ?: return
        useCases.trackProfileFollowed(followed = true)
        setIsLoading()
        viewModelScope.launch {
            val result = useCases.follow(user = user)
            when {
                result.isSuccess -> {
                    state = state.copy(
                        options = listOf(
                            UserProfileOption.UNFOLLOW,
                            UserProfileOption.SHARE
                        ),
                        showFollowButton = false,
                        isLoading = false
                    )
                }
                else -> {
                    state = state.copy(
                        errorAlert = UIAlert(
                            title = UIText.StringResource(R.string.follow_failed),
                            message = UIText.StringResource(R.string.please_try_again)
                        ),
                        isLoading = false
                    )
                }
            }
        }
    }

    /**
     * Unlike followUser, this needs no loaded user: it passes the constructor's userId, and it
     * tracks after setting loading.
     */
    private fun unfollowUser() {
        setIsLoading()
        useCases.trackProfileFollowed(followed = false)
        viewModelScope.launch {
            val result = useCases.unfollow(userId)
            when {
                result.isSuccess -> {
                    state = state.copy(
                        options = listOf(
                            UserProfileOption.FOLLOW,
                            UserProfileOption.SHARE
                        ),
                        showFollowButton = true,
                        isLoading = false
                    )
                }
                else -> {
                    state = state.copy(
                        errorAlert = UIAlert(
                            title = UIText.StringResource(R.string.unfollow_failed),
                            message = UIText.StringResource(R.string.please_try_again)
                        ),
                        isLoading = false
                    )
                }
            }
        }
    }

    /**
     * Maps a list type to its navigation route. platform.value is used only by COLLECTION and
     * COMPLETED, listId only by CUSTOM, and the stats routes take no user. The when has no else
     * branch, so every new UserListType needs a branch here.
     */
    private fun route(
        userId: String,
        listType: UserListType,
        platform: Platform = Platform.NONE,
        listId: String = ""
    ): Any {
        return when (listType) {
            UserListType.WISHLIST -> WishlistRoute(userId = userId)
            UserListType.COLLECTION -> CollectionRoute(userId = userId, platform = platform.value)
            UserListType.FAVOURITES -> FavouritesRoute(userId = userId)
            UserListType.COMPLETED -> CompletedGamesRoute(userId = userId, platform = platform.value)
            UserListType.GOTY -> GameOfTheYearRoute(userId = userId)
            UserListType.CUSTOM -> CustomListRoute(
                userId = userId,
                listId = listId
            )
            UserListType.RATINGS -> RatingsRoute(userId = userId)
            UserListType.BACKLOG -> BacklogRoute(userId = userId)
            UserListType.STATS_RATINGS -> RatingStatsRoute
            UserListType.STATS_COLLECTION -> CollectionStatsRoute
            UserListType.STATS_FRANCHISES -> FranchiseStatsRoute
            UserListType.YEAR_IN_REVIEW -> FranchiseStatsRoute
            UserListType.REVIEWS -> ReviewsRoute(userId = userId)
        }
    }

    private fun displayConfig(
        customList: UserList
    ): ListDisplayConfig {
        // BASIC gives the default config keyed by the list's id; PRO uses the list's saved
        // displayConfig.
        return when (currentPremiumStatus) {
            PremiumTier.BASIC -> ListDisplayConfig.default(
                listId = customList.id,
                userId = userRepository.userId(),
                isPlatform = false
            )
            PremiumTier.PRO -> customList.displayConfig
        }
    }

    // endregion
    private fun displayConfig(psnSectionType: PSNSectionType, settings: ListDisplaySettings): ListDisplayConfig {
        // BASIC gets a default config with an empty list id. PRO uses the saved layout for each
        // section, and CUSTOM gets a fresh ListDisplayConfig().
        if (currentPremiumStatus == PremiumTier.BASIC) {
            return ListDisplayConfig.default(
                listId = "",
                userId = userRepository.userId(),
                isPlatform = false
            )
        }
        return when (psnSectionType) {
            PSNSectionType.PROFILE -> settings.psnProfileLayout
            PSNSectionType.TROPHIES -> settings.psnTrophiesLayout
            PSNSectionType.FRIENDS -> settings.psnFriendsLayout
            PSNSectionType.PLATINUMS -> settings.psnPlatinumsLayout
            PSNSectionType.CABINET -> settings.psnCabinetLayout
            PSNSectionType.CUSTOM -> ListDisplayConfig()
        }
    }

    private fun displayConfig(xbnSectionType: XBNSectionType, settings: ListDisplaySettings): ListDisplayConfig {
        // Same tier rule as the PSN overload, applied to the XBN section layouts.
        if (currentPremiumStatus == PremiumTier.BASIC) {
            return ListDisplayConfig.default(
                listId = "",
                userId = userRepository.userId(),
                isPlatform = false
            )
        }
        return when (xbnSectionType) {
            XBNSectionType.PROFILE -> settings.xbnProfileLayout
            XBNSectionType.ACHIEVEMENTS -> settings.xbnAchievementsLayout
            XBNSectionType.FRIENDS -> settings.xbnFriendsLayout
            XBNSectionType.COLLECTION -> settings.xbnAchievementCollectionLayout
            XBNSectionType.CUSTOM -> ListDisplayConfig()
            XBNSectionType.AWARDS -> settings.xbnAwardsLayout
        }
    }

    private fun displayConfig(steamSectionType: SteamSectionType, settings: ListDisplaySettings): ListDisplayConfig {
        // Same tier rule as the PSN overload, applied to the Steam section layouts.
        if (currentPremiumStatus == PremiumTier.BASIC) {
            return ListDisplayConfig.default(
                listId = "",
                userId = userRepository.userId(),
                isPlatform = false
            )
        }
        return when (steamSectionType) {
            SteamSectionType.PROFILE -> settings.steamProfileLayout
            SteamSectionType.FRIENDS -> settings.steamFriendsLayout
            SteamSectionType.GAMES -> settings.steamAchievementsLayout
        }
    }


    companion object {
        /**
         * The returned factory ignores modelClass and always builds a UserProfileViewModel for the
         * bound userId. Because of the unchecked cast, it fits only requests for that class.
         */
        fun provideFactory(
            assistedFactory: Factory,
            userId: String
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(userId) as T
                }
            }
        }
    }

    /**
     * Dagger generates the implementation; create supplies the assisted userId and injects the
     * rest.
     */
    @AssistedFactory
    interface Factory {
        fun create(userId: String): UserProfileViewModel
    }
}
