/*
 * Shows a Material 3 tooltip above its anchor, toggled by a callback that the caller's content
 * wires to its own click. One remembered TooltipState is shared by that toggle and by the tooltip
 * bubble, which dismisses itself when tapped. The bubble wraps the caller's tooltip slot in a
 * padded, shadowed, rounded theme surface.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CoralTooltip(
    modifier: Modifier = Modifier,
    tooltip: @Composable () -> Unit,
    content: @Composable (onClick: () -> Unit) -> Unit
) {
    // This state is remembered across recompositions, so the toggle below and the bubble's tap
    // handler both read and change the same visibility.
    val tooltipState = rememberTooltipState()
    // show is a suspend function and the toggle is a plain lambda, so showing needs this
    // composition-bound scope.
    val scope = rememberCoroutineScope()
    val positionProvider = TooltipDefaults.rememberTooltipPositionProvider(
        positioning = TooltipAnchorPosition.Above
    )

    TooltipBox(
        positionProvider = positionProvider,
        tooltip = {
            Box(
                modifier = Modifier
                    .clickable(
                        interactionSource = null,
                        indication = null
                    ) {
                        tooltipState.dismiss()
                    }
                    .padding(CoralTheme.dimens.l)
                    .shadow(
                        elevation = CoralTheme.dimens.xxs,
                        shape = CoralTheme.shapes.roundedMd
                    )
                    .background(
                        color = CoralTheme.colors.contentBackgroundColorDefaultSolidNormal,
                        shape = CoralTheme.shapes.roundedMd
                    )
            ) {
                tooltip()
            }
        },
        state = tooltipState,
        modifier = modifier,
    ) {
        content {
            // Acts as a toggle: a visible tooltip is dismissed directly, a hidden one is shown in
            // a launched coroutine.
            if (tooltipState.isVisible) {
                tooltipState.dismiss()
            } else {
                scope.launch {
                    tooltipState.show(MutatePriority.PreventUserInput)
                }
            }
        }
    }
}

/**
 * Centers the anchor in a 200dp-tall full-width box, leaving room for the bubble placed above it.
 */
@Preview
@Composable
private fun Preview() {
    CoralTheme {
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)) {
            Box(
                modifier = Modifier.align(Alignment.Center)
            ) {
                CoralTooltip(
                    tooltip = {
                        Text(text = "Tooltip text")
                    },
                ) { onClick ->
                    TextButton(
                        modifier = Modifier
                            .padding(CoralTheme.dimens.xl),
                        onClick = onClick
                    ) {
                        Text(text = "?")
                    }
                }
            }
        }
    }
}
