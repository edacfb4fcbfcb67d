/*
 * Loads the signed-in user's platinum trophies, sorts them with the stored sort/filter data and
 * the user's tags, and turns each one into a display item. It also picks a column count and box
 * height and merges the stored layout options into one Compose state, which getState exposes. It
 * saves a rendered bitmap as a PNG into the device's media store as well. Within a save, saveImage
 * resets imageSaved, saveImageToStream sets it, and saveImage then reads it to decide whether to
 * keep the entry, report success or throw.
 */
package com.fenlerel.playstation_network_presentation.platinum.screenshot

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_domain.domain.utils.OrdinalDateFormatter
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.playstation_network_domain.use_case.platinum.PSNPlatinumScreenshotUseCases
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.playstation_network_presentation.platinum.list.PSNPlatinumItem
import com.fenlerel.psn_domain.model.game.logo
import com.fenlerel.psn_domain.model.platinum.PSNPlatinum
import com.fenlerel.psn_domain.model.sort_filter.PSNPlatinumSortFilterData
import com.fenlerel.psn_domain.model.trophy.PSNTrophyProgress
import com.fenlerel.psn_domain.model.trophy.PSNTrophyRarity
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PSNPlatinumScreenshotViewModel @Inject constructor(
    private val userRepository: LoggedInUserRepository,
    private val useCases: PSNPlatinumScreenshotUseCases
) : ViewModel() {
    /**
     * Compose state. Reads through getState are observed, so replacing the value with a copy
     * triggers recomposition.
     */
    private val state = mutableStateOf(PSNPlatinumScreenshotState())
    /**
     * A rendezvous channel: send suspends until the collector of uiEvent receives the event, and
     * each event goes to a single collector.
     */
    private val event = Channel<UIEvent>()
    val uiEvent = event.receiveAsFlow()
    private var imageSaved = false

    private val ordinalDateFormatter = OrdinalDateFormatter(format = "d MMM yyyy")

    /**
     * Read once at construction. It is declared above init, so it is already set when loadData's
     * result reaches updatePlatinums.
     */
    private var sortFilter: PSNPlatinumSortFilterData = useCases.sortFilter.invoke()
    init {
        loadData()

        useCases.trackPlatinumsShared.invoke()
    }

    fun getState(): PSNPlatinumScreenshotState = state.value

    /**
     * On Android Q and later this inserts a pending media row and writes to it. It then publishes
     * the row on success or deletes it on failure. On older versions it writes a file under
     * external storage and then registers its path. Both paths throw IOException unless the bitmap
     * was written.
     */
    fun saveImage(bitmap: ImageBitmap, context: Context) {
        imageSaved = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = getContentValues().apply {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Platinum Trophies")
                // While pending, the entry stays hidden from other apps until the write finishes
                // and the flag is cleared.
                put(MediaStore.Images.Media.IS_PENDING, true)
            }

            // RELATIVE_PATH and IS_PENDING are introduced in API 29.

            val uri: Uri? = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )

            // A null URI from insert means nothing is written, imageSaved stays false, and the
            // method throws below.
            if (uri != null) {
                saveImageToStream(
                    bitmap = bitmap.asAndroidBitmap(),
                    outputStream = context.contentResolver.openOutputStream(uri)
                )
                if (imageSaved) {
                    values.put(MediaStore.Images.Media.IS_PENDING, false)
                    context.contentResolver.update(uri, values, null, null)
                } else {
                    // Removes the empty pending row so a failed save leaves no broken entry
                    // behind.
                    context.contentResolver.delete(uri, null, null)
                }
            }
        } else {
            val directory = File(Environment.getExternalStorageDirectory().toString() + "/Platinum Trophies")

            if (!directory.exists()) {
                directory.mkdirs()
            }
            // The millisecond timestamp gives each save its own file name.
            val fileName = System.currentTimeMillis().toString() + ".png"
            val file = File(directory, fileName)
            saveImageToStream(bitmap.asAndroidBitmap(), FileOutputStream(file))
            if (imageSaved && file.absolutePath != null) {
                val values = getContentValues()
                // The DATA column points the media store at the file already written to disk.
                values.put(MediaStore.Images.Media.DATA, file.absolutePath)
                context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
            }
        }

        // A save that wrote nothing is thrown to the caller, which tells the user; Success is
        // sent only once the image is written.
        if (!imageSaved) throw IOException("The image could not be saved.")
        // Runs only after a successful write. Because send suspends until uiEvent is collected,
        // the event is not lost before the screen listens.
        viewModelScope.launch {
            state.value = state.value.copy(isLoading = false)
            event.send(UIEvent.Success)
        }
    }

    private fun getContentValues(): ContentValues {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        // DATE_ADDED is in seconds, while DATE_TAKEN is in milliseconds.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        return values
    }

    private fun saveImageToStream(bitmap: Bitmap, outputStream: OutputStream?) {
        // A null stream writes nothing. Write errors are printed and leave imageSaved false.
        if (outputStream != null) {
            imageSaved = try {
                // compress returns whether it succeeded, and use closes the stream even when
                // compress throws.
                outputStream.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }
    
    private fun loadData() {
        viewModelScope.launch {
            useCases.platinums.invoke(userRepository).also {
                updatePlatinums(it)
            }
        }
    }

    private fun updatePlatinums(result: List<PSNPlatinum>) {
        val sortedTrophies = useCases.sortPlatinums.invoke(
            platinums = result,
            sortFilterData = sortFilter,
            tags = userRepository.listTags()
        ).map { platinum ->
            val platinumLogo = platinum.images.logo()
            // Missing game or trophy fields become empty strings. The logo falls back to the game
            // icon, and isLogoSquare is true only when no logo URL exists and the game is on PS5.
            PSNPlatinumItem(
                gameId = platinum.game?.id ?: "",
                trophyIconUrl = platinum.trophy?.trophyIconUrl ?: "",
                logoUrl = platinumLogo?.url ?: platinum.game?.iconUrl ?: "",
                isLogoSquare = platinumLogo?.url == null && platinum.game?.platform == Platform.PS5,
                name = platinum.game?.name ?: "",
                earnedDate = earnedText(platinum.trophyProgress),
                rarity = rarityText(platinum.trophyProgress)
            )
        }

        // More items get more columns
        val columns = when {
            // For example, 8 items give 2 columns, 9 to 18 give 3, and 19 or more give 4.
            sortedTrophies.size <= 8 -> 2
            sortedTrophies.size <= 18 -> 3
            else -> 4
        }

        // Each row counts 250 and the result is at least 10000. For example, 20 items in 4 columns
        // give 5 rows and 1250, raised to 10000, while 200 items give 50 rows and 12500.
        val maxWidth = (ceil(sortedTrophies.size.toFloat() / columns) * 250f).coerceAtLeast(10000f)

        val layoutConfig = useCases.layoutConfig.invoke(userRepository)

        state.value = state.value.copy(
            items = sortedTrophies,
            numberOfColumns = columns,
            staggeredPadding = layoutConfig.staggeredPadding,
            showLogo = layoutConfig.showLogo,
            showPlatinum = layoutConfig.showPlatinum,
            showTrophyIcon = layoutConfig.showIcon,
            showName = layoutConfig.showName,
            showEarnedDate = layoutConfig.showEarnedDate,
            showRarity = layoutConfig.showRarity,
            layoutType = layoutConfig.type,
            horizontalPadding = layoutConfig.horizontalPadding,
            verticalPadding = layoutConfig.verticalPadding,
            boxHeight = maxWidth.roundToInt()
        )
    }

    private fun earnedText(trophy: PSNTrophyProgress?): UIText {
        // A null progress or a null or false earned flag reads as not earned. An earned trophy
        // shows its date as "d MMM yyyy" through the ordinal formatter, or the generic earned text
        // if the date is missing.
        return if (!trophy?.trophyEarned.orFalse()) UIText.StringResource(R.string.not_earned_yet)
        else trophy?.dateEarned?.let {
            UIText.DynamicString(ordinalDateFormatter.format(it))
        } ?: UIText.StringResource(R.string.earned)

    }

    private fun rarityText(trophy: PSNTrophyProgress?): UIText {
        // The earned rate may be null. The rarity type maps it to a tier whose title resource is
        // shown.
        val trophyRarity = PSNTrophyRarity.type(trophy?.earnedRate)
        return UIText.StringResource(trophyRarity.title)
    }
}
