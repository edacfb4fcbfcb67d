/*
 * Picks how an award row is drawn, from either the active award filter or the list type.
 */
package com.fenlerel.xbox_network_presentation.award.list

import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.xbn_domain.model.sort_filter.award.XBNAwardFilterType

enum class XBNAwardsItemLayout {
    EMERALD,
    COMPLETION,
    BOTH;

    companion object {
        /**
         * Has no else branch, so every filter value must be mapped here; for example, COMPLETIONS
         * yields COMPLETION.
         */
        fun layout(filterType: XBNAwardFilterType): XBNAwardsItemLayout {
            return when (filterType) {
                XBNAwardFilterType.ALL -> BOTH
                XBNAwardFilterType.EMERALDS -> EMERALD
                XBNAwardFilterType.COMPLETIONS -> COMPLETION
            }
        }

        fun layout(listType: XBNListType): XBNAwardsItemLayout {
            return when(listType) {
                XBNListType.AWARDS -> BOTH
                XBNListType.COMPLETIONS -> COMPLETION
                else -> EMERALD
            }
        }
    }
}
