/*
 * Draws a segmented tab bar: a rounded track, a sliding highlight behind the selected tab, and a
 * row of equally wide clickable labels. The track measures its own width with onSizeChanged and
 * stores the per-tab width in state, which both the highlight and each CoralTabItem read. The
 * highlight's position is the selected index times that width, animated by animateDpAsState.
 * Selection is not kept here: clicks report the index through onClick, and the caller must pass
 * the new selectedItemIndex back in for the highlight to move.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.times
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Length in milliseconds of the tween used when animateChanges is true.
 */
private const val ANIMATION_DURATION = 100
/**
 * Fixed height of the whole bar; the highlight and the items fill it with fillMaxHeight.
 */
private val HEIGHT = 44.dp

@Composable
fun CoralTabs(
    modifier: Modifier = Modifier,
    items: List<TabItem>,
    selectedItemIndex: Int,
    animateChanges: Boolean = true,
    onClick: (Int) -> Unit
) {
    val density = LocalDensity.current
    // Starts at zero until the first size callback, so on the first frame the highlight and the
    // labels have zero width.
    var tabWidth by remember { mutableStateOf(0.dp) }
    // With animateChanges false, snap moves the highlight to its new place in a single frame.
    val animationSpec: AnimationSpec<Dp> = if (animateChanges) {
        tween(ANIMATION_DURATION)
    } else {
        snap()
    }
    // Target is the left edge of the selected tab, e.g. index 2 with 120.dp tabs gives 240.dp; the
    // target also changes when tabWidth changes, such as on a resize.
    val indicatorOffset: Dp by animateDpAsState(selectedItemIndex * tabWidth, animationSpec, label = "")

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(HEIGHT)
            .background(
                color = CoralTheme.colors.contentBackgroundColorNeutralOnsubtle.compositeOver(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal),
                shape = CoralTheme.shapes.roundedXl
            )
            .onSizeChanged { size ->
                // Every tab gets an equal share of the full width
                tabWidth = with(density) { size.width.toDp() } / items.size
            }
    ) {
        // The highlight is declared before the Row so the labels draw on top of it; its padding
        // insets it by xs on every side within its tab slot.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(tabWidth)
                .padding(CoralTheme.dimens.xs)
                .offset { IntOffset(indicatorOffset.roundToPx(), 0) }
                .background(
                    color = CoralTheme.colors.contentBackgroundColorDefaultSolidNormal,
                    shape = CoralTheme.shapes.roundedMd
                )
        )
        // Children sit side by side at tabWidth each, so the item at index n lines up with the
        // highlight offset n * tabWidth.
        Row {
            items.forEachIndexed { index, item ->
                CoralTabItem(tabWidth, { onClick(index) }, item)
            }
        }
    }
}

@Composable
private fun CoralTabItem(
    tabWidth: Dp,
    onClick: () -> Unit,
    item: TabItem
) {
    // Remembered so the same source survives recompositions of this item.
    val source = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier
            .fillMaxHeight()
            .width(tabWidth)
            .clickable(
                interactionSource = source,
                indication = null,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without an icon the label is centred on its own, with no spacer.
        if (item.icon != null) {
            Icon(
                painter = painterResource(item.icon),
                contentDescription = null,
                modifier = Modifier.size(CoralTheme.dimens.common.iconSmallSize),
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary
            )
            Spacer(Modifier.width(CoralTheme.dimens.xs))
        }
        Text(
            text = item.name,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelSm
        )
    }
}

@PreviewLightDark
@Composable
private fun Preview() {
    // One state is shared by both bars below, so a click in either bar moves the highlight in
    // both.
    var selectedItemIndex by remember { mutableIntStateOf(0) }

    CoralTheme {
        Column(
            modifier = Modifier.padding(10.dp)
        ) {
            CoralTabs(
                items = listOf(
                    TabItem(name = "Tab1"),
                    TabItem(name = "Tab2"),
                    TabItem(name = "Tab3")
                ),
                selectedItemIndex = selectedItemIndex,
                animateChanges = false,
                onClick = { selectedItemIndex = it }
            )
            Spacer(Modifier.height(10.dp))
            CoralTabs(
                items = listOf(
                    TabItem(name = "Tab1", R.drawable.ic_app_favorite_unchecked),
                    TabItem(name = "Tab2", R.drawable.ic_app_edit),
                    TabItem(name = "Tab3", R.drawable.ic_app_copy)
                ),
                selectedItemIndex = selectedItemIndex,
                onClick = { selectedItemIndex = it }
            )
        }
    }
}
