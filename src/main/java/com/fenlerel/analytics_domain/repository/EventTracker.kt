/*
 * Contract for recording a named analytics event with optional properties.
 */
package com.fenlerel.analytics_domain.repository

interface EventTracker {
    fun track(event: String, params: Map<String, Any?>? = null)
}
