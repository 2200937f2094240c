/*
 * Renders an onboarding flow as a horizontal pager of image, title and text pages, with a close
 * icon, a page indicator, an optional guest button and a main button. OnboardingScreen gets
 * OnboardingViewModel through ViewModelScreen, maps its navigation effects to the two callbacks
 * and passes state and emitter to Root. Root sends every click and page change out as an Intent
 * through emitter and changes nothing itself. The pager and state.currentPage are kept in step
 * both ways: a new state.currentPage animates the pager, and a new pager page is reported back as
 * ChangePageIntent. Preview draws Root with a fixed three-page state in light and dark mode.
 */
package ru.garrorel.cc3.presentation.onboarding

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.CoralAsyncImage
import ru.garrorel.cc3.presentation.base.composables.compound.CoralPagerIndicator
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.utils.textUiText
import ru.garrorel.cc3.presentation.resources.R as DrawableR
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Entry composable; the caller supplies only the two navigation actions, and all other behaviour
 * comes from OnboardingViewModel.
 */
@Composable
fun OnboardingScreen(
    navigateToDashboard: () -> Unit,
    navigateToAuthorization: () -> Unit
) {
    // Inside this block, handleEffects, state and emitter are taken from the scope ViewModelScreen
    // provides for OnboardingViewModel.
    ViewModelScreen(OnboardingViewModel::class) {
        // The handler is remembered with both callbacks as keys, so it is rebuilt only when one of
        // them changes, and each effect type calls its matching callback.
        handleEffects(
            remember(navigateToDashboard, navigateToAuthorization) {
                { effect: Effect ->
                    when (effect) {
                        is Effect.NavigateToAuthorizationEffect -> navigateToAuthorization()
                        is Effect.NavigateToDashboardEffect -> navigateToDashboard()
                    }
                }
            }
        )
        // Root gets only state and emitter, so it can also be driven by the fixed state in
        // Preview.
        Root(state, emitter)
    }
}

/**
 * Stateless layout: everything shown is read from state, and every user action leaves as an Intent
 * through emitter.
 */
@Composable
internal fun Root(state: State, emitter: (Intent) -> Unit) {

    // Container
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // [Action close]
        CoralRegularAppBar(
            navigationIcon = {
                CoralIcon(
                    modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                    icon = DrawableR.drawable.ic_app_close_sm,
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    onClick = remember(emitter) { {
                        // The close icon only emits the intent; what closing does is decided by
                        // whoever handles ClickActionCloseIntent.
                        emitter(Intent.ClickActionCloseIntent)
                    } }
                )
            }
        )

        // Container
        // [Pages] + buttons
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // pageCount is a lambda remembered per state, so the pager reads state.pages.size from
            // the current State; an empty pages list gives a pager with no pages.
            val pagerState = rememberPagerState(
                pageCount = remember(state) { {
                    state.pages.size
                } }
            )
            // Restarts whenever state.currentPage changes and animates the pager there. It also
            // runs on first composition, because the pager starts at page 0, so a state with
            // currentPage 1 scrolls from page 0 to page 1.
            LaunchedEffect(
                key1 = state.currentPage,
                block = {
                    pagerState
                        .animateScrollToPage(state.currentPage)
                }
            )
            // Restarts on each change of the pager's current page, including changes caused by the
            // animation above, and on first composition it emits page 0. If the reported page
            // comes back as the same state.currentPage, the effect above keeps its key and does
            // not restart.
            LaunchedEffect(
                key1 = pagerState.currentPage,
                block = {
                    emitter(
                        Intent.ChangePageIntent(
                            page = pagerState.currentPage
                        )
                    )
                }
            )

            // Pager
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { index ->

                // Column
                // Image + text content
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top
                ) {

                    // Image
                    val endAndStart = CoralTheme.dimens.l
                    // index is the page the pager is composing, which may be a neighbour of the
                    // visible one, so every read uses pages[index] and not currentPage.
                    CoralAsyncImage(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = endAndStart,
                                top = CoralTheme.dimens.xxl,
                                end = endAndStart
                            ),
                        url = state.pages[index].image,
                        contentScale = ContentScale.Fit
                    )

                    // Text title
                    Text(
                        modifier = Modifier
                            .padding(
                                start = CoralTheme.dimens.xxl,
                                top = CoralTheme.dimens.m,
                                end = CoralTheme.dimens.xxl,
                                bottom = CoralTheme.dimens.s
                            ).align(Alignment.CenterHorizontally),
                        text = state.pages[index].title.asString(),
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        textAlign = TextAlign.Center,
                        style = CoralTheme.typography.labelLg
                    )

                    // Text content
                    Text(
                        modifier = Modifier.padding(
                            horizontal = CoralTheme.dimens.xxl
                        ),
                        text = state.pages[index].text.asString(),
                        color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                        textAlign = state.pages[index].textAlign,
                        style = CoralTheme.typography.bodyMd
                    )
                }

            }

            // Column
            // Indicator + buttons
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Indicator
                // NOTE: Hidden if pages count == 1,
                // or on the last page while the guest button is shown
                if (state.pages.size > 1) {
                    // Uses pagerState.currentPage instead of state.currentPage, so the indicator
                    // follows a swipe before any new state arrives. With three pages lastIndex is
                    // 2, so this is true on pages 0 and 1.
                    val isNotLastPage = pagerState.currentPage < state.pages.lastIndex
                    // The indicator is hidden only on the last page when the guest button is
                    // shown. With three pages and the guest flag set, it shows on pages 0 and 1
                    // and hides on page 2.
                    if (isNotLastPage || !state.isGuestButtonVisible) {
                        CoralPagerIndicator(
                            modifier = Modifier.padding(bottom = CoralTheme.dimens.xxl),
                            pageCount = state.pages.size,
                            currentPage = pagerState.currentPage,
                            indicatorColor = CoralTheme.colors.contentBackgroundColorNeutralExplicit
                        )
                    }
                }

                // Button upper
                // Guest button
                if (state.isGuestButtonVisible) {

                    // NOTE: Show only if pager state is last page
                    if (pagerState.currentPage == state.pages.lastIndex) {

                        // Button upper
                        CoralButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = CoralTheme.dimens.l),
                            appearance = ButtonAppearance.SecondaryDefault,
                            text = stringResource(DrawableR.string.onboarding_guest_button),
                            onClick = remember(emitter) { {
                                // Needs both the visible flag and the pager on the last page. With
                                // a single page, lastIndex is 0, so the button appears at once
                                // whenever the flag is set.
                                emitter(
                                    Intent.ClickButtonContinueGuestIntent
                                )
                            } }
                        )

                    }

                }

                // Button lower
                // Main button
                CoralButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = CoralTheme.dimens.l),
                    text = state.buttonText.asString(),
                    onClick = remember(emitter) { {
                        // The main button is always shown, with its label taken from
                        // state.buttonText. The intent carries no page number, so the page it
                        // applies to is only known through ChangePageIntent or state.
                        emitter(
                            Intent.ClickButtonNextIntent
                        )
                    } }
                )

            }

        }

    }

}

/**
 * Both annotations render the same function, the second with the night UI mode flag for the dark
 * theme.
 */
@Preview(name = "onboarding")
@Preview(
    name = "onboarding-dark",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun Preview() {
    // CoralTheme is needed for the CoralTheme.dimens, colors and typography lookups inside Root.
    // The state sets currentPage to 1 of 3 with the guest flag on, but the pager starts at page 0,
    // so the first frame shows the indicator and no guest button. The emitter is a no-op, so
    // clicks and page changes never update this state.
    CoralTheme {

        // Root composable
        Root(
            state = State(
                currentPage = 1,
                buttonText = "NEXT ".textUiText(),
                isGuestButtonVisible = true,
                pages = listOf(
                    // Page 1
                    State.PageViewObject(
                        title = "ARRANGE HAVEN EXTRAORDINAIRE".textUiText(),
                        image = DrawableR.drawable.img_onboarding_jungle,
                        text = ("\n" +
                                "Make your flight easier").textUiText(),
                        textAlign = TextAlign.Center
                    ),
                    // Page 2
                    State.PageViewObject(
                        title = "BARGAIN VIRTUES".textUiText(),
                        image = DrawableR.drawable.img_onboarding_sea,
                        text = "Buy a ticket now, pay at the most convenient time".textUiText(),
                        textAlign = TextAlign.Center
                    ),
                    // Page 3
                    State.PageViewObject(
                        title = "SWIFT FLIGHT ACQUISITION".textUiText(),
                        image = DrawableR.drawable.img_onboarding_phone,
                        text = "Only 2 minutes passes quickly".textUiText(),
                        textAlign = TextAlign.Center
                    )
                )
            ),
            emitter = { }
        )

    }

}
