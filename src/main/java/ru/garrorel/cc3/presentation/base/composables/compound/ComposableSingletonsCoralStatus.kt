/*
 * Holds a composable sample that stacks four CoralStatus chips in a padded column, 8 dp apart,
 * each built from a StatusViewObject with text, a background colour, a foreground colour and an
 * optional drawable. The lambda is stored as a property, so callers render it by invoking it
 * inside a composition.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * The 16 dp padding and 8 dp spacing below are literal numbers, so the magic-number check is
 * switched off for the whole object.
 */
@Suppress("detekt:MagicNumber")
object ComposableSingletonsCoralStatus {

    // Sample column showing the status variants: approved, under review, rejected and an over-long label
    @Suppress("detekt:ModifierMissing")
    val lambda: @Composable () -> Unit = {
        val modifier = Modifier.padding(16.dp)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Colours are passed as lambdas rather than values, so CoralTheme.colors is read only
            // when CoralStatus invokes them, not when this object is created.
            CoralStatus(
                status = StatusViewObject(
                    text = UiText.Dynamic("Утверждено"),
                    backgroundColor = { CoralTheme.colors.contentBackgroundColorPositiveOnsubtle },
                    foregroundColor = { CoralTheme.colors.contentForegroundColorPositivePrimary },
                    icon = R.drawable.ic_app_check,
                )
            )

            // The warning pair uses Secondary for the background and Primary for the foreground,
            // unlike the Onsubtle backgrounds of the other variants.
            CoralStatus(
                status = StatusViewObject(
                    text = UiText.Dynamic("Рассматривается"),
                    backgroundColor = { CoralTheme.colors.contentBackgroundColorWarningSecondary },
                    foregroundColor = { CoralTheme.colors.contentForegroundColorWarningPrimary },
                    icon = R.drawable.ic_app_clock
                )
            )

            // The negative variant pairs an Onsubtle background with a Secondary foreground and a
            // close icon.
            CoralStatus(
                status = StatusViewObject(
                    text = UiText.Dynamic("Отклонено"),
                    backgroundColor = { CoralTheme.colors.contentBackgroundColorNegativeOnsubtle },
                    foregroundColor = { CoralTheme.colors.contentForegroundColorNegativeSecondary },
                    icon = R.drawable.ic_app_close_m
                )
            )

            // No icon is given here, so StatusViewObject's default for icon applies, and the long
            // label exercises the chip with text wider than its space.
            CoralStatus(
                status = StatusViewObject(
                    text = UiText.Dynamic("Very Long Status Text That Should Be Ellipsized"),
                    backgroundColor = { CoralTheme.colors.interactionBackgroundColorGhostFocus },
                    foregroundColor = { CoralTheme.colors.contentForegroundColorInfoPrimary }
                )
            )
        }
    }
}
