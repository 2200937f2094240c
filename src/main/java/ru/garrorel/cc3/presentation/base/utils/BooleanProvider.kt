package ru.garrorel.cc3.presentation.base.utils

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Preview parameter provider for boolean values.
 */
class BooleanProvider : PreviewParameterProvider<Boolean> {
    /**
     * Previews render once per value, false first, then true.
     */
    override val values: Sequence<Boolean> = sequenceOf(false, true)
}
