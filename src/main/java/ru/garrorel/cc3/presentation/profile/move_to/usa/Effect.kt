/*
 * Effects that MoveToUsaViewModel emits; the only case asks for navigation back.
 */
package ru.garrorel.cc3.presentation.profile.move_to.usa

sealed class Effect {

    data object NavigateBackEffect : Effect()
}
