/*
 * Callback contract for anything that can be asked to display settings.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces

interface SettingsDisplayer {
    fun showSettings()
}
