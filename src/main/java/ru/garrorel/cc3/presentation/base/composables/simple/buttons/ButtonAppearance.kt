/*
 * A closed set of button styles, each a singleton that says which theme colors a button uses and
 * whether it draws a border or underlines its label. The colors come from CoralTheme inside
 * composable functions, so they are looked up each time they are called during composition and
 * follow whatever theme is current there. The two flags are plain constants, so they can be read
 * anywhere. A caller picks one variant and reads all four members from it.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Because the class is sealed, a when expression over an appearance must list all eleven variants
 * or add an else branch.
 */
sealed class ButtonAppearance {
    /** + red **/
    data object GhostDefault: ButtonAppearance() {
        override val underlined = false
        /**
         * Every Ghost variant and LinkNeutral are borderless and share the ghost background token,
         * so they differ only in content color and underline.
         */
        override val borderless = true
        @Composable
        override fun containerColor(): Color = CoralTheme.colors.actionBackgroundColorNeutralGhostNormal

        @Composable
        override fun contentColor(): Color = CoralTheme.colors.actionForegroundColorPrimaryNormal
    }

    /** + grey **/
    data object GhostNeutral: ButtonAppearance() {
        override val underlined = false
        override val borderless = true
        @Composable
        override fun containerColor(): Color = CoralTheme.colors.actionBackgroundColorNeutralGhostNormal

        @Composable
        override fun contentColor(): Color = CoralTheme.colors.actionForegroundColorNeutralNormal
    }

    /**
     * Only this variant sets underlined to true; its two colors are the same as GhostNeutral's, so
     * the underline is the only difference between them.
     */
    data object LinkNeutral: ButtonAppearance() {
        override val underlined = true
        override val borderless = true
        @Composable
        override fun containerColor(): Color = CoralTheme.colors.actionBackgroundColorNeutralGhostNormal

        @Composable
        override fun contentColor(): Color = CoralTheme.colors.actionForegroundColorNeutralNormal
    }

    /** + green **/
    data object GhostPositive: ButtonAppearance() {
        override val underlined = false
        override val borderless = true
        @Composable
        override fun containerColor(): Color = CoralTheme.colors.actionBackgroundColorNeutralGhostNormal

        @Composable
        override fun contentColor(): Color = CoralTheme.colors.actionForegroundColorPositiveNormal
    }

    /** + red **/
    data object SecondaryDefault: ButtonAppearance() {
        override val underlined = false
        override val borderless = false
        @Composable
        override fun containerColor(): Color = CoralTheme.colors.contentBackgroundColorNegativeOnsubtle

        @Composable
        override fun contentColor(): Color = CoralTheme.colors.actionForegroundColorPrimaryNormal
    }

    /** + grey **/
    data object SecondaryNeutral: ButtonAppearance() {
        override val underlined = false
        override val borderless = false
        @Composable
        override fun containerColor(): Color = CoralTheme.colors.actionBackgroundColorNeutralSubtleNormal

        @Composable
        override fun contentColor(): Color = CoralTheme.colors.actionForegroundColorNeutralNormal
    }

    /** + red **/
    data object PrimaryDefault: ButtonAppearance() {
        override val underlined = false
        override val borderless = false
        @Composable
        override fun containerColor(): Color = CoralTheme.colors.actionBackgroundColorPrimarySolidNormal

        @Composable
        override fun contentColor(): Color = CoralTheme.colors.actionForegroundColorOnprimaryNormal
    }

    /** + green **/
    data object PrimaryPositive: ButtonAppearance() {
        override val underlined = false
        override val borderless = false
        @Composable
        override fun containerColor(): Color = CoralTheme.colors.actionBackgroundColorPositiveNormal

        @Composable
        override fun contentColor(): Color = CoralTheme.colors.actionForegroundColorOnprimaryNormal
    }

    /** + black **/
    data object PrimaryAiry: ButtonAppearance() {
        /**
         * Both colors are read from CoralTheme at call time: an inverted neutral background with
         * the primary content foreground.
         */
        override val underlined = false
        override val borderless = false
        @Composable
        override fun containerColor(): Color = CoralTheme.colors.actionBackgroundColorNeutralInvertNormal

        @Composable
        override fun contentColor(): Color = CoralTheme.colors.contentForegroundColorNeutralPrimary
    }

    /** + green **/
    data object PrimaryPillPositive: ButtonAppearance() {
        /**
         * The colors and flags match PrimaryPositive exactly, so within this class only the
         * object's own type tells the pill variant apart.
         */
        override val underlined = false
        override val borderless = false

        @Composable
        override fun containerColor(): Color = CoralTheme.colors.actionBackgroundColorPositiveNormal

        @Composable
        override fun contentColor(): Color = CoralTheme.colors.actionForegroundColorOnprimaryNormal
    }

    /** + black **/
    data object PrimaryPillAiry: ButtonAppearance() {
        /**
         * The colors and flags match PrimaryAiry exactly; as with PrimaryPillPositive, only the
         * type differs.
         */
        override val underlined = false
        override val borderless = false
        @Composable
        override fun containerColor(): Color = CoralTheme.colors.actionBackgroundColorNeutralInvertNormal

        @Composable
        override fun contentColor(): Color = CoralTheme.colors.contentForegroundColorNeutralPrimary
    }

    @Composable
    abstract fun containerColor(): Color

    @Composable
    abstract fun contentColor(): Color

    /**
     * Unlike the colors, these flags are fixed per variant and need no composition to read.
     */
    abstract val borderless: Boolean
    abstract val underlined: Boolean
}
