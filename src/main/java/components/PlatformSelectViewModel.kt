/*
 * Keeps a platform picker's selection in Compose state and reports completion as a Success event
 * on a shared flow. Each platformSelected call toggles one platform, honouring single or
 * multi-select and the rule against emptying the selection unless canSelectNone is set. When
 * closeOnSelection is on, every tap also emits Success after a half-second delay. Otherwise,
 * completion comes from saveSelections. Each state change replaces the whole PlatformSelectState,
 * so Compose readers of state recompose.
 */
package components

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_presentation.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PlatformSelectViewModel(
    platforms: List<Platform>,
    selectedPlatforms: List<Platform>,
    coverUrl: String,
    private val multiSelect: Boolean = true,
    private val canSelectNone: Boolean = false,
    private val closeOnSelection: Boolean = false,
    private val isAllFavourites: Boolean = false
): ViewModel() {

    private val stateHolder = mutableStateOf(
        PlatformSelectState(
            platforms = platforms,
            selectedPlatforms = selectedPlatforms,
            coverUrl = coverUrl,
            buttonTitle = if (closeOnSelection) null else UIText.StringResource(R.string.save),
            isAllFavourites = isAllFavourites
        )
    )

    var state
        get() = stateHolder.value
        private set(updatedState) { stateHolder.value = updatedState }

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is lost.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    fun platformSelected(platform: Platform) {
        if (state.selectedPlatforms.contains(platform)) {
            // Deselecting
            if (canSelectNone || state.selectedPlatforms.size > 1) {
                // Removal matches by reference, so only the exact instance passed in is dropped.
                state = state.copy(selectedPlatforms = state.selectedPlatforms.filterNot { it === platform })
            }
        } else {
            // Selecting
            val updatedList = state.selectedPlatforms.toMutableList()
            // In single-select mode the new platform replaces the previous pick instead of being
            // appended.
            if (!multiSelect) updatedList.clear()
            updatedList.add(platform)
            state = state.copy(selectedPlatforms = updatedList)
        }

        // This fires even when the tap changed nothing, such as a blocked deselection.
        if (closeOnSelection) {
            viewModelScope.launch {
                delay(500)
                _uiEvent.emit(UIEvent.Success)
            }
        }
    }

    fun saveSelections() {
        viewModelScope.launch {
            _uiEvent.emit(UIEvent.Success)
        }
    }
}
