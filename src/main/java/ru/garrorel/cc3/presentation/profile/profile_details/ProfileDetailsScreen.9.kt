package ru.garrorel.cc3.presentation.profile.profile_details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// One menu row with an optional icon and its text; rows without an icon
// get a dot marker and a divider below.
@Composable
fun MenuItem(
    item: State.MenuViewObject.Item,
    onClick: (MenuId) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(CoralTheme.shapes.rectangle) {
                onClick(item.id)
            }
            .padding(start = CoralTheme.dimens.l),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The slot keeps the icon size even when only the dot is drawn, so the text starts at the
        // same offset in every row.
        Box(
            modifier = Modifier.size(CoralTheme.dimens.common.iconSize)
        ) {
            if (item.icon != null) {
                // A null description leaves the icon unannounced by accessibility services.
                Icon(
                    painter = painterResource(item.icon),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                )
            } else {
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(CoralTheme.dimens.xs)
                        .background(
                            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                            shape = CoralTheme.shapes.circle,
                        )
                )
            }
        }

        Spacer(modifier = Modifier.width(CoralTheme.dimens.s))

        // The row has no vertical padding of its own, so this padding sets the row's height.
        Text(
            text = item.text.asString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = CoralTheme.dimens.m),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd,
        )
    }

    // The divider is emitted after the Row, not inside it, so it sits outside the clickable ripple
    // area and is laid out by the caller's container as a second child.
    if (item.icon == null) {
        CoralHorizontalDivider(
            modifier = Modifier.padding(horizontal = CoralTheme.dimens.m),
            color = CoralTheme.colors.contentBorderColorNeutralOnsubtle,
        )
    }
}
