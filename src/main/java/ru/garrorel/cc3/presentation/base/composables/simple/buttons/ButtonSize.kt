/*
 * Defines a closed set of six button sizes. Each size fixes three spacing amounts as constant Dp
 * values and takes its shape, label text style and content size from CoralTheme. Those three
 * members are composable, so they can only be called during composition. Because the class is
 * sealed, a when over ButtonSize can cover every size without an else branch.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Sizes are not declared in size order: Xl comes last, after Xxs.
 */
sealed class ButtonSize {
    /**
     * The spacing values are plain constants, readable outside composition, unlike the
     * theme-backed functions below.
     */
    abstract val padding: Dp
    abstract val additionalPadding: Dp
    abstract val spaceBetween: Dp

    /**
     * Each call reads CoralTheme in the calling composition instead of storing a value.
     */
    @Composable
    abstract fun shape(): Shape

    @Composable
    abstract fun textStyle(): TextStyle

    @Composable
    abstract fun contentSize(): Dp


    /**
     * Lg and Md share labelMd and the xxl content size, so they differ only in spacing and corner
     * shape.
     */
    data object Lg : ButtonSize() {
        override val padding = 12.dp
        override val additionalPadding = 8.dp
        override val spaceBetween = 6.dp

        @Composable
        override fun shape() = CoralTheme.shapes.roundedLg

        @Composable
        override fun textStyle(): TextStyle = CoralTheme.typography.labelMd

        @Composable
        override fun contentSize(): Dp = CoralTheme.dimens.xxl
    }

    data object Md : ButtonSize() {
        override val padding = 10.dp
        override val additionalPadding = 8.dp
        override val spaceBetween = 4.dp

        @Composable
        override fun shape() = CoralTheme.shapes.roundedMd

        @Composable
        override fun textStyle(): TextStyle = CoralTheme.typography.labelMd

        @Composable
        override fun contentSize(): Dp = CoralTheme.dimens.xxl
    }

    /**
     * Sm, Xs and Xxs all use labelSm and the xl content size; Sm and Xs also share roundedSm.
     */
    data object Sm : ButtonSize() {
        override val padding = 10.dp
        override val additionalPadding = 6.dp
        override val spaceBetween = 4.dp

        @Composable
        override fun shape() = CoralTheme.shapes.roundedSm

        @Composable
        override fun textStyle(): TextStyle = CoralTheme.typography.labelSm

        @Composable
        override fun contentSize(): Dp = CoralTheme.dimens.xl
    }

    data object Xs : ButtonSize() {
        override val padding = 8.dp
        override val additionalPadding = 4.dp
        override val spaceBetween = 4.dp

        @Composable
        override fun shape() = CoralTheme.shapes.roundedSm

        @Composable
        override fun textStyle(): TextStyle = CoralTheme.typography.labelSm

        @Composable
        override fun contentSize(): Dp = CoralTheme.dimens.xl
    }

    /**
     * Xxs keeps Xs's additionalPadding and spaceBetween and only narrows padding from 8 to 6 dp.
     */
    data object Xxs : ButtonSize() {
        override val padding = 6.dp
        override val additionalPadding = 4.dp
        override val spaceBetween = 4.dp

        @Composable
        override fun shape() = CoralTheme.shapes.roundedXs

        @Composable
        override fun textStyle(): TextStyle = CoralTheme.typography.labelSm

        @Composable
        override fun contentSize(): Dp = CoralTheme.dimens.xl
    }

    /**
     * Xl has the largest value of every spacing field and is the only size using labelLg.
     */
    data object Xl : ButtonSize() {
        override val padding = 16.dp
        override val additionalPadding = 12.dp
        override val spaceBetween = 8.dp

        @Composable
        override fun shape() = CoralTheme.shapes.roundedXl

        @Composable
        override fun textStyle(): TextStyle = CoralTheme.typography.labelLg

        @Composable
        override fun contentSize(): Dp = CoralTheme.dimens.xxl
    }
}
