/*
 * Passes the view model's one-shot UI events to the screen, calling onComplete on OnSuccess and
 * ignoring every other event.
 */
package com.fenlerel.games_presentation.edit_image

import kotlinx.coroutines.flow.FlowCollector

internal class UiEventCollector(
    private val onComplete: () -> Unit
) : FlowCollector<EditGameImagesUiEvent> {

    override suspend fun emit(event: EditGameImagesUiEvent) {
        when (event) {
            is EditGameImagesUiEvent.OnSuccess -> {
                onComplete()
            }
            else -> {}
        }
    }

}
