/*
 * Contract for scheduling and cancelling an intent-based alarm identified by an integer id.
 */
package com.fenlerel.core_domain.domain.utils

import android.content.Intent
import java.time.LocalDateTime

interface AlarmScheduler {
    fun schedule(intent: Intent, time: LocalDateTime, alarmId: Int)
    fun cancel(intent: Intent, alarmId: Int)
}
