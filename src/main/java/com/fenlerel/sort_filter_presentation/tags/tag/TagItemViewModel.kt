/*
 * Keeps a selectable list of user tags for one item, mirrors live tag changes into Compose state,
 * and saves the chosen tag ids through the use cases. The init block collects the live tags,
 * sorted by name, into tagsUpdated, which merges them with selections already made; onEvent
 * toggles a selection, starts a save or clears the alert. While a save runs, isLoading makes
 * onEvent ignore every event. Success emits a one-shot UIEvent.Success on the channel and failure
 * sets an error alert. Factory and provideFactory supply itemId, parentId and tagType when the
 * view model is created.
 */
package com.fenlerel.sort_filter_presentation.tags.tag

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.sort_filter_domain.use_case.TagItemsUseCases
import com.fenlerel.sort_filter_presentation.R
import com.fenlerel.tags_domain.model.ListTagType
import com.fenlerel.tags_domain.model.UserListTag
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TagItemViewModel @AssistedInject constructor(
    private val useCases: TagItemsUseCases,
    @Assisted("itemId") val itemId: String,
    @Assisted("parentId") val parentId: String,
    @Assisted("type") val tagType: ListTagType,
) : ViewModel() {

    /**
     * Compose snapshot state, so the UI recomposes on each write; writes go only through setState
     * and always replace the whole TagItemState.
     */
    private var stateDelegate: TagItemState by mutableStateOf(TagItemState())
    private fun setState(state: TagItemState) { stateDelegate = state }
    val state: TagItemState get() = stateDelegate

    /**
     * A default Channel is rendezvous, so send suspends until a collector of uiEvent takes the
     * event, and each event reaches only one collector.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    init {
        viewModelScope.launch {
            useCases.liveTags()
                .asFlow()
                .collect { tags ->
                    tagsUpdated(tags.sortedBy { it.name.lowercase() })
                }
        }
    }

    fun onEvent(event: TagItemEvent) {
        // Dismissing the alert is ignored too while loading.
        if (state.isLoading) return

        when (event) {
            is TagItemEvent.OnTagSelected -> {
                // indexOfFirst gives -1 for an id not in the list, so a toggle for an unknown tag
                // changes nothing.
                val index = state.items.indexOfFirst { it.tag.id == event.tagId }
                if (index >= 0 && index < state.items.size) {
                    val items = state.items.toMutableList()
                    // A new item goes into a copied list rather than the old one being changed, so
                    // the new state holds a new list.
                    items[index] = TagItemItem(state.items[index].tag, event.isSelected)
                    setState(state.copy(items = items))
                }
            }
            is TagItemEvent.OnSaveSelections -> {
                // Set before the coroutine starts, so a second save tap arriving right away is
                // already rejected.
                setState(state.copy(isLoading = true))
                viewModelScope.launch {
                    // Read after isLoading is set, so onEvent can no longer toggle selections
                    // before they are saved.
                    val tagIds = state.items.filter { it.selected }.map { it.tag.id }
                    val result = useCases.save(
                        selectedTagIds = tagIds,
                        itemId= itemId,
                        parentId = parentId, 
                        tagType = tagType
                    )
                    // Only whether the result failed matters; the exception itself is not used.
                    when (result.exceptionOrNull()) {
                        null -> {
                            setState(state.copy(isLoading = false))
                            _uiEvent.send(UIEvent.Success)
                        }
                        else -> {
                            setState(
                                state.copy(
                                    isLoading = false,
                                    errorAlert = UIAlert(
                                        title = UIText.StringResource(R.string.tag_item_failed),
                                        message = UIText.StringResource(R.string.please_try_again)
                                    )
                                )
                            )
                        }
                    }
                }
            }
            is TagItemEvent.OnDismissAlert -> setState(state.copy(errorAlert = null))
        }
    }


    
    // Keeps existing selections; tags not yet listed start selected when already linked to this item.
    internal fun tagsUpdated(tags: List<UserListTag>) { 
        val currentState = state
        // Returns when the ids and their order are unchanged, so a tag whose name or links change
        // while keeping its id and place leaves items untouched.
        if (tags.map { it.id } == currentState.items.map { it.tag.id } ) return

        val items = tags.map { tag ->
            val selected = currentState.items.find { it.tag.id == tag.id }?.selected ?: tag.links.any { it.itemId == itemId }
            TagItemItem(tag, selected)
        }

        // Tags missing from the new list are dropped along with their selections.
        setState(currentState.copy(items = items))
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("itemId") itemId: String,
            @Assisted("parentId") parentId: String,
            @Assisted("type") tagType: ListTagType
        ): TagItemViewModel
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun provideFactory(
            assistedFactory: Factory,
            itemId: String,
            parentId: String,
            tagType: ListTagType
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // modelClass is ignored, so the unchecked cast assumes TagItemViewModel was requested.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(itemId, parentId, tagType) as T
            }
        }
    }
}
