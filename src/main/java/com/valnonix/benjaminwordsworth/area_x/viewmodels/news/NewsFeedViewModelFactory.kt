/*
 * Builds a NewsFeedViewModel from the logged-in user and repo it was given, whatever class is
 * requested.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.repos.news.NewsArticleRepo

class NewsFeedViewModelFactory(
    private val user: LoggedInUserCoordinator,
    private val newsArticleRepo: NewsArticleRepo
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never consulted, so this cast is not checked against it.
        @Suppress("UNCHECKED_CAST")
        return NewsFeedViewModel(user, newsArticleRepo) as T
    }
}
