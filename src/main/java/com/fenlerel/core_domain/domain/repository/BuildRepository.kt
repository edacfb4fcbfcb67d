/*
 * Exposes build metadata: version code and name, base URL and application id.
 */
package com.fenlerel.core_domain.domain.repository

interface BuildRepository {
    fun versionCode(): Int
    fun versionName(): String
    fun baseUrl(): String
    fun applicationId(): String
}
