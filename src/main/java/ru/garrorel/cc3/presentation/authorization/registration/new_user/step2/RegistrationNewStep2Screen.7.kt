package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Draws one selectable language row, with its label, check icon and bottom divider.
@Composable
fun LanguageItem(item: State.CommunicationLanguageViewObject, onClick: () -> Unit) {
    // The ripple and click cover the whole Box, divider included.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(shape = CoralTheme.shapes.rectangle, onClick = onClick)
    ) {
        // Children set CenterVertically themselves, overriding the row's Top alignment within the
        // fixed item height.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = CoralTheme.dimens.l,
                    vertical = 0.dp
                )
                .height(
                    height = CoralTheme.dimens.common.itemHeight
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1f gives the label all width the icon leaves, so the check icon stays at the
            // trailing edge.
            Text(
                text = item.name,
                modifier = Modifier
                    .weight(weight = 1f)
                    .align(alignment = Alignment.CenterVertically),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd
            )
            // The icon only mirrors item.isChecked; a new item must be passed to change it.
            Image(
                painter = painterResource(
                    if (item.isChecked) R.drawable.img_app_checkbox_checked else R.drawable.img_app_checkbox_unchecked
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(CoralTheme.dimens.common.iconSize)
                    .align(Alignment.CenterVertically)
            )
        }
        // Aligned to the Box's bottom edge, the divider is drawn over the row's lower edge instead
        // of being stacked below it, so it adds no height to the item.
        CoralHorizontalDivider(
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }
}
