/*
 * Backs a screen that creates or edits a list and its display customisation. The initial state is
 * filled once from the list model that useCases.list(data) builds, and every UI event then
 * replaces the Compose state with an updated copy. Newly picked background and icon bitmaps are
 * held in two separate flows. A save uploads or deletes images through a callback chain
 * (background, then icon), evicts their cached URLs from Coil, and then calls one of four save use
 * cases depending on the kind of list. The result is reported through a one-shot event channel,
 * and the live premium tier decides whether image work and customisation are kept.
 */
package com.fenlerel.profile_presentation.custom_list.create

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.memory.MemoryCache
import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.list.CustomListIconType
import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig
import com.fenlerel.areax_user_domain.model.settings.ListIconLayoutType
import com.fenlerel.areax_user_domain.model.settings.ListIconSize
import com.fenlerel.areax_user_domain.model.settings.ListTitleLayout
import com.fenlerel.areax_user_domain.model.xbn_list.XBNList
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.core_domain.domain.extensions.orTrue
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.profile_domain.use_case.custom_list.CreateCustomListUseCases
import com.fenlerel.profile_presentation.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Built through the assisted Factory so that the edit data is supplied at runtime. The
 * repositories and use cases come from injection.
 */
class CreateCustomListViewModel @AssistedInject constructor(
    private val useCases: CreateCustomListUseCases,
    private val userImageRepository: UserImageRepository,
    private val userRepository: LoggedInUserRepository,
    @Assisted val data: CustomListEditData
) : ViewModel() {
    /**
     * Built once from data. Every initial state field, the list-kind checks and the existing list
     * objects reused on save are read from this value.
     */
    private val list = useCases.list(data)
    /**
     * Set by OnDeleteBackground and cleared by a new background upload. Both saveBackground and
     * updatedDisplayConfig read it, the latter to write an empty background id.
     */
    private var deleteBackground = false

    // State
    private var _state = mutableStateOf(
        CreateCustomListState(
            hasPro = userRepository.premiumTier() == PremiumTier.PRO,
            title = list.editTitle,
            pages = list.sections,
            listType = list.listType,
            canEditIcon = list.canEditIcon,
            name = list.name,
            hardcodedName = list.hardcodedName,
            description = list.description,
            iconType = list.iconType,
            layoutType = list.layoutType,
            displayType = list.displayType,
            orderType = list.orderType,
            coverSize = list.coverSize,
            iconResourceId = list.iconResourceId,
            iconUrl = if (list.displayConfig.iconImageId.isNotBlank())
                userImageRepository.imageUrl(list.displayConfig.iconImageId, userRepository.userId()) else "",
            backgroundUrl = if (list.displayConfig.backgroundImageId.isNotBlank())
                userImageRepository.imageUrl(list.displayConfig.backgroundImageId, userRepository.userId()) else "",
            ranked = list.ranked,
            iconLayouts = list.iconLayouts,
            iconLayout = list.displayConfig.iconLayoutType,
            iconSize = list.displayConfig.iconSize,
            backgroundLayout = list.displayConfig.backgroundLayout,
            titleLayouts = list.titleLayouts,
            titleLayout = list.displayConfig.titleLayout,
            titleColors = list.textColors,
            titleColor = list.displayConfig.titleColor,
            isIconTitle = list.isPlatform,
            supportsListLayout = list.platform == Platform.NONE,
            customListCategoryData = list.customListCategoryData,
            listTypeEnabled = list.listTypeEnabled,
            iconsList = list.iconsList,
        ))
    /**
     * Every change goes through setState with a copy, so Compose sees a new value rather than a
     * mutated one.
     */
    val state: CreateCustomListState get() = _state.value
    private fun setState(value: CreateCustomListState) { _state.value = value }

    // Bitmaps
    private val _background = MutableStateFlow<Bitmap?>(null)
    /**
     * Holds only a bitmap picked in this session. Null means there is no pending upload; it does
     * not mean that no stored background exists.
     */
    val listBackground = _background.asStateFlow()
    private val _icon = MutableStateFlow<Bitmap?>(null)
    val listIcon = _icon.asStateFlow()

    // Channel
    private val _uiEvent = Channel<CreateCustomListUiEvent>()
    /**
     * Channel() is a rendezvous channel. Each send in saveConfig suspends until a collector takes
     * the event, and each event reaches only one collector.
     */
    val uiEvent = _uiEvent.receiveAsFlow()

    // Vars
    internal var currentPremiumTier = userRepository.premiumTier()
    /**
     * Blank means no stored image. saveBackground assigns a random UUID the first time, and the
     * field keeps it, so a retry after a failed upload reuses the same id.
     */
    private var backgroundImageId = list.displayConfig.backgroundImageId
    private var iconImageId = list.displayConfig.iconImageId

    /**
     * The tier observer starts first, so tier changes during the screen view are reflected in
     * hasPro and currentPremiumTier.
     */
    init {
        observeProSubscriptionStatus()
        useCases.trackScreenViewed(list)
    }

    fun onEvent(event: CreateCustomListEvent) {
        // isLoading is true while a save is in flight. Every event, including OnDismissAlerts, is
        // dropped until a success or error path clears it.
        if (state.isLoading) return
        when (event) {
            is CreateCustomListEvent.OnNameChanged -> {
                setState(state.copy(name = event.name))
            }
            is CreateCustomListEvent.OnDescriptionChanged -> {
                setState(state.copy(description = event.description))
            }
            is CreateCustomListEvent.OnListOrderChanged -> {
                setState(state.copy(orderType = event.type))
            }
            is CreateCustomListEvent.OnLayoutTypeChanged -> {
                setState(state.copy(layoutType = event.layout))
            }
            is CreateCustomListEvent.OnDisplayTypeChanged -> {
                setState(state.copy(displayType = event.type))
            }
            is CreateCustomListEvent.OnRankedChanged -> {
                setState(state.copy(ranked = event.ranked))
            }
            is CreateCustomListEvent.OnGameCoverSizeChanged -> {
                setState(state.copy(coverSize = event.size))
            }
            is CreateCustomListEvent.OnIconChanged -> {
                // A selected icon replaces any previously stored icon url
                setState(
                    state.copy(
                        iconType = event.iconType,
                        iconResourceId = event.iconType.iconResourceId(),
                        iconUrl = "",
                    )
                )
                // Dropping the picked bitmap means saveIcon will not upload it. With a built-in
                // icon set and a stored iconImageId, hasReplacedIconBitmapWithIcon then becomes
                // true, and the stored icon is deleted on save.
                _icon.value = null
            }
            is CreateCustomListEvent.OnIconPositionChanged -> {
                setState(state.copy(iconLayout = event.position))
            }
            is CreateCustomListEvent.OnIconSizeChanged -> {
                setState(state.copy(iconSize = event.size))
            }
            is CreateCustomListEvent.OnBackgroundPositionChanged -> {
                setState(state.copy(backgroundLayout = event.position))
            }
            is CreateCustomListEvent.OnTitlePositionChanged -> {
                setState(state.copy(titleLayout = event.position))
            }
            is CreateCustomListEvent.OnTitleColorChanged -> {
                setState(state.copy(titleColor = event.color))
            }
            is CreateCustomListEvent.OnBackgroundUploaded -> {
                // Clearing the URL lets the UI show the new bitmap. Resetting the flag lets
                // saveBackground upload instead of delete, even after an earlier
                // OnDeleteBackground.
                setState(state.copy(backgroundUrl = ""))
                deleteBackground = false

                // MutableStateFlow.emit does not suspend, so the new value is set right away
                // inside the launched coroutine.
                viewModelScope.launch { _background.emit(event.background) }
            }
            is CreateCustomListEvent.OnIconUploaded -> {
                // A null resource id makes hasReplacedIconBitmapWithIcon false, because orZero
                // turns it into 0, so the uploaded bitmap is saved rather than deleted.
                setState(state.copy(iconResourceId = null, iconUrl = ""))
                viewModelScope.launch { _icon.emit(event.icon) }
            }
            is CreateCustomListEvent.OnBackgroundUploadFailed -> {
                setState(state.copy(
                    errorAlert = UIAlert(
                        title = UIText.StringResource(R.string.failed_to_save_header_background_title),
                        message = UIText.StringResource(R.string.failed_to_save_header_background_message)
                    ),
                ))
            }
            CreateCustomListEvent.OnDeleteBackground -> {
                // The stored image is only deleted on save, and only if backgroundImageId is not
                // blank. Emitting null also discards any bitmap picked before the delete.
                deleteBackground = true
                setState(state.copy(backgroundUrl = ""))
                viewModelScope.launch {
                    _background.emit(null)
                }
            }
            is CreateCustomListEvent.OnIconUploadFailed -> {
                setState(state.copy(
                    errorAlert = UIAlert(
                        title = UIText.StringResource(R.string.failed_to_save_list_icon_title),
                        message = UIText.StringResource(R.string.failed_to_save_header_background_message)
                    ),
                ))
            }
            is CreateCustomListEvent.OnCustomListTypeChanged -> {
                val category = state.customListCategoryData
                // Setting selectedOption changes the category object in place, and the copy then
                // carries that same instance.
                category?.selectedOption = event.tag

                setState(state.copy(customListCategoryData = category))
            }
            is CreateCustomListEvent.OnSaveList -> {
                // On failure validateForm has already set a pro or error alert, and nothing is
                // saved.
                val isValid = validateForm()
                if (isValid) {
                    saveList(event.context)
                }
            }
            is CreateCustomListEvent.OnSaveWithoutProFeatures -> {
                // Skips validateForm entirely, including the name and icon checks. Pro-only
                // settings are dropped later for basic users: saveImages skips uploads, and
                // updatedDisplayConfig returns defaults.
                onEvent(CreateCustomListEvent.OnDismissAlerts)
                saveList(event.context)
            }
            is CreateCustomListEvent.OnDismissAlerts -> {
                setState(state.copy(errorAlert = null, proSubscriptionAlert = null))
            }
        }
    }

    // Save
    private fun saveList(context: Context) {
        // Loading is set before the coroutine starts, so events arriving during the save are
        // ignored.
        setIsLoading(true)
        viewModelScope.launch {
            // Images come first so that any UUIDs assigned during upload are in the fields when
            // the cache is evicted and saveConfig builds the display config.
            saveImages {
                removeImagesFromMemory(context)
                saveConfig()
            }
        }
    }
    private fun saveImages(handler: () -> Unit) {
        // Uses the live-observed currentPremiumTier. Basic users skip every upload and delete and
        // go straight to the handler.
        if (currentPremiumTier == PremiumTier.BASIC) {
            handler.invoke()
            return
        }
        // Each step calls the next only on success or on a skipped step. A failed upload sets an
        // alert and stops the chain, so neither the icon nor the config is saved.
        saveBackground { saveIcon { handler.invoke() } }
    }
    /**
     * Checks the list kinds in order: AreaX custom, PSN, XBN, and otherwise a hardcoded list. On
     * success loading is cleared before the event is sent; on failure showSaveError clears it.
     */
    internal fun saveConfig() {
        viewModelScope.launch {
            if (list.isAreaXCustomList) {
                val result = useCases.saveCustomList(updatedList())

                // A null exception means success, so getOrThrow here returns the saved list
                // without throwing.
                if (result.exceptionOrNull() == null) {
                    val updatedList = result.getOrThrow()
                    setIsLoading(false)
                    _uiEvent.send(CreateCustomListUiEvent.OnListCreated(updatedList))
                } else {
                    showSaveError()
                }

            } else if (list.isPsnCustomList) {
                val result = useCases.savePsnList(updatedPsnList())

                if (result.exceptionOrNull() == null) {
                    val updatedList = result.getOrThrow()
                    setIsLoading(false)
                    _uiEvent.send(CreateCustomListUiEvent.OnPsnListCreated(updatedList))
                } else {
                    showSaveError()
                }

            } else if (list.isXbnCustomList) {
                val result = useCases.saveXbnList(updatedXbnList())

                if (result.exceptionOrNull() == null) {
                    val updatedList = result.getOrThrow()
                    setIsLoading(false)
                    _uiEvent.send(CreateCustomListUiEvent.OnXbnListCreated(updatedList))
                } else {
                    showSaveError()
                }

            } else {
                // Hardcoded lists keep no list record of their own. Only the display config is
                // saved, keyed by the config type and platform.
                val customisation = updatedDisplayConfig()
                val result = useCases.saveHardcodedList(customisation, list.listDisplayConfigType, list.platform)

                if (result.exceptionOrNull() == null) {
                    setIsLoading(false)
                    _uiEvent.send(CreateCustomListUiEvent.OnListSaved)
                } else {
                    showSaveError()
                }
            }
        }
    }
    private fun saveBackground(handler: () -> Unit) {
        val background = _background.value
        // Deletes only when a delete was requested, no new bitmap is pending, and a stored id
        // exists. The callback continues the chain whatever the result.
        if (deleteBackground && background == null && backgroundImageId.isNotBlank()) {
            userImageRepository.deleteImage(backgroundImageId, userRepository.userId()) {
                // Note that we will not alert the user of failure
                handler.invoke()
            }
        } else if (background != null && !deleteBackground) {
            // Reusing a non-blank id overwrites the stored image under the same id. A blank id
            // gets a new UUID, which updatedDisplayConfig later writes into the config.
            if (backgroundImageId.isBlank()) backgroundImageId = UUID.randomUUID().toString()
            userImageRepository.saveImage(background, backgroundImageId, userRepository.userId()) {
                if (it.exceptionOrNull() == null) {
                    handler.invoke()
                } else {
                    // The handler is not invoked, so the chain stops here, loading ends and the
                    // alert is shown.
                    setState(state.copy(
                        isLoading = false,
                        errorAlert = UIAlert(
                        title = UIText.StringResource(R.string.save_list_background_failed_title),
                        message = UIText.StringResource(R.string.failed_to_save_header_background_message)
                    )))
                }
            }
        } else {
            // Covers the case where nothing changed, or a delete was requested with no stored
            // image to remove.
            handler.invoke()
        }
    }
    private fun saveIcon(handler: () -> Unit) {
        val icon = _icon.value
        // Deletes the stored uploaded icon when a built-in icon has since replaced it.
        if (icon == null && hasReplacedIconBitmapWithIcon()) {
            userImageRepository.deleteImage(iconImageId, userRepository.userId()) {
                // Note that we will not alert the user of failure
                handler.invoke()
            }
        } else if (icon != null) {
            if (iconImageId.isBlank()) iconImageId = UUID.randomUUID().toString()
            // Icons are stored as PNG, while the background uses the repository's default format.
            userImageRepository.saveImage(icon, iconImageId, userRepository.userId(), Bitmap.CompressFormat.PNG) {
                if (it.exceptionOrNull() == null) {
                    handler.invoke()
                } else {
                    setState(state.copy(
                        isLoading = false,
                        errorAlert = UIAlert(
                            title = UIText.StringResource(R.string.save_list_icon_failed_title),
                            message = UIText.StringResource(R.string.failed_to_save_header_background_message)
                        ))
                    )
                }
            }
        } else {
            handler.invoke()
        }
    }
    private fun setIsLoading(isLoading: Boolean) {
        setState(state.copy(isLoading = isLoading))
    }
    private fun showSaveError() {
        setState(
            state.copy(
                isLoading = false,
                errorAlert = UIAlert(
                    title = UIText.StringResource(R.string.failed_to_save_list),
                    message = UIText.StringResource(R.string.please_try_again)
                )
            )
        )
    }

    // Validation
    private fun validateForm(): Boolean {
        // The pro check runs first, so its alert takes precedence over name or icon errors.
        if (!validateProFeatures()) {
            setState(
                state.copy(
                    proSubscriptionAlert = UIAlert(
                        title = UIText.StringResource(com.fenlerel.sort_filter_presentation.R.string.pro_alert_title),
                        message = UIText.StringResource(R.string.list_customisation_pro_error_message)
                    )
                )
            )
            return false
        }
        if (state.name.isBlank() && list.isCustom) {
            setState(
                state.copy(
                    errorAlert = UIAlert(
                        title = UIText.StringResource(R.string.failed_to_save_list),
                        message = UIText.StringResource(R.string.save_custom_list_name_failed_message)
                    )
                )
            )
            return false
        }
        // length counts UTF-16 chars, so a 41-char name fails and a 40-char name passes.
        if (state.name.length > 40 && list.isCustom) {
            setState(
                state.copy(
                    errorAlert = UIAlert(
                        title = UIText.StringResource(R.string.failed_to_save_list),
                        message = UIText.StringResource(R.string.save_custom_list_name_length_failed_message)
                    )
                )
            )
            return false
        }
        // A custom list with a visible icon needs at least one source: a built-in icon type, a
        // newly picked bitmap, or a stored icon id.
        if (
            list.isCustom &&
            state.iconLayout != ListIconLayoutType.HIDDEN &&
            state.iconType == CustomListIconType.none &&
            _icon.value == null &&
            iconImageId.isBlank()
        ) {
            setState(
                state.copy(
                    errorAlert = UIAlert(
                        title = UIText.StringResource(R.string.failed_to_save_list),
                        message = UIText.StringResource(R.string.save_custom_list_icon_failed_message)
                    )
                )
            )
            return false
        }
        return true
    }

    // Models
    private fun updatedList(): CustomList {
        // Keeps the existing list's id, games, visibility and like count. For a new list these
        // become "", an empty list, true (orTrue on null) and 0.
        return CustomList(
            id = list.customList?.id ?: "",
            userId = userRepository.userId(),
            name = state.name,
            gameIds = list.customList?.gameIds ?: emptyList(),
            iconType = state.iconType,
            isPublic = list.customList?.isPublic.orTrue(),
            layoutType = state.layoutType,
            displayType = state.displayType,
            orderType = state.orderType,
            ranked = state.ranked,
            description = state.description,
            likeCounter = list.customList?.likeCounter.orZero(),
            displayConfig = updatedDisplayConfig(),
        )
    }
    private fun updatedPsnList(): PSNList {
        // Editing keeps the filter already stored on the list, while a new list takes list.filter.
        return PSNList(
            id = list.psnList?.id ?: "",
            userId = userRepository.userId(),
            name = state.name,
            description = state.description,
            icon = state.iconType,
            ranked = state.ranked,
            type = PSNListType.type(state.selectedCustomListCategory),
            displayType = state.displayType,
            items = list.psnList?.items ?: listOf(),
            filterJsonStr = if (list.isEdit) list.psnList?.filterJsonStr else list.filter,
            displayConfig = updatedDisplayConfig()
        )
    }
    private fun updatedXbnList(): XBNList {
        // Built like the PSN list, from the XBN fields of the existing list.
        return XBNList(
            id = list.xbnList?.id ?: "",
            userId = userRepository.userId(),
            name = state.name,
            description = state.description,
            icon = state.iconType,
            ranked = state.ranked,
            type = XBNListType.type(state.selectedCustomListCategory),
            displayType = state.displayType,
            items = list.xbnList?.items ?: listOf(),
            filterJsonStr = if (list.isEdit) list.xbnList?.filterJsonStr else list.filter,
            displayConfig = updatedDisplayConfig()
        )
    }
    private fun updatedDisplayConfig(): ListDisplayConfig {
        // Basic tier discards every customisation held in state, including any image ids, and
        // saves the defaults instead.
        if (userRepository.premiumTier() == PremiumTier.BASIC) {
            return ListDisplayConfig.default(data.listId, userRepository.userId(), list.isPlatform)
        }
        // Image ids come from the fields that saveBackground and saveIcon may have just assigned.
        // A requested background delete or a replaced icon writes "" instead.
        return ListDisplayConfig(
            listId = data.listId,
            userId = userRepository.userId(),
            parentId = "",
            backgroundImageId = if (deleteBackground) "" else backgroundImageId,
            backgroundLayout = state.backgroundLayout,
            iconImageId = if (hasReplacedIconBitmapWithIcon()) "" else iconImageId,
            iconLayoutType = state.iconLayout,
            iconSize = state.iconSize,
            titleColor = state.titleColor,
            false,
            titleLayout = state.titleLayout,
            gameCoverSize = state.coverSize
        )
    }

    /**
     * Only a PRO tier may save these settings. A basic user who changed any of them gets false and
     * the pro alert.
     */
    private fun validateProFeatures(): Boolean {
        // Pro users may use every customisation
        if (userRepository.premiumTier() == PremiumTier.PRO) return true

        // Only newly picked bitmaps count here; stored image ids are not checked.
        if (_background.value != null) return false
        if (_icon.value != null) return false
        if (state.iconSize != ListIconSize.STANDARD) return false
        if (state.titleLayout != ListTitleLayout.STANDARD) return false
        if (state.titleColor != "") return false
        return true
    }

    // Listeners
    private fun observeProSubscriptionStatus() {
        viewModelScope.launch {
            // asFlow collects the LiveData for the ViewModel's lifetime. Only real changes update
            // currentPremiumTier, which saveImages reads, and hasPro.
            userRepository.premiumTierLive().asFlow().collect() { premiumTier ->
                if (premiumTier != currentPremiumTier) {
                    currentPremiumTier = premiumTier
                    setState(state.copy(hasPro = currentPremiumTier == PremiumTier.PRO))
                }
            }
        }
    }

    // Helpers
    private fun hasReplacedIconBitmapWithIcon(): Boolean {
        // Example: iconUrl "", iconImageId "a1" and iconResourceId 5 give true. After
        // OnIconUploaded the resource id is null, which orZero turns into 0, so the result is
        // false.
        return state.iconUrl.isBlank() && !iconImageId.isBlank() && (state.iconResourceId.orZero()) > 0
    }

    /**
     * Both the disk and the memory cache are keyed by the image URL, so both entries are removed
     * for each non-blank id.
     */
    internal fun removeImagesFromMemory(context: Context) {
        // Evict the saved images from the caches so follow-up visits don't show old versions
        if (!backgroundImageId.isBlank()) {
            val url = userImageRepository.imageUrl(backgroundImageId, userRepository.userId())
            Coil.imageLoader(context).diskCache?.remove(url)
            Coil.imageLoader(context).memoryCache?.remove(MemoryCache.Key(url))
        }
        if (!iconImageId.isBlank()) {
            val url = userImageRepository.imageUrl(iconImageId, userRepository.userId())
            Coil.imageLoader(context).diskCache?.remove(url)
            Coil.imageLoader(context).memoryCache?.remove(MemoryCache.Key(url))
        }
    }

    /**
     * Dagger generates this factory, which passes the runtime data alongside the injected
     * dependencies.
     */
    @AssistedFactory
    interface Factory {
        fun create(@Assisted data: CustomListEditData): CreateCustomListViewModel
    }

    companion object {
        /**
         * Wraps the assisted factory for ViewModelProvider. modelClass is ignored, and the result
         * is cast unchecked to T.
         */
        fun provideFactory(assistedFactory: Factory, data: CustomListEditData): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(data) as T
                }
            }
        }
    }
}
