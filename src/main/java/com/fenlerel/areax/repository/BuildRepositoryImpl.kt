/*
 * Supplies fixed build metadata (version name and code, application id and API base URL) as
 * constants through the BuildRepository interface.
 */
package com.fenlerel.areax.repository

import com.fenlerel.core_domain.domain.repository.BuildRepository

class BuildRepositoryImpl: BuildRepository {
    override fun versionName() = "5.3.0"
    override fun applicationId() = "com.valnonix.developer.area_x"
    override fun baseUrl() = "https://backend.example/api/"
    override fun versionCode() = 119
}
