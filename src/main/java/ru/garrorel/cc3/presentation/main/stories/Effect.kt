/*
 * Sealed effect set whose single case signals navigation back.
 */
package ru.garrorel.cc3.presentation.main.stories

sealed class Effect {
    data object NavigateBackEffect : Effect()
}
