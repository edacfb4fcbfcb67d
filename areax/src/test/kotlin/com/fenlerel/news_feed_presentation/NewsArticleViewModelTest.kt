/*
 * Checks the news article view model, built from an article held in a fake in-memory cache and a
 * fake game repository whose fetchGame returns whatever game each test passes in. The tests cover
 * how state is filled from the article and how the description is split into HTML, image and
 * YouTube components. They also cover what adding the article's game does when fetching returns a
 * game or null, and that showing the game of an article with no game link ends loading.
 */
package com.fenlerel.news_feed_presentation

import android.os.Looper
import com.fenlerel.game_data.di.GameDataModule
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.repository.GameRepository
import com.fenlerel.games_domain.fake
import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.model.NewsGameLink
import com.fenlerel.news_domain.repository.NewsInMemoryCache
import com.fenlerel.news_feed_domain.di.NewsFeedDomainActivityModule
import com.fenlerel.news_feed_domain.model.NewsArticleComponentType
import com.fenlerel.news_feed_presentation.article.NewsArticleEvent
import com.fenlerel.news_feed_presentation.article.NewsArticleViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsArticleViewModelTest {

    /**
     * Article n1 is linked to game g1, named Halo, and its description is a single paragraph.
     */
    private val article = NewsFeedItem.empty.copy(
        article = NewsFeedItem.empty.article.copy(id = "n1", title = "Halo news", description = "<p>Text</p>"),
        gameLinks = listOf(NewsGameLink("l1", "n1", "g1", "Halo"))
    )

    /**
     * fetched is what fetchGame returns, with null meaning the game cannot be fetched; item is
     * what getNewsItem returns for id n1.
     */
    private fun viewModel(fetched: Game?, item: NewsFeedItem = article) = NewsArticleViewModel(
        NewsFeedDomainActivityModule.provideNewsArticleUseCases(
            fake<GameRepository> { name, _ -> if (name == "fetchGame") fetched else null }, fake()
        ),
        fake<NewsInMemoryCache> { name, _ -> if (name == "getNewsItem") item else null },
        fake(),
        GameDataModule.provideGameInMemoryCache(),
        "n1"
    )

    @Test
    fun addingTheArticlesGameOpensTheListOptions() {
        val viewModel = viewModel(Game("g1", "Halo 2"))
        assertEquals("Halo news", viewModel.state.title)
        assertEquals("Halo", viewModel.state.gameName)
        assertEquals(NewsArticleComponentType.HTML, viewModel.state.components.first().type)
        // Until the game is fetched, the list options get the linked id and name.
        assertEquals("Halo", viewModel.gameForListOptions().name)

        // OnAddGame fetches the game, and idling the main looper lets that work finish before the
        // state is read.
        viewModel.onEvent(NewsArticleEvent.OnAddGame)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, viewModel.state.isShowingListOptions)
        // After the fetch, the list options use the fetched game, Halo 2, instead of the name from
        // the link.
        assertEquals("Halo 2", viewModel.gameForListOptions().name)
    }

    @Test
    fun embeddedImagesAndVideosBecomeTheirOwnComponents() {
        // The expected result drops the first image and joins its surrounding paragraphs into one
        // HTML part. The second image, the video embed and the text between them each become their
        // own component, and the YouTube component keeps only the id from the watch URL.
        val description = "<p>Intro</p><img src=\"https://x.com/p.png\" /><p>A</p><img src=\"https://x.com/a.jpg\" /><p>B</p>" +
            "<div data-embed-type=\"video\" data-src=\"https://www.youtube.com/watch?v=abc\"></div><p>C</p>"
        val viewModel = viewModel(null, article.copy(article = article.article.copy(description = description)))
        assertEquals(
            listOf(
                NewsArticleComponentType.HTML to "<p>Intro</p><p>A</p>",
                NewsArticleComponentType.IMAGE to "https://x.com/a.jpg",
                NewsArticleComponentType.HTML to "<p>B</p>",
                NewsArticleComponentType.YOUTUBE to "abc",
                NewsArticleComponentType.HTML to "<p>C</p>"
            ),
            viewModel.state.components.map { it.type to it.value }
        )
    }

    @Test
    fun aGameThatCannotBeFetchedShowsAnAlert() {
        // When fetchGame returns null, adding fails: an alert is set, and neither the list options
        // nor loading stay on.
        val viewModel = viewModel(null)
        viewModel.onEvent(NewsArticleEvent.OnAddGame)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(viewModel.state.errorAlert)
        assertEquals(false, viewModel.state.isShowingListOptions)
        assertEquals(false, viewModel.state.isLoading)
    }

    @Test
    fun showingTheGameOfAnArticleWithoutAGameLinkEndsLoading() {
        // The game could be fetched, but the article has no game link.
        val viewModel = viewModel(Game("g1", "Halo 2"), article.copy(gameLinks = emptyList()))
        viewModel.onEvent(NewsArticleEvent.OnShowGame)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, viewModel.state.isLoading)
    }
}
