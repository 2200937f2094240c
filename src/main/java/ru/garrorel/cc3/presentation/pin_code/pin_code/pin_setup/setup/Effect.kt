/*
 * Closed set of two singleton effects, so a when over Effect needs no else branch.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.setup

internal sealed class Effect {

    data object NavigateBackEffect: Effect()

    data object NavigateToCreateCodeEffect: Effect()

}
