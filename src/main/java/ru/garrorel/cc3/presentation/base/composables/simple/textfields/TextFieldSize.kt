/*
 * Defines the text field sizes, where each size resolves its minimum height, text padding and text
 * style from CoralTheme. Every accessor is composable, so each must be called during composition.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.textfields

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * The class is sealed, so a when over it needs only the Regular and Small branches to be
 * exhaustive.
 */
sealed class TextFieldSize {
    @Composable
    abstract fun minHeight(): Dp

    @Composable
    abstract fun textPadding(): Dp

    @Composable
    abstract fun textStyle(): TextStyle

    data object Regular : TextFieldSize() {
        @Composable
        override fun minHeight(): Dp = CoralTheme.dimens.common.textFieldRegularHeight

        @Composable
        override fun textStyle(): TextStyle = CoralTheme.typography.bodyMd

        @Composable
        override fun textPadding(): Dp = CoralTheme.dimens.m
    }

    /**
     * This size uses textFieldSmallHeight, bodySm and dimens.s in place of the regular values.
     */
    data object Small : TextFieldSize() {
        @Composable
        override fun minHeight(): Dp = CoralTheme.dimens.common.textFieldSmallHeight

        @Composable
        override fun textStyle(): TextStyle = CoralTheme.typography.bodySm

        @Composable
        override fun textPadding(): Dp = CoralTheme.dimens.s
    }
}
