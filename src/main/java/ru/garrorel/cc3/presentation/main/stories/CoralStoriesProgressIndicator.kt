/*
 * Draws a row of story progress bars and runs a five-second linear animation on the active one,
 * calling onNext when it fills. The animation value is recreated for each index, so every new
 * story starts from zero. Toggling isPaused restarts the effect: it stops the animation first and
 * then resumes from the current value. Bars before index are drawn full and bars after it are
 * drawn empty.
 */
package ru.garrorel.cc3.presentation.main.stories

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

private val DURATION = 5.toDuration(DurationUnit.SECONDS)

/**
 * Линия-индикатор текущего контента. Показывает, когда контент переключится на следующий
 */
@Composable
fun CoralStoriesProgressIndicator(
    index: Int,
    count: Int,
    isPaused: Boolean,
    onNext: () -> Unit = {}
) {
    // Keyed on index, so switching stories drops the old progress, while a pause change keeps it.
    val progress = remember(index) { Animatable(0f) }

    LaunchedEffect(index, isPaused) {
        progress.stop()
        if (isPaused) return@LaunchedEffect

        // A finished bar starts again from zero instead of animating with a zero duration.
        if (progress.value >= 1f) progress.snapTo(0f)

        // Errors and cancellation of the animation or the callback are swallowed
        runCatching {
            // The duration covers only the remaining fraction, so the total stays five seconds;
            // for example, resuming at 0.4 gives 5000 × 0.6 = 3000 ms.
            progress.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = (DURATION.inWholeMilliseconds * (1f - progress.value)).toInt(),
                    easing = LinearEasing
                )
            )

            // Reached only when animateTo completes; an interrupted animation throws, and
            // runCatching then skips this call.
            onNext()
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.xs),
        verticalAlignment = Alignment.Top
    ) {
        repeat(count) { currentIndex ->
            val rememberProgress = when {
                currentIndex < index -> 1f
                // Reading the value during composition recomposes the row on every animation
                // frame.
                currentIndex == index -> progress.value
                else -> 0f
            }

            StoryProgressItem(
                modifier = Modifier
                    .weight(1f)
                    .height(CoralTheme.dimens.xs),
                progress = rememberProgress
            )
        }
    }
}

@Composable
fun StoryProgressItem(
    modifier: Modifier = Modifier,
    progress: Float
) {
    Canvas(modifier) {
        // A radius of half the height gives rounded ends.
        val radius = CornerRadius(size.height / 2, size.height / 2)
        drawRoundRect(
            color = Color.White.copy(alpha = 0.3f),
            size = size,
            cornerRadius = radius,
        )
        // The filled bar is drawn only when there is some progress to show.
        if (progress > 0f) {
            drawRoundRect(
                color = Color.White,
                size = Size(size.width * progress, size.height),
                cornerRadius = radius,
            )
        }
    }
}
