/*
 * Draws a status pill: one row with a circle-shaped border and fill, an optional leading icon and
 * a one-line label. The border, icon tint and text share the status's foreground color, and the
 * fill uses its background color. The preview renders a positive status inside the theme.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CoralStatus(status: StatusViewObject) {
    // Border and background come before padding, so the circle shape spans the padded area and the
    // content sits inset by m horizontally and xs vertically.
    Row(
        modifier = Modifier
            .border(
                width = CoralTheme.dimens.line,
                color = status.foregroundColor(),
                shape = CoralTheme.shapes.circle,
            )
            .background(
                color = status.backgroundColor(),
                shape = CoralTheme.shapes.circle
            )
            .padding(
                horizontal = CoralTheme.dimens.m,
                vertical = CoralTheme.dimens.xs
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Reading icon once into a local gives the null check a stable value that can be
        // smart-cast for painterResource.
        val icon = status.icon
        if(icon != null) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                tint = status.foregroundColor(),
                modifier = Modifier.size(CoralTheme.dimens.common.iconSmallSize)
            )
            // The spacer exists only with an icon, so an icon-less status starts directly with its
            // text.
            Spacer(Modifier.width(CoralTheme.dimens.xs))
        }
        // One line with an ellipsis keeps a long status from making the pill taller.
        Text(
            text = status.text.asString(),
            style = CoralTheme.typography.labelSm,
            color = status.foregroundColor(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
@Preview
fun StatusLabelPreview() {
    // CoralTheme must wrap the call so the color lambdas and dimensions resolve; no icon is passed
    // here.
    CoralTheme {
        CoralStatus(
            status = StatusViewObject(
                text = UiText("Успешно"),
                backgroundColor = { CoralTheme.colors.contentBackgroundColorPositiveOnsubtle },
                foregroundColor = { CoralTheme.colors.contentForegroundColorPositivePrimary },
            )
        )
    }
}
