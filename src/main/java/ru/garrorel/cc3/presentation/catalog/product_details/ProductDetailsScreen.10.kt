package ru.garrorel.cc3.presentation.catalog.product_details

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun ClickableSectionBlock(
    @StringRes title: Int,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
) {
    // Click handling and ripple come before padding, so the whole padded row, not just its
    // content, reacts to taps. Absolute.SpaceBetween keeps the title at the left and the icon at
    // the right even in right-to-left layouts.
    Row(
        modifier = Modifier
            .rippleClickable(
                shape = CoralTheme.shapes.rectangle,
                onClick = onClick
            )
            .fillMaxWidth()
            .padding(CoralTheme.dimens.l),
        horizontalArrangement = Arrangement.Absolute.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(title),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd
        )
        // Null description leaves the title text as the row's only label.
        Icon(
            modifier = Modifier.size(CoralTheme.dimens.common.iconSize),
            painter = painterResource(icon),
            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            contentDescription = null,
        )
    }
}
