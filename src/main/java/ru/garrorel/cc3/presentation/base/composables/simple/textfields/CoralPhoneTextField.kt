/*
 * Renders a phone number input on top of CoralTextField that accepts only digits, limits their
 * count to the number of '#' slots in the mask, and formats them for display with
 * MaskVisualTransformation. A tappable leading row shows the mask's flag and country code and
 * calls onCodeClick. Each accepted edit is reported as a PhoneNumber with the mask's code, the raw
 * digits and whether every slot is filled. A rejected edit triggers no callback, so the shown text
 * stays as it was.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.textfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralFlagImage
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Keeps no text state of its own: the field shows only the value passed in, so the caller must
 * pass the number from onValueChanged back as value or typing has no visible effect.
 */
@Suppress("detekt.LongMethod")
@Composable
fun CoralPhoneTextField(
    modifier: Modifier = Modifier,
    value: String = "",
    hintText: UiText = UiText.EMPTY,
    labelText: LabelText = LabelText(
        text = UiText.EMPTY,
    ),
    errorText: UiText = UiText.EMPTY,
    mask: CompoundMask,
    isEnable: Boolean = true,
    focusRequester: FocusRequester? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onCodeClick: () -> Unit = {},
    onFocusLose: (() -> Unit)? = null,
    onValueChanged: (PhoneNumber) -> Unit = {},
) {
    // Each '#' in the mask stands for one digit
    val maxLength = remember(mask) { mask.phoneMask.count { it == '#' } }

    // An edit is rejected whole, not trimmed. With mask "(###) ###-##-##" maxLength is 10, so an
    // eleventh digit or a pasted "+7..." is dropped. An empty string passes because all() on no
    // characters is true, so clearing the field is still reported.
    val maskChangeFilter = remember(maxLength) {
        { input: String -> input.all { it.isDigit() } && input.length <= maxLength }
    }

    // Cuts a caller value that is longer than the slot count, for example after switching to a
    // mask with fewer '#'. This trims only the displayed text and reports nothing through
    // onValueChanged, and non-digit characters are not removed here.
    val filteredValue = value.take(maxLength)

    // Any non-empty errorText is shown as supporting text and also puts the field into its error
    // state.
    val isError = errorText.isNotEmpty()

    // The field holds only raw digits. MaskVisualTransformation adds the brackets and dashes at
    // display time, so PhoneNumber.number gets digits only.
    CoralTextField(
        modifier = modifier,
        value = filteredValue,
        hintText = hintText,
        labelText = labelText,
        supportingText = errorText,
        isError = isError,
        enabled = isEnable,
        maxLines = 1,
        visualTransformation = MaskVisualTransformation(
            mask = mask.phoneMask,
        ),
        keyboardOptions = keyboardOptions.copy(
            keyboardType = KeyboardType.Number,
        ),
        keyboardActions = keyboardActions,
        focusRequester = focusRequester,
        onValueChange = remember(maskChangeFilter, onValueChanged, mask, maxLength) {
            { input: String ->
                if (maskChangeFilter(input)) {
                    // isValid needs the isNotEmpty check because a mask with no '#' gives maxLength
                    // 0, and an empty input would otherwise count as a full number.
                    onValueChanged(
                        PhoneNumber(
                            countryCode = mask.phoneCode,
                            number = input,
                            isValid = input.length == maxLength && input.isNotEmpty(),
                        ),
                    )
                }
            }
        },
        leadingIcon = {
            Row(
                modifier = Modifier
                    .padding(CoralTheme.dimens.s)
                    .rippleClickable(
                        shape = CoralTheme.shapes.roundedSm,
                        onClick = { onCodeClick() },
                    )
                    .padding(CoralTheme.dimens.xs),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The flag, code, length limit and formatting all come from the same mask, so
                // changing the mask changes all four together.
                CoralFlagImage(flag = mask.flag)

                // Shows phoneCode exactly as the mask holds it, with no '+' added here.
                Text(
                    modifier = Modifier
                        .padding(start = CoralTheme.dimens.xs),
                    text = mask.phoneCode,
                    color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                    style = CoralTheme.typography.bodyMd,
                )
            }
        },
        onFocusLose = onFocusLose,
    )
}

@Composable
@Preview
private fun Preview() {
    CoralTheme {
        // The sample value has 10 digits, which fills the 10 slots of the mask, so the preview
        // shows a complete formatted number.
        CoralPhoneTextField(
            value = "9990000000",
            hintText = UiText("hint"),
            labelText = LabelText(text = UiText("label")),
            mask = CompoundMask(
                phoneMask = "(###) ###-##-##",
                phoneCode = "7",
                flag = R.drawable.img_app_global_delivery,
            ),
        )
    }
}
