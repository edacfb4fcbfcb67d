/*
 * Holds a service's display name, base URL and optional fixed request headers.
 */
package com.valnonix.benjaminwordsworth.area_x.services.configuration

class NetworkEnvironment(val name: String,
                         val baseUrl: String,
                         val headers: Map<String, String>?)
