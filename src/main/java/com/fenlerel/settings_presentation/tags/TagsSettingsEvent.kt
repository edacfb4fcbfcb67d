/*
 * Actions the tags settings screen emits: delete a specific tag, or dismiss the alert.
 */
package com.fenlerel.settings_presentation.tags

import com.fenlerel.tags_domain.model.UserListTag

sealed class TagsSettingsEvent {

    data class OnDeleteTag(val tag: UserListTag): TagsSettingsEvent()

    data object OnDismissAlert: TagsSettingsEvent()
}
