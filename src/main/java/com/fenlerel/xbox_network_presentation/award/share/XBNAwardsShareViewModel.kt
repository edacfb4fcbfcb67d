/*
 * Loads emerald games from the use cases, sorts them with the stored award sort filter and lays
 * them out as a grid for sharing, then writes a captured bitmap to shared image storage. init
 * starts loadAwards, and its updateGames fills XBNAwardsShareState with items, total, columns and
 * box height. saveImage writes through saveImageToStream, which reports failure only through the
 * saveFailed field; saveImage resets that field first and reads it after the write. A successful
 * save is tracked and announced as UIEvent.Success on uiEvent.
 */
package com.fenlerel.xbox_network_presentation.award.share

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
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.R
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.model.sort_filter.award.XBNAwardSortFilterData
import com.fenlerel.xbox_network_domain.use_case.award.XBNAwardShareUseCases
import com.fenlerel.xbox_network_presentation.award.list.XBNAwardsItem
import com.fenlerel.xbox_network_presentation.award.list.XBNAwardsItemLayout

import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt

@HiltViewModel
class XBNAwardsShareViewModel @Inject constructor(
    private val useCases: XBNAwardShareUseCases,
    private val userRepository: LoggedInUserRepository
): ViewModel() {

    //region Properties
    private val stateHolder = mutableStateOf(XBNAwardsShareState())
    private val _uiEvent = Channel<UIEvent>()

    val uiEvent = _uiEvent.receiveAsFlow()
    var state: XBNAwardsShareState
        get() = stateHolder.value
        private set(value) { stateHolder.value = value }

    /**
     * Read once from the use cases and never changed by this screen.
     */
    private var sortFilter: XBNAwardSortFilterData = useCases.sortFilter()

    /**
     * Shared between saveImage and saveImageToStream, and meaningful only right after a write.
     */
    private var saveFailed = false
    //endregion

    init {
        loadAwards()
    }

    //region Save Image
    @Throws(FileNotFoundException::class)
    fun saveImage(bitmap: ImageBitmap, context: Context) {
        saveFailed = false
        // From Android 10 on, the image goes through MediaStore with a relative path. Older
        // versions write a file directly and then register its path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = contentValues().apply {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Xbox Awards")
                // IS_PENDING hides the entry while it is written. It is cleared only after a
                // successful write, and the entry is deleted on failure. A null uri skips the
                // write entirely.
                put(MediaStore.Images.Media.IS_PENDING, true)
            }

            val uri: Uri? = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )

            if (uri != null) {
                saveImageToStream(
                    bitmap.asAndroidBitmap(),
                    context.contentResolver.openOutputStream(uri)
                )
                if (saveFailed) {
                    context.contentResolver.delete(uri, null, null)
                } else {
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, false)
                    context.contentResolver.update(uri, contentValues, null, null)
                }
            }
        } else {
            // Creates the directory and its parents on first use. The file name is the current
            // time in milliseconds plus .png.
            val imagesDir = File( Environment.getExternalStorageDirectory().toString() + "/Platinum Trophies")
            if (!imagesDir.exists()) {
                imagesDir.mkdirs()
            }

            val fileName = "${System.currentTimeMillis()}.png"
            val file = File(imagesDir, fileName)
            saveImageToStream(bitmap.asAndroidBitmap(), FileOutputStream(file))
            if (saveFailed) file.delete()

            // The file is registered with MediaStore by its path only when the write succeeded.
            file.absolutePath?.takeIf { !saveFailed }?.let {
                val values = contentValues().apply {
                    put(MediaStore.Images.Media.DATA, file.absolutePath)
                }
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            }
        }

        // This runs once the write has returned; Success is sent only when the write succeeded,
        // and a failed write is thrown to the caller, which tells the user.
        val failed = saveFailed
        viewModelScope.launch {
            state = state.copy(isLoading = false)
            if (failed) return@launch
            useCases.track()
            _uiEvent.send(UIEvent.Success)
        }
        if (failed) throw IOException("The image could not be saved")
    }

    /**
     * Metadata shared by both branches. DATE_ADDED is in seconds (milliseconds divided by 1000),
     * while DATE_TAKEN stays in milliseconds.
     */
    private fun contentValues() : ContentValues {
        return ContentValues().apply {
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        }
    }

    /**
     * Writes a PNG at quality 100, and use closes the stream even on error. Any exception sets
     * saveFailed and is tracked. A null stream writes nothing and leaves saveFailed unchanged.
     */
    private fun saveImageToStream(bitmap: Bitmap, outputStream: OutputStream?) {
        if (outputStream != null) {
            try {
                outputStream.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            } catch (e: Exception) {
                saveFailed = true
                useCases.trackFailed()
                e.printStackTrace();
            }
        }
    }
    //endregion

    //region Setup
    private fun loadAwards() {
        // Runs once from init; the state fills only when the emeralds arrive.
        viewModelScope.launch {
            val userTrophies = useCases.emeralds()
            updateGames(userTrophies)
        }
    }

    private fun updateGames(games: List<XBNGame>) {
        val itemLayout = XBNAwardsItemLayout.layout(sortFilter.filterType)
        val finalGames = useCases.sortGames(
            games = games,
            sortFilter = sortFilter,
            tags = userRepository.listTags()
        )
        // BOTH counts each completed game a second time, so 6 games with 3 completed give 9.
        val trophyTotal  = when (itemLayout) {
           XBNAwardsItemLayout.EMERALD -> finalGames.size
            XBNAwardsItemLayout.COMPLETION -> finalGames.size
            XBNAwardsItemLayout.BOTH -> finalGames.size + finalGames.count { it.isCompleted() }
        }

        // Up to 8 games use 2 columns, 9 to 18 use 3, and more use 4.
        val numColumns = when {
            finalGames.size <= 8 -> 2
            finalGames.size in 9..18 -> 3
            else -> 4
        }

        // columns holds the number of rows, rounded up. Each row is given 250, and the height
        // never drops below 10000. For 20 games: 4 columns, ceil(20/4)=5, and 5×250=1250, so
        // boxHeight stays 10000. 200 games give 50×250=12500.
        val columns = ceil(finalGames.size.toFloat() / numColumns)
        val maxHeight = max(columns * 250, 10000f)

        val trophiesList = finalGames.map {
            XBNAwardsItem(
                gameId = it.id,
                imageUrl = it.imageUrl,
                placeholder = if (it.is360Game()) R.drawable.no_cover_placeholder else R.drawable.no_cover_square_placeholder,
                layout = itemLayout,
                isCompleted = it.isCompleted()
            )
        }

        // Replaces items, total, height, columns and layout together. isLoading keeps its value,
        // which saveImage sets to false.
        state = state.copy(
            awards = trophiesList,
            awardTotal = trophyTotal,
            boxHeight = maxHeight.roundToInt(),
            numberOfColumns = numColumns,
            layout = itemLayout
        )
    }
    //endregion
}
