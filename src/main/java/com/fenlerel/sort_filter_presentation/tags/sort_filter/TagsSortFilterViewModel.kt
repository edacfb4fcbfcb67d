/*
 * Keeps the tag filter choices of a sort/filter sheet in Compose state and converts them back into
 * a TagsSortFilterData. Tags come from a live source and are sorted by name, ignoring case.
 * tagsUpdated merges them into state, keeping the user's choices and seeding new rows from
 * sortFilterData. onEvent edits one row or the operator, result() reads the choices out, and
 * reset() swaps the seed data and forces a rebuild. The caller supplies sortFilterData and type
 * through the assisted Factory.
 */
package com.fenlerel.sort_filter_presentation.tags.sort_filter

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.extensions.toColor
import com.fenlerel.core_ui.theme.PSNLight
import com.fenlerel.sort_filter_domain.use_case.TagsSortFilterUseCases
import com.fenlerel.sort_filter_presentation.R
import com.fenlerel.tags_domain.model.UserListTag
import com.fenlerel.tags_domain.model.sort_filter.ListTagFilterType
import com.fenlerel.tags_domain.model.sort_filter.TagSortFilterData
import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

class TagsSortFilterViewModel @AssistedInject constructor(
    private val useCases: TagsSortFilterUseCases,
    @Assisted var sortFilterData: TagsSortFilterData,
    @Assisted val type: TagsSortFilterItemType,
): ViewModel() {
    /**
     * The operator starts from the seed data, and the title stays fixed because type never
     * changes.
     */
    var state by mutableStateOf(TagsSortFilterState(operator = sortFilterData.operator, operatorTitle = operatorTitle(type)))
        private set

    /**
     * Holds the last sorted emission so that reset() can rebuild the rows without waiting for the
     * live source.
     */
    private var cachedTags = listOf<UserListTag>()

    init {
        viewModelScope.launch {
            // Sorting by lowercase name gives a stable order, so the ordered id comparison in
            // tagsUpdated only reacts to real membership or order changes; for example "beta" and
            // "Alpha" become Alpha, beta.
            useCases.liveTags().asFlow().collect { tags ->
                cachedTags = tags.sortedBy { it.name.lowercase() }
                tagsUpdated(cachedTags, false)
            }
        }
    }

    fun onEvent(event: TagsSortFilterEvent) {
        when(event) {
            is TagsSortFilterEvent.OnFilterWithoutTagSelected -> {
                // Choosing "without" clears "with" on the same row, so a row never has both flags
                // set, and deselecting leaves both false. An unknown tagId gives -1, and the event
                // is then ignored.
                val index = state.tags.indexOfFirst { it.tagId == event.tagId }
                if (index >= 0 && index < state.tags.size) {
                    val tags = state.tags.toMutableList()
                    val item = state.tags[index]
                    tags[index] = TagsSortFilterItem(
                        tagId = item.tagId,
                        tagName = item.tagName,
                        tagColor = item.tagColor,
                        filterWithTag = false,
                        filterWithoutTag = event.selected,
                    )
                    state = state.copy(tags = tags)
                }
            }
            is TagsSortFilterEvent.OnFilterWithTagSelected -> {
                val index = state.tags.indexOfFirst { it.tagId == event.tagId }
                if (index >= 0 && index < state.tags.size) {
                    val tags = state.tags.toMutableList()
                    val item = state.tags[index]
                    tags[index] = TagsSortFilterItem(
                        tagId = item.tagId,
                        tagName = item.tagName,
                        tagColor = item.tagColor,
                        filterWithTag = event.selected,
                        filterWithoutTag = false,
                    )
                    state = state.copy(tags = tags)
                }
            }
            is TagsSortFilterEvent.OnOperatorSelected -> {
                if (state.operator != event.operator) {
                    state = state.copy(operator = event.operator)
                }
            }
        }
    }

    /**
     * Returns null when no row is selected, so callers get no tag filter instead of an empty list.
     * For example, rows A (with) and B (without) give [A INCLUDE_ITEMS_WITH_TAG, B
     * INCLUDE_ITEMS_WITHOUT_TAG] under the current operator.
     */
    fun result(): TagsSortFilterData? =
        state.tags.filter { it.filterWithTag || it.filterWithoutTag }
            .takeIf { it.isNotEmpty() }
            ?.map {
                TagSortFilterData(
                    tagId = it.tagId,
                    tagName = it.tagName,
                    filterType = when {
                        // The flags are kept exclusive, so a selected row whose filterWithTag is
                        // false has filterWithoutTag set.
                        it.filterWithTag -> ListTagFilterType.INCLUDE_ITEMS_WITH_TAG
                        else -> ListTagFilterType.INCLUDE_ITEMS_WITHOUT_TAG
                    }
                )
            }?.let { TagsSortFilterData(
                tags = it,
                operator = state.operator
            ) }

    /**
     * The new seed is stored first because tagsUpdated reads sortFilterData. Every row then
     * reverts to it even when the tag ids are unchanged.
     */
    fun reset(sortFilterData: TagsSortFilterData) {
        this.sortFilterData = sortFilterData
        state = state.copy(operator = sortFilterData.operator)
        tagsUpdated(cachedTags, true)
    }

    /**
     * Fills the shared filter_items_matching format with the string for the item type.
     */
    private fun operatorTitle(type: TagsSortFilterItemType): UIText =
        when(type) {
            TagsSortFilterItemType.GAMES -> {
                UIText.FormatString(
                    R.string.filter_items_matching,
                    UIText.StringResource(R.string.games),
                )
            }
            TagsSortFilterItemType.FRIENDS -> {
                UIText.FormatString(
                    R.string.filter_items_matching,
                    UIText.StringResource(R.string.friends),
                )
            }
            TagsSortFilterItemType.ACHIEVEMENTS -> {
                UIText.FormatString(
                    R.string.filter_items_matching,
                    UIText.StringResource(R.string.achievements),
                )
            }
            TagsSortFilterItemType.TROPHIES -> {
                UIText.FormatString(
                    R.string.filter_items_matching,
                    UIText.StringResource(R.string.trophies),
                )
            }
        }

    // Rebuilds the items only when the tag ids changed, unless forced; forcing drops the current selections.
    private fun tagsUpdated(tags: List<UserListTag>, force: Boolean) {
        // If the same ids arrive in the same order, state stays as it is, names and colours
        // included.
        if (force || tags.map { it.id } != state.tags.map { it.tagId }) {
            state = state.copy(
                tags = tags.map { tag ->
                    val currentItem = if (!force) { state.tags.firstOrNull { it.tagId == tag.id } } else { null }
                    val sortFilterItem = sortFilterData.tags.firstOrNull { it.tagId == tag.id }
                    TagsSortFilterItem(
                        tagId = tag.id,
                        tagName = tag.name,
                        tagColor = tag.colorHex.toColor(Color.PSNLight),
                        filterWithTag = when {
                            currentItem != null -> currentItem.filterWithTag
                            else -> sortFilterItem?.filterType == ListTagFilterType.INCLUDE_ITEMS_WITH_TAG
                        },
                        filterWithoutTag = when {
                            currentItem != null -> currentItem.filterWithoutTag
                            else -> sortFilterItem?.filterType == ListTagFilterType.INCLUDE_ITEMS_WITHOUT_TAG
                        }
                    )
                }
            )
        }
    }

    /**
     * Dagger generates this implementation: the two assisted arguments come from each call, while
     * useCases is injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            sortFilterData: TagsSortFilterData,
            type: TagsSortFilterItemType,
        ): TagsSortFilterViewModel
    }

    companion object {
        // Factory that passes the assisted sortFilterData and type
        fun provideFactory(
            assistedFactory: Factory,
            sortFilterData: TagsSortFilterData,
            type: TagsSortFilterItemType,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * modelClass is not consulted, and the new instance is cast to T unchecked. The
                 * captured arguments only matter when the provider has no stored instance yet.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(sortFilterData, type) as T
                }
            }
        }
    }
}
