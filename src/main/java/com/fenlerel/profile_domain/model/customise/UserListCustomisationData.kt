/*
 * Derives everything a list customisation screen needs from one immutable snapshot of the list
 * being edited or created. The constructor can take an existing custom list, a built-in list type,
 * a platform-specific list type or a platform list, along with display settings, a new-list kind
 * and a filter. The boolean flags computed at construction classify that mix. The getters below
 * read those flags and the nullable sources in a fixed priority order to choose titles, sections,
 * layout options, icons, display config types and tracking keys. Nothing is mutated, so changed
 * input means a new instance, for example through copy.
 */
package com.fenlerel.profile_domain.model.customise

import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.list.CustomListIconType
import com.fenlerel.areax_user_domain.model.list.CustomListLayoutType
import com.fenlerel.areax_user_domain.model.list.CustomListOrderType
import com.fenlerel.areax_user_domain.model.list.CustomListType
import com.fenlerel.areax_user_domain.model.list.ListDisplayType
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.list.UserPsnListType
import com.fenlerel.areax_user_domain.model.list.UserSteamListType
import com.fenlerel.areax_user_domain.model.list.UserXbnListType
import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfigType
import com.fenlerel.areax_user_domain.model.settings.ListGameCoverSize
import com.fenlerel.areax_user_domain.model.settings.ListIconLayoutType
import com.fenlerel.areax_user_domain.model.settings.ListTitleLayout
import com.fenlerel.areax_user_domain.model.xbn_list.XBNList
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.core_domain.domain.extensions.orTrue
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.profile_domain.R

/**
 * customListType and filter have no defaults, so every caller supplies them, even when editing a
 * built-in list. The getters read customListType only after they have ruled out every built-in
 * list type.
 */
data class UserListCustomisationData(
    val customList: CustomList? = null,
    val hardcodedList: UserListType? = null,
    val displayConfig: ListDisplayConfig,
    val platform: Platform = Platform.NONE,
    val psnListType: UserPsnListType? = null,
    val xbnListType: UserXbnListType? = null,
    val steamListType: UserSteamListType? = null,
    val psnList: PSNList? = null,
    val xbnList: XBNList? = null,
    val customListType: CustomListType,
    val filter: String,
    val customPsnListType: PSNListType? = null,
    val customXbnListType: XBNListType? = null
) {
    /**
     * These flags are plain properties set once at construction, unlike the getters below. isEdit
     * counts only concrete existing lists, so a built-in type such as psnListType on its own
     * leaves it false.
     */
    val isEdit: Boolean = customList != null
            || hardcodedList != null || psnList != null || xbnList != null
    /**
     * True for any platform other than NONE; sections and iconResourceId test the same condition
     * directly.
     */
    val isPlatform: Boolean = platform != Platform.NONE
    /**
     * Any one of the four built-in types makes the list hardcoded. The three custom-list flags
     * below all require this to be false, so at most one of them is true, and none is true for
     * STEAM.
     */
    val isHardcodedList: Boolean = hardcodedList != null
            || psnListType != null || xbnListType != null || steamListType != null
    val isAreaXCustomList: Boolean = !isHardcodedList && customListType == CustomListType.AREAX
    val isPsnCustomList: Boolean = !isHardcodedList && customListType == CustomListType.PSN
    val isXbnCustomList: Boolean = !isHardcodedList && customListType == CustomListType.XBN
    /**
     * A filter made only of whitespace counts as no filter.
     */
    val isFilterList: Boolean = filter.isNotBlank()
    /**
     * This is a getter rather than a stored value, but it always equals the negation of the stored
     * isHardcodedList.
     */
    val isCustom get() = !isHardcodedList

    /**
     * The built-in types are checked first, in the order hardcoded, PSN, XBN, Steam, and each is
     * formatted into the same customise-built-in-list string. An existing customList comes next.
     * Reaching the isEdit branch therefore means only psnList or xbnList is set, which gives the
     * generic edit title. Otherwise the title names a new list of the kind in customListType.
     */
    val editTitle: UIText get() {
        hardcodedList?.let {
            return UIText.FormatString(
                R.string.customize_hardcoded_list,
                UIText.StringResource(it.title)
            )
        }
        psnListType?.let {
            return UIText.FormatString(
                R.string.customize_hardcoded_list,
                UIText.StringResource(it.title)
            )
        }
        xbnListType?.let {
            return UIText.FormatString(
                R.string.customize_hardcoded_list,
                UIText.StringResource(it.title)
            )
        }
        steamListType?.let {
            return UIText.FormatString(
                R.string.customize_hardcoded_list,
                UIText.StringResource(it.title)
            )
        }
        if (customList != null) return UIText.StringResource(R.string.customize_list)
        if (isEdit) {
            return UIText.StringResource(R.string.edit_list)
        } else {
            return when(customListType) {
                CustomListType.AREAX -> UIText.StringResource(R.string.new_list)
                CustomListType.PSN -> UIText.StringResource(R.string.new_psn_list)
                CustomListType.XBN -> UIText.StringResource(R.string.new_xbn_list)
                CustomListType.STEAM -> UIText.StringResource(R.string.new_steam_list)
            }
        }
    }

    /**
     * Falls back to CUSTOM whenever hardcodedList is null, including when only a platform-specific
     * built-in type is set.
     */
    val listType: UserListType get() = hardcodedList ?: UserListType.CUSTOM
    /**
     * Takes the first non-null name from customList, psnList, xbnList, and is empty if none of
     * them is set.
     */
    val name: String get() = customList?.name ?: psnList?.name ?: xbnList?.name ?: ""
    /**
     * Built-in types supply a localised resource title, in the same priority as editTitle.
     * Otherwise the stored name is wrapped as a dynamic string.
     */
    val hardcodedName: UIText get() {
        hardcodedList?.let { return UIText.StringResource(it.title) }
        psnListType?.let { return UIText.StringResource(it.title) }
        xbnListType?.let { return UIText.StringResource(it.title) }
        steamListType?.let { return UIText.StringResource(it.title) }
        return UIText.DynamicString(name)
    }
    /**
     * description, iconType and displayType share the priority customList, psnList, xbnList, then
     * a fixed default. layoutType and orderType read only customList, so PSN and XBN lists always
     * get the defaults.
     */
    val description: String get() = customList?.description ?: psnList?.description ?: xbnList?.description ?: ""
    val iconType: CustomListIconType get() = customList?.iconType ?: psnList?.icon ?: xbnList?.icon ?: CustomListIconType.none
    val layoutType: CustomListLayoutType get() = customList?.layoutType ?: CustomListLayoutType.DEFAULT
    val displayType: ListDisplayType get() = customList?.displayType ?: psnList?.displayType ?: xbnList?.displayType ?: ListDisplayType.LIST
    val orderType: CustomListOrderType get() = customList?.orderType ?: CustomListOrderType.CUSTOM
    /**
     * Cover size comes from the display settings, not from any list.
     */
    val coverSize: ListGameCoverSize get() = displayConfig.gameCoverSize
    /**
     * Kotlin binds the call tighter than the elvis operator, so orTrue applies only to xbnList's
     * value. That value is reached only when customList and psnList give none.
     */
    val ranked: Boolean get() = customList?.ranked ?: psnList?.ranked ?: xbnList?.ranked.orTrue()
    /**
     * Only custom lists allow the icon to change; built-in ones never do.
     */
    val canEditIcon: Boolean get() = isCustom

    /**
     * A set platform wins over everything, so the list layout section appears even for a built-in
     * type. Built-in lists without a platform lose DETAILS and LIST_LAYOUT. Among custom kinds,
     * only AREAX offers LIST_LAYOUT; for example, a new PSN list gets DETAILS, IMAGES,
     * IMAGE_LAYOUT and TITLE_LAYOUT.
     */
    val sections: List<ListCustomisationSection> get() {
        if (platform != Platform.NONE) return listOf(
            ListCustomisationSection.LIST_LAYOUT,
            ListCustomisationSection.IMAGES,
            ListCustomisationSection.IMAGE_LAYOUT,
            ListCustomisationSection.TITLE_LAYOUT
        )
        if (isHardcodedList) return listOf(
            ListCustomisationSection.IMAGES,
            ListCustomisationSection.IMAGE_LAYOUT,
            ListCustomisationSection.TITLE_LAYOUT
        )

        return when(customListType) {
            CustomListType.AREAX -> listOf(
                ListCustomisationSection.DETAILS,
                ListCustomisationSection.LIST_LAYOUT,
                ListCustomisationSection.IMAGES,
                ListCustomisationSection.IMAGE_LAYOUT,
                ListCustomisationSection.TITLE_LAYOUT
            )
            CustomListType.PSN,
            CustomListType.XBN,
            CustomListType.STEAM -> listOf(
                ListCustomisationSection.DETAILS,
                ListCustomisationSection.IMAGES,
                ListCustomisationSection.IMAGE_LAYOUT,
                ListCustomisationSection.TITLE_LAYOUT
            )
        }
    }

    /**
     * Only hardcodedList narrows the choice. When it is null, which covers platform-specific
     * built-in types and all custom lists, the full seven-option list is returned, the same as for
     * most built-in lists.
     */
    val iconLayouts: List<ListIconLayoutType>
        get() = hardcodedList?.let { list ->
        when(list) {
            UserListType.WISHLIST,
            UserListType.BACKLOG,
            UserListType.FAVOURITES,
            UserListType.COLLECTION,
            UserListType.COMPLETED,
            UserListType.REVIEWS,
            UserListType.STATS_COLLECTION,
            UserListType.STATS_RATINGS,
            UserListType.STATS_FRANCHISES,
            UserListType.YEAR_IN_REVIEW,
            UserListType.CUSTOM -> listOf(
                ListIconLayoutType.HIDDEN,
                ListIconLayoutType.STANDARD,
                ListIconLayoutType.BOTTOM_LEFT,
                ListIconLayoutType.TOP_LEFT,
                ListIconLayoutType.TOP_RIGHT,
                ListIconLayoutType.BOTTOM_RIGHT,
                ListIconLayoutType.BOTTOM_CENTER,
            )
            // RATINGS drops STANDARD and both bottom corners, keeping four options.
            UserListType.RATINGS -> listOf(
                ListIconLayoutType.HIDDEN,
                ListIconLayoutType.TOP_LEFT,
                ListIconLayoutType.TOP_RIGHT,
                ListIconLayoutType.BOTTOM_CENTER,
            )
            // GOTY allows only hiding the icon or showing it in the standard position.
            UserListType.GOTY -> listOf(
                ListIconLayoutType.HIDDEN,
                ListIconLayoutType.STANDARD,
            )
        }
    } ?: listOf(
        ListIconLayoutType.HIDDEN,
        ListIconLayoutType.STANDARD,
        ListIconLayoutType.BOTTOM_LEFT,
        ListIconLayoutType.TOP_LEFT,
        ListIconLayoutType.TOP_RIGHT,
        ListIconLayoutType.BOTTOM_RIGHT,
        ListIconLayoutType.BOTTOM_CENTER,
    )

    /**
     * Picks the allowed title layouts by the same hardcodedList rule as iconLayouts, then pairs
     * each one with its label resource, keeping the order. RATINGS and GOTY lose STANDARD.
     */
    val titleLayouts: List<ListTitleLayoutData> get() {
        return (hardcodedList?.let { list ->
            when(list) {
                UserListType.WISHLIST,
                UserListType.BACKLOG,
                UserListType.FAVOURITES,
                UserListType.COLLECTION,
                UserListType.COMPLETED,
                UserListType.REVIEWS,
                UserListType.STATS_COLLECTION,
                UserListType.STATS_RATINGS,
                UserListType.STATS_FRANCHISES,
                UserListType.YEAR_IN_REVIEW,
                UserListType.CUSTOM -> listOf(
                    ListTitleLayout.HIDDEN,
                    ListTitleLayout.STANDARD,
                    ListTitleLayout.CENTER
                )
                UserListType.RATINGS,
                UserListType.GOTY-> listOf(
                    ListTitleLayout.HIDDEN,
                    ListTitleLayout.CENTER,
                )
            }
        } ?: listOf(
            ListTitleLayout.HIDDEN,
            ListTitleLayout.STANDARD,
            ListTitleLayout.CENTER
        )).map {
            ListTitleLayoutData(
                title = titleLayoutTitle(it),
                layout = it
            )
        }
    }

    /**
     * The STANDARD layout is labelled with the bottom string. This when is an exhaustive
     * expression over the enum, so a new layout value will not compile until it gets a label here.
     */
    private fun titleLayoutTitle(layout: ListTitleLayout): Int {
        return when(layout) {
            ListTitleLayout.HIDDEN -> R.string.hidden
            ListTitleLayout.CENTER -> R.string.center
            ListTitleLayout.STANDARD -> R.string.bottom
        }
    }

    /**
     * Builds a new list on every read. The first entry is the only one flagged isDefault, and it
     * carries no hex value.
     */
    val textColors: List<UserListTitleColor> get() = listOf(
        UserListTitleColor(
            title = UIText.StringResource(R.string.default_txt),
            colorHex = "",
            isDefault = true
        ),
        UserListTitleColor(
            title = UIText.StringResource(R.string.white),
            colorHex = "0xFFFFFFFF",
            isDefault = false
        ),
        UserListTitleColor(
            title = UIText.StringResource(R.string.black),
            colorHex = "0xFF000000",
            isDefault = false
        ),
    )

    /**
     * A platform's flat logo takes priority, followed by the built-in types in the usual order.
     * Custom lists fall through to iconType's mapping, and iconType itself is chosen from
     * customList, psnList or xbnList.
     */
    val iconResourceId: Int? get() {
        if (platform != Platform.NONE) return platform.logoFlat
        hardcodedList?.let { return it.iconResId }
        psnListType?.let { return it.iconResId }
        xbnListType?.let { return it.iconResId }
        steamListType?.let { return it.iconResId }
        return iconType.iconResourceId()
    }

    /**
     * Platform-specific built-in types are mapped first, PSN then XBN then Steam. Otherwise the
     * mapping runs on listType, so every custom list lands on the CUSTOM branch.
     */
    val listDisplayConfigType: ListDisplayConfigType get() {
        psnListType?.let {
            return when(it) {
                UserPsnListType.GAMES -> ListDisplayConfigType.PSN_GAMES
                UserPsnListType.PROFILE -> ListDisplayConfigType.PSN_PROFILE
                UserPsnListType.FRIENDS -> ListDisplayConfigType.PSN_FRIENDS
                UserPsnListType.CABINET -> ListDisplayConfigType.PSN_TROPHY_CABINET
                UserPsnListType.PLATINUMS -> ListDisplayConfigType.PSN_PLATINUMS
            }
        }

        xbnListType?.let {
            return when(it) {
                UserXbnListType.GAMES -> ListDisplayConfigType.XBN_GAMES
                UserXbnListType.PROFILE -> ListDisplayConfigType.XBN_PROFILE
                UserXbnListType.FRIENDS -> ListDisplayConfigType.XBN_FRIENDS
                UserXbnListType.COLLECTION -> ListDisplayConfigType.XBN_ACHIEVEMENTS_COLLECTION
                UserXbnListType.AWARDS -> ListDisplayConfigType.XBN_AWARDS
            }
        }

        steamListType?.let {
            return when(it) {
                UserSteamListType.GAMES -> ListDisplayConfigType.STEAM_GAMES
                UserSteamListType.FRIENDS -> ListDisplayConfigType.STEAM_FRIENDS
                UserSteamListType.PROFILE -> ListDisplayConfigType.STEAM_PROFILE
            }
        }

        return when(listType) {
            UserListType.WISHLIST -> ListDisplayConfigType.WISHLIST
            UserListType.BACKLOG -> ListDisplayConfigType.BACKLOG
            UserListType.FAVOURITES -> ListDisplayConfigType.FAVOURITES
            UserListType.COLLECTION -> ListDisplayConfigType.COLLECTIONS
            UserListType.COMPLETED -> ListDisplayConfigType.COMPLETED
            UserListType.REVIEWS -> ListDisplayConfigType.REVIEWS
            UserListType.STATS_COLLECTION -> ListDisplayConfigType.STATS_COLLECTION
            UserListType.STATS_RATINGS -> ListDisplayConfigType.STATS_RATINGS
            UserListType.STATS_FRANCHISES -> ListDisplayConfigType.STATS_FRANCHISES
            UserListType.YEAR_IN_REVIEW -> ListDisplayConfigType.YEAR_IN_REVIEW
            UserListType.CUSTOM -> ListDisplayConfigType.WISHLIST
            UserListType.RATINGS -> ListDisplayConfigType.RATINGS
            UserListType.GOTY -> ListDisplayConfigType.GOTY
        }
    }

    /**
     * Only PSN and XBN custom lists get a category picker; built-in lists, AREAX and STEAM return
     * null. Each option lists one enum entry, tagged with its value. The selection prefers the
     * explicit customPsnListType or customXbnListType, then the saved list's type, then GAMES. For
     * example, editing an XBN list with no explicit type selects that list's saved type.
     */
    val customListCategoryData: CustomListCategoryData? get() {
        if (!isCustom) return null

        return when(customListType) {
            CustomListType.AREAX -> null
            CustomListType.PSN -> CustomListCategoryData(
                title = UIText.StringResource(R.string.list_type),
                options = PSNListType.entries.map {
                    CustomListCategoryOption(
                        title = UIText.StringResource(it.title),
                        tag = it.value
                    )
                },
                selectedOption = (customPsnListType ?: psnList?.type ?: PSNListType.GAMES).value
            )
            CustomListType.XBN -> CustomListCategoryData(
                title = UIText.StringResource(R.string.list_type),
                options = XBNListType.entries.map {
                    CustomListCategoryOption(
                        title = UIText.StringResource(it.title),
                        tag = it.value
                    )
                },
                selectedOption = (customXbnListType ?: xbnList?.type ?: XBNListType.GAMES).value
            )
            CustomListType.STEAM -> null
        }
    }

    /**
     * The list kind can change only while creating a custom list with no filter. Once the list is
     * being edited, or a filter is set, the kind stays fixed.
     */
    val listTypeEnabled: Boolean get() = isCustom && !isEdit && !isFilterList
    /**
     * Platform custom lists get their platform icons ahead of the general icons, joined in that
     * order. All other lists, built-in ones included, get only the general order.
     */
    val iconsList get(): List<CustomListIconType> {
        if (isPsnCustomList) return CustomListIconType.PSN_ICON_ORDER + CustomListIconType.LIST_ICON_ORDER
        if (isXbnCustomList) return CustomListIconType.XBN_ICON_ORDER + CustomListIconType.LIST_ICON_ORDER
        return CustomListIconType.LIST_ICON_ORDER
    }

    /**
     * Custom lists use the tracking key of their kind. Built-in lists use listId from the
     * hardcoded, PSN, then XBN type; hardcodedList calls listId() while the platform types read a
     * listId property. Anything unmatched yields an empty string.
     */
    val trackKey: String get() {
        if (isPsnCustomList) return CustomListType.PSN.trackKey
        if (isXbnCustomList) return CustomListType.XBN.trackKey
        if (isAreaXCustomList) return CustomListType.AREAX.trackKey
        if (isHardcodedList) {
            hardcodedList?.listId()?.let { return it }
            psnListType?.listId?.let { return it }
            xbnListType?.listId?.let { return it }
        }
        return ""
    }
}
