/*
 * Lists the kinds of user data that can be exported, each with a localized display title and a
 * fixed CSV file name. Both are exhaustive when expressions evaluated on every read, so a new
 * constant needs a branch in each before it compiles.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.settings

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

enum class DataExportOption() {
    COLLECTION,
    CUSTOM_LISTS,
    COMPLETED,
    BACKLOG,
    WISHLIST;

    val title: String
        get() = when(this) {
            COLLECTION -> AppContext.instance.getString(R.string.collection)
            CUSTOM_LISTS -> AppContext.instance.getString(R.string.user_list_custom)
            COMPLETED -> AppContext.instance.getString(R.string.user_list_completed)
            BACKLOG -> AppContext.instance.getString(R.string.user_list_backlog)
            WISHLIST -> AppContext.instance.getString(R.string.user_list_wishlist)
        }

    /**
     * File names are plain literals, not string resources, so they stay the same in every device
     * language.
     */
    val filename: String
        get() = when(this) {
            COLLECTION ->  "collectiondataexport.csv"
            CUSTOM_LISTS -> "listsdataexport.csv"
            COMPLETED -> "completeddataexport.csv"
            BACKLOG -> "backlogdataexport.csv"
            WISHLIST -> "wishlistdataexport.csv"
        }
}
