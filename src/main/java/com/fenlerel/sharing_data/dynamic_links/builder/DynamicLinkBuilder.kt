/*
 * Contract for anything that can assemble a DynamicLinkConfig for sharing.
 */
package com.fenlerel.sharing_data.dynamic_links.builder

import com.fenlerel.sharing_data.dynamic_links.DynamicLinkConfig

interface DynamicLinkBuilder {
    fun buildDynamicLinkConfig(): DynamicLinkConfig
}
