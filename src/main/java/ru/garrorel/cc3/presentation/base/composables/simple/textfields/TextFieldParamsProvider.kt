/*
 * Supplies every size and error combination to text field previews.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.textfields

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class TextFieldParamsProvider : PreviewParameterProvider<TextFieldPreviewParams> {
    /**
     * There are four entries, ordered Regular then Small, each shown first without and then with
     * the error state.
     */
    override val values: Sequence<TextFieldPreviewParams> = sequenceOf(
        TextFieldPreviewParams(TextFieldSize.Regular, false),
        TextFieldPreviewParams(TextFieldSize.Regular, true),

        TextFieldPreviewParams(TextFieldSize.Small, false),
        TextFieldPreviewParams(TextFieldSize.Small, true)
    )
}
