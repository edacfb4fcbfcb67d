/*
 * Holds the create-tag form in Compose state and turns each CreateTagEvent into a state update.
 * Name and colour events only copy the state. OnSave sets isLoading, launches a coroutine in
 * viewModelScope, turns the chosen palette colour into six-digit RGB hex and calls
 * useCases.createTag. Success clears the form and emits UIEvent.Success through a channel exposed
 * as uiEvent. Failure sets errorAlert, which stays until OnDismissAlert clears it.
 */
package com.fenlerel.sort_filter_presentation.tags.create

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.sort_filter_domain.use_case.CreateTagUseCases
import com.fenlerel.sort_filter_presentation.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.text.toHexString
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CreateTagViewModel @Inject constructor(
    private val useCases: CreateTagUseCases
) : ViewModel() {

    /**
     * The palette is fixed at eight colours, and selectedColorIndex indexes into it, starting at
     * the first.
     */
    private val _state = mutableStateOf(
        CreateTagState(
            colors = listOf(
                Color(0xFF279EFF),
                Color(0xFFC70039),
                Color(0xFF1A5D1A),
                Color(0xFFFBD85D),
                Color(0xFF6527BE),
                Color(0xFFF86F03),
                Color(0xFFFF78C4),
                Color(0xFFEEE3CB)
            )
        )
    )
    /**
     * Reads go through Compose's mutable state, so composables that read this recompose whenever
     * _state is replaced.
     */
    val state: CreateTagState get() = _state.value

    private val _uiEvent = Channel<UIEvent>()
    /**
     * receiveAsFlow hands each one-shot event to only one collector, unlike the state value.
     */
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    @OptIn(ExperimentalStdlibApi::class)
    fun onEvent(event: CreateTagEvent) {
        when (event) {
            is CreateTagEvent.OnNameChanged -> _state.value = state.copy(name = event.name)
            is CreateTagEvent.OnColorSelected -> _state.value = state.copy(selectedColorIndex = event.index)
            CreateTagEvent.OnSave -> {
                // Ignores repeated saves while a create call is still running.
                if (state.isLoading) return
                _state.value = state.copy(isLoading = true)
                viewModelScope.launch {
                    val name = state.name
                    // Colour is stored as RGB hex, alpha dropped
                    val colorHex = state.colors[state.selectedColorIndex].toArgb().toHexString().takeLast(6)
                    useCases.createTag(name, colorHex).fold(
                        onSuccess = {
                            _state.value = state.copy(isLoading = false, name = "", selectedColorIndex = 0)
                            _uiEvent.trySend(UIEvent.Success)
                        },
                        onFailure = { error ->
                            _state.value = state.copy(isLoading = false, errorAlert = UIAlert(
                                UIText.StringResource(R.string.create_tag_failed),
                                UIText.DynamicString(error.message ?: "")
                            ))
                        }
                    )
                }
            }
            CreateTagEvent.OnDismissAlert -> _state.value = state.copy(errorAlert = null)
        }
    }

}
