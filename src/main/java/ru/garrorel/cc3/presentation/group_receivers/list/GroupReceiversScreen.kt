/*
 * Builds the Compose screen for picking group receivers. The entry composable gets a view model
 * from Koin and wraps its state and emitter in a Builder. It turns each navigation effect into one
 * of the callbacks passed in. User actions go out as Intent values through a single emitter
 * lambda, and the whole UI redraws from State. Root shows an app bar plus either Content or a
 * loading or error cover chosen by coverState. Content stacks a switch, an edit button, a search
 * field, the receiver list and a confirm button.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralAvatarImage
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.CoralSwitch
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralSearchTextField
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Effects take two hops: the view model hands each one to the builder's current handler, and the
 * builder's handler passes it to the matching navigation callback. The screen navigates only
 * through these three callbacks.
 */
@Composable
fun GroupReceiversScreen(
    result: Boolean,
    navigateBack: () -> Unit,
    navigateEditList: () -> Unit,
    restartApp: () -> Unit,
) {
    val context = LocalContext.current
    val viewModel = koinViewModel<GroupReceiversViewModel>()
    val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)

    // Forwards view model effects to the builder's current effects handler
    viewModel.handleEffects(remember(builder) { { effect: Effect -> builder.effectsHandler(effect) } })

    // Keyed on result, so the intent is emitted on first composition and again only when result
    // changes; recomposing with the same value does not resend it.
    LaunchedEffect(result) {
        builder.emitter(Intent.ReceiveResultIntent(result))
    }

    // Remembered against the three callbacks, so the handler is rebuilt only when the caller
    // passes different lambdas. Each Effect kind shown maps to exactly one callback.
    builder.handleEffects(remember(navigateBack, navigateEditList, restartApp) {
        { effect: Effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> navigateBack.invoke()
                is Effect.NavigateEditListEffect -> navigateEditList.invoke()
                is Effect.RestartAppEffect -> restartApp.invoke()
            }
        }
    })

    // Root takes only state and emitter, with no view model or context, which is what lets the
    // preview below render it with a plain State and a no-op emitter.
    Root(state = builder.state, emitter = builder.emitter)
}

@Composable
fun Root(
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
        CoralRegularAppBar(
            title = stringResource(R.string.group_receivers_title),
            onBackClick = remember(emitter) { { emitter(Intent.ClickActionBackIntent) } }
        )

        // The Loading and Error cases of coverState are handled by the cover lambda. For an error,
        // retry emits the intent carried inside the error state, so the view model decides which
        // request is repeated. The retry lambda is keyed on coverState, so a new error value gets
        // a fresh lambda.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state = state, emitter = emitter) },
            cover = { coverState ->
                when (coverState) {
                    is State.CoverState.Loading -> CoralProgress()
                    is State.CoverState.Error -> CoralError(
                        errorData = coverState.errorData,
                        onRetry = remember(emitter, coverState) { { emitter(coverState.retryIntent) } }
                    )
                }
            }
        )
    }
}

/**
 * The list gets weight 1f, so it takes whatever height is left between the search field and the
 * confirm button. This keeps the confirm button pinned at the bottom however many receivers there
 * are.
 */
@Composable
fun Content(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(top = CoralTheme.dimens.m)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.l)
                .height(CoralTheme.dimens.common.itemHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                text = stringResource(R.string.group_receivers_switch_title),
                style = CoralTheme.typography.labelLg,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )
            // The checked value comes only from state; toggling just emits an intent, so the
            // switch moves only after the view model publishes a new isSwitchEnabled.
            CoralSwitch(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .wrapContentSize()
                    .padding(start = CoralTheme.dimens.m),
                isChecked = state.isSwitchEnabled,
                onCheckedChange = remember(emitter) {
                    { isChecked: Boolean -> emitter(Intent.ChangeCheckedEnableIntent(isChecked)) }
                }
            )
        }

        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = CoralTheme.dimens.l),
            text = stringResource(R.string.group_receivers_edit_title),
            appearance = ButtonAppearance.SecondaryNeutral,
            onClick = remember(emitter) { { emitter(Intent.ClickButtonEditIntent) } }
        )

        // No current text is passed in from state here; the field only reports each change as a
        // ChangeTextSearchIntent.
        CoralSearchTextField(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.l),
            hintText = UiText(R.string.group_receivers_search_hint),
            onValueChange = remember(emitter) {
                { text: String -> emitter(Intent.ChangeTextSearchIntent(text)) }
            }
        )

        ReceiversList(
            modifier = Modifier
                .weight(1f)
                .padding(top = CoralTheme.dimens.m),
            state = state,
            emitter = emitter,
        )

        // Whether confirm can be pressed is decided entirely by the view model through
        // isButtonEnabled.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = CoralTheme.dimens.l),
            text = stringResource(R.string.group_receivers_confirm_button),
            enabled = state.isButtonEnabled,
            onClick = remember(emitter) { { emitter(Intent.ClickButtonConfirmIntent) } }
        )
    }
}

@Composable
fun ReceiversList(
    modifier: Modifier = Modifier,
    state: State,
    emitter: (Intent) -> Unit,
) {
    // The LazyColumn content lambda is rebuilt whenever a different state or emitter arrives. That
    // way the rows always read the current receivers and isSwitchEnabled, and an unchanged pair
    // reuses the same lambda.
    val content = remember(state, emitter) {
        val content: LazyListScope.() -> Unit = {
            items(state.receivers) { item ->
                // Rows can be picked only while the switch is on; otherwise they are dimmed.
                ReceiverItem(
                    modifier = if (state.isSwitchEnabled) Modifier.rippleClickable(
                        shape = CoralTheme.shapes.rectangle,
                        onClick = { emitter(Intent.ChangeCheckedReceiverIntent(item.id)) },
                    ) else Modifier.alpha(CoralTheme.dimens.groupReceivers.disableAlpha),
                    receiver = item
                )
            }
        }
        content
    }
    LazyColumn(
        modifier = modifier,
        content = content
    )
}

@Composable
fun ReceiverItem(modifier: Modifier, receiver: State.ReceiverViewObject) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(all = CoralTheme.dimens.l),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The avatar and icon are centred vertically, and the text column takes the remaining
        // width through weight 1f. Long names are cut to one line instead of pushing the icon off
        // the row.
        CoralAvatarImage(
            modifier = Modifier
                .size(CoralTheme.dimens.common.avatarSize)
                .align(Alignment.CenterVertically),
            model = receiver.avatar,
            placeholderText = receiver.avatarPlaceholder
        )
        Column(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.m)
                .align(Alignment.CenterVertically)
                .weight(1f)
        ) {
            Text(
                text = receiver.name,
                style = CoralTheme.typography.labelMd,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                maxLines = 1,
            )
            // The receiver's numeric id is shown as the secondary line beneath the name.
            Text(
                text = receiver.id.toString(),
                style = CoralTheme.typography.bodySm,
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                maxLines = 1,
            )
        }

        // Which icon appears is decided by the view model through selectedIconRes; a null
        // contentDescription makes accessibility services skip the image.
        Image(
            modifier = Modifier
                .padding(end = CoralTheme.dimens.m)
                .size(CoralTheme.dimens.common.iconSize)
                .align(Alignment.CenterVertically),
            painter = painterResource(receiver.selectedIconRes),
            contentDescription = null,
        )
    }
}

@Preview(
    showBackground = true,
    showSystemUi = true,
)
@Composable
private fun Preview() {
    // Two rows with the same id, one showing the checked icon and one the unchecked icon. Both
    // switch and button are enabled, and coverState is null, so neither the Loading nor the Error
    // cover applies.
    val state = State(
        receivers = listOf(
            State.ReceiverViewObject(
                id = 5463782,
                name = "Мария Соколова",
                avatar = "",
                avatarPlaceholder = "МС",
                selectedIconRes = R.drawable.img_app_radio_checked_red,
            ),
            State.ReceiverViewObject(
                id = 5463782,
                name = "Мария Соколова",
                avatar = "",
                avatarPlaceholder = "МС",
                selectedIconRes = R.drawable.img_app_radio_unchecked,
            ),
        ),
        isButtonEnabled = true,
        isSwitchEnabled = true,
        coverState = null,
    )
    // Root reads CoralTheme dimens, colors and typography, so it has to be wrapped in CoralTheme
    // here just as it is in the running app.
    CoralTheme {
        Root(state = state, emitter = {})
    }
}
