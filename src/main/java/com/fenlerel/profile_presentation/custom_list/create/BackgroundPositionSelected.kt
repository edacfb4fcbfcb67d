/*
 * Maps a picked background position to an OnBackgroundPositionChanged event; the pair's Int
 * indexes state.backgroundLayouts and its Boolean is unused.
 */
package com.fenlerel.profile_presentation.custom_list.create

class BackgroundPositionSelected(
    private val viewModel: CreateCustomListViewModel,
    private val state: CreateCustomListState
) : (Pair<Int, Boolean>) -> Unit {

    override fun invoke(it: Pair<Int, Boolean>) {
        viewModel.onEvent(
            CreateCustomListEvent.OnBackgroundPositionChanged(state.backgroundLayouts[it.first])
        )
    }
}
