package ru.garrorel.cc3.presentation.main

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralFakeSearchAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralFlagImage
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// The AppBar composable draws the top bar with the locale flag, the fake search field and the notifications badge.

@Composable
private fun AppBar(
    flag: Int?,
    notificationsBadge: String?,
    onClickLocale: () -> Unit,
    onClickSearch: () -> Unit,
    onClickNotifications: () -> Unit,
) {
    // IntrinsicSize.Min keeps the row's height to its tallest child's minimum intrinsic height.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no flag, the locale picker and its leading spacer are left out, so the search field
        // starts at the row's edge.
        if (flag != null) {
            Spacer(modifier = Modifier.width(CoralTheme.dimens.l))
            // The ripple comes before the padding, so the padding is part of the locale click area
            // and the ripple.
            Row(
                modifier = Modifier
                    .rippleClickable(CoralTheme.shapes.roundedMd, onClickLocale)
                    .padding(vertical = CoralTheme.dimens.xs)
                    .padding(start = CoralTheme.dimens.xxs)
                    .wrapContentSize(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CoralFlagImage(flag = flag)
                Spacer(modifier = Modifier.width(CoralTheme.dimens.xs))
                // The arrow is decorative, with no content description. Clicks are handled by the
                // whole enclosing row.
                Icon(
                    painter = painterResource(id = R.drawable.ic_app_arrow_down),
                    contentDescription = null,
                    modifier = Modifier.size(CoralTheme.dimens.xl),
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                )
            }
        }

        // weight(1f) gives the search field all the width left after the locale picker and the
        // bell.
        CoralFakeSearchAppBar(
            modifier = Modifier.weight(1f).padding(end = CoralTheme.dimens.s),
            text = UiText(R.string.app_search_hint),
            onClick = onClickSearch,
        )

        // A null badge hides the bell entirely. An empty string shows the bell with no badge, and
        // any other text is drawn inside the badge.
        if (notificationsBadge != null) {
            BadgedBox(
                badge = {
                    if (notificationsBadge.isNotEmpty()) {
                        // The badge is shifted left by m and down by xs from its default place.
                        Badge(
                            modifier = Modifier.offset(x = -CoralTheme.dimens.m, y = CoralTheme.dimens.xs),
                            containerColor = CoralTheme.colors.contentBackgroundColorNegativeExplicit,
                            contentColor = CoralTheme.colors.actionForegroundColorOnprimaryNormal,
                        ) {
                            Text(
                                text = notificationsBadge,
                                color = CoralTheme.colors.actionForegroundColorOnprimaryNormal,
                                style = CoralTheme.typography.labelXxs,
                            )
                        }
                    }
                },
                modifier = Modifier.padding(end = CoralTheme.dimens.s),
            ) {
                CoralIcon(
                    iconRes = R.drawable.ic_app_bell,
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    onClick = onClickNotifications,
                )
            }
        }
    }
}
