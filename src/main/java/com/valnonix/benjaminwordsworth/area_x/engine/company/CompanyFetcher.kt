/*
 * Fetches companies for a list of ids in pages of up to 100, sending one request at a time and
 * adding each page's results to a shared list. For 250 ids, the requests carry 100, 100 and 50
 * ids, and the handler gets the collected list once no pages remain.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.company

import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.company.CompaniesTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.company.Company

class CompanyFetcher(ids: List<String>) {

    // Breaks up the array into chunks of 100 to send in separate tasks
    private val companyIds: MutableList<MutableList<String>>
        = ids.chunked(100).map { it.toMutableList() }.toMutableList()

    private val companies = mutableListOf<Company>()

    private val dispatcher = NetworkCoordinator()

    fun fetch(handler: (List<Company>) -> Unit) {
        fetchNextPage(handler)
    }

    private fun fetchNextPage(handler: (List<Company>) -> Unit) {
        if (companyIds.isEmpty()) {
            handler(companies)
            return
        }
        val page = companyIds.removeAt(0)
        if (page.isEmpty()) {
            handler(companies)
            return
        }
        // A failed page is skipped and the next one still runs, so the handler can receive fewer
        // companies than ids.
        CompaniesTask(page).execute(dispatcher) { response ->
            if (response.isSuccess)
                companies.addAll(response.getOrThrow())
            fetchNextPage(handler)
        }
    }

}
