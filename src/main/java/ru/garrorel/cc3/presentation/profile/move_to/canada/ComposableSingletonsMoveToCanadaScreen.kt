/*
 * Holds two composable lambdas for the move-to-Canada screen. One draws the cover for a given
 * CoverState, and the other renders Content with a default State.
 */
package ru.garrorel.cc3.presentation.profile.move_to.canada

import androidx.compose.runtime.Composable
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress

internal object ComposableSingletonsMoveToCanadaScreen {

    /**
     * A Loading cover is drawn with CoralProgress.
     */
    val lambda: (@Composable (State.CoverState) -> Unit) =
        @Composable { coverState ->
            when (coverState) {
                is State.CoverState.Loading -> CoralProgress()
            }
        }

    /**
     * Renders Content with a default State and an emitter that ignores intents.
     */
    val contentLambda: @Composable () -> Unit = {
        Content(
            state = State(),
            emitter = {

            }
        )
    }
}
