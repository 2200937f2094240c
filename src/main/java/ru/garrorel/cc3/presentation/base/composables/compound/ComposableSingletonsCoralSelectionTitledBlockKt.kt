/*
 * Holds ready-made composable lambdas: a forward-arrow icon tinted with the theme's neutral
 * primary foreground colour, and a preview that stacks two CoralSelectionTitledBlock instances in
 * a column padded by 20 dp. The two blocks differ only in state, one flagged as an error and one
 * not. The click and text-transform lambdas are top-level vals, so each recomposition reuses the
 * same instances.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Callbacks shared by the preview blocks
private val noOpClick = { -> }
/**
 * Passed to UiText.modify for the error-state block's resource text.
 */
private val lowercaseText = { it: String -> it.lowercase() }
private val noOpClickAlt = { -> }

/**
 * The RowScope receiver means it can only be invoked inside a Row-scoped slot; the null
 * contentDescription marks the icon as decorative for accessibility.
 */
internal val arrowForwardIcon: @Composable RowScope.() -> Unit =
    {
        Icon(
            painter = painterResource(id = R.drawable.ic_app_arrow_forward),
            contentDescription = null,
            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        )
    }

internal val selectionTitledBlockPreview: @Composable () -> Unit =
    {
        Column(
            modifier =
                Modifier.padding(20.dp),
        ) {
            CoralSelectionTitledBlock(
                title = UiText("Ваш город"),
                state = TextErrorState(
                    text = UiText(R.string.app_choose_city).modify(lowercaseText),
                    isError = true,
                ),
                onClick = noOpClick,
            )
            CoralSelectionTitledBlock(
                title = UiText("Ваш город"),
                state = TextErrorState(
                    text = UiText("Москва, Россия"),
                    isError = false,
                ),
                onClick = noOpClickAlt,
            )
        }
    }
