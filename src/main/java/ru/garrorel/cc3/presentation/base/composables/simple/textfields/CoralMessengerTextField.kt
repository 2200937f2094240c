/*
 * Renders one notification-method option: a label, a plus/minus icon that toggles selection and,
 * while selected, an animated text field for the contact. State is hoisted: the caller owns
 * contact and isActive, and the composable only reports edits and toggles through the two
 * callbacks. Nothing on screen changes until the caller passes new values back in.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.textfields

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark

import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Поле для выбора типа способа оповещения.
 *
 * @param name Название способа оповещения.
 * @param contact Текст, отображаемый в текстовом поле контакта.
 * @param isActive Выбрано ли поле.
 * @param hintText UiText, содержащий placeholder текстового поля.
 * @param keyboardOptions Опции для программной клавиатуры.
 * @param onValueChanged Колбэк на изменение текста в текстовом поле.
 * @param onCheckedChanged Колбэк на переключение выбора поля.
 *
 */

@Composable
fun CoralMessengerTextField(
    name: String,
    contact: String,
    isActive: Boolean,
    hintText: UiText = UiText.EMPTY,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onValueChanged: (String) -> Unit,
    onCheckedChanged: (Boolean) -> Unit,
) {
    // The header row, the optional contact field and the divider are stacked top to bottom in that
    // order.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = name,
                style = CoralTheme.typography.bodyMd,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                modifier = Modifier.padding(all = CoralTheme.dimens.l),
            )
            // Clicking sends the negated current state, so isActive true reports false and false
            // reports true. The lambda is remembered with isActive as a key, so it is rebuilt
            // whenever the state flips; without that key it would keep sending the value it first
            // captured.
            CoralIcon(
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
                    .padding(
                        end = CoralTheme.dimens.s,
                    ),
                tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
                icon = if (isActive) R.drawable.ic_app_minus else R.drawable.ic_app_plus,
                onClick = remember(onCheckedChanged, isActive) {
                    { onCheckedChanged(!isActive) }
                },
            )
        }
        // The contact field slides in and out instead of appearing abruptly. Its text stays with
        // the caller while hidden, so it reappears unchanged after re-selection.
        AnimatedVisibility(
            visible = isActive,
        ) {
            // The edit handler is remembered only on onValueChanged and passes each new text
            // through unchanged.
            CoralTextField(
                modifier = Modifier.padding(
                    horizontal = CoralTheme.dimens.l,
                ),
                value = contact,
                hintText = hintText,
                keyboardOptions = keyboardOptions,
                onValueChange = remember(onValueChanged) { { text: String -> onValueChanged(text) } },
            )
        }
        // The separator is drawn only in the collapsed state, so an expanded option ends with its
        // text field instead of a line.
        if (!isActive) {
            CoralHorizontalDivider()
        }
    }
}

@Composable
@PreviewLightDark
@Preview(
    device = Devices.PIXEL_6,
)
@Preview(
    device = Devices.NEXUS_7,
)
/**
 * The preview uses isActive = true so the expanded field shows in light and dark themes on both
 * devices. The callbacks do nothing, so taps in an interactive preview leave the state as it is.
 */
fun AllCoralMessengerTextFieldsPreview() {
    CoralTheme {
        CoralMessengerTextField(
            name = "Сообщения",
            contact = "contact",
            isActive = true,
            onValueChanged = { },
            onCheckedChanged = { },
        )
    }
}
