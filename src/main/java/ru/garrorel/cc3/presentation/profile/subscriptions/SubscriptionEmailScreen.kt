/*
 * Renders the email-subscription settings screen from a view model's State and sends every user
 * action back as an Intent through its emitter. One-off effects from the view model are turned
 * into the navigateBack and restartApp callbacks. Root lays an optional cover (progress, a
 * dismissable error dialog, or a full-screen error with retry) over Content through
 * CoralCoverCrossfade. Content shows an app bar and four switch rows, each bound to one flag of
 * state.subscriptions. The composables hold no state of their own, so what the switches show
 * changes only when the view model publishes a new State.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralMessageDialog
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.DialogButton
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.composables.simple.CoralSwitch
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
internal fun SubscriptionEmailScreen(
    navigateBack: () -> Unit,
    restartApp: () -> Unit,
) {
    ViewModelScreen(SubscriptionEmailViewModel::class) {
        // Effects are handled apart from state, so navigation and restart run once per effect
        // through the callbacks passed in rather than through what is drawn.
        handleEffects { effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> navigateBack()
                is Effect.RestartAppEffect -> restartApp()
            }
        }
        Root(state = state, emitter = emitter)
    }
}

@Composable
internal fun Root(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
    ) {
        CoralCoverCrossfade(
            coverState = state.coverState,
            cover = { coverState ->
                when (coverState) {
                    is State.CoverState.Loading -> CoralProgress()
                    is State.CoverState.ErrorDialog -> {
                        // Closing the dialog only emits DismissDialogErrorIntent, and the dialog
                        // stays until the view model replaces the cover state.
                        ErrorDialog(
                            errorData = coverState.errorData,
                            onDismiss = { emitter(Intent.DismissDialogErrorIntent) },
                        )
                    }
                    is State.CoverState.ErrorFullScreen -> {
                        CoralError(
                            errorData = coverState.errorData,
                            onRetry = { emitter(coverState.retryIntent) },
                        )
                    }
                }
            },
            content = { Content(state = state, emitter = emitter) },
        )
    }
}

@Composable
fun Content(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        CoralRegularAppBar(
            title = stringResource(id = R.string.subscription_email_title),
            onBackClick = { emitter(Intent.ClickBackAppBarIntent) },
        )

        // Each row passes its own SwitchType so a toggle intent says which subscription it is for,
        // and the order of these calls is the order on screen.
        Item(
            nameId = R.string.subscription_email_special,
            type = State.SwitchType.SPECIAL,
            isSubscribed = state.subscriptions.special,
            emitter = emitter,
        )
        Item(
            nameId = R.string.subscription_email_event,
            type = State.SwitchType.EVENT,
            isSubscribed = state.subscriptions.event,
            emitter = emitter,
        )
        Item(
            nameId = R.string.subscription_email_status,
            type = State.SwitchType.STATUS,
            isSubscribed = state.subscriptions.status,
            emitter = emitter,
        )
        Item(
            nameId = R.string.subscription_email_notice,
            type = State.SwitchType.NOTICE,
            isSubscribed = state.subscriptions.notice,
            emitter = emitter,
        )
    }
}

@Composable
fun Item(
    @StringRes nameId: Int,
    type: State.SwitchType,
    isSubscribed: Boolean,
    emitter: (Intent) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = CoralTheme.dimens.l)
            .height(CoralTheme.dimens.common.itemHeight),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the label all width the switch leaves, so the switch stays at the row's
        // end and long labels wrap instead of pushing it off.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
        ) {
            Text(
                text = stringResource(id = nameId),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                maxLines = TEXT_MAX_LINES,
                style = CoralTheme.typography.bodyMd,
            )
        }
        CoralSwitch(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .wrapContentSize()
                .padding(horizontal = CoralTheme.dimens.l),
            isChecked = isSubscribed,
            onCheckedChange = { emitter(Intent.ChangeCheckedSwitchIntent(type = type)) },
        )
    }

    // The divider is emitted after the Row, so in the caller's Column it falls under every row,
    // the last one included.
    CoralHorizontalDivider()
}

@Composable
private fun ErrorDialog(
    errorData: ErrorData,
    onDismiss: () -> Unit,
) {
    CoralMessageDialog(
        title = errorData.title,
        message = errorData.message,
        confirmButton = DialogButton(text = UiText(R.string.app_ok)) { onDismiss() },
        onDismiss = onDismiss,
    )
}

@Preview
@Composable
private fun Preview() {
    // A mixed set of flags shows both switch states at once, and the no-op emitter means toggling
    // in the preview changes nothing.
    val viewObject = State.SubscriptionEmailViewObject(
        special = false,
        event = true,
        status = false,
        notice = true,
    )
    val state = State(
        subscriptions = viewObject,
        coverState = null,
    )

    CoralTheme {
        // Content is previewed directly, so no view model or cover is needed and coverState stays
        // null.
        Content(
            state = state,
            emitter = {},
        )
    }
}

@Preview
@Composable
private fun PreviewError() {
    CoralTheme {
        ErrorData(
            title = UiText("Error dialog"),
            message = UiText("Error dialog message"),
        ).also {
            ErrorDialog(
                errorData = it,
                onDismiss = {},
            )
        }
    }
}

/**
 * Labels stop at two lines so they fit inside the fixed itemHeight of each row.
 */
const val TEXT_MAX_LINES = 2
