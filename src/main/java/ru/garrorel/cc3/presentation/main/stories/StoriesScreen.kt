/*
 * Shows a full-screen story viewer. StoriesScreen gets a StoriesViewModel from Koin and wraps its
 * state and emitter in a Builder. It forwards every UI action to the view model as an Intent and
 * routes NavigateBackEffect to the navigateBack callback. Root draws the story image, a gradient
 * header and a bottom call-to-action block, and its pointer loop turns a held press into pause and
 * resume and a short tap into previous or next. SystemAppearance sets the light appearance of the
 * status and navigation bars while the screen is composed and sets the opposite value when it
 * leaves.
 */
package ru.garrorel.cc3.presentation.main.stories

import android.app.Activity
import android.view.Window
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.CoralAsyncImage
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme
import kotlin.time.Duration.Companion.milliseconds

/**
 * Press-length threshold: a press of 100 ms counts as a tap and moves the story, while a press of
 * 300 ms only pauses and then resumes.
 */
private val CLICK_DURATION = 150.milliseconds

@Composable
fun StoriesScreen(navigateBack: () -> Unit) {
    val context = LocalContext.current
    val viewModel = koinViewModel<StoriesViewModel>()
    val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)
    // The view model's effects reach builder.effectsHandler through this lambda; remember keyed on
    // builder keeps the same lambda instance across recompositions while builder compares equal.
    viewModel.handleEffects(remember(builder) { { builder.effectsHandler(it) } })

    // Passing false turns off light status and navigation bar appearance for as long as this
    // screen stays in composition.
    SystemAppearance(false)

    // Screen-level effect handling: NavigateBackEffect is the only branch, and it calls
    // navigateBack.
    builder.handleEffects(remember(navigateBack) {
        { effect: Effect ->
            when (effect) {
                Effect.NavigateBackEffect -> navigateBack()
            }
        }
    })

    // Inside with, `this` is the current State, which is passed straight to Root.
    with(builder.state) {
        Root(
            state = this,
            onClickPrevious = remember(builder) { {
                builder.emitter.invoke(Intent.ClickButtonPreviousStoryIntent)
            } },
            onClickNext = remember(builder) { {
                builder.emitter.invoke(Intent.ClickButtonNextStoryIntent)
            } },
            onClickPause = remember(builder) { {
                // The Boolean comes from the gesture loop: true when a finger goes down, false
                // when it lifts or the press is cancelled.
                builder.emitter.invoke(Intent.ClickBlockPauseIntent(it))
            } },
            onClickClose = remember(builder) { {
                builder.emitter.invoke(Intent.ClickButtonCloseIntent)
            } }
        )
    }
}

@Composable
fun Root(
    state: State,
    onClickPrevious: () -> Unit,
    onClickNext: () -> Unit,
    onClickPause: (Boolean) -> Unit,
    onClickClose: () -> Unit
) {
    // Wall-clock time as a Duration, used only to measure how long a press lasted.
    fun now() = System.currentTimeMillis().milliseconds

    Box(
        Modifier
            .fillMaxSize()
            .background(CoralTheme.colors.actionBackgroundColorNeutralSolidActive)
            .pointerInput(Unit) {
                awaitPointerEventScope {
                    // Each pass handles exactly one press, from first down to release or
                    // cancellation.
                    while (true) {
                        awaitFirstDown()
                        val startTime = now()
                        // Pausing before the wait makes a held finger freeze the story until
                        // release.
                        onClickPause(true)

                        // Returns null when the press is cancelled, for example when it is
                        // consumed elsewhere or the pointer leaves the bounds.
                        val up = waitForUpOrCancellation()
                        // Resume is sent on both paths, so a cancelled press does not leave the
                        // story paused.
                        onClickPause(false)

                        if (up != null) {
                            // Example: down at 1000 ms and up at 1120 ms give 120 ms, under 150.
                            // On a 1080 px wide box, a release at x = 300 then goes to the
                            // previous story and one at x = 700 goes to the next.
                            val clickDuration = now() - startTime
                            if (clickDuration < CLICK_DURATION) {
                                // A short tap on the left half goes back, on the right half forward
                                if (up.position.x < size.width / 2) {
                                    onClickPrevious.invoke()
                                } else {
                                    onClickNext.invoke()
                                }
                            }
                        }
                    }
                }
            }
    ) {
        // The story image fills the box but stops above the system navigation bar plus spacing m,
        // with large rounded corners.
        CoralAsyncImage(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    bottom = WindowInsets.systemBars.asPaddingValues()
                        .calculateBottomPadding() + CoralTheme.dimens.m
                )
                .clip(CoralTheme.shapes.roundedLg),
            url = state.storyImageUrl
        )

        Column {
            // The header fades from the subtle inverted background colour to transparent, and its
            // top padding clears the status bar.
            Column(
                modifier = Modifier
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                CoralTheme.colors.contentBackgroundColorDefaultSubtleInvert,
                                Color.Transparent
                            )
                        )
                    )
                    .padding(
                        start = CoralTheme.dimens.xxl,
                        top = WindowInsets.systemBars.asPaddingValues()
                            .calculateTopPadding() + CoralTheme.dimens.s,
                        end = CoralTheme.dimens.xxl,
                        bottom = CoralTheme.dimens.l
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The indicator gets onClickNext as onNext, so it can request the same move as a
                // tap on the right half.
                CoralStoriesProgressIndicator(
                    index = state.storyIndex,
                    count = state.storyCount,
                    isPaused = state.isPaused,
                    onNext = onClickNext
                )

                Spacer(Modifier.height(CoralTheme.dimens.s))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Topic avatar: a circular, bordered image at the large icon size.
                    CoralAsyncImage(
                        modifier = Modifier
                            .size(CoralTheme.dimens.common.iconLargeSize)
                            .clip(CoralTheme.shapes.circle)
                            .primaryBorder(
                                CoralTheme.shapes.circle,
                                CoralTheme.colors.contentBorderColorDefaultNormal
                            ),
                        url = state.topicImageUrl,
                    )

                    Text(
                        text = state.topicName,
                        style = CoralTheme.typography.bodyMd,
                        color = Color.White
                    )

                    // The weighted spacer pushes the close icon to the far end of the row.
                    Spacer(Modifier.weight(1F))

                    // Close sends ClickButtonCloseIntent through onClickClose; the view model
                    // decides whether to emit the back effect.
                    CoralIcon(
                        modifier = Modifier
                            .size(CoralTheme.dimens.common.iconLargeSize)
                            .background(
                                CoralTheme.colors.actionBackgroundColorNeutralSubtleNormal,
                                CoralTheme.shapes.circle
                            ),
                        icon = R.drawable.ic_app_close_m,
                        tint = CoralTheme.colors.contentForegroundColorNeutralInvertPrimary,
                        onClick = onClickClose
                    )
                }

                // Style CTA
                Spacer(Modifier.weight(1.0f))

                // Bottom call-to-action block with fixed texts, padded to clear the navigation bar
                // like the story image.
                Column(
                    modifier = Modifier
                        .padding(
                            bottom = WindowInsets.systemBars.asPaddingValues()
                                .calculateBottomPadding() + CoralTheme.dimens.m
                        )
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = "Эти продукты являются выбором наших клиентов",
                        style = CoralTheme.typography.headingXxs,
                        color = CoralTheme.colors.contentForegroundColorNeutralInvertPrimary
                    )

                    Spacer(Modifier.size(24.dp))

                    Text(
                        text = "Не можете решить, с чего начать? Изучите выбор наших хитовых продуктов, чтобы найти то, что подходит именно вам!",
                        style = CoralTheme.typography.bodyMd,
                        color = CoralTheme.colors.contentForegroundColorNeutralInvertPrimary
                    )

                    Spacer(Modifier.size(24.dp))

                    CoralButton(
                        modifier = Modifier.fillMaxWidth(),
                        appearance = ButtonAppearance.PrimaryAiry,
                        text = "Исследуйте сейчас",
                        onClick = {}
                    )
                }
            }
        }
    }

}

@Composable
fun SystemAppearance(isLight: Boolean) {
    // The current view is needed by WindowCompat.getInsetsController together with the window.
    val view = LocalView.current
    val activity: Activity? = LocalActivity.current
    val window: Window? = activity?.window

    // Keyed on window and isLight, so a change to either disposes the old effect and applies the
    // new value.
    DisposableEffect(window, isLight) {
        // With no Activity there is no window to change, but DisposableEffect still needs a
        // dispose result, hence the empty onDispose.
        if (window == null) {
            onDispose {}
        } else {
            val insetsController = WindowCompat.getInsetsController(window, view)
            insetsController.isAppearanceLightStatusBars = isLight
            insetsController.isAppearanceLightNavigationBars = isLight

            // On dispose the bars get !isLight rather than the value they had before the effect
            // ran.
            onDispose {
                insetsController.isAppearanceLightStatusBars = !isLight
                insetsController.isAppearanceLightNavigationBars = !isLight
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    CoralTheme {
    }
}

/**
 * Renders Root with a minimal State at story index 3 and no-op callbacks; every other State field
 * keeps its default.
 */
internal val prevStoriesScreen: @Composable () -> Unit = {
    val state = State(topicName = "", topicImageUrl = "", storyIndex = 3)

    Root(state, {}, {}, { }, {})
}
