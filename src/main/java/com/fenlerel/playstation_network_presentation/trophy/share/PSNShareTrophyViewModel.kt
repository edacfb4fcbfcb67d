/*
 * Drives a trophy share screen, where a view model keeps a Compose state holding the card's
 * layout, tint, background and shown options. The state is seeded from a per-game config supplied
 * by the use cases, and each event that changes a choice rebuilds the derived colors and rarity
 * text. A coroutine fills in the platinum count after the first state is set. saveImage writes a
 * rendered card into the device image collection, then tracks the share, clears isLoading and
 * sends a success event over a channel. A composable helper takes the assisted factory from the
 * hosting activity's entry point so each view model is built with its trophy.
 */
package com.fenlerel.playstation_network_presentation.trophy.share

import com.fenlerel.core_domain.domain.extensions.orZero
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.theme.PSNDark
import com.fenlerel.core_ui.theme.PSNLight
import com.fenlerel.playstation_network_domain.use_case.share.PSNShareTrophyUseCases
import com.fenlerel.psn_domain.model.game.artwork
import com.fenlerel.psn_domain.model.share.PSNShareTrophyBackgroundType
import com.fenlerel.psn_domain.model.share.PSNShareTrophyConfig
import com.fenlerel.psn_domain.model.share.PSNShareTrophyLayout
import com.fenlerel.psn_domain.model.share.PSNShareTrophyTint
import com.fenlerel.psn_domain.model.trophy.PSNTrophyDetails
import com.fenlerel.psn_domain.model.trophy.PSNTrophyRarity
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.playstation_network_presentation.di.PSNViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

/**
 * The trophy is bound at construction through the assisted factory below, so one instance always
 * describes a single trophy; every later state change is made by copying the current state.
 */
class PSNShareTrophyViewModel @AssistedInject constructor(
    private val useCases: PSNShareTrophyUseCases,
    @Assisted("trophy") private val trophy: PSNTrophyDetails
): ViewModel() {

    /**
     * Declared before the init block because Kotlin runs property initializers and init blocks in
     * file order, and init reads and copies this state; image URLs that are missing fall back to
     * empty strings.
     */
    private val _state = mutableStateOf(
        PSNShareTrophyState(
            artworkUrl = trophy.game.images.artwork()?.url ?: "",
            logoUrl = useCases.logoUrl(trophy.game),
            iconUrl = trophy.trophy.trophyIconUrl ?: ""
        )
    )
    /**
     * Reads go through the Compose snapshot value, so a composable that reads this getter
     * recomposes after each setState.
     */
    val state: PSNShareTrophyState get() = _state.value
    private fun setState(state: PSNShareTrophyState) { _state.value = state }

    /**
     * A default Channel is a rendezvous channel, so send suspends until a collector takes the
     * event, and receiveAsFlow hands each event to one collector only.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    init {
        // The config supplies the starting layout, tint, background and option switches, and every
        // derived value below is computed from those same choices so the first state is
        // consistent.
        val config = useCases.config(trophy.game)
        // Artwork layouts are only offered when the game has artwork
        val layouts =if (trophy.game.images.artwork() == null) listOf(
            PSNShareTrophyLayout.NO_ARTWORK_VERTICAL,
            PSNShareTrophyLayout.NO_ARTWORK_HORIZONTAL
        ) else listOf(
            PSNShareTrophyLayout.ARTWORK_VERTICAL,
            PSNShareTrophyLayout.ARTWORK_HORIZONTAL,
            PSNShareTrophyLayout.NO_ARTWORK_VERTICAL,
            PSNShareTrophyLayout.NO_ARTWORK_HORIZONTAL
        )
        // The full list of toggles the screen offers, while selectedOptions holds the subset that
        // is switched on.
        val options = listOf(
            PSNShareTrophyOptionType.ICON,
            PSNShareTrophyOptionType.WINGS,
            PSNShareTrophyOptionType.PLATINUM_COUNT,
            PSNShareTrophyOptionType.DATE,
            PSNShareTrophyOptionType.RARTIY,
            PSNShareTrophyOptionType.SESSIONS,
        )
        // Built from the config flags in the same order as the list above, for example displayIcon
        // and displayDate alone give [ICON, DATE].
        val optionSwitches = selectedOptions(config)
        val trophyTints = listOf(
            PSNShareTrophyTint.DARK,
            PSNShareTrophyTint.LIGHT,
            PSNShareTrophyTint.PLAYSTATION
        )
        val selectedTint = config.tint
        val backgrounds = listOf(
            PSNShareTrophyBackgroundType.BLACK,
            PSNShareTrophyBackgroundType.WHITE
        )
        val selectedBackground = config.background
        val textColor = textColorOf(config.tint)
        val backgroundColor = backgroundColorOf(config.background)
        val gradient = gradient(config.tint)
        // The rarity is derived from the earned rate, which is null when the trophy has no
        // progress.
        val rarity = PSNTrophyRarity.type(trophy.progress?.earnedRate)
        // The rarity text depends on the layout, so it is also recomputed whenever a new layout is
        // picked.
        val rarityText = useCases.rarityText(trophy, config.layout)
        val earnedDate = useCases.earnedDate(trophy)
        val sessions = useCases.sessions(trophy)
        setState(state.copy(
            selectedLayout = config.layout,
            layouts = layouts,
            selectedOptions = optionSwitches,
            options = options,
            selectedTint = selectedTint,
            tints = trophyTints,
            selectedBackground = selectedBackground,
            backgrounds = backgrounds,
            earnedDate = earnedDate,
            rarity = rarity,
            rarityText = rarityText,
            sessions = sessions,
            gradient = gradient,
            textColor = textColor,
            backgroundColor = backgroundColor
        ))

        // The platinum count is loaded after the first state is set, and copying state at the
        // moment it finishes keeps any choices the user made while it was loading.
        viewModelScope.launch {
            val platinumNumber = useCases.platinumNumber(trophy.game.id)
            setState(state.copy(platinumNumber = platinumNumber.orZero()))
        }

        // init runs once per instance, so the view is tracked once for each view model created,
        // not on each recomposition.
        useCases.trackViewed()
    }

    fun onEvent(event: PSNShareTrophyEvent) {
        when (event) {
            is PSNShareTrophyEvent.OnLayoutSelected -> {
                // Picking a layout resets the tint, so horizontal layouts get DARK and vertical
                // layouts get PLAYSTATION, and the gradient and text color follow; the background
                // is left unchanged.
                val tint = when (event.layout) {
                    PSNShareTrophyLayout.ARTWORK_HORIZONTAL -> PSNShareTrophyTint.DARK
                    PSNShareTrophyLayout.ARTWORK_VERTICAL -> PSNShareTrophyTint.PLAYSTATION
                    PSNShareTrophyLayout.NO_ARTWORK_HORIZONTAL -> PSNShareTrophyTint.DARK
                    PSNShareTrophyLayout.NO_ARTWORK_VERTICAL -> PSNShareTrophyTint.PLAYSTATION
                }
                setState(state.copy(
                    selectedLayout = event.layout,
                    selectedTint = tint,
                    gradient = gradient(tint),
                    textColor = textColorOf(tint),
                    rarityText = useCases.rarityText(trophy, event.layout)
                ))
            }
            is PSNShareTrophyEvent.OnOptionSelected -> {
                // Toggles on a copy of the list, so an option switched back on is appended to the
                // end; for example, turning ICON off and on again in [ICON, DATE] gives [DATE,
                // ICON].
                val selected = state.selectedOptions.toMutableList()
                if (selected.contains(event.option)) {
                    selected.remove(event.option)
                } else {
                    selected.add(event.option)
                }
                setState(state.copy(selectedOptions = selected))
            }
            is PSNShareTrophyEvent.OnTintSelected -> {
                setState(state.copy(
                    selectedTint = event.tint,
                    gradient = gradient(event.tint),
                    textColor = textColorOf(event.tint)
                ))
            }
            is PSNShareTrophyEvent.OnBackgroundSelected -> {
                setState(state.copy(
                    selectedBackground = event.background,
                    backgroundColor = backgroundColorOf(event.background),
                ))
            }
        }
    }

    /**
     * Any exception from the write is thrown before the coroutine at the end is launched, so a
     * failed save neither tracks a share nor sends Success.
     */
    @Throws(FileNotFoundException::class)
    fun saveImage(bitmap: ImageBitmap, context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // IS_PENDING keeps the new item hidden from other apps until the bytes are written,
            // and the update below clears it to publish the image.
            val values = contentValues().apply {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Platinum Trophies")
                put(MediaStore.Images.Media.IS_PENDING, true)
            }
            val uri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
            if (uri != null) {
                saveImageToStream(
                    bitmap = bitmap.asAndroidBitmap(),
                    outputStream = context.contentResolver.openOutputStream(uri)
                )
                values.put(MediaStore.Images.Media.IS_PENDING, false)
                context.contentResolver.update(uri, values, null, null)
            }
        } else {
            // Before Android Q the file is written straight to a folder in external storage and
            // then registered with MediaStore through its DATA path.
            val directory = File(
                Environment.getExternalStorageDirectory()
                    .toString() + "/Platinum Trophies"
            )
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // The name comes from the current time in milliseconds, so two saves in the same
            // millisecond would use the same file name.
            val fileName = System.currentTimeMillis().toString() + ".png"
            val file = File(directory, fileName)
            saveImageToStream(bitmap.asAndroidBitmap(), FileOutputStream(file))
            if (file.absolutePath != null) {
                val values = contentValues().apply {
                    put(MediaStore.Images.Media.DATA, file.absolutePath)
                }
                context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
            }
        }

        // Runs only after the write branch above returns without throwing; the success event then
        // lets the screen react to the finished save.
        viewModelScope.launch {
            useCases.trackTrophyShared()
            setState(state.copy(isLoading = false))
            _uiEvent.send(UIEvent.Success)
        }
    }

    /**
     * use closes the stream whether or not compress succeeds.
     */
    private fun saveImageToStream(bitmap: Bitmap, outputStream: OutputStream?) {
        if (outputStream != null) {
            try {
                // PNG is lossless, so the quality value has no effect. A null stream writes
                // nothing. A failed write is thrown on to the caller, so it is not reported as saved.
                outputStream.use {
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) throw IOException("The image could not be written")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    private fun selectedOptions(config: PSNShareTrophyConfig): List<PSNShareTrophyOptionType> {
        val options = mutableListOf<PSNShareTrophyOptionType>()
        if (config.displayIcon) options.add(PSNShareTrophyOptionType.ICON)
        if (config.displayWings) options.add(PSNShareTrophyOptionType.WINGS)
        if (config.displayPlatinumNumber) options.add(PSNShareTrophyOptionType.PLATINUM_COUNT)
        if (config.displayEarnedDate) options.add(PSNShareTrophyOptionType.DATE)
        if (config.displayRarity) options.add(PSNShareTrophyOptionType.RARTIY)
        if (config.displaySessions) options.add(PSNShareTrophyOptionType.SESSIONS)
        return options
    }

    /**
     * Each tint maps to a two-color gradient; LIGHT repeats white, so its gradient is a flat
     * color.
     */
    private fun gradient(tint: PSNShareTrophyTint): List<Color> {
        return when (tint) {
            PSNShareTrophyTint.LIGHT -> listOf(Color.White, Color.White)
            PSNShareTrophyTint.DARK -> listOf(Color(0xff1F2022), Color(0xff2A2A2D))
            PSNShareTrophyTint.PLAYSTATION -> listOf(Color.PSNLight, Color.PSNDark)
        }
    }

    /**
     * The text color is chosen to contrast with the tint's gradient, so black goes on the light
     * gradient and white on the two dark ones.
     */
    private fun textColorOf(tint: PSNShareTrophyTint): Color {
        return when (tint) {
            PSNShareTrophyTint.LIGHT -> Color.Black
            PSNShareTrophyTint.DARK -> Color.White
            PSNShareTrophyTint.PLAYSTATION -> Color.White
        }
    }

    private fun backgroundColorOf(background: PSNShareTrophyBackgroundType): Color {
        return when (background) {
            PSNShareTrophyBackgroundType.WHITE -> Color.White
            PSNShareTrophyBackgroundType.BLACK -> Color.Black
        }
    }

    /**
     * Base values shared by both save paths; DATE_ADDED is in seconds and DATE_TAKEN in
     * milliseconds, so a clock reading of 5000 ms stores 5 and 5000 respectively.
     */
    private fun contentValues() : ContentValues {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        return values
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("trophy") trophy: PSNTrophyDetails
        ): PSNShareTrophyViewModel
    }

    companion object {
        /**
         * The returned factory ignores modelClass and always builds through the assisted factory
         * with the trophy given here, casting the result to the requested type.
         */
        fun provideFactory(
            assistedFactory: Factory,
            trophy: PSNTrophyDetails
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(trophy) as T
            }
        }
    }
}

@Composable
fun psnShareTrophyViewModel(
    trophy: PSNTrophyDetails,
    storeOwner: ViewModelStoreOwner
): PSNShareTrophyViewModel {
    // Requires a composition hosted by an activity, because the cast throws if LocalActivity is
    // null.
    val activity = LocalActivity.current as Activity
    val entryPoint = EntryPointAccessors.fromActivity(
        activity,
        PSNViewModelFactoryProvider::class.java
    )

    // viewModel caches the instance in the store owner, so the factory runs only on the first
    // request for that owner, and later calls return the existing view model even if they pass a
    // different trophy.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = PSNShareTrophyViewModel.provideFactory(
            assistedFactory = entryPoint.psnShareTrophyViewModelFactory(),
            trophy = trophy
        ),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
}
