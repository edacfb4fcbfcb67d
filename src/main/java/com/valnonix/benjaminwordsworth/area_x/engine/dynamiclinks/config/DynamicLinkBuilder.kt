/*
 * Contract for objects that produce a DynamicLinkConfig for one shared link.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.dynamiclinks.config

import com.valnonix.benjaminwordsworth.area_x.models.dynamiclinks.DynamicLinkConfig

interface DynamicLinkBuilder {
    fun buildDynamicLinkConfig(): DynamicLinkConfig
}
