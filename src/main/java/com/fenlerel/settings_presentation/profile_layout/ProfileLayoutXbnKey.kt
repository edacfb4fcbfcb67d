/*
 * Keys each ProfileLayoutXbnSetting by its listId, ignoring the index argument.
 */
package com.fenlerel.settings_presentation.profile_layout

import com.fenlerel.settings_domain.model.ProfileLayoutXbnSetting

private val ProfileLayoutXbnKey: (Int, ProfileLayoutXbnSetting) -> Any = { _, t -> t.listId }
