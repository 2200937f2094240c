/*
 * Renders the address-change form for profile editing and connects it to AddressViewModel through
 * a one-way loop. Root draws only from State and reports each user action as an Intent through the
 * emitter. AddressScreen obtains the view model, passes its state and emitter to Root, and turns
 * the effects it emits into the caller's navigation and result callbacks. Back navigation and the
 * final address and reason reach the caller only as effects, never directly from a click handler.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.address

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.LabelText
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.TextFieldSize
import ru.garrorel.cc3.presentation.base.extensions.consumeBottomBarHeight
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Entry point for the address step; navigateBack and sendResult are called only when the view
 * model emits the matching effect.
 */
@Composable
fun AddressScreen(
    navigateBack: () -> Unit,
    sendResult: (String, String) -> Unit
) {
    // ViewModelScreen receives the view model class, and the block below gets the handleEffects,
    // state and emitter used to drive this screen.
    ViewModelScreen(AddressViewModel::class) {
        // The when covers both Effect cases: SendResultEffect hands its address and reason, in
        // that order, to sendResult.
        handleEffects {
            when (it) {
                is Effect.NavigateBackEffect -> navigateBack()
                is Effect.SendResultEffect -> sendResult(it.address, it.reason)
            }
        }
        // Root takes plain state and a lambda rather than the view model, so the preview can call
        // it without one.
        Root(state = state, emitter = emitter)
    }
}

/**
 * Stateless layout: text fields show state.address and state.reason, and every edit or click
 * becomes an Intent passed to emitter.
 */
@Composable
fun Root(
    state: State,
    emitter: (Intent) -> Unit
) {
    // imePadding after the status bar and bottom bar adjustments shrinks the column while the
    // keyboard is open, which keeps the bottom-aligned accept button visible above it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .consumeBottomBarHeight()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back arrow emits an intent instead of calling navigateBack, so the view model
        // decides when the NavigateBackEffect is emitted.
        CoralRegularAppBar(
            title = stringResource(R.string.address_title),
            onBackClick = { emitter(Intent.ClickBackAppBarIntent) }
        )

        // The Box lets the accept button, drawn after the form column, sit at BottomCenter over
        // the remaining space; it is enabled from state.isAcceptButtonEnable and emits
        // ClickButtonSaveIntent.
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each keystroke sends the whole new text in ChangeTextAddressIntent; the field
                // shows it only after the view model puts it back into state.address.
                CoralTextField(
                    modifier = Modifier.padding(CoralTheme.dimens.l),
                    size = TextFieldSize.Regular,
                    value = state.address,
                    hintText = UiText(R.string.address_text_hint),
                    labelText = LabelText(UiText(R.string.address_text_label), false),
                    onValueChange = { emitter(Intent.ChangeTextAddressIntent(it)) }
                )

                // Error message
                Row(modifier = Modifier.padding(horizontal = CoralTheme.dimens.l)
                    .padding(top = CoralTheme.dimens.l)
                    .fillMaxWidth()
                    .background(color = CoralTheme.colors.contentBackgroundColorWarningSubtle,
                        shape = CoralTheme.shapes.roundedLg)
                    .primaryBorder(shape = CoralTheme.shapes.roundedLg,
                        color = CoralTheme.colors.contentBorderColorWarningImplicit),
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // contentDescription is null, so accessibility services skip the icon and only
                    // the message text is announced.
                    Icon(painter = painterResource(id = R.drawable.ic_app_info), contentDescription = null,
                        modifier = Modifier.padding(start = CoralTheme.dimens.xl, top = CoralTheme.dimens.l),
                        tint = CoralTheme.colors.contentBackgroundColorWarningSecondary)
                    Column(modifier = Modifier.padding(vertical = CoralTheme.dimens.m),
                        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        Text(
                            modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
                            text = stringResource(id = R.string.address_text_error),
                            style = CoralTheme.typography.bodySm,
                            color = CoralTheme.colors.contentForegroundColorNeutralPrimary)
                    }
                }

                // Reason
                CoralTextField(
                    modifier = Modifier.padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.xxl),
                    size = TextFieldSize.Regular,
                    value = state.reason,
                    labelText = LabelText(UiText(R.string.address_reason_label), false),
                    onValueChange = { emitter(Intent.ChangeTextReasonIntent(it)) },
                )
            }

            // Accept button
            CoralButton(modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(CoralTheme.dimens.l),
                text = stringResource(id = R.string.address_button_accept),
                enabled = state.isAcceptButtonEnable,
                onClick = { emitter(Intent.ClickButtonSaveIntent) }
            )
        }
    }
}

/**
 * Preview-only composable that shows the form filled with sample address and reason text.
 */
@Preview
@Composable
private fun Preview() {
    CoralTheme {
        // The emitter is a no-op, so typing or clicking in the preview changes nothing; fields not
        // passed to State keep their defaults.
        Root(
            state = State(
                address = "г. Примерск, ул. Тестовая, 1, кв. 1",
                reason = "У меня переезд в другой город. Хочу сохранить текущие балы и начать пользоваться ими в магазинах Примера"),
            emitter = {}
        )
    }
}
