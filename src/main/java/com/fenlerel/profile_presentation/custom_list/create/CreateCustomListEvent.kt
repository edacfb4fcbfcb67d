/*
 * Defines the closed set of events a list-creation form sends to its handler, one subclass per
 * user action or upload outcome. Events that change a setting wrap the new value in a data class,
 * so two events carrying equal values compare equal, while payload-free signals are data objects.
 * Because the base is sealed, an exhaustive when over these events stops compiling until a new
 * subclass is handled.
 */
package com.fenlerel.profile_presentation.custom_list.create

import android.content.Context
import android.graphics.Bitmap
import com.fenlerel.areax_user_domain.model.list.CustomListIconType
import com.fenlerel.areax_user_domain.model.list.CustomListLayoutType
import com.fenlerel.areax_user_domain.model.list.CustomListOrderType
import com.fenlerel.areax_user_domain.model.list.ListDisplayType
import com.fenlerel.areax_user_domain.model.settings.ListBackgroundLayoutType
import com.fenlerel.areax_user_domain.model.settings.ListGameCoverSize
import com.fenlerel.areax_user_domain.model.settings.ListIconLayoutType
import com.fenlerel.areax_user_domain.model.settings.ListIconSize
import com.fenlerel.areax_user_domain.model.settings.ListTitleLayout

sealed class CreateCustomListEvent {

    data class OnNameChanged(
        val name: String
    ): CreateCustomListEvent()

    data class OnDescriptionChanged(
        val description: String
    ): CreateCustomListEvent()

    data class OnRankedChanged(
        val ranked: Boolean
    ): CreateCustomListEvent()

    /**
     * Unlike the other setting events, this one carries a raw Int rather than a domain enum, so
     * the receiver decides what each value means.
     */
    data class OnCustomListTypeChanged(
        val tag: Int
    ): CreateCustomListEvent()

    data class OnListOrderChanged(
        val type: CustomListOrderType
    ): CreateCustomListEvent()

    data class OnDisplayTypeChanged(
        val type: ListDisplayType
    ): CreateCustomListEvent()

    data class OnGameCoverSizeChanged(
        val size: ListGameCoverSize
    ): CreateCustomListEvent()

    data class OnLayoutTypeChanged(
        val layout: CustomListLayoutType
    ): CreateCustomListEvent()

    data class OnTitleColorChanged(
        val color: String
    ): CreateCustomListEvent()

    data class OnTitlePositionChanged(
        val position: ListTitleLayout
    ): CreateCustomListEvent()

    data class OnBackgroundPositionChanged(
        val position: ListBackgroundLayoutType
    ): CreateCustomListEvent()

    data class OnIconChanged(
        val iconType: CustomListIconType
    ): CreateCustomListEvent()

    data class OnIconPositionChanged(
        val position: ListIconLayoutType
    ): CreateCustomListEvent()

    data class OnIconSizeChanged(
        val size: ListIconSize
    ): CreateCustomListEvent()

    /**
     * Carries the decoded image itself rather than a path or URI, so the receiver gets the pixels
     * directly.
     */
    data class OnIconUploaded(
        val icon: Bitmap
    ): CreateCustomListEvent()

    data class OnBackgroundUploaded(
        val background: Bitmap
    ): CreateCustomListEvent()

    /**
     * The failure signals carry no cause, so only the fact of failure reaches the handler.
     */
    data object OnIconUploadFailed: CreateCustomListEvent()

    data object OnBackgroundUploadFailed: CreateCustomListEvent()

    data object OnDeleteBackground: CreateCustomListEvent()

    data object OnDismissAlerts: CreateCustomListEvent()

    /**
     * Both save events hand over an Android Context at save time, so the receiver need not hold
     * one of its own.
     */
    data class OnSaveList(
        val context: Context
    ): CreateCustomListEvent()

    data class OnSaveWithoutProFeatures(
        val context: Context
    ): CreateCustomListEvent()
}
