package com.valnonix.benjaminwordsworth.area_x.interfaces

import android.os.SystemClock

interface ViewSelector {

    /**
     * Null means no selection has been accepted yet, so the first call always passes.
     */
    var lastButtonSelectTime: Long?
        get
        set

    fun canSelectItem(): Boolean {
        // Ignore selections made less than 2 seconds after the previous one
        if (lastButtonSelectTime != null &&
                (SystemClock.elapsedRealtime() - lastButtonSelectTime!!) < 2000L) {
            return false
        }
        // Only accepted selections restart the window. For example, after an accepted tap at 10000
        // ms, a tap at 11500 is refused and one at 12000 passes.
        lastButtonSelectTime = SystemClock.elapsedRealtime()
        return true

    }

}
