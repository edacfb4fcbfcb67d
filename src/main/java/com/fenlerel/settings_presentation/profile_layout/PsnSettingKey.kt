/*
 * Key function that ignores the index and returns each ProfileLayoutPsnSetting's listId, so a key
 * stays with its item whatever its position.
 */
package com.fenlerel.settings_presentation.profile_layout

import com.fenlerel.settings_domain.model.ProfileLayoutPsnSetting

internal object PsnSettingKey : (Int, ProfileLayoutPsnSetting) -> Any {
    override fun invoke(index: Int, item: ProfileLayoutPsnSetting): Any {
        return item.listId
    }
}
