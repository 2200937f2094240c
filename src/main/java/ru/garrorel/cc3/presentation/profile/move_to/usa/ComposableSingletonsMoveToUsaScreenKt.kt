/*
 * Holds two composable lambdas as single shared instances: one draws a progress indicator when the
 * cover state is Loading, and one renders Content from a default State.
 */
package ru.garrorel.cc3.presentation.profile.move_to.usa

import androidx.compose.runtime.Composable
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress

internal object ComposableSingletonsMoveToUsaScreenKt {
    /**
     * Only the Loading case is matched here, and it draws CoralProgress.
     */
    internal val `lambda$1504795341`: @Composable (State.CoverState) -> Unit = { coverState ->
        when (coverState) {
            is State.CoverState.Loading -> {
                CoralProgress()
            }
        }
    }

    /**
     * Builds a fresh default State and passes an empty lambda as Content's second argument, so
     * nothing happens when Content invokes it.
     */
    internal val `lambda$_1597018989`: @Composable () -> Unit = {
        val state = State()
        Content(state, {})
    }
}
