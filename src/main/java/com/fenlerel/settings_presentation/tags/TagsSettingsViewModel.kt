/*
 * Keeps the tags settings screen state as Compose-observable state, syncs its tag list from a
 * LiveData supplied by the use cases, and deletes tags in two steps. OnDeleteTag only stores a
 * confirmation prompt. The prompt's destructive action calls deleteTag, which clears the prompt,
 * sets loading and awaits the use case. A failure becomes an error alert, and OnDismissAlert
 * clears that alert together with any prompt. Every update replaces the whole state through copy.
 */
package com.fenlerel.settings_presentation.tags

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.core_domain.domain.model.PromptAction
import com.fenlerel.core_domain.domain.model.PromptActionType
import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.settings_domain.use_case.TagsSettingsUseCases
import com.fenlerel.settings_presentation.R
import com.fenlerel.tags_domain.model.UserListTag
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TagsSettingsViewModel @Inject constructor(
    private val useCases: TagsSettingsUseCases
) : ViewModel() {
    /**
     * The private setter means only this ViewModel changes the state, and each assignment notifies
     * the composables that read it.
     */
    var state by mutableStateOf(TagsSettingsState())
        private set

    init {
        // The collection lasts as long as viewModelScope. Each emitted list overwrites only tags
        // and leaves the loading, prompt and alert fields as they are.
        viewModelScope.launch {
            useCases.tags()
                .asFlow()
                .collect { tags ->
                    state = state.copy(tags = tags)
                }
        }
    }

    fun onEvent(event: TagsSettingsEvent) {
        when (event) {
            is TagsSettingsEvent.OnDeleteTag -> {
                // This case deletes nothing. The tag is captured in the Delete action's lambda, so
                // confirming removes exactly the tag that opened the prompt, whose name is
                // formatted into the title.
                state = state.copy(
                    confirmDeletePrompt = PromptData(
                        title = UIText.FormatString(
                            R.string.confirm_delete_tag_title,
                            UIText.DynamicString(event.tag.name)
                        ),
                        message = UIText.StringResource(R.string.confirm_delete_tag_message),
                        actions = listOf(
                            PromptAction(
                                title = UIText.StringResource(R.string.cancel),
                                action = { onEvent(TagsSettingsEvent.OnDismissAlert) },
                                type = PromptActionType.DISMISS
                            ),
                            PromptAction(
                                title = UIText.StringResource(R.string.delete),
                                action = { deleteTag(event.tag) },
                                type = PromptActionType.DESTRUCTIVE
                            )
                        )
                    )
                )
            }
            is TagsSettingsEvent.OnDismissAlert -> {
                // Clearing both fields lets one event close whichever dialog is showing. The
                // Cancel action of the prompt also routes here.
                state = state.copy(errorAlert = null, confirmDeletePrompt = null)
            }
        }
    }

    private fun deleteTag(tag: UserListTag) {
        // These fields are set synchronously, before the coroutine starts, so the prompt closes
        // and loading shows at once.
        state = state.copy(isLoading = true, confirmDeletePrompt = null)
        viewModelScope.launch {
            // On success the tag list is not edited here; it changes only through the collector in
            // init. On failure, a null exception message becomes an empty alert message.
            val result = useCases.delete(tag.id)
            result.fold(
                onSuccess = {
                    state = state.copy(isLoading = false)
                },
                onFailure = {
                    state = state.copy(
                        isLoading = false,
                        errorAlert = UIAlert(
                            title = UIText.StringResource(R.string.delete_tag_failed),
                            message = UIText.DynamicString(it.message ?: "")
                        )
                    )
                }
            )
        }
    }
}
