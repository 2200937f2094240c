package ru.garrorel.cc3.presentation.profile.profile_details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Expandable menu section: tapping the header row toggles the list of its items.
@Composable
fun MenuHeader(
    header: State.MenuViewObject.Header,
    onItemClick: (MenuId) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Starts collapsed. rememberSaveable keeps the flag across configuration changes, but it
        // is tied to this call's position and not to header, so a different header shown here
        // keeps the old state.
        var isExpanded by rememberSaveable { mutableStateOf(false) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .rippleClickable(shape = CoralTheme.shapes.rectangle) {
                    // The clickable modifier comes before padding, so the tap area and ripple
                    // cover the padded edges of the whole row.
                    isExpanded = !isExpanded
                }
                .padding(
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.s,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Decorative icon; the header text beside it carries the meaning.
            Icon(
                painter = painterResource(id = header.icon),
                contentDescription = null,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )
            Text(
                text = header.text.asString(),
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(
                        horizontal = CoralTheme.dimens.s,
                        vertical = CoralTheme.dimens.l,
                    ),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd,
            )
            // The weighted spacer takes the leftover width and pushes the arrow to the end edge.
            // This needs the row's fillMaxWidth.
            Spacer(modifier = Modifier.weight(1f))
            CoralIcon(
                id = if (isExpanded) {
                    R.drawable.ic_app_arrow_up
                } else {
                    R.drawable.ic_app_arrow_down
                },
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )
        }
        // Items leave composition once the exit animation ends.
        AnimatedVisibility(visible = isExpanded) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // With no items, expanding shows nothing but the arrow still flips. Only item taps
                // reach onItemClick.
                header.items.forEach { item ->
                    MenuItem(
                        item = item,
                        onClick = onItemClick,
                    )
                }
            }
        }
    }
}
