/*
 * Shows the products of a category as a Compose screen driven by an MVI view model that Koin
 * supplies. ProductListScreen wraps the view model's state and emitter in a Builder, passes
 * effects from the view model to the builder, and turns each effect into a caller-supplied
 * navigation callback, a toast or an app restart. Root draws a search bar that only acts as a
 * button, above a crossfade between the list content and a cover for loading placeholders,
 * progress or an error. Content stacks an optional group-receiver panel over the product list, and
 * every user action in these composables goes back to the view model as an Intent.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.compound.CoralGroupReceiver
import ru.garrorel.cc3.presentation.base.composables.compound.CoralProductList
import ru.garrorel.cc3.presentation.base.composables.compound.GROUP_RECEIVER_HEIGHT
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralFakeSearchAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.screens.placeholders.ProductListPlaceholders
import ru.garrorel.cc3.presentation.base.extensions.arcBackground
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.utils.CoralLongPreview
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Navigation and restart are supplied by the caller as callbacks; the screen only decides which
 * one to call for each effect.
 */
@Composable
fun ProductListScreen(
    navigateBack: () -> Unit,
    navigateToSearch: () -> Unit,
    navigateToProductDetails: (Long) -> Unit,
    navigateToGroupReceivers: () -> Unit,
    restartApp: () -> Unit,
) {
    val context = LocalContext.current
    // The view model is typed through the MviViewModel interface, so the Builder below sees only
    // the generic Intent, Effect and State types.
    val viewModel: MviViewModel<Intent, Effect, State> = koinViewModel<ProductListViewModel>()

    val builder = Builder<Intent, Effect, State>(
        context,
        viewModel.state,
        viewModel.emitter,
    )

    // The lambda is remembered per builder, so handleEffects receives the same function instance
    // for as long as the builder stays equal; it hands each effect from the view model to the
    // builder.
    val effectsHandler = remember(builder) { { effect: Effect -> builder.effectsHandler(effect) } }
    viewModel.handleEffects(effectsHandler)

    // Every callback and the builder are keys, so the handler is rebuilt whenever one of them
    // changes; without these keys, a recomposition with new navigation lambdas would keep calling
    // the old ones.
    val extendedEffectsHandler: (Effect) -> Unit = remember(
        navigateBack,
        navigateToSearch,
        navigateToProductDetails,
        navigateToGroupReceivers,
        builder,
        restartApp,
    ) {
        { effect: Effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> navigateBack()
                is Effect.NavigateToSearchEffect -> navigateToSearch()
                is Effect.NavigateToProductDetailsEffect -> navigateToProductDetails(effect.productId)
                is Effect.NavigateToGroupReceiversEffect -> navigateToGroupReceivers()
                is Effect.ShowToastEffect -> builder.context.showToast(effect.text)
                is Effect.RestartAppEffect -> restartApp()
            }
        }
    }
    builder.handleEffects(extendedEffectsHandler)

    Root(
        state = builder.state,
        emitter = builder.emitter,
    )
}

/**
 * Takes the state and emitter as plain values, so this composable has no view model or Koin
 * dependency.
 */
@Composable
private fun Root(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The click lambdas are remembered per emitter, so the app bar receives stable instances
        // across recompositions.
        val onSearchClick = remember(emitter) { { emitter(Intent.ClickBlockSearchIntent) } }
        val onBackClick = remember(emitter) { { emitter(Intent.ClickBackAppBarIntent) } }
        CoralFakeSearchAppBar(
            modifier = Modifier.padding(end = CoralTheme.dimens.l),
            hint = UiText(R.string.app_search_hint),
            onClick = onSearchClick,
            onBackClick = onBackClick,
        )

        // The trailing lambda renders whichever cover coverState holds, and content holds the
        // normal list; the crossfade switches between them.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state = state, emitter = emitter) },
        ) { cover ->
            when (cover) {
                is State.CoverState.LoadingPlaceholders -> ProductListPlaceholders()
                is State.CoverState.LoadingProgress -> CoralProgress()
                is State.CoverState.Error -> {
                    // The cover is a key because each Error carries its own retryIntent, so retry
                    // sends the intent of the current error and not one from an earlier failure.
                    val onRetry = remember(emitter, cover) { { emitter(cover.retryIntent) } }
                    CoralError(
                        errorData = cover.errorData,
                        onRetry = onRetry,
                    )
                }
            }
        }
    }
}

/**
 * Item callbacks pass the clicked product id into the matching Intent, so the list never changes
 * state itself.
 */
@Composable
internal fun Content(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // The receiver panel is drawn over the bottom of the list, so the list is padded by its
        // height. With a receiver set, the padding is GROUP_RECEIVER_HEIGHT and the last items can
        // scroll clear of the panel; with null, it is 0.dp.
        val additionalBottomPadding = if (state.groupReceiver == null) 0.dp else GROUP_RECEIVER_HEIGHT
        CoralProductList(
            products = state.products,
            onClickItem = remember(emitter) { { id: Long -> emitter(Intent.ClickItemProductIntent(id)) } },
            onClickFavorite = remember(emitter) { { id: Long -> emitter(Intent.ClickButtonProductFavoriteIntent(id)) } },
            onClickDecrease = remember(emitter) { { id: Long -> emitter(Intent.ClickButtonDecreaseQuantityIntent(id)) } },
            onClickIncrease = remember(emitter) { { id: Long -> emitter(Intent.ClickButtonIncreaseQuantityIntent(id)) } },
            additionalBottomPadding = additionalBottomPadding,
            header = {
                if (state.products.isNotEmpty()) {
                    // The header appears only when there are products, so an empty list shows no
                    // title or count.
                    Header(
                        title = state.categoryName,
                        subtitle = state.productsCount,
                    )
                }
            },
        )

        // Because the panel is drawn after the list inside the Box, it sits on top of the list,
        // aligned to the bottom center.
        state.groupReceiver?.let { groupReceiver ->
            CoralGroupReceiver(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .arcBackground(),
                receiver = groupReceiver,
                onClickChange = remember(emitter) { { emitter(Intent.ClickButtonChangeReceiverIntent) } },
            )
        }
    }
}

/**
 * Shows the title in the primary neutral color above the subtitle in the secondary color, with an
 * xs spacer between them and l vertical padding around both.
 */
@Composable
fun Header(
    title: UiText,
    subtitle: UiText,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = CoralTheme.dimens.l),
    ) {
        Text(
            text = title.asString(),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.headingXxs,
        )

        Spacer(modifier = Modifier.height(CoralTheme.dimens.xs))

        Text(
            text = subtitle.asString(),
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            style = CoralTheme.typography.bodySm,
        )
    }
}

@CoralLongPreview
@Composable
private fun Preview() {
    CoralTheme {
    }
}
