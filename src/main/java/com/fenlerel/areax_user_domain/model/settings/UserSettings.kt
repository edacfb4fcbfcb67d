/*
 * Holds a user's display, notification and list display settings in one mutable object.
 */
package com.fenlerel.areax_user_domain.model.settings

data class UserSettings(
    var displaySettings: DisplaySettings,
    var notificationSettings: NotificationSettings,
    var listDisplaySettings: ListDisplaySettings,
) {
    /**
     * Fills each group from its own default(userId) factory, all with the same user id.
     */
    constructor(userId: String): this(
        displaySettings = DisplaySettings.default(userId),
        notificationSettings = NotificationSettings.default(userId),
        listDisplaySettings = ListDisplaySettings.default(userId),
    )
}
