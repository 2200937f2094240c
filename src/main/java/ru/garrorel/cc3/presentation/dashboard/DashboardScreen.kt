/*
 * Builds the dashboard shell: it reads a deeplink from the hosting activity's intent, gets a
 * `DashboardViewModel` from Koin with that link, and wraps the view model's state and emitter in a
 * `Builder`. Effects from the view model go through the builder to a `when` that turns each one
 * into a navigation callback, restarts the app, or clears the intent data. `Root` draws a
 * `Scaffold` whose bottom bar and body depend on `state.coverState`. Bottom-bar clicks go back to
 * the view model as `ClickBottomNavigationIntent`s, and the screen changes only when a resulting
 * effect calls a navigation callback.
 */
package ru.garrorel.cc3.presentation.dashboard

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.LocalBottomBarInsets
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun DashboardScreen(
    rootScreen: State.BottomItemViewObject.BottomScreen,
    navigateToMainEffect: () -> Unit,
    navigateToCatalogEffect: () -> Unit,
    navigateToCartEffect: (deeplink: String) -> Unit,
    navigateToFavoriteEffect: () -> Unit,
    navigateToProfileEffect: () -> Unit,
    navigateToRegistration: (memberId: Long) -> Unit,
    navigateToOrder: (orderId: Long) -> Unit,
    navigateToTransferHistory: () -> Unit,
    navigateToWalletPayout: () -> Unit,
    restartApp: () -> Unit,
    navHost: @Composable () -> Unit,
) {
    // `LocalActivity` can be null, so the safe-call chain gives an empty string whenever there is
    // no activity, no intent or no data URI.
    val activity = LocalActivity.current
    val deeplink = activity?.intent?.data?.toString().orEmpty()
    // The deeplink read in this composition is passed to the view model factory as a Koin
    // parameter.
    val viewModel = koinViewModel<DashboardViewModel> { parametersOf(deeplink) }
    val context = LocalContext.current
    // `Root` takes state and emitter from this builder rather than straight from the view model.
    val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)

    // Reads the builder's handler on every effect, so the handler set below is picked up.
    val viewModelEffectsHandler = remember(builder) { { effect: Effect -> builder.effectsHandler(effect) } }
    viewModel.handleEffects(viewModelEffectsHandler)

    // Every callback and the activity are keys, so the lambda is rebuilt when any of them changes
    // and never calls a stale navigation function.
    val effectHandler: (Effect) -> Unit = remember(
        navigateToMainEffect,
        navigateToCatalogEffect,
        navigateToCartEffect,
        navigateToFavoriteEffect,
        navigateToProfileEffect,
        navigateToRegistration,
        activity,
        restartApp,
        navigateToOrder,
        navigateToTransferHistory,
        navigateToWalletPayout,
    ) {
        { effect: Effect ->
            when (effect) {
                is Effect.NavigateToMainEffect -> navigateToMainEffect()
                is Effect.NavigateToCatalogEffect -> navigateToCatalogEffect()
                is Effect.NavigateToCartEffect -> navigateToCartEffect(effect.deeplink.orEmpty())
                is Effect.NavigateToFavoriteEffect -> navigateToFavoriteEffect()
                is Effect.NavigateToProfileEffect -> navigateToProfileEffect()
                is Effect.NavigateToRegistrationEffect -> navigateToRegistration(effect.memberId)
                is Effect.ConsumeDeeplink -> activity?.intent?.setData(null)
                is Effect.RestartAppEffect -> restartApp()
                is Effect.NavigateToOrderEffect -> navigateToOrder(effect.orderId)
                is Effect.NavigateToTransferHistoryEffect -> navigateToTransferHistory()
                is Effect.NavigateToWalletPayoutEffect -> navigateToWalletPayout()
            }
        }
    }

    // This registers the handler that the forwarding lambda above calls for each effect, so
    // view-model effects reach the `when` only after this step.
    builder.handleEffects(effectHandler)
    Root(
        state = builder.state,
        rootScreen = rootScreen,
        emitter = builder.emitter,
        navHost = navHost,
    )
}

@Composable
fun Root(
    state: State,
    rootScreen: State.BottomItemViewObject.BottomScreen,
    emitter: (Intent) -> Unit,
    navHost: @Composable () -> Unit,
) {
    // The bar is present only while `coverState` is null, so an error cover hides the bottom
    // navigation along with the content.
    Scaffold(
        bottomBar = {
            if (state.coverState == null) {
                BottomAppBar(state, rootScreen, {
                    // A click only reports the chosen screen. Navigation waits for the view model
                    // to answer with an effect.
                    emitter(Intent.ClickBottomNavigationIntent(it))
                })
            }
        },
        content = { innerPadding ->
            CompositionLocalProvider(
                LocalBottomBarInsets provides innerPadding.calculateBottomPadding(),
            ) {
                // `coverState` picks what is shown: null shows the nav host, and an `Error` state
                // shows the error view in its place.
                CoralCoverCrossfade(
                    coverState = state.coverState,
                    content = { Content(navHost, innerPadding) },
                    cover = {
                        when (it) {
                            is State.CoverState.Error -> {
                                // Retry emits whatever intent the error state carries, so the view
                                // model decides what to reload.
                                CoralError(it.errorData, { emitter(it.retryIntent) })
                            }
                        }
                    },
                )
            }
        },
        containerColor = CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal,
    )
}

@Composable
fun Content(navHost: @Composable () -> Unit, innerPadding: PaddingValues) {
    // The same bottom inset that `LocalBottomBarInsets` provides to nested screens is applied
    // here, keeping nav-host content clear of the bar. With the bar hidden under a cover, the
    // inset follows the scaffold's measured bottom padding.
    Box(
        modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding()),
        contentAlignment = Alignment.TopStart,
        content = { navHost() },
    )
}

@Composable
fun BottomAppBar(
    state: State,
    rootScreen: State.BottomItemViewObject.BottomScreen,
    onClick: (State.BottomItemViewObject.BottomScreen) -> Unit,
) {
    // A full-width divider sits above the navigation bar inside one column.
    Column(Modifier, Arrangement.Top, Alignment.Start) {
        CoralHorizontalDivider(
            Modifier.fillMaxWidth(),
            color = CoralTheme.colors.contentBorderColorNeutralOnsubtle,
        )
        NavigationBar(containerColor = CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal) {
            // One item is drawn per entry in `state.bottomItems`, in list order.
            state.bottomItems.forEach { page ->
                val selected = rootScreen == page.screen
                // Selection comes from the `rootScreen` argument, not from view-model state. For
                // example, if `rootScreen` equals the cart item's screen, only that item gets the
                // primary tint and all the others get the secondary tint.
                val color = if (selected) {
                    CoralTheme.colors.actionBackgroundColorPrimarySolidNormal
                } else {
                    CoralTheme.colors.contentForegroundColorNeutralSecondary
                }
                // Keyed on `onClick` and `page`, so each item keeps a stable click lambda across
                // recompositions until either of these changes.
                val onItemClick = remember(onClick, page) { { onClick(page.screen) } }
                // `selected` is passed as false, so the chosen item is marked only by the tint
                // computed above.
                NavigationBarItem(
                    selected = false,
                    onClick = onItemClick,
                    icon = {
                        BadgedBox(
                            badge = {
                                if (page.badge.isNotEmpty()) {
                                    // The badge is drawn only when the text is non-empty, so an
                                    // empty string hides it entirely.
                                    Badge(
                                        modifier = Modifier.padding(CoralTheme.dimens.xs),
                                        containerColor = CoralTheme.colors.contentBackgroundColorNegativeExplicit,
                                        contentColor = CoralTheme.colors.actionForegroundColorOnprimaryNormal,
                                    ) {
                                        Text(
                                            text = page.badge,
                                            color = CoralTheme.colors.actionForegroundColorOnprimaryNormal,
                                            style = CoralTheme.typography.labelXxs,
                                        )
                                    }
                                }
                            },
                        ) {
                            Icon(painterResource(page.icon), null, tint = color)
                        }
                    },
                    label = {
                        Text(
                            text = stringResource(page.title),
                            color = color,
                            softWrap = false,
                            maxLines = 1,
                            style = CoralTheme.typography.labelXxs,
                        )
                    },
                    alwaysShowLabel = true,
                )
            }
        }
    }
}
