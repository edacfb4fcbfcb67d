/*
 * Extends a network operation with fetching a list of untyped results through a dispatcher.
 */
package com.valnonix.benjaminwordsworth.area_x.services.interfaces

interface ListableNetworkOperation: NetworkOperation {
    fun fetchArray(dispatcher: NetworkDispatcher, handler: (Result<List<Any>>) -> Unit)
}
