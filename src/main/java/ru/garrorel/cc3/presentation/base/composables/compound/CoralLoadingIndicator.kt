/*
 * Draws a row of equal-width bars whose colour alpha pulses one after another, giving a wave-style
 * loading animation. Each bar's alpha lives in its own Animatable, driven by a looping keyframe
 * animation started in a LaunchedEffect after a staggered delay, and the Row reads those values
 * while drawing.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.delay
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CoralLoadingIndicator(
    modifier: Modifier = Modifier
) {
    // Each Animatable is remembered separately, so the five alpha values survive recomposition and
    // the effects keep animating the same objects.
    val animatables: List<Animatable<Float, AnimationVector1D>> = listOf(
        remember { Animatable(0f) },
        remember { Animatable(0f) },
        remember { Animatable(0f) },
        remember { Animatable(0f) },
        remember { Animatable(0f) }
    )

    // Each segment starts its pulse ANIMATION_DELAY ms after the previous one
    animatables.forEachIndexed { index, _ ->
        LaunchedEffect(Unit) {
            // Until its delay passes, a bar stays at its initial alpha of 0.
            delay(index * ANIMATION_DELAY.toLong())
            animatables[index].animateTo(
                ANIMATION_TARGET,
                infiniteRepeatable(
                    animation = keyframes {
                        // One cycle spans the whole stagger, so the wave keeps its phase: with 5
                        // bars it is 1500 ms, peaking at 150 ms and back to 0.3 by 300 ms.
                        durationMillis = animatables.size * ANIMATION_DELAY
                        ANIMATION_ALPHA at 0 using LinearOutSlowInEasing
                        ANIMATION_TARGET at ANIMATION_DELAY / 2 using LinearOutSlowInEasing
                        ANIMATION_ALPHA at ANIMATION_DELAY using LinearOutSlowInEasing
                        ANIMATION_ALPHA at durationMillis using LinearOutSlowInEasing
                    },
                    repeatMode = RepeatMode.Restart
                )
            )
        }
    }

    Row(
        modifier = modifier.fillMaxSize(),
        verticalAlignment = Alignment.Top
    ) {
        // zip stops at the shorter list, so bars beyond the theme's indicator colours are not
        // drawn.
        animatables.zip(CoralTheme.colors.indicator).forEach { (animatable, color) ->
            Box(modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .background(color.copy(alpha = animatable.value))

            )
        }
    }
}

@Composable
@Preview
private fun Preview() {
    CoralTheme {
        CoralLoadingIndicator()
    }
}

/**
 * Both the stagger between bars and the length of one pulse.
 */
const val ANIMATION_DELAY = 300
const val ANIMATION_TARGET = 1f
const val ANIMATION_ALPHA = 0.3f
