/*
 * Renders the screen for adding a transfer recipient. TransferAddRecipientScreen gets its view
 * model from Koin and wraps the view model's state and emitter in a Builder. It wires effects in
 * two stages: the builder's effect handler is passed to the view model, and a second handler
 * passed to the builder turns effects into the caller's navigation callbacks. Root puts Content
 * inside a cover crossfade driven by state.coverState. Content shows either a member ID field or,
 * when recipientIsVisible is set, a recipient card with a points field and a confirm button. Every
 * user action leaves the UI only as an Intent passed to emitter.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralAvatarImage
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.LabelText
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Экран добавления получателя перевода.
 *
 * @param navigateBack возврат назад.
 * @param sendResult отправка результата добавления получателя.
 * @param restartApp перезапуск приложения.
 */
@Composable
fun TransferAddRecipientScreen(
    navigateBack: () -> Unit,
    sendResult: (TransferAddRecipientViewModel.OutputResult) -> Unit,
    restartApp: () -> Unit,
) {
    val context = LocalContext.current
    val viewModel: TransferAddRecipientViewModel = koinViewModel()

    // The Builder takes the context, the view model's state and the view model's emitter. Its
    // state and emitter, not the view model's, are what Root receives, so all rendering and input
    // go through it.
    val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)

    // The lambda is keyed on builder, so a new one is made whenever the builder instance changes
    // and it always forwards to the current builder.
    val effectsHandler = remember(builder) {
        { effect: Effect -> builder.effectsHandler(effect) }
    }
    // The builder's handler is registered on the view model here, before the caller-facing handler
    // below is attached to the builder.
    viewModel.handleEffects(effectsHandler)

    // The lambda is keyed on the three callbacks, so a caller that passes new callbacks gets a
    // handler that calls them, not stale ones. Each Effect case maps to exactly one callback, and
    // SendResultEffect passes its result through unchanged.
    val handler = remember(navigateBack, sendResult, restartApp) {
        { effect: Effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> navigateBack()
                is Effect.SendResultEffect -> sendResult(effect.result)
                is Effect.RestartAppEffect -> restartApp()
            }
        }
    }
    builder.handleEffects(handler)

    Root(
        state = builder.state,
        emitter = builder.emitter,
    )
}

@Composable
fun Root(state: State, emitter: (Intent) -> Unit) {
    // The Content lambda is the main slot and coverStateContent is the slot for the cover.
    // coverState from the state chooses which of the two is shown.
    CoralCoverCrossfade(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        coverState = state.coverState,
        {
            Content(
                state = state,
                emitter = emitter,
            )
        },
        coverStateContent,
    )
}

@Composable
fun Content(state: State, emitter: (Intent) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The back button does not call navigateBack directly. It only emits ClickBackAppBarIntent
        // and leaves the decision to whoever handles intents.
        CoralRegularAppBar(
            title = stringResource(R.string.transfer_add_recipient_title),
            onBackClick = remember(emitter) {
                { emitter(Intent.ClickBackAppBarIntent) }
            },
        )

        // The flag switches between two modes. When true, the chosen recipient and the points
        // entry are shown. When false, only the member ID input is shown.
        if (state.recipientIsVisible) {
            Text(
                modifier = Modifier.padding(
                    start = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.m,
                    bottom = CoralTheme.dimens.xs,
                ),
                text = stringResource(R.string.transfer_add_recipient_label_field_id),
                style = CoralTheme.typography.bodySm,
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            )
            // The card is a read-only summary of state.recipient, drawn with a thin border and a
            // subtle background.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CoralTheme.dimens.l),
                shape = CoralTheme.shapes.roundedSm,
                border = BorderStroke(
                    width = CoralTheme.dimens.xxs,
                    color = CoralTheme.colors.contentBorderColorNeutralImplicit,
                ),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal)
                        .padding(
                            horizontal = CoralTheme.dimens.m,
                            vertical = CoralTheme.dimens.transferAccount.verticalPadding,
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The inner row groups the avatar, name and ID on the left. The outer row's
                    // SpaceBetween then pushes the close icon to the right edge.
                    Row(verticalAlignment = Alignment.Top) {
                        CoralAvatarImage(
                            modifier = Modifier
                                .padding(end = CoralTheme.dimens.l)
                                .size(CoralTheme.dimens.common.iconSize)
                                .align(Alignment.CenterVertically),
                            state.recipient.avatar,
                        )
                        Text(
                            modifier = Modifier.align(Alignment.CenterVertically),
                            text = state.recipient.name,
                            style = CoralTheme.typography.bodyMd,
                            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        )
                        Text(
                            modifier = Modifier
                                .padding(start = CoralTheme.dimens.s)
                                .align(Alignment.CenterVertically),
                            text = state.recipient.id,
                            style = CoralTheme.typography.bodyMd,
                            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                        )
                    }
                    // Tapping the icon emits ClickButtonRemoveRecipientIntent. The ripple is
                    // clipped to the same roundedSm shape the card uses.
                    Icon(
                        modifier = Modifier
                            .rippleClickable(
                                shape = CoralTheme.shapes.roundedSm,
                                onClick = remember(emitter) {
                                    { emitter(Intent.ClickButtonRemoveRecipientIntent) }
                                },
                            )
                            .size(CoralTheme.dimens.common.iconSize),
                        painter = painterResource(id = R.drawable.ic_app_close_circle),
                        contentDescription = null,
                        tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
                    )
                }
            }
            // The error flag, the supporting text and the value all come from state, so the field
            // only shows what the view model returned. KeyboardType.Number only picks the soft
            // keyboard layout and does not filter input, so the raw string goes out in
            // ChangeTextPointsIntent.
            CoralTextField(
                modifier = Modifier.padding(
                    vertical = CoralTheme.dimens.xxl,
                    horizontal = CoralTheme.dimens.l,
                ),
                value = state.transferPointsText,
                labelText = LabelText(text = UiText(R.string.transfer_add_recipient_label_field_points)),
                supportingText = state.transferPointsSupportingText,
                maxLines = 1,
                isError = state.isTransferPointsError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                onValueChange = remember(emitter) {
                    { text: String -> emitter(Intent.ChangeTextPointsIntent(text)) }
                },
            )

            // Inside the Column, weight(1f) takes up the remaining height, which pushes the
            // confirm button to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))

            // Whether the button is enabled comes entirely from state.isEnableButton. Taps only
            // emit ClickButtonConfirmIntent.
            CoralButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(CoralTheme.dimens.l),
                text = stringResource(id = R.string.transfer_add_recipient_add_button),
                enabled = state.isEnableButton,
                onClick = remember(emitter) {
                    { emitter(Intent.ClickButtonConfirmIntent) }
                },
            )
        } else {
            // This is the field shown before a recipient is chosen. Each keystroke is emitted as
            // ChangeTextMemberIdIntent, and the error and supporting text are taken from state.
            CoralTextField(
                modifier = Modifier.padding(
                    vertical = CoralTheme.dimens.m,
                    horizontal = CoralTheme.dimens.l,
                ),
                value = state.memberIdText,
                labelText = LabelText(text = UiText(R.string.transfer_add_recipient_label_field_id)),
                supportingText = state.memberIdSupportingText,
                hintText = UiText(R.string.transfer_add_recipient_hint_field_id),
                maxLines = 1,
                isError = state.isMemberIdError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                onValueChange = remember(emitter) {
                    { text: String -> emitter(Intent.ChangeTextMemberIdIntent(text)) }
                },
            )
        }
    }
}

@Preview("TransferAddRecipientScreen")
@Composable
private fun Preview() {
    // recipientIsVisible is true, so the preview draws the recipient mode. The supporting text is
    // built from a string resource with 100 as its format argument, and every other state field
    // keeps its default.
    val state = State(
        recipient = State.TransferRecipientViewObject(
            id = "7868772",
            name = "Петрова А.",
            avatar = "",
            points = 0,
        ),
        transferPointsSupportingText = UiText(R.string.transfer_add_recipient_substring_field_points, 100),
        recipientIsVisible = true,
    )
    CoralTheme {
        // Root is called directly with a no-op emitter. No view model or Builder is involved, so
        // taps and typing in the preview have no effect.
        Root(
            state = state,
            emitter = {},
        )
    }
}
