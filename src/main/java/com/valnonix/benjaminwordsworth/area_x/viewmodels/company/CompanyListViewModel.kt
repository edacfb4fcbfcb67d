/*
 * Loads and titles one user statistic that ranks companies, storing each company paired with an
 * integer. The stat type fixed at construction chooses both the title string and which list from
 * the repo's collection or rating stats fills companies. reloadData fetches on the IO dispatcher,
 * then moves to the main dispatcher to store the result and call the handler. Read companies only
 * after that handler has run.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.company

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserStatType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.company.Company
import com.valnonix.benjaminwordsworth.area_x.storage.repos.company.CompanyRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CompanyListViewModel(val statType: UserStatType, user: UserCoordinator): BaseViewModel(user) {

    /***** View Model Variables *****/
    var companies = listOf<Pair<Company, Int>>()
    /**
     * This repo instance is owned by the view model and is queried again on every reload.
     */
    private val companyCache = CompanyRepo()

    /***** Getters *****/
    fun getTitle(): String {
        // Any stat type other than these six company stats gets an empty title.
        return when (statType) {
            UserStatType.DEVELOPER_COLLECTION -> AppContext.instance.getString(R.string.developer_collection_stat_title)
            UserStatType.PUBLISHER_COLLECTION -> AppContext.instance.getString(R.string.publisher_collection_stat_title)
            UserStatType.DEVELOPER_COMPLETED -> AppContext.instance.getString(R.string.developer_completed_stat_title)
            UserStatType.PUBLISHER_COMPLETED -> AppContext.instance.getString(R.string.publisher_completed_stat_title)
            UserStatType.DEVELOPER_RATINGS -> AppContext.instance.getString(R.string.developer_ratings_stat_title)
            UserStatType.PUBLISHER_RATINGS -> AppContext.instance.getString(R.string.publisher_ratings_stat_title)
            else -> ""
        }
    }

    /***** Actions *****/
    fun reloadData(handler: () -> Unit) {
        // The user is read on the calling thread before the coroutine starts, so the fetch uses
        // the user current at call time.
        val user = userCoordinator.user
        GlobalScope.launch(Dispatchers.IO) {
            // Collection and completed lists come from one stats object and ratings from another;
            // for example, PUBLISHER_RATINGS reads publisherRatings from companyRatingStats(user).
            val companies = when (statType) {
                UserStatType.DEVELOPER_COLLECTION -> companyCache.companyCollectionStats(user).developerCollection
                UserStatType.PUBLISHER_COLLECTION -> companyCache.companyCollectionStats(user).publisherCollection
                UserStatType.DEVELOPER_COMPLETED -> companyCache.companyCollectionStats(user).developerCompleted
                UserStatType.PUBLISHER_COMPLETED -> companyCache.companyCollectionStats(user).publisherCompleted
                UserStatType.DEVELOPER_RATINGS -> companyCache.companyRatingStats(user).developerRatings
                UserStatType.PUBLISHER_RATINGS -> companyCache.companyRatingStats(user).publisherRatings
                else -> null
            }
            
            GlobalScope.launch(Dispatchers.Main) {
                // A null result, such as the one an unsupported stat type produces, leaves the
                // previous list in place.
                companies?.let { returnedValue ->
                    this@CompanyListViewModel.companies = returnedValue
                }
                
                // The handler runs on the main dispatcher after every reload, even when companies
                // did not change.
                handler.invoke()
            }
        }
    }
}
