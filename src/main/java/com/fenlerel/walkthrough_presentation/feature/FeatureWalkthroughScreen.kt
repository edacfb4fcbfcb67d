/*
 * Shows a swipeable walkthrough in which each item has an icon, a title and body text, with a
 * progress row and one action button below. One pager state drives both the visible page and the
 * button. The button moves forward one page until the last page has been reached, then shows the
 * supplied title and calls onFinished. An effect that watches the current page sets a flag once
 * the last page appears, so swiping back afterwards keeps the button in its finishing form.
 */
package com.fenlerel.walkthrough_presentation.feature

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.generic.PagerProgressRow
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.walkthrough_presentation.R

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import androidx.compose.foundation.layout.PaddingValues

/**
 * The page count is read from items.size. The buttonTitle default is resolved from the got_it
 * string resource during composition.
 */
@Composable
fun FeatureWalkthroughScreen(
    items: List<FeatureWalkthroughItem>,
    buttonTitle: String = stringResource(R.string.got_it),
    paddingValues: PaddingValues,
    onFinished: () -> Unit
) {
    val context = LocalContext.current
    // Stays true once the last page has been shown and is never reset, so the finishing label and
    // action stay active after the user swipes back.
    var hasSeenAllItems by remember { mutableStateOf(false) }

    // Pager State
    val pagerState = rememberPagerState(pageCount = { items.size })
    val scope = rememberCoroutineScope()

    LaunchedEffect(pagerState) {
        // snapshotFlow turns reads of currentPage into a flow, and distinctUntilChanged lets each
        // page change through only once. For example, with 3 items, settling on page 2 sets the
        // flag. The effect is keyed on pagerState, so it restarts only when the pager state
        // instance changes.
        snapshotFlow { pagerState.currentPage }.distinctUntilChanged().collect { page ->
            if (page == items.size - 1) {
                hasSeenAllItems = true
            }
        }
    }

    // The same spacing serves as the top padding and as the gap before the indicator and the gap
    // before the button.
    val sectionSpacing = 30.dp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAreaXColors.current.actionSheetBackground)
            .padding(
                top = sectionSpacing,
                bottom = paddingValues.calculateBottomPadding()
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Top Content
        // =======================================================================================
        HorizontalPager(state = pagerState) { pageIndex ->
            val page = items[pageIndex]
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(page.icon),
                    contentDescription = "",
                    modifier = Modifier.size(100.dp)
                )
                Spacer(Modifier.height(40.dp))
                Text(
                    text = page.title.asString(context),
                    color = LocalAreaXColors.current.primaryTextColor,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(20.dp))
                Text(
                    text = page.content.asString(context),
                    color = LocalAreaXColors.current.primaryTextColor,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
        }

        // Pager Indicator
        // ---------------------------------------------------------------------------------------
        Spacer(Modifier.height(sectionSpacing))
        PagerProgressRow(pagerState)

        // Button
        // ---------------------------------------------------------------------------------------
        Spacer(Modifier.height(sectionSpacing))
        // The last-page test is repeated next to the flag because the flag is set by the effect's
        // collector only after the page change. Checking currentPage directly makes the label and
        // the click switch in the same composition where the last page becomes current.
        FormButton(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            text = if (hasSeenAllItems || pagerState.currentPage == items.size - 1) {
                buttonTitle
            } else {
                stringResource(R.string.next)
            },
            onClick = {
                if (hasSeenAllItems || pagerState.currentPage == items.size - 1) {
                    onFinished()
                } else {
                    // animateScrollToPage suspends, so it is launched in the composition-bound
                    // scope, which is cancelled when this screen leaves composition.
                    scope.launch {
                        // The target is the next index capped at the last page. With 4 pages, page
                        // 1 gives a target of 2.
                        val targetPage = (pagerState.currentPage + 1)
                            .coerceAtMost(pagerState.pageCount - 1)
                        pagerState.animateScrollToPage(targetPage)
                    }
                }
            }
        )
    }
}
