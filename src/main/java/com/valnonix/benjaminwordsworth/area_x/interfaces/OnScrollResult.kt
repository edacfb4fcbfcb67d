package com.valnonix.benjaminwordsworth.area_x.interfaces

/**
 * represents the result of an on-scroll event that the container of the scrollable view can hear about and
 * choose to act on.
 *
 * for example: none may be returned if the scroll does not affect the container in any way, that is, the container
 * does not care. Otherwise, a specific action may be desired, such as the hosting activity being told to adjust
 * its bottom bar visibility by showing or hiding it.
 */
enum class OnScrollResult {

    /**
     * a scroll event occurred but there is nothing to report to the container.
     */
    NONE,

    /**
     * the container of the scrollable view should show whatever item it is adjusting the visibility of
     */
    SHOW,

    /**
     * the container of the scrollable view should hide whatever item it is adjusting the visibility of
     */
    HIDE
}
