/*
 * Holds the local time, title and message that describe one alarm.
 */
package com.fenlerel.core_domain.domain.utils

import java.time.LocalDateTime

data class AlarmItem(
    val alarmTime: LocalDateTime,
    val title: String,
    val message: String
)
