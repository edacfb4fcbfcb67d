/*
 * Builds the customisation data for the list being edited by working out what kind of list an id
 * refers to. A blank id means a new list, built from the edit data with a default display config.
 * Any other id is checked in a fixed order: built-in types, the user's custom lists, per-platform
 * collection and completed ids, PSN types and custom lists, XBN types and custom lists, then Steam
 * types. The first match returns. An id that matches nothing falls back to an AREAX entry with a
 * default-constructed config and the incoming filter.
 */
package com.fenlerel.profile_domain.use_case.custom_list

import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.list.CustomListType
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.list.UserPsnListType
import com.fenlerel.areax_user_domain.model.list.UserSteamListType
import com.fenlerel.areax_user_domain.model.list.UserXbnListType
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.profile_domain.model.customise.UserListCustomisationData

class UserListCustomisationDataUseCase(
    private val user: LoggedInUserRepository,
) {

    /**
     * The order of checks decides the result when an id appears in more than one group. For
     * example, a built-in type id is resolved before any custom list that has the same id.
     */
    operator fun invoke(data: CustomListEditData): UserListCustomisationData {
        // Creating new
        if (data.listId.isBlank()) {
            // The sub-type is parsed only for the matching platform. A PSN edit gets
            // customPsnListType from data.subType and a null XBN type, and the reverse holds for
            // XBN. Any other type gets null for both.
            return UserListCustomisationData(
                customListType = data.customListType,
                displayConfig = ListDisplayConfig.default("", "", false),
                filter = data.filter,
                customPsnListType = if (data.customListType == CustomListType.PSN) PSNListType.type(data.subType) else null,
                customXbnListType = if (data.customListType == CustomListType.XBN) XBNListType.type(data.subType) else null,
            )
        }

        // The settings are read once here and shared by every built-in match below. The blank-id
        // path never reads them.
        val displaySettings = user.settings().listDisplaySettings

        // Is an areax list
        UserListType.entries.forEach { listType ->
            if (listType.listId() == data.listId)
                // Because forEach is inline, this return exits invoke itself, not just the lambda.
                return UserListCustomisationData(
                    hardcodedList = listType,
                    customListType = CustomListType.AREAX,
                    displayConfig = displaySettings.layout(listType),
                    filter = ""
                )
        }

        // Is an areax custom list
        user.user()?.lists?.forEach { list ->
            if (list.id == data.listId)
                // A custom list keeps its own stored display config instead of a layout from the
                // shared settings, and its filter is reset to empty.
                return UserListCustomisationData(
                    customListType = CustomListType.AREAX,
                    displayConfig = list.displayConfig,
                    customList = list,
                    filter = ""
                )
        }

        // Is collection or completed list
        Platform.entries.forEach { platform ->
            if (platform.collectionListId == data.listId)
                // Each platform has a collection id and a completed id. Each one maps to its own
                // hard-coded list kind with a platform-specific layout, and the platform is
                // attached.
                return UserListCustomisationData(
                    hardcodedList = UserListType.COLLECTION,
                    customListType = CustomListType.AREAX,
                    displayConfig = displaySettings.collectionLayout(platform),
                    platform = platform,
                    filter = ""
                )
            if (platform.completedListId == data.listId)
                return UserListCustomisationData(
                    hardcodedList = UserListType.COMPLETED,
                    customListType = CustomListType.AREAX,
                    displayConfig = displaySettings.completedLayout(platform),
                    platform = platform,
                    filter = ""
                )
        }

        // Is a PSN list
        UserPsnListType.entries.forEach { listType ->
            if (listType.listId == data.listId)
                return UserListCustomisationData(
                    customListType = CustomListType.PSN,
                    displayConfig = displaySettings.layout(listType),
                    psnListType = listType,
                    filter = ""
                )
        }

        // Is a custom PSN list
        user.user()?.psnLists?.forEach { list ->
            if (list.id == data.listId)
                // Custom PSN and XBN lists carry a saved filter string, and a null filter becomes
                // an empty string.
                return UserListCustomisationData(
                    customListType = CustomListType.PSN,
                    displayConfig = list.displayConfig,
                    psnList = list,
                    filter = list.filterJsonStr ?: ""
                )
        }

        // Is an XBN list
        UserXbnListType.entries.forEach { listType ->
            if (listType.listId == data.listId)
                return UserListCustomisationData(
                    customListType = CustomListType.XBN,
                    displayConfig = displaySettings.layout(listType),
                    xbnListType = listType,
                    filter = ""
                )
        }

        // Is a custom XBN list
        user.user()?.xbnLists?.forEach { list ->
            if (list.id == data.listId)
                return UserListCustomisationData(
                    customListType = CustomListType.XBN,
                    displayConfig = list.displayConfig,
                    xbnList = list,
                    filter = list.filterJsonStr ?: ""
                )
        }

        // Is a Steam list
        UserSteamListType.entries.forEach { listType ->
            if (listType.listId == data.listId)
                // Only built-in Steam types are checked here; no custom Steam lists are searched.
                return UserListCustomisationData(
                    customListType = CustomListType.STEAM,
                    displayConfig = displaySettings.layout(listType),
                    steamListType = listType,
                    filter = ""
                )
        }

        // This is reached when nothing matches. That includes custom ids when user() returns null,
        // because the custom-list loops are then skipped.
        return UserListCustomisationData(
            customList = null,
            hardcodedList = null,
            customListType = CustomListType.AREAX,
            displayConfig = ListDisplayConfig(),
            filter = data.filter
        )
    }
}
