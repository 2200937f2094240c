/*
 * Holds the composable lambda that draws the cover layer of the add-recipient screen: a progress
 * indicator while loading, or an error view built from the error data.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import androidx.compose.runtime.Composable

import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress

val coverStateContent: @Composable (State.CoverState) -> Unit =
    { it: State.CoverState ->
        when (it) {
            is State.CoverState.Loading ->
                CoralProgress()
            is State.CoverState.Error -> with(it.errorData) {
                // The error data is passed as the first argument, and the trailing lambda does
                // nothing.
                CoralError(this) {}
            }
        }
    }
