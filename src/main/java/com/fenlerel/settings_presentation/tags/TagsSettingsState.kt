/*
 * Immutable snapshot of the tags settings screen, where the error alert and the
 * delete-confirmation prompt are each null when absent.
 */
package com.fenlerel.settings_presentation.tags

import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.tags_domain.model.UserListTag

data class TagsSettingsState(
    val isLoading: Boolean = false,
    val tags: List<UserListTag> = listOf(),
    val errorAlert: UIAlert? = null,
    val confirmDeletePrompt: PromptData? = null
)
