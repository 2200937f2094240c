/*
 * Maps any state to the registration navigation effect; the state is unused.
 */
package ru.garrorel.cc3.presentation.favorite

internal data object NavigateToRegistration {

    operator fun invoke(state: State): Effect =
        Effect.NavigateToRegistrationEffect
}
