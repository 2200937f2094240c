/*
 * Builds the favorites tab in Jetpack Compose on top of a Koin-provided FavoriteViewModel.
 * FavoriteScreen wraps the ViewModel's state and intent emitter in a Builder, forwards ViewModel
 * effects into the builder's effect handler, and passes the builder's state and emitter to Root.
 * Root draws a fake search bar, then either the screen content or a cover for loading and errors.
 * The content branches on whether the user is authorized and whether the favorites list is empty.
 * Each user action becomes an Intent sent through the emitter; nothing here changes state
 * directly, so the ViewModel's answer decides what happens next.
 */
package ru.garrorel.cc3.presentation.favorite

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.CoralGroupReceiver
import ru.garrorel.cc3.presentation.base.composables.compound.CoralProductList
import ru.garrorel.cc3.presentation.base.composables.compound.GROUP_RECEIVER_HEIGHT
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralFakeSearchAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.screens.placeholders.ProductListPlaceholders
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.extensions.arcBackground
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Stateful entry point: none of the navigation lambdas is called here. They are handed to
 * EffectHandler, so each one runs only when the ViewModel sends the matching effect.
 */
@Composable
fun FavoriteScreen(
    navigateToSearch: () -> Unit,
    navigateToProductDetails: (id: Long) -> Unit,
    navigateToRegistration: () -> Unit,
    navigateToLogin: () -> Unit,
    navigateToCatalog: () -> Unit,
    navigateToGroupReceivers: () -> Unit,
    restartApp: () -> Unit,
) {
    val context = LocalContext.current
    // koinViewModel resolves the ViewModel for the current ViewModelStoreOwner, so recompositions
    // reuse the same instance instead of creating a new one.
    val viewModel = koinViewModel<FavoriteViewModel>()
    // A new Builder is created on each recomposition from the context and the ViewModel's state
    // and emitter; Root takes its state and emitter from this builder rather than from the
    // ViewModel.
    val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)

    // The lambda reads builder.effectsHandler when each effect arrives, not when the lambda is
    // created, so the handler is looked up at delivery time instead of being captured before the
    // registration below.
    viewModel.handleEffects {
        builder.effectsHandler.invoke(it)
    }

    // Every effect is passed to EffectHandler: toasts and activity starts use the builder's
    // context, the rest go to the matching callback from the caller.
    builder.handleEffects(
        EffectHandler(
            navigateToProductDetails = navigateToProductDetails,
            builder = builder,
            navigateToSearch = navigateToSearch,
            navigateToRegistration = navigateToRegistration,
            navigateToLogin = navigateToLogin,
            navigateToCatalog = navigateToCatalog,
            navigateToGroupReceivers = navigateToGroupReceivers,
            restartApp = restartApp,
        )
    )

    Root(
        state = builder.state,
        emitter = builder.emitter,
    )
}

/**
 * Stateless layout that depends only on state and emitter, which is why the previews can drive it
 * with a hand-built State and an empty emitter.
 */
@Composable
internal fun Root(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Column(modifier = Modifier
        .fillMaxSize()
        .statusBarsPadding()
    ) {
        // Tapping the search bar only emits an intent. Opening search depends on the ViewModel
        // answering with NavigateToSearchEffect.
        CoralFakeSearchAppBar(
            modifier = Modifier.padding(end = CoralTheme.dimens.l),
            hint = UiText(R.string.app_search_hint),
            onClick = { emitter(Intent.ClickAppBarSearchIntent) },
        )
        // The crossfade switches between content and cover based on state.coverState. The cover
        // lambda maps each of the three cover variants to a spinner, skeleton placeholders or an
        // error view. On error, retry re-emits the retryIntent carried by that error state, so the
        // state that failed decides what is retried.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = {
                when (val contentState = state.contentState) {
                    is State.ContentState.Authorized -> {
                        // Gets the whole state rather than contentState, because it needs
                        // products, countTitle and groupReceiver.
                        AuthorizedContent(
                            state = state,
                            emitter = emitter
                        )
                    }
                    is State.ContentState.Unauthorized -> UnauthorizedContent(
                        onClickSignUp = { emitter(Intent.ClickButtonSignUpIntent) },
                        onClickSignIn = { emitter(Intent.ClickButtonSignInIntent) },
                    )
                }
            },
            cover = { coverState ->
                when (coverState) {
                    is State.CoverState.LoadingProgress -> CoralProgress()
                    is State.CoverState.LoadingPlaceholders -> ProductListPlaceholders()
                    is State.CoverState.Error -> CoralError(
                        errorData = coverState.errorData,
                        onRetry = { emitter(coverState.retryIntent) }
                    )
                }
            }
        )

    }
}

/**
 * Example: with no products it shows the empty view with the catalog button; with three products
 * and a non-null receiver it shows the list padded by GROUP_RECEIVER_HEIGHT, with the receiver
 * panel over its bottom edge.
 */
@Composable
private fun AuthorizedContent(
    state: State,
    emitter: (Intent) -> Unit,
) {
    // Only the list size decides this branch, so an empty list never shows the count header or the
    // group receiver, even when a receiver is set.
    if (state.products.isEmpty()) {
        Empty(
            title = UiText(R.string.favorite_empty_title),
            subtitle = UiText(R.string.favorite_empty_subtitle),
            onClickGoCatalog = { emitter(Intent.ClickButtonGoToCatalogIntent) }
        )
    } else {
        // Read once into a local so that the padding choice and the overlay below always agree on
        // whether a receiver exists.
        val groupReceiver = state.groupReceiver

        // Box stacks its children, so the receiver panel drawn after the list sits on top of it
        // rather than below it.
        Box(contentAlignment = Alignment.TopStart) {
            Column {
                // Leave room under the list for the group receiver panel when it is shown
                val additionalBottomPadding =
                    if (groupReceiver == null) 0.dp
                    else GROUP_RECEIVER_HEIGHT

                // Each callback only emits an intent carrying the product id. Favorite toggles and
                // quantity changes show up only after the ViewModel updates state.products.
                CoralProductList(
                    products = state.products,
                    onClickItem = { id -> emitter(Intent.ClickItemProductIntent(id)) },
                    onClickFavorite = { id -> emitter(Intent.ClickButtonProductFavoriteIntent(id)) },
                    onClickDecrease = { id -> emitter(Intent.ClickButtonDecreaseQuantityIntent(id)) },
                    onClickIncrease = { id -> emitter(Intent.ClickButtonIncreaseQuantityIntent(id)) },
                    additionalBottomPadding = additionalBottomPadding,
                    header = {
                        Text(
                            text = state.countTitle.asString(),
                            modifier = Modifier.padding(vertical = CoralTheme.dimens.m),
                            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                            style = CoralTheme.typography.labelMd,
                        )
                    }
                )
            }

            // Aligned to the bottom of the Box and given an arc background; when groupReceiver is
            // null nothing is drawn here and the list padding above is 0.dp.
            groupReceiver?.let { receiver ->
                CoralGroupReceiver(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .arcBackground(),
                    receiver = receiver,
                    onClickChange = { emitter(Intent.ClickButtonChangeReceiverIntent) },
                )
            }
        }
    }
}

/**
 * Shown to guests: the same image and title as the empty list, but a subtitle meant for
 * unauthenticated users. Sign up is the primary button and sign in the secondary one.
 */
@Composable
private fun UnauthorizedContent(
    onClickSignUp: () -> Unit,
    onClickSignIn: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // widthIn caps the column at contentMaxWidth on wide screens and leaves the minimum
        // unconstrained, while the surrounding Box keeps the capped column centered.
        Column(
            modifier = Modifier
                .widthIn(
                    min = Dp.Unspecified,
                    max = CoralTheme.dimens.common.contentMaxWidth,
                )
                .padding(horizontal = CoralTheme.dimens.xxl),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // fillMaxWidth fixes the width to the column's, so the fraction passed to fillMaxSize
            // ends up scaling only the image's height within the space left in the column.
            Image(
                painter = painterResource(R.drawable.img_app_empty),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize(CoralTheme.dimens.transferDetails.imageSizeFraction),
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

            Text(
                text = stringResource(R.string.favorite_empty_title),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.labelLg,
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))

            Text(
                text = stringResource(R.string.favorite_empty_subtitle_no_auth),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.bodyMd,
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

            CoralButton(
                text = stringResource(R.string.authorization_sign_up_button),
                onClick = onClickSignUp,
                modifier = Modifier.fillMaxWidth(),
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.m))

            // The secondary appearance makes sign in the less prominent of the two buttons.
            CoralButton(
                text = stringResource(R.string.authorization_sign_in_button),
                onClick = onClickSignIn,
                appearance = ButtonAppearance.SecondaryDefault,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Used when an authorized user has no favorites, and directly by EmptyPreview. Title and subtitle
 * arrive as UiText, so the caller chooses the strings, while the button label is fixed here.
 */
@Composable
private fun Empty(
    title: UiText,
    subtitle: UiText,
    onClickGoCatalog: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Unlike UnauthorizedContent, this column has no maximum width, so on wide screens the
        // image and button stretch across the full width minus the xxl padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.xxl),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.img_app_empty),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize(CoralTheme.dimens.transferDetails.imageSizeFraction)
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

            Text(
                text = title.asString(),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.labelLg,
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))

            Text(
                text = subtitle.asString(),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.bodyMd,
            )

            // Modifier.size sets both dimensions to m; inside a Column only the height adds space
            // between the subtitle and the button.
            Spacer(modifier = Modifier.size(CoralTheme.dimens.m))

            CoralButton(
                text = stringResource(R.string.favorite_empty_button),
                modifier = Modifier.fillMaxWidth(),
                onClick = onClickGoCatalog,
            )
        }
    }
}

/**
 * Each preview starts from State() and overrides only the cover and content states.
 * Products and the group receiver keep the default values.
 */
@Composable
@Preview(name = "Authorized", showSystemUi = true)
private fun AuthorizedPreview() {
    CoralTheme {
        // The no-op emitter means taps in the preview do nothing.
        Root(
            state = State().copy(
                coverState = State.CoverState.LoadingProgress,
                contentState = State.ContentState.Authorized,
            ),
            emitter = {}
        )
    }
}

@Composable
@Preview(name = "Unauthorized", showSystemUi = true)
private fun UnauthorizedPreview() {
    CoralTheme {
        Root(
            state = State().copy(
                coverState = State.CoverState.LoadingPlaceholders,
                contentState = State.ContentState.Unauthorized,
            ),
            emitter = {}
        )
    }
}

@Composable
@Preview(name = "Empty", showSystemUi = true)
private fun EmptyPreview() {
    CoralTheme {
        // Calls Empty directly rather than Root, so this preview shows no search bar and no cover.
        Empty(
            title = UiText(R.string.favorite_empty_title),
            subtitle = UiText(R.string.favorite_empty_subtitle),
            onClickGoCatalog = {},
        )
    }
}
