/*
 * Builds the reorder screen title for a list: custom lists use their stored name, and other list
 * types use the type's title resource.
 */
package com.fenlerel.profile_domain.use_case.reorder

import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.profile_domain.R

class ListNameUseCase(
    private val loggedInUserRepository: LoggedInUserRepository
) {
    operator fun invoke(listId: String, listType: UserListType): UIText {
        if (listType == UserListType.CUSTOM) {
            // Looks up the custom list on the logged-in user; a missing user or an unknown id
            // yields an empty title rather than failing.
            return loggedInUserRepository.user()
                ?.lists
                ?.firstOrNull { it.id == listId }
                ?.let { list ->
                    UIText.FormatString(
                        R.string.reorder_list_title,
                        UIText.DynamicString(list.name)
                    )
                } ?: UIText.Empty
        } else {
            return UIText.FormatString(
                R.string.reorder_list_title,
                UIText.StringResource(listType.title)
            )
        }
    }
}
