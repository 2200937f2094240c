/*
 * Shows a success screen for statements. The route function gets its view model from Koin, wraps
 * the view model's state and emitter in a Builder, and routes navigation effects to the caller's
 * callbacks. Root draws an image, a title, the date and an optional month line. It sends intents
 * for the confirm button and for system back. Root needs only a state and an intent callback, so
 * the preview can render it with fixed text.
 */
package ru.garrorel.cc3.presentation.profile.statements.success

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun StatementsSuccessScreen(
    navigateToHistory: () -> Unit,
    navigateBack: () -> Unit
) {
    val context = LocalContext.current
    val viewModel = koinViewModel<StatementsSuccessViewModel>()
    // Root receives its state and emitter from this builder, not straight from the view model.
    val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)
    // Reads the builder's handler on each effect, so a handler set later is still used
    val effectsHandler = remember(builder) {
        { effect: Effect -> builder.effectsHandler(effect) }
    }
    // The view model's effects reach the builder through the remembered forwarding lambda above.
    viewModel.handleEffects(effectsHandler)

    // Keyed on both callbacks, so the mapping is rebuilt when the caller passes new ones and never
    // calls stale navigation lambdas.
    val handler = remember(
        navigateToHistory,
        navigateBack
    ) {
        { e: Effect ->
            when (e) {
                is Effect.NavigateToHistoryEffect -> navigateToHistory()
                is Effect.NavigateBackEffect -> navigateBack()
            }
        }
    }
    // Gives the builder the mapping from each navigation effect to the matching callback.
    builder.handleEffects(handler)

    Root(builder.state, builder.emitter)
}

@Composable
fun Root(
    state: State,
    emitter: (Intent) -> Unit
) = Column(horizontalAlignment = Alignment.CenterHorizontally) {
    // A top weight of 1.5 against a bottom weight of 1 puts the content above centre. Of the free
    // height, 1.5 / 2.5 = 60% goes above the content group and 40% goes between it and the button.
    Spacer(modifier = Modifier.weight(weight = TOP_SPACER_WEIGHT))
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            contentDescription = null,
            painter = painterResource(R.drawable.img_app_success),
            modifier = Modifier.size(size = IMAGE_SIZE)
        )
        Spacer(
            modifier = Modifier.height(height = CoralTheme.dimens.l)
        )
        Text(
            text = stringResource(id = R.string.statements_success_title),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelLg
        )
        Spacer(
            modifier = Modifier.height(height = CoralTheme.dimens.s)
        )
        Text(
            text = state.date.asString(),
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            style = CoralTheme.typography.bodyMd
        )
        // When month is empty, both its spacer and its text are skipped, so only the date line
        // shows under the title.
        if (state.month.isNotEmpty()) {
            Spacer(
                modifier = Modifier.height(height = CoralTheme.dimens.xs)
            )
            Text(
                text = state.month.asString(),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodyMd
            )
        }
    }
    Spacer(modifier = Modifier.weight(weight = BOTTOM_SPACER_WEIGHT))
    // remember(emitter) keeps the same click lambda across recompositions while the emitter stays
    // unchanged.
    CoralButton(
        text = stringResource(id = R.string.statements_success_button),
        onClick = remember(emitter) {
            { emitter(Intent.ClickButtonConfirmIntent) }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = CoralTheme.dimens.l)
    )
    // System back is intercepted and sent as ClickBackIntent, so leaving the screen goes through
    // the view model rather than the default back action.
    BackHandler(
        onBack = remember(emitter) {
            { emitter(Intent.ClickBackIntent) }
        }
    )
}

@Preview
@Composable
fun StatementsSuccessScreenPreview() = CoralTheme {
    // Renders with fixed date strings and a no-op emitter, so clicks in the preview do nothing.
    Root(
        state = State(date = UiText("19 декабря 2023"), month = UiText("30 июня 2024")),
        emitter = {}
    )
}

private val IMAGE_SIZE = 240.dp
private const val TOP_SPACER_WEIGHT = 1.5f
private const val BOTTOM_SPACER_WEIGHT = 1f
