/*
 * Checks the view model for one group of user news. It covers how the group's items are split into
 * new and recent by the user's statuses, where the group name and cover URL come from, and what
 * clicking an article does. All collaborators are fakes: the image API builds a URL from its first
 * two arguments, and the cache records each item passed to setSelectedNewsItem.
 */
package com.fenlerel.news_feed_presentation

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.games_domain.fake
import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.model.NewsItemUserStatus
import com.fenlerel.news_domain.model.NewsItemUserStatusType
import com.fenlerel.news_domain.model.UserNewsGroup
import com.fenlerel.news_domain.model.UserNewsGroupLinkData
import com.fenlerel.news_domain.repository.NewsInMemoryCache
import com.fenlerel.news_feed_domain.use_case.TrackUserNewsScreenViewedUseCase
import com.fenlerel.news_feed_domain.use_case.UserNewsUseCases
import com.fenlerel.news_feed_presentation.navigation.NewsArticleRoute
import com.fenlerel.news_feed_presentation.user_news.UserNewsGroupEvent
import com.fenlerel.news_feed_presentation.user_news.UserNewsGroupViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserNewsGroupViewModelTest {

    private fun item(id: String) = NewsFeedItem.empty.copy(article = NewsFeedItem.empty.article.copy(id = id))

    @Test
    fun unseenArticlesComeFirstAndOpenTheArticle() {
        val selected = mutableListOf<NewsFeedItem>()
        val viewModel = UserNewsGroupViewModel(
            UserNewsUseCases(TrackUserNewsScreenViewedUseCase(fake())),
            fake<GameImageApi> { name, args -> if (name == "url") "${args[0]}/${args[1]}" else null },
            fake<NewsInMemoryCache> { name, args ->
                if (name == "setSelectedNewsItem") selected += args[0] as NewsFeedItem
                // Every cache call returns null, and only setSelectedNewsItem calls are recorded.
                null
            },
            UserNewsGroup(mutableListOf(item("n1"), item("n2"), item("n3")), UserNewsGroupLinkData("g1", "Halo"), null),
            listOf(
                NewsItemUserStatus("n1", NewsItemUserStatusType.READ, 1.0, "u1"),
                NewsItemUserStatus("n3", NewsItemUserStatusType.NONE, 1.0, "u1")
            )
        )

        // n2 and n3 count as new, so both a NONE status and no status mean unseen, while READ puts
        // n1 under recent.
        assertEquals(listOf("n2", "n3"), viewModel.state.newItems.map { it.article.id })
        assertEquals(listOf("n1"), viewModel.state.recentItems.map { it.article.id })
        assertEquals("Halo", viewModel.state.groupName)
        assertEquals("g1/gameCover", viewModel.state.coverUrl)

        val events = mutableListOf<UIEvent>()
        // The collector is started and given a looper turn before the click, so the navigation
        // event has a subscriber.
        viewModel.viewModelScope.launch { viewModel.uiEvent.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onEvent(UserNewsGroupEvent.OnArticleClicked(item("n2")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("n2"), selected.map { it.article.id })
        // The click stores the item as selected in the cache and emits a navigation to the article
        // route with its id.
        assertEquals(NewsArticleRoute("n2"), (events.single() as UIEvent.Navigate).route)
    }
}
