/*
 * Holds composable lambdas for the login screen. One draws Root with a default State and an
 * emitter that ignores every event. The other draws CoralProgress for the Loading cover state.
 */
package ru.garrorel.cc3.presentation.authorization.login

import androidx.compose.runtime.Composable
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress

object LoginScreenComposables {

    val loginScreenPreview: @Composable () -> Unit = {
        val state = State()
        Root(
            state = state,
            emitter = { }
        )
    }

    val coverStateLoading: @Composable (State.CoverState) -> Unit = {
        when (it) {
            is State.CoverState.Loading -> {
                CoralProgress()
            }
        }
    }
}
