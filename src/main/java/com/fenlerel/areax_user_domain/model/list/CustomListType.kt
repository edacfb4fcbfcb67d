/*
 * Names the sources a custom list can come from, each with a storage key and a separate hyphenated
 * tracking key.
 */
package com.fenlerel.areax_user_domain.model.list

enum class CustomListType {
    AREAX,
    PSN,
    XBN,
    STEAM;

    val key: String
        get() = when (this) {
            AREAX -> "area_x_custom_list"
            PSN -> "psn_custom_list"
            XBN -> "xbn_custom_list"
            STEAM -> "steam_custom_list"
        }

    /**
     * The when is exhaustive, so a new entry must also add a key above.
     */
    val trackKey: String
        get() = when (this) {
            AREAX -> "area-x-custom"
            PSN -> "psn-custom"
            XBN -> "xbn-custom"
            STEAM -> "steam-custom"
        }
}
