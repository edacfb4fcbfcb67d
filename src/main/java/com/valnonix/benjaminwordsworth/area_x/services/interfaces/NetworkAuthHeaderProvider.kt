/*
 * Supplies authentication headers as name-to-value pairs; the implementations shown return an
 * empty map when there is nothing to send.
 */
package com.valnonix.benjaminwordsworth.area_x.services.interfaces

interface NetworkAuthHeaderProvider {
    fun networkAuthHeaders(): Map<String, String>
}
