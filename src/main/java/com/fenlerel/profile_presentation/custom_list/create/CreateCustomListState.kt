/*
 * Immutable state for a screen that creates a custom list, combining pro status, customisation
 * pages, list type and every chosen appearance setting. Most settings come as a pair: a list of
 * offered choices and the currently chosen value. The selected category is derived from the
 * category data rather than stored. Because it is a data class, a new state is usually made with
 * copy.
 */
package com.fenlerel.profile_presentation.custom_list.create

import com.fenlerel.areax_user_domain.model.list.CustomListIconType
import com.fenlerel.areax_user_domain.model.list.CustomListLayoutType
import com.fenlerel.areax_user_domain.model.list.CustomListOrderType
import com.fenlerel.areax_user_domain.model.list.ListDisplayType
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.settings.ListBackgroundLayoutType
import com.fenlerel.areax_user_domain.model.settings.ListGameCoverSize
import com.fenlerel.areax_user_domain.model.settings.ListIconLayoutType
import com.fenlerel.areax_user_domain.model.settings.ListIconSize
import com.fenlerel.areax_user_domain.model.settings.ListTitleLayout
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.profile_domain.model.customise.CustomListCategoryData
import com.fenlerel.profile_domain.model.customise.ListCustomisationSection
import com.fenlerel.profile_domain.model.customise.ListTitleLayoutData
import com.fenlerel.profile_domain.model.customise.UserListTitleColor

/**
 * Only isLoading, listTypeEnabled, the two alerts, backgroundLayouts and iconSizes have defaults,
 * so every other field must be given at construction. backgroundLayouts defaults to FULL and TOP,
 * and iconSizes to SMALL, STANDARD and LARGE. Nothing here checks that a chosen value, such as
 * iconLayout, appears in its matching list.
 */
data class CreateCustomListState(
    val isLoading: Boolean = false,
    val hasPro: Boolean,
    val title: UIText,
    val pages: List<ListCustomisationSection>,
    val listType: UserListType,
    val canEditIcon: Boolean,

    val name: String,
    val hardcodedName: UIText,
    val description: String,
    val iconType: CustomListIconType,
    val layoutType: CustomListLayoutType,
    val displayType: ListDisplayType,
    val orderType: CustomListOrderType,
    val coverSize: ListGameCoverSize,
    val iconResourceId: Int?,
    val iconUrl: String,
    val backgroundUrl: String,
    val ranked: Boolean,
    val iconLayouts: List<ListIconLayoutType>,
    val iconLayout: ListIconLayoutType,
    val backgroundLayouts: List<ListBackgroundLayoutType> = listOf(
        ListBackgroundLayoutType.FULL,
        ListBackgroundLayoutType.TOP
    ),
    val backgroundLayout: ListBackgroundLayoutType,
    val iconSizes: List<ListIconSize> = listOf(
        ListIconSize.SMALL,
        ListIconSize.STANDARD,
        ListIconSize.LARGE
    ),
    val iconSize: ListIconSize,
    val titleLayouts: List<ListTitleLayoutData>,
    val titleLayout: ListTitleLayout,
    val titleColors: List<UserListTitleColor>,
    val titleColor: String,
    val isIconTitle: Boolean,
    val customListCategoryData: CustomListCategoryData?,

    // If the selected layout supports lists
    val supportsListLayout: Boolean,

    val listTypeEnabled: Boolean = true,
    val errorAlert: UIAlert? = null,
    val proSubscriptionAlert: UIAlert? = null,

    val iconsList: List<CustomListIconType>
) {
    // Computed on each read and, being declared in the body, left out of the generated equals,
    // hashCode, toString and copy. It yields selectedOption only when an option with that tag
    // exists: with tags A and B, selected B gives B and selected C gives null. A null category
    // data or null options also gives null.
    val selectedCustomListCategory get() = customListCategoryData?.options?.find {
        it.tag == customListCategoryData.selectedOption
    }?.tag
}
