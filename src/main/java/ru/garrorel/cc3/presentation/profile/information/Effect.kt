/*
 * Navigation results of the information screen: going back, or opening the section for a chosen
 * InformationType.
 */
package ru.garrorel.cc3.presentation.profile.information

sealed class Effect {
    data object NavigateBackEffect : Effect()
    data class NavigateFromMenuEffect(val type: State.InformationType) : Effect()
}
