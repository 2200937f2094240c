/*
 * Shows a row of small round dots that light up one after another in an endless loop, as a busy
 * indicator. One infinite transition drives a color animation per dot. All dots share one keyframe
 * cycle and differ only in start delay, so the timing constants must stay consistent.
 */
package ru.garrorel.cc3.presentation.splash

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * The keyframe times below must stay within ANIMATION_DURATION so a dot's flash ends before the
 * next dot's slot begins; with 100/200/300 ms inside a 400 ms slot, at most one dot is lit at
 * once.
 */
private const val DOTS_COUNT = 3
private const val ANIMATION_DURATION = 400
private const val INACTIVE_START_DURATION = 300
private const val ACTIVE_START_DURATION = 100
private const val ACTIVE_END_DURATION = 200
private val DOTS_SIZE = 8.dp
private val DOTS_SPACING = 8.dp

@Composable
fun DotsProgressIndicator(
    modifier: Modifier = Modifier
) {
    // One transition is shared by all dots so their loops stay aligned in time.
    val infiniteTransition = rememberInfiniteTransition()

    val activeStageColor = CoralTheme.colors.contentBackgroundColorDefaultSolidNormal
    val inactiveStageColor = CoralTheme.colors.contentForegroundColorNeutralInvertTetriary

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(DOTS_SPACING),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The start delay is index times 400 ms, giving 0, 400 and 800 ms for the three dots.
        repeat(DOTS_COUNT) { index ->
            // Each dot runs the same cycle, shifted by its index so the dots light up in turn
            val color by infiniteTransition.animateColor(
                initialValue = inactiveStageColor,
                targetValue = inactiveStageColor,
                animationSpec = infiniteRepeatable(
                    animation = keyframes {
                        // The cycle is 400 * 3 = 1200 ms, one slot per dot. Both the start and the
                        // target are the inactive color, so Restart causes no jump at the loop
                        // boundary.
                        durationMillis = ANIMATION_DURATION * DOTS_COUNT
                        // The dot fades in over 0 to 100 ms, holds until 200 ms, fades out by 300
                        // ms, then stays inactive until 1200 ms.
                        inactiveStageColor at 0 using LinearEasing
                        activeStageColor at ACTIVE_START_DURATION using LinearEasing
                        activeStageColor at ACTIVE_END_DURATION using LinearEasing
                        inactiveStageColor at INACTIVE_START_DURATION using LinearEasing
                    },
                    repeatMode = RepeatMode.Restart,
                    initialStartOffset = StartOffset(index * ANIMATION_DURATION)
                )
            )
            // The dot's background takes the animated color on every frame, drawn in the theme's
            // circle shape.
            Box(
                modifier = Modifier
                    .size(DOTS_SIZE)
                    .background(color, shape = CoralTheme.shapes.circle)
            )
        }
    }
}

/**
 * The preview is wrapped in CoralTheme because the indicator reads its colors and shape from it.
 */
@Preview
@Composable
private fun ThreeDotsProgressPreview() {
    CoralTheme {
        DotsProgressIndicator()
    }
}
