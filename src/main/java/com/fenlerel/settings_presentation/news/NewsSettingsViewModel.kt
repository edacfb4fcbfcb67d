/*
 * Exposes publisher selections as Compose state and forwards toggle events to the use cases,
 * re-reading the settings after each event.
 */
package com.fenlerel.settings_presentation.news

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.fenlerel.settings_domain.use_case.NewsSettingsUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NewsSettingsViewModel @Inject constructor(
    private val useCases: NewsSettingsUseCases
) : ViewModel() {
    /**
     * The initial state is loaded synchronously from the use cases when the view model is built.
     */
    var state by mutableStateOf(NewsSettingsState(useCases.settings()))
        private set

    fun onEvent(event: NewsSettingsEvent) {
        when(event) {
            is NewsSettingsEvent.OnPublisherToggled -> {
                useCases.togglePublisher(event.publisher, event.isSelected.not())
            }
        }

        // After any event, the whole list is re-read from the use cases rather than edited in
        // place.
        state = state.copy(items = useCases.settings())
    }
}
