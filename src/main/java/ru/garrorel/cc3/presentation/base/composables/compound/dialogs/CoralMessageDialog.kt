/*
 * Shows a simple confirmation dialog by handing everything to CoralDialog: the title goes in as a
 * plain string, the message is rendered as body text in the content slot, and the confirm and
 * optional dismiss buttons fill the two button slots. Each UiText is turned into a string with
 * asString() during composition. A preview renders the dialog inside CoralTheme with both buttons
 * present.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonSize
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * [CoralDialog], используемый в качестве простого диалога подтверждения.
 *
 * @param title текст заголовка диалога, [UiText].
 * @param message текст сообщения диалога, [UiText].
 * @param confirmButton кнопка подтверждения, [DialogButton].
 * @param dismissButton Опциональная кнопка отмены/закрытия, [DialogButton].
 * @param onDismiss функция закрытия диалога вне контекста, (). Не путать с отменой!
 *
 */
@Composable
fun CoralMessageDialog(
    title: UiText,
    message: UiText,
    confirmButton: DialogButton,
    dismissButton: DialogButton? = null,
    onDismiss: () -> Unit = { },
) {
    // onDismiss is passed through unchanged, and its default is an empty lambda, so closing from
    // outside does nothing unless a caller supplies a handler; the confirm button is always shown,
    // styled GhostDefault.
    CoralDialog(
        title = title.asString(),
        onDismiss = onDismiss,
        buttons = {
            CoralButton(
                appearance = ButtonAppearance.GhostDefault,
                text = confirmButton.text.asString(),
                onClick = confirmButton.onClick,
                size = ButtonSize.Xxs,
            )
        },
        additionalButtons = {
            if (dismissButton != null) {
                // Emitted only when dismissButton is non-null; otherwise the additionalButtons
                // slot composes nothing, and the dismiss button uses the GhostNeutral style.
                CoralButton(
                    appearance = ButtonAppearance.GhostNeutral,
                    size = ButtonSize.Xxs,
                    text = dismissButton.text.asString(),
                    onClick = dismissButton.onClick,
                )
            }
        },
        content = {
            Text(
                text = message.asString(),
                style = CoralTheme.typography.bodySm,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )
        },
    )
}

@Preview
@Composable
private fun Preview() {
    // The theme wrapper is required because the message Text reads CoralTheme.typography and
    // CoralTheme.colors.
    CoralTheme {
        // Passes both buttons so the preview shows the two-button layout, with no-op click
        // handlers.
        CoralMessageDialog(
            title = UiText.Dynamic("Out of money"),
            message = UiText.Dynamic("Refill your account balance to be able to perform transactions"),
            confirmButton = DialogButton(
                text = UiText.Dynamic("Refill"),
                onClick = {},
            ),
            dismissButton = DialogButton(
                text = UiText.Dynamic("Cancel"),
                onClick = {},
            ),
        )
    }
}
