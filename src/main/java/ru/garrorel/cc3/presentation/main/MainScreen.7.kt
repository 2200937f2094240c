package ru.garrorel.cc3.presentation.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.domain.base.entities.main.QuickActionType
import ru.garrorel.cc3.presentation.base.composables.compound.CoralTabs
import ru.garrorel.cc3.presentation.base.composables.compound.TabItem
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Emits the title row, tabs and content as siblings with no container of its own, so the caller's
 * layout stacks them.
 */
@Composable
fun QuickActionsBlock(
    quickActions: State.QuickActionsViewObject,
    onClickAmountVisibility: () -> Unit,
    onClickEditing: () -> Unit,
    onClickTab: (Int) -> Unit,
    onClickService: (QuickActionType) -> Unit,
) {
    // Title row with the amount visibility and edit buttons
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = CoralTheme.dimens.L)
            .padding(vertical = CoralTheme.dimens.L),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f pushes the icons to the end of the row.
        Text(
            text = stringResource(R.string.main_quick_actions_categories),
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.headingXxs,
        )

        // A masked balance shows the open eye and an unmasked one the crossed eye.
        val iconRes = if (quickActions.isBalanceMasked) {
            R.drawable.ic_app_password_eye
        } else {
            R.drawable.ic_app_password_crossed_eye
        }

        // The amount visibility toggle is only shown on the indicators tab
        if (quickActions.selectedTabIndex == 0) {
            CoralIcon(
                drawable = iconRes,
                tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
                onClick = onClickAmountVisibility,
            )
        }

        CoralIcon(
            drawable = R.drawable.ic_app_edit,
            tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
            onClick = onClickEditing,
        )
        // The row pads only its start, so this spacer gives the trailing gap after the edit icon.
        Spacer(Modifier.width(CoralTheme.dimens.S))
    }

    // Tabs for indicators and services
    val tabItems = listOf(
        TabItem(
            title = stringResource(R.string.main_indicators_tab),
        ),
        TabItem(
            title = stringResource(R.string.main_services_tab),
        ),
    )
    // The tabs only report clicks through onClickTab. The selection changes only when the state
    // brings a new selectedTabIndex.
    CoralTabs(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.L),
        items = tabItems,
        selectedTabIndex = quickActions.selectedTabIndex,
        animateTabChange = quickActions.animateChanges,
        onTabClick = onClickTab,
    )

    Spacer(Modifier.height(CoralTheme.dimens.L))
    // Tab content
    if (quickActions.selectedTabIndex == 0) {
        Indicators(quickActions.volumeIndicators, quickActions.bonuses, quickActions.transferPoints, quickActions.isBalanceMasked)
    } else {
        Services(quickActions.services, onClickService)
    }
}

@Composable
fun Services(
    services: List<State.QuickActionsViewObject.ServiceViewObject>,
    onClick: (QuickActionType) -> Unit,
) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = CoralTheme.dimens.L),
        horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.S),
    ) {
        // Keys must be unique, so each QuickActionType may appear at most once in services; a
        // duplicate key makes the lazy list throw.
        items(
            items = services,
            key = { it.type },
        ) { service ->
            ServiceItem(
                service = service,
                onClick = onClick,
            )
        }
    }
}
