/*
 * Defines the closed set of actions on the platinum edit settings: dismissing an alert, choosing a
 * column count, toggling an item's visibility by index, changing three paddings, choosing a
 * prominent icon by index, toggling the background and saving. Because the class is sealed, a
 * `when` over these events can be exhaustive.
 */
package com.fenlerel.playstation_network_presentation.platinum.edit

sealed class PSNEditPlatinumsEvent {
    data object OnDismissAlert : PSNEditPlatinumsEvent()
    data class OnNumberOfColumnsSelected(val numberOfColumns: Int) : PSNEditPlatinumsEvent()
    data class OnShowHide(val index: Int, val show: Boolean) : PSNEditPlatinumsEvent()
    data class OnHorizontalPaddingValueChanged(val value: Float) : PSNEditPlatinumsEvent()
    data class OnVerticalPaddingValueChanged(val value: Float) : PSNEditPlatinumsEvent()
    data class OnStaggeredPaddingValueChanged(val value: Float) : PSNEditPlatinumsEvent()
    /**
     * The step events carry no amount, so the size of each increment or decrement is not part of
     * the event.
     */
    data object OnHorizontalPaddingDecremented : PSNEditPlatinumsEvent()
    data object OnHorizontalPaddingIncremented : PSNEditPlatinumsEvent()
    data object OnVerticalPaddingDecremented : PSNEditPlatinumsEvent()
    data object OnVerticalPaddingIncremented : PSNEditPlatinumsEvent()
    data object OnStaggeredPaddingDecremented : PSNEditPlatinumsEvent()
    data object OnStaggeredPaddingIncremented : PSNEditPlatinumsEvent()
    data class OnProminentIconSelected(val index: Int) : PSNEditPlatinumsEvent()
    data class OnShowBackground(val showBackground: Boolean) : PSNEditPlatinumsEvent()
    data object OnSaveConfig : PSNEditPlatinumsEvent()
}
