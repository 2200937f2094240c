package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Radio-style row used to pick a sort option: a clickable row with a label,
// a flexible spacer and a check icon tinted by the selection state.
@Composable
fun SortRadioButton(
    text: String,
    selected: Boolean,
    onSelect: () -> Unit,
) {
    // The row's end padding is zero because the icon adds its own 16dp end padding.
    Row(
        modifier = Modifier
            .rippleClickable(shape = CoralTheme.shapes.rectangle, onClick = onSelect)
            .padding(
                start = CoralTheme.dimens.xxs,
                top = CoralTheme.dimens.m,
                end = 0.dp,
                bottom = CoralTheme.dimens.m
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(start = CoralTheme.dimens.l),
            text = text,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd
        )

        // The weighted spacer takes the leftover width, pushing the icon to the row's end edge.
        Spacer(modifier = Modifier.weight(1f))

        // The check icon is drawn in both states and only its tint changes, so the row's width and
        // the label's position stay the same when the selection toggles.
        val iconTint = when (selected) {
            true -> CoralTheme.colors.actionForegroundColorPrimaryNormal
            else -> CoralTheme.colors.interactionBackgroundColorGhostNormal
        }

        // Null contentDescription makes the icon decorative.
        Icon(
            painter = painterResource(id = R.drawable.ic_app_check),
            contentDescription = null,
            modifier = Modifier.padding(end = 16.dp),
            tint = iconTint,
        )
    }
}
