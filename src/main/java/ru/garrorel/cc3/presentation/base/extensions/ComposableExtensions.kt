/*
 * Theme-aware Compose helpers for click and toggle ripples, a looping shimmer, borders, a
 * top-rounded shadowed background, orientation checks, bottom-bar inset consumption, focus-loss
 * detection, conditional modifiers and a shake animation. Most colors, shapes and sizes come from
 * CoralTheme, so these calls only work inside composition. LocalBottomBarInsets carries a bar
 * height down the tree for consumeBottomBarHeight to read. The shimmer, focus and ripple helpers
 * keep their state in remember, so each call site gets its own.
 */
package ru.garrorel.cc3.presentation.base.extensions

import android.content.res.Configuration

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Defaults to 0.dp, so without a provider consumeBottomBarHeight consumes nothing.
 */
val LocalBottomBarInsets: ProvidableCompositionLocal<Dp> = compositionLocalOf { 0.dp }

/**
 * Width in pixels of the bright gradient band that shimmer sweeps across.
 */
const val WIDTH_OF_SHADOW_BRUSH = 500
private const val SHAKE_AMPLITUDE = 20f
/**
 * Duration of one shake step, converted to Int for tween.
 */
private const val SHAKE_DURATION = 70L

/**
 * Clipping comes before clickable, so the ripple stays inside the shape.
 */
@Composable
fun Modifier.rippleClickable(shape: Shape = CoralTheme.shapes.rectangle, onClick: () -> Unit) = clip(shape).clickable(
    interactionSource = remember { MutableInteractionSource() },
    indication = ripple(color = CoralTheme.colors.actionBackgroundColorNeutralSubtleHover),
    onClick = onClick,
)

/**
 * Unclipped, unbounded ripple. A call with only a trailing lambda resolves to this overload,
 * because Kotlin prefers the candidate that needs no default arguments; pass shape to get the
 * clipped version.
 */
@Composable
fun Modifier.rippleClickable(onClick: () -> Unit) = clickable(
    interactionSource = remember { MutableInteractionSource() },
    indication = ripple(color = CoralTheme.colors.actionBackgroundColorNeutralSubtleHover, bounded = false),
    onClick = onClick,
)

/**
 * Absorbs taps with a no-op handler and shows no indication.
 */
@Composable
fun Modifier.noClickIndication() = clickable(interactionSource = null, indication = null, onClick = {})

@Composable
fun Modifier.rippleToggleable(shape: Shape = CoralTheme.shapes.rectangle, value: Boolean, onValueChange: (Boolean) -> Unit) = clip(shape).toggleable(
    interactionSource = remember { MutableInteractionSource() },
    indication = ripple(color = CoralTheme.colors.actionBackgroundColorNeutralSubtleHover),
    value = value,
    onValueChange = onValueChange,
)

@Composable
fun Modifier.shimmer(durationMillis: Int = 1000): Modifier {
    val shimmerColors = listOf(
        Color.White.copy(alpha = 0.3f),
        Color.White.copy(alpha = 0.5f),
        Color.White.copy(alpha = 1.0f),
        Color.White.copy(alpha = 0.5f),
        Color.White.copy(alpha = 0.3f),
    )

    val transition = rememberInfiniteTransition(label = "")

    // The value runs linearly from 0 to durationMillis + 500 in durationMillis ms, then restarts;
    // with the default 1000 it sweeps 0 to 1500 px in one second.
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = (durationMillis + WIDTH_OF_SHADOW_BRUSH).toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "shimmer",
    )

    // The band spans from value - 500 to value on x and 0 to 270 on y, so it runs diagonally; at
    // value 0 it lies fully left of the element.
    return background(
        brush = Brush.linearGradient(
            colors = shimmerColors,
            start = Offset(x = translateAnimation.value - WIDTH_OF_SHADOW_BRUSH, y = 0f),
            end = Offset(x = translateAnimation.value, y = 270f),
        ),
    )
}

@Composable
fun Modifier.primaryBorder(shape: Shape = CoralTheme.shapes.roundedXl, color: Color = CoralTheme.colors.interactionBorderColorNeutralNormal) = border(
    width = CoralTheme.dimens.line,
    color = color,
    shape = shape,
)

/**
 * The shadow is drawn first, so it sits beneath the background, and both use the top-only rounded
 * shape.
 */
@Composable
fun Modifier.arcBackground() = this
    .dropShadow(shape = CoralTheme.shapes.roundedXl.onlyTop(), shadow = Shadow(radius = CoralTheme.dimens.xs, color = CoralTheme.colors.actionBorderColorNeutralSubtleHover))
    .background(color = CoralTheme.colors.contentBackgroundColorDefaultSolidNormal, shape = CoralTheme.shapes.roundedXl.onlyTop())

@Composable
fun isLandscape() = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * Marks the bar height as consumed bottom inset, so descendants don't pad for it again.
 */
@Composable
fun Modifier.consumeBottomBarHeight() = consumeWindowInsets(WindowInsets(bottom = LocalBottomBarInsets.current))

// Calls onFocusLost only when focus goes from focused to unfocused.
@Composable
fun Modifier.onFocusLose(onFocusLost: () -> Unit): Modifier = composed {
    // Starts false, so an initial unfocused event never fires the callback.
    var previousFocus by remember { mutableStateOf(false) }
    // Rebuilt only when onFocusLost changes; it reads and writes previousFocus through the state
    // delegate.
    val focusChangedCallback = remember(onFocusLost) {
        { focusState: FocusState ->
            if (previousFocus && !focusState.hasFocus) onFocusLost()
            // Updated after the check, so the comparison uses the earlier state; hasFocus also
            // counts focus held by a child.
            previousFocus = focusState.hasFocus
        }
    }
    onFocusChanged(focusChangedCallback)
}

/**
 * The lambda runs on this Modifier, so whatever it adds is chained after the existing modifiers.
 */
@Composable
fun Modifier.thenIf(condition: Boolean, modifier: @Composable Modifier.() -> Modifier) = if (condition) modifier() else this

suspend fun Animatable<Float, *>.animateShake() {
    // Offsets go 20, -20, 10, -10, 0, at 70 ms each, for about 350 ms, and the call suspends until
    // all are done.
    listOf(1f, -1f, 0.5f, -0.5f, 0f).forEach { factor ->
        animateTo(SHAKE_AMPLITUDE * factor, tween(SHAKE_DURATION.toInt(), easing = FastOutSlowInEasing))
    }
    // Ends with the value set exactly to 0.
    snapTo(0f)
}
