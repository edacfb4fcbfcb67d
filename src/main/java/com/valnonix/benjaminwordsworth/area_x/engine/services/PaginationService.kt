/*
 * Walks a paginated network operation page by page and collects every item until a page comes back
 * shorter than the page size. It then hands the combined list, or the first error, to all waiting
 * handlers. Calls to start during a fetch only queue their handler, and their task is ignored.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.services

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.PaginatableNetworkOperation
import java.util.concurrent.atomic.AtomicBoolean

class PaginationService {

    private val isFetching = AtomicBoolean(false)
    private val handlers: java.util.ArrayList<(Result<List<Any>>) -> Unit> = arrayListOf()
    private val results: java.util.ArrayList<Any> = arrayListOf()

    fun start(
        task: PaginatableNetworkOperation,
        dispatcher: NetworkDispatcher,
        handler: (Result<List<Any>>) -> Unit
    ) {
        handlers.add(handler)

        if (isFetching.get())
            return

        isFetching.set(true)
        results.clear()
        fetchNextPage(task, dispatcher)
    }

    private fun fetchNextPage(task: PaginatableNetworkOperation, dispatcher: NetworkDispatcher) {
        task.fetchArray(dispatcher) { result ->
            result.exceptionOrNull()?.let {
                handleResults(Result.failure(it))
                return@fetchArray
            }

            val array: List<Any> = result.getOrThrow()
            results.addAll(array)

            // A short page means the last page has been reached
            if (array.size < task.pageSize) {
                handleResults(Result.success(results.toList()))
                return@fetchArray
            }

            task.page += 1
            fetchNextPage(task, dispatcher)
        }
    }

    private fun handleResults(result: Result<List<Any>>) {
        isFetching.set(false)
        // Because the handlers are copied and cleared first, a handler that calls start begins a
        // fresh fetch instead of joining this finished one.
        val handlers = handlers.toList()
        this.handlers.clear()
        for (handler in handlers) {
            handler.invoke(result)
        }
    }
}
