/*
 * Adds a settable page number and page size to listable network operations.
 */
package com.valnonix.benjaminwordsworth.area_x.services.interfaces

interface PaginatableNetworkOperation : ListableNetworkOperation {
    var page: Int
    var pageSize: Int
}
