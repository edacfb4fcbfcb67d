/*
 * Names the two kinds a setting item's type can take.
 */
package com.fenlerel.settings_domain.model

enum class SettingValueType {
    TOGGLE, SELECTION
}
