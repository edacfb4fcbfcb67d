/*
 * Serializable navigation destination for editing a list; listType defaults to AREAX when omitted.
 */
package com.fenlerel.profile_presentation.navigation

import com.fenlerel.areax_user_domain.model.list.CustomListType
import kotlinx.serialization.Serializable

@Serializable data class EditCustomListRoute(val listId: String, val listType: CustomListType = CustomListType.AREAX)
