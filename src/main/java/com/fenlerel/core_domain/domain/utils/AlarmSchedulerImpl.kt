/*
 * Schedules and cancels exact wake-up alarms through AlarmManager, each delivered as a broadcast
 * PendingIntent keyed by alarmId. On Android 12 and later, both operations return silently when
 * exact alarms are not permitted, so callers get no signal of failure.
 */
package com.fenlerel.core_domain.domain.utils

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import java.time.LocalDateTime
import java.time.ZoneId

class AlarmSchedulerImpl(
    private val context: Context
): AlarmScheduler {
    /**
     * The non-null assertion throws at construction if the service is unavailable.
     */
    private val alarmManager = context.getSystemService(AlarmManager::class.java)!!

    override fun schedule(intent: Intent, time: LocalDateTime, alarmId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!alarmManager.canScheduleExactAlarms()) {
                return
            }
        }

        // The local time is converted with the device's current zone to epoch milliseconds;
        // toEpochSecond drops sub-second precision.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            time.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000,
            PendingIntent.getBroadcast(
                context,
                alarmId,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    override fun cancel(intent: Intent, alarmId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.SCHEDULE_EXACT_ALARM
                ) != PackageManager.PERMISSION_GRANTED) {
                return
            }

            if (!alarmManager.canScheduleExactAlarms()) {
                return
            }
        }

        // Cancelling matches an existing alarm by the same request code and an equivalent intent,
        // so both must match those used in schedule.
        alarmManager.cancel(
            PendingIntent.getBroadcast(
                context,
                alarmId,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }
}
