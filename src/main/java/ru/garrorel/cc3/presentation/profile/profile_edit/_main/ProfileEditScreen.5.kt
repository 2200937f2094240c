package ru.garrorel.cc3.presentation.profile.profile_edit._main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// A clickable row with an icon and a label.
@Composable
fun SelectItem(
    iconResId: Int,
    title: String,
    color: Color = CoralTheme.colors.actionBackgroundColorNeutralSolidNormal,
    onClick: () -> Unit
) {
    // The click and ripple come before the padding, so the whole padded row reacts to taps.
    // Horizontal padding is zero, so the ripple reaches both edges and the icon supplies the start
    // inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(CoralTheme.shapes.rectangle) { onClick() }
            .padding(vertical = CoralTheme.dimens.m, horizontal = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // No content description, so screen readers get only the title text. The same color tints
        // icon and label.
        Icon(
            painter = painterResource(iconResId),
            modifier = Modifier.padding(start = CoralTheme.dimens.l),
            tint = color,
            contentDescription = null
        )
        // This padding spaces the label from the icon and from the row's end.
        Text(
            modifier = Modifier.padding(horizontal = CoralTheme.dimens.m),
            text = title,
            style = CoralTheme.typography.bodyMd,
            color = color
        )
    }
}
