/*
 * One Xbn list in a profile layout, mirroring ProfileLayoutPsnSetting but typed with
 * UserXbnListType.
 */
package com.fenlerel.settings_domain.model

import com.fenlerel.areax_user_domain.model.list.UserXbnListType
import com.fenlerel.core_domain.domain.navigation.UIText

data class ProfileLayoutXbnSetting(
    val listId: String,
    val type: UserXbnListType?,
    val name: UIText,
    val canHide: Boolean
)
